/*
 * Chain stage that prepends a timestamp-and-UUID text header to its input bytes.
 */
package evrovia;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 在数据前添加时间和随机标识前缀的处理器
 */
public final class PrefixStage extends ChainedStage {
	public PrefixStage(ChainedStage previous) {
		super(previous);
	}

	@Override
	public byte[] transform(byte[] input) {
		StringBuffer kb = new StringBuffer();
		kb.append(new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date()));
		kb.append(" ");
		kb.append(UUID.randomUUID().toString());
		kb.append(" ");
		// The expected length is 53: the 15-character timestamp, one space, the 36-character UUID
		// and one more space. If the length differs, an empty array goes to the next stage instead
		// of the input.
		if (kb.length() != 53)
			return new byte[0];

		byte[] nm = CodecUtils.stringToBytes(kb.toString());
		byte[] dust = new byte[nm.length + input.length];
		System.arraycopy(nm, 0, dust, 0, nm.length);
		System.arraycopy(input, 0, dust, nm.length, input.length);
		return dust;
	}
}
