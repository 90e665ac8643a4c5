// Stand-in for the Aliyun phone-number-auth SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper).
// One-key login needs the carrier's mobile-data gateway, which this host has not: the environment check
// answers "no 4G auth", and pre-login and token requests fail (asynchronously, as the SDK answers) with
// the SDK's "no mobile network" answer, so the app falls back to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.InitResult;

public class PhoneNumberAuthHelper {
    private static final String NO_NETWORK = "{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}";
    private static AuthUIConfig authUIConfig;
    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public static AuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    public void setDebugMode(boolean debug) {
    }

    public InitResult checkAuthEnvEnable() {
        return new InitResult(false);
    }

    public void preLogin(int timeout, PreLoginResultListener preListener) {
        new Thread(() -> preListener.onTokenFailed("", NO_NETWORK), "gatewayauth").start();
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void getLoginToken(int timeoutMs) {
        new Thread(() -> listener.onTokenFailed(NO_NETWORK), "gatewayauth").start();
    }

    public void quitAuthActivity() {
    }

    public void onDestroy() {
    }
}
