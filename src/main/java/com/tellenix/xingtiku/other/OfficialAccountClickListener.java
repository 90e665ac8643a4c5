/*
 * On a click, copies the configured official account name to the clipboard and shows it in a
 * toast, so the user can paste it into WeChat's search.
 */
package com.tellenix.xingtiku.other;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.util.ToastUtil;

/**
 * Copies the name of the company's WeChat official account, to search for it in WeChat.
 */
class OfficialAccountClickListener implements View.OnClickListener {
    final AboutActivity activity;

    OfficialAccountClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The name shown and copied is the company field of the app's static config.
        String account = AppComponent.getInstance().getAppStaticConfig().getCompany();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is the clip's description, not the pasted text.
        clipboard.setPrimaryClip(ClipData.newPlainText("official_account", account));
        ToastUtil.show(activity, "公众号名称已复制，请在微信中搜索：" + account);
    }
}
