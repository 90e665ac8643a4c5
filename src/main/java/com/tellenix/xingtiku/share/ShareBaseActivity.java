/*
 * Answers WeChat requests that reach this SDK handler activity: a get-message request relaunches
 * this app through its own launch intent, and a show-message request pops a short toast.
 */
package com.tellenix.xingtiku.share;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.oblelio.GenerateSubclass;

@GenerateSubclass(packageName = "com.tellenix.hulixuehushi.wxapi", subclassName = "WXEntryActivity")
public class ShareBaseActivity extends WechatHandlerActivity {
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        // Only an app-extend payload carries extInfo, so a null message, a null media object or
        // any other payload type shows nothing.
        if (wxMediaMessage != null && wxMediaMessage.mediaObject != null
                && (wxMediaMessage.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject appdata = (WXAppExtendObject) wxMediaMessage.mediaObject;
            Toast.makeText(this, appdata.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
