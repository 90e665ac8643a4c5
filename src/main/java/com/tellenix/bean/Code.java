package com.tellenix.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellenix.util.AppLogger;

/** The result code every server answer carries: 1 on the user endpoints, 200 on the newer ones. */
public class Code {
    public int code;
    public String msg;

    /** The answer's code and message; an answer that is not a JSON object gets code -1. */
    public static Code jsonToObject(String json) {
        Code code = null;
        try {
            code = new Gson().fromJson(json, Code.class);
        } catch (RuntimeException e) {
            AppLogger.log("Code", "not a JSON answer: " + e.getMessage());
        }
        if (code == null) {
            code = new Code();
            code.code = -1;
        }
        return code;
    }

    /** The "code" of a JSON answer, or dflt when the answer is not JSON or has none. */
    public static int getCode(String json, int dflt) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            return object.has("code") ? object.get("code").getAsInt() : dflt;
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** Whether a JSON answer reports success (code 1 or 200). */
    public static boolean isSuccess(String json) {
        int code = getCode(json, -1);
        return code == 1 || code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
