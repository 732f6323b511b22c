/*
 * Transform stage that passes its input through PayloadEncryptor.encrypt and returns the result.
 * It catches nothing, so any checked exception from encrypt reaches the caller of transform
 * unchanged.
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
 * 加密处理器
 */
public final class EncryptStage extends TransformStage
{ 
	public EncryptStage()
	{
	}

	@Override
	public byte[] transform(byte[] pending) throws CertificateException, NoSuchAlgorithmException, IOException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
		pending = PayloadEncryptor.encrypt(pending);
		return pending;
	}

	/**
	 * Passes previous to the TransformStage constructor, which decides how the two stages are
	 * linked.
	 */
	public EncryptStage(TransformStage previous)
	{
		super(previous);
	}
}
