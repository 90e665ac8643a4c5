package com.tellenix.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tellenix.contract.util.ToastUtil;

/**
 * Opens the WeChat app on its launcher screen; tells the user when it is not installed.
 */
public final class WeChatLauncher {

    private WeChatLauncher() {
    }

    public static void open(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, "请先安装微信");
        }
    }
}
