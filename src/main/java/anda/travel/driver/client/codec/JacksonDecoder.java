/*
 * Decodes each inbound Netty buffer into a string with fastjson, logs it and adds it to the output
 * list for the next handlers. When a listener was supplied, it also receives the same string.
 */
package anda.travel.driver.client.codec;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

public class JacksonDecoder extends MessageToMessageDecoder<ByteBuf> {

    private MsgListener mListener;

    public JacksonDecoder() {
    }

    public JacksonDecoder(MsgListener listener) {
        mListener = listener;
    }

    @Override
    protected void decode(final ChannelHandlerContext ctx, final ByteBuf msg, final List<Object> out) throws Exception {
        int length = msg.readableBytes();
        byte[] array = new byte[length];
        // getBytes copies the readable bytes without moving the reader index. The base decoder
        // releases the buffer after decode returns, so the data must be copied here.
        msg.getBytes(msg.readerIndex(), array, 0, length);
        String json = JSON.parseObject(array, String.class);
        KLog.d("-----> 收到 长连接推送消息");
        KLog.json(json);
        out.add(json);
        // The listener is null when the no-arg constructor was used. It runs before downstream
        // handlers see the string, because the output list is only passed on after decode returns.
        if (null != mListener) {
            mListener.onReceiveMsg(json);
        }
    }

    public interface MsgListener {

        void onReceiveMsg(String msg);

    }
}
