/*
 * Computes SHA-1 digests and renders them as upper-case hexadecimal, used here to sign request
 * parameters. A null or empty input, or a missing algorithm, ends in an empty string from the hex
 * methods instead of an exception.
 */
package net.torlevo.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Util {
    private static final char[] HEX_CHARS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String sha1Hex(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        return sha1HexOf(text.getBytes());
    }

    public static byte[] sha1(byte[] byteArray) {
        return digest(byteArray, "SHA-1");
    }

    /**
     * 使用该方式获取摘要信息
     *
     * @param byteArray 输入内容
     * @param algorithm sha1传"SHA-1", md5传"MD5"
     * @return SHA-1 或 MD5摘要
     */
    private static byte[] digest(byte[] byteArray, String algorithm) {
        // Null or empty input gives null instead of a digest, and toHex turns that null into "".
        if (byteArray == null || byteArray.length <= 0) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(byteArray);
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }    public static String sha1HexOf(byte[] byteArray) {
        return toHex(sha1(byteArray));
    }

    private static String toHex(byte[] byteArray) {
        if (byteArray == null) {
            return "";
        }
        final int length = byteArray.length;
        if (length <= 0) {
            return "";
        }
        final char[] chars = new char[length << 1];
        int index = 0;
        for (byte datum : byteArray) {
            // The mask removes sign extension: byte 0xAB is -85, -85 >> 4 is -6, and -6 & 0xf is
            // 10, giving 'A'; -85 & 0xf is 11, giving 'B'.
            chars[index++] = HEX_CHARS[datum >> 4 & 0xf];
            chars[index++] = HEX_CHARS[datum & 0xf];
        }
        return new String(chars);
    }
}
