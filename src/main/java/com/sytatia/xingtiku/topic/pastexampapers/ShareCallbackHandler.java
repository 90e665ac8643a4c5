/*
 * Reacts to the result of a chapter share started by ShareDialogClickListener. Cancel and error
 * each show a toast and collapse the shared group again. Completion uploads a share record with
 * the user name and product type, then hands the result to ShareRecordSubscriber.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.IShareComponent;
import com.tellenix.contract.util.ToastUtil;

// 分享回调（成功/失败/取消）
class ShareCallbackHandler implements IShareComponent.ShareCallback {
    final ShareDialogClickListener clickHandler;
    /**
     * Holds the bare unit id passed at registration, not the chapterid-prefixed key, and is sent
     * as the record id.
     */
    final String shareId;

    ShareCallbackHandler(ShareDialogClickListener clickHandler, String shareId) {
        this.clickHandler = clickHandler;
        this.shareId = shareId;
    }

    @Override
    public void onCancel() {
        ToastUtil.show(clickHandler.fragment.getContext(), "取消分享");
        clickHandler.fragment.mExpandableListView.collapseGroup(clickHandler.position);
    }

    @Override
    public void onComplete() {
        PastExamPapersFragment fragment = clickHandler.fragment;
        fragment.shareComponent.uploadShareRecord(fragment.getContext(),
                shareId,
                clickHandler.fragment.appInfoBridge.getUserInfo().getUsername(),
                clickHandler.fragment.appInfoBridge.getProductInfo().getProductType()
        ).subscribe(new ShareRecordSubscriber(this));
    }

    @Override
    public void onError() {
        ToastUtil.show(clickHandler.fragment.getContext(), "分享失败");
        clickHandler.fragment.mExpandableListView.collapseGroup(clickHandler.position);
    }
}
