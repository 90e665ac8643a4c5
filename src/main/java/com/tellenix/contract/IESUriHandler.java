package com.tellenix.contract;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Opens a link from server data: a web address in the app's browser, a route path on its page.
 */
public interface IESUriHandler extends IProvider {
    void start(Context context, String uri);
}
