/*
 * Entry activity for payment results from the WeChat SDK: it builds an API object with the
 * configured app id and hands each incoming intent to it, and the SDK then calls back onResp.
 * Payment responses are rebroadcast locally with their error code, and the activity then closes.
 */
package com.tellenix.xingtiku_wechatpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.oblelio.GenerateSubclass;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tellenix.contract.AppComponent;

/**
 * 微信支付结果回调页面，注解会在 wxapi 包下生成 WXPayEntryActivity 子类
 */
@GenerateSubclass(packageName = "com.tellenix.hulixuehushi.wxapi", subclassName = "WXPayEntryActivity")
public class WechatPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String wechatAppId = AppComponent.obtain(this).getAppStaticConfig().getWechatAppId();
        Log.e(TAG, "获取到的wechatAppId-----》" + wechatAppId);
        api = WXAPIFactory.createWXAPI(this, wechatAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest result; the api instance created in
        // onCreate parses it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "onPayFinish------>errCode = " + resp.errCode);
        //启动微信支付的resp.getType()=5
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Receivers registered with LocalBroadcastManager for this action read the result
            // under "wechat_paycode".
            Intent intent = new Intent("android.intent.action.WXPAY");
            intent.putExtra("wechat_paycode", resp.errCode);

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        // Finishes for every response type, so the activity never stays on screen.
        finish();
    }

}
