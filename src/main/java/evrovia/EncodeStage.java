/*
 * Transform stage that replaces its input with the result of CodecUtils.encode and returns it.
 */
package evrovia;

/**
 * 编码处理器
 */
public final class EncodeStage extends TransformStage 
{ 
	public EncodeStage()
	{
	}

	public EncodeStage(TransformStage previous)
	{
		super(previous); 
	} 
	 
	@Override
	public byte[] transform(byte[] pending) {
		pending = CodecUtils.encode(pending);
		return pending;
	}
	
}
