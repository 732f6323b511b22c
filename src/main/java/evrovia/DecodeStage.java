/*
 * Chain stage that returns CodecUtils.decode applied to its pending bytes.
 */
package evrovia;

/**
 * 请求参数转码的处理层
 */
public final class DecodeStage extends ChainedStage
{ 
	@Override
	public byte[] transform(byte[] pending) {
		byte[] decoded = CodecUtils.decode(pending);
		return decoded;
	}
}
