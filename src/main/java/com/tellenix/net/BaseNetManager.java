package com.tellenix.net;

import com.tellenix.contract.AppComponent;

/** Base of the request helpers: the keys that tell the server who asks (tmkey) for which product (tckey). */
public abstract class BaseNetManager {

    protected static String getTmkey() {
        return AppComponent.getInstance().getAppInfoBridge().getUserInfo().getUsername();
    }

    protected static String getTckey() {
        return AppComponent.getInstance().getAppInfoBridge().getProductInfo().getProductType();
    }
}
