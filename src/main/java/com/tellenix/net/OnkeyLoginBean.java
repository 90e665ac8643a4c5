package com.tellenix.net;

/** The phone number the carrier's one-key token stands for. */
class OnkeyLoginBean {
    private boolean success;
    private String phone;

    boolean isSuccess() {
        return success;
    }

    String getPhone() {
        return phone;
    }
}
