package com.tellenix.net;

import android.content.Context;

/**
 * Logs in (or registers) with a phone number whose SMS code was already verified: the one-key
 * login without the carrier token step.
 */
public class SMSLoginTask extends OneKeyLoginTask {

    private final LoginParams params;

    public SMSLoginTask(Context context, LoginParams params, LoginCallback callback) {
        super(context, new OneKeyLoginTask.LoginParams(null).setFlag(params.smsLogin), new CallbackAdapter(callback));
        this.params = params;
    }

    @Override
    protected String fetchPhoneNumber() {
        return params.phone;
    }

    public static class LoginParams {
        final String phone;
        boolean smsLogin;

        public LoginParams(String phone) {
            this.phone = phone;
        }

        public void setSmsLogin(boolean smsLogin) {
            this.smsLogin = smsLogin;
        }
    }

    public interface LoginCallback {
        void onStart();

        void onSuccess();

        /** The phone number is bound to an account that must log in with boundPhone. */
        void onError(String boundPhone);

        void onFailure();
    }

    static class CallbackAdapter implements OneKeyLoginCallback {
        private final LoginCallback callback;

        CallbackAdapter(LoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            callback.onSuccess();
        }

        @Override
        public void onError(OneKeyLoginTask.LoginResult result, String errorMesssage) {
            callback.onError(errorMesssage);
        }

        @Override
        public void onStart() {
            callback.onStart();
        }

        @Override
        public void onFailure() {
            callback.onFailure();
        }
    }
}
