/*
 * Drives the CMCC token flow on top of BaseAuthHelper. The private constructor stores the
 * listener, credentials, task id and vendor name, gets an AuthnHelper from the application
 * context, and then calls the native a(). Failures go through onTokenFailed. It stamps the end
 * time and duration into uStruct and reports it, then sends the result to one of two listeners
 * depending on requestType.
 */
package com.mobile.auth.gatewayauth.carrier;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.BaseAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.report.ReportManager;
import com.mobile.auth.gatewayauth.utils.CommonUtils;

public class CmccTokenHelper extends BaseAuthHelper {
    /**
     * Starts as null in the static initializer, after the native library has loaded.
     */
    private static CmccTokenHelper instance;
    private AuthUiLayout uiLayout;
    private AuthUIConfig authUIConfig;
    private TokenListener tokenListener;
    private AuthnHelper authnHelper;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-release_alijtca_plus");
        instance = null;
    }

    private CmccTokenHelper(Context context, TokenResultListener listener, String appId, String appKey, int taskId) {
        this.context = context;
        tokenResultListener = listener;
        this.appId = appId;
        this.appKey = appKey;
        authnHelper = AuthnHelper.getInstance(this.context.getApplicationContext());
        this.taskId = taskId;
        vendorName = "cm_zyhl";
        a();
    }

    /**
     * Reporting runs before either listener is notified, so a report happens for each failure.
     */
    private void onTokenFailed(String failRet, String code, String msg) {
        uStruct.setEndTime(CommonUtils.getCurrentTime());
        // The duration is the current epoch milliseconds minus the parsed start time. For example,
        // a start of 1000 and a current time of 1450 give "450".
        uStruct.setWholeMS(String.valueOf(System.currentTimeMillis() - CommonUtils.parseTime(uStruct.getStartTime())));
        uStruct.setSuccess(false);
        uStruct.setFailRet(failRet);
        ReportManager.getInstance(context).report(uStruct);
        // A requestType of 4 returns early with failRet only; code and msg are used only on the
        // tokenResultListener path.
        if (requestType == 4) {
            preLoginResultListener.onTokenFailed("CMCC", failRet);
            return;
        }
        TokenRet tokenRet = new TokenRet();
        tokenRet.setVendorName(vendorName);
        tokenRet.setCode(code);
        tokenRet.setMsg(msg);
        tokenResultListener.onTokenFailed(JSON.toJSONString(tokenRet));
    }

    @Override
    public final native void a();

    @Override
    public final native void a(final String method, final int timeout, final PreLoginResultListener listener);

    @Override
    public final native void a(final String taskTag);

    @Override
    public final native void b();

    @Override
    public final native void b(String eventId);

    @Override
    public final native void c();

    public final native void f();

    public static native CmccTokenHelper a(Context context, TokenResultListener listener, String appId, String appKey, int taskId);
}
