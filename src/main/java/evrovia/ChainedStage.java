/*
 * Chains byte-processing stages into a singly linked list. The caller sets pending on the first
 * stage and calls run. Each stage transforms its pending bytes, writes the result into the pending
 * field of the stage in next, and recurses. The last stage's output becomes the return value of
 * every run call up the chain.
 */
package evrovia;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 请求参数处理串联抽象类
 */
public abstract class ChainedStage {
	public ChainedStage next = null;
	public byte[] pending = null;

	public ChainedStage() {
		super();
	}

	/**
	 * The stage passed in becomes next, so it runs after this one.
	 */
	public ChainedStage(ChainedStage s) {
		next = s;
	}

	/**
	 * Final so the hand-off order cannot be changed: transform this stage first, then delegate.
	 * The returned array is the output of the last stage, not of this one.
	 */
	public final byte[] run() throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {

		byte[] result = transform(pending);

		if (null != next) {
			// Overwrites the next stage's pending, so any value set on it before this call is
			// lost.
			next.pending = result;
			result = next.run();
		}

		return result;
	}

	/**
	 * Empty by default, and run never calls it.
	 */
	public void onOutput(byte[] data) {

	}

	public abstract byte[] transform(byte[] input) throws CertificateException, NoSuchAlgorithmException,
			IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException,
			InvalidKeySpecException;
}
