/*
 * Handles one share result for one chapter. On success it adds to the local share count and starts
 * a request with a loading indicator for the chapter id. On cancel or error it only shows a toast.
 * In all three cases it unregisters itself from the ShareManager under its key.
 */
package com.tellenix.xingtiku.topic.legacy;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;

import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.func.sharesdk.ShareManager;
import com.tellenix.net.NetRequestManager;
import com.tellenix.contract.util.ToastUtil;

import java.util.HashMap;

final class ShareResultCallback implements ShareManager.ShareListener {
    final FragmentActivity activity;
    final int chapterId;
    final ShareManager shareHelper;
    final String shareKey;

    ShareResultCallback(FragmentActivity activity, int chapterId, ShareManager shareHelper, String shareKey) {
        this.activity = activity;
        this.chapterId = chapterId;
        this.shareHelper = shareHelper;
        this.shareKey = shareKey;
    }

    /**
     * Called in every outcome, so no registration for this key stays behind and the next share of
     * the chapter can register afresh.
     */
    private void releaseShareKey() {
        shareHelper.unregisterCallback(shareKey);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.showToast("分享取消", true);
        releaseShareKey();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        //Shared successfully, plus the share count
        TopicRoleType.plusShareCount(activity, String.valueOf(chapterId));
        NetRequestManager.requestWithLoading(activity, String.valueOf(chapterId));
        releaseShareKey();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtil.showToast("分享失败", true);
        releaseShareKey();
    }
}
