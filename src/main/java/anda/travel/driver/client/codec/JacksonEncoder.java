/*
 * Serializes any outbound object to JSON bytes with fastjson. Optionally it appends a separator
 * string after each message, so the receiver can split the stream on it.
 */
package anda.travel.driver.client.codec;

import com.alibaba.fastjson.JSON;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class JacksonEncoder extends MessageToByteEncoder<Object> {

    public JacksonEncoder() {
        // A null separator means messages are written back to back with nothing between them.
        this((String) null);
    }

    public JacksonEncoder(String messageSeparator) {
        this.messageSeparator = messageSeparator;
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
        byte[] bytes = JSON.toJSONBytes(msg);
        out.writeBytes(bytes);
        if (this.messageSeparator != null) {
            // getBytes() with no argument uses the platform default charset.
            out.writeBytes(messageSeparator.getBytes());
        }
    }

    final String messageSeparator;
}
