package com.tellenix.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * UTF-8 URL encoding of a value passed on as a parameter.
 */
public final class UrlEncoder {

    private UrlEncoder() {
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
