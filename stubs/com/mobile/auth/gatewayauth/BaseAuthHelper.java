// Stand-in for the Aliyun phone-number-auth SDK's carrier helper base (com.mobile.auth.gatewayauth.BaseAuthHelper).
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.UStruct;

public abstract class BaseAuthHelper {
    protected Context context;
    protected TokenResultListener tokenResultListener;
    protected PreLoginResultListener preLoginResultListener;
    protected String appId;
    protected String appKey;
    protected int taskId;
    protected int requestType;
    protected String vendorName;
    protected UStruct uStruct = new UStruct();

    public abstract void a();

    public abstract void a(String method, int timeout, PreLoginResultListener listener);

    public abstract void a(String taskTag);

    public abstract void b();

    public abstract void b(String eventId);

    public abstract void c();
}
