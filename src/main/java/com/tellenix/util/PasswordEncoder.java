package com.tellenix.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes a password before it leaves the device: lower-case hex MD5 of its UTF-8 bytes.
 * The stand-in server stores and compares the same encoding.
 */
public final class PasswordEncoder {

    private PasswordEncoder() {
    }

    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((password == null ? "" : password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
