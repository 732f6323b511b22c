/*
 * Computes message digests and renders them as hex through CodecUtils. The algorithm name comes
 * from CodecUtils.decodeString rather than a literal. Error handling differs by method: md5Raw
 * propagates exceptions, md5 turns them into an empty array, and digest reports them and returns
 * null.
 */
package evrovia;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** md 摘要 */
public final class Md5Utils {

    /** 生成16进制字符串 */
    public static String md5Hex(String data) {

        // A null input returns null before any digest is attempted.
        if (null == data) {
            return null;
        }

        byte[] md = md5(data);
        return CodecUtils.toHexString(md);
    }

    /** 生成16进制字符串 */
    public static String hashBytesHex(byte[] data) {

        // If digest fails, it returns null, and that null is what toHexString receives.
        byte[] md = digest(data, CodecUtils.decodeString("ETUQ1"));
        return CodecUtils.toHexString(md);
    }

    /**
     * 按指定算法计算摘要，失败时返回null
     */
    public static byte[] digest(byte[] data, String algorithm) {
        byte[] value = null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(data);
            value = md.digest();
        } catch (Throwable e) {
            ErrorReporter.report(e, "MD5", "gmb");
        }
        return value;
    }


    /**
     * md5 摘要，失败时返回空数组
     */
    public static byte[] md5(String data) {
        try {
            return md5Raw(data);
        } catch (Throwable e) {
            ErrorReporter.report(e, "MD5", "gmb");
            return new byte[0];
        }
    }

    /**
     * 计算摘要
     *
     * @throws NoSuchAlgorithmException
     * @throws UnsupportedEncodingException
     */
    public static byte[] md5Raw(String data) throws NoSuchAlgorithmException, UnsupportedEncodingException {

        if (null == data) {
            return null;
        }
        MessageDigest digest = MessageDigest.getInstance(CodecUtils.decodeString("ETUQ1"));
        digest.update(CodecUtils.stringToBytes(data));
        byte[] md = digest.digest();
        return md;
    }
}
