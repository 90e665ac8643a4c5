package com.tellenix.hulixuehushi;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IESUriHandler;

/**
 * Opens a link from server data: a route path ("/tiku/cuoti") on its screen, anything else in
 * the app's browser.
 */
@Route(path = "/app/uri_handler")
public class UriHandler implements IESUriHandler {

    @Override
    public void init(Context context) {
    }

    @Override
    public void start(Context context, String uri) {
        if (uri == null || uri.isEmpty()) {
            return;
        }
        if (uri.startsWith("/")) {
            ARouter.getInstance().build(uri).navigation(context);
        } else {
            AppComponent.obtain(context).getPageNavigator().startBrowser(context, uri);
        }
    }
}
