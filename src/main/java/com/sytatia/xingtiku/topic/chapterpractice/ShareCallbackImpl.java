/*
 * Receives the result of a share started by ShareDialogClickListener. Cancel and error each show a
 * toast and collapse the unit's group. Completion uploads a share record for the unit id and hands
 * the upload result to ShareSuccessSubscriber.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import com.tellenix.contract.IShareComponent;
import com.tellenix.contract.util.ToastUtil;

class ShareCallbackImpl implements IShareComponent.ShareCallback {
    final ShareDialogClickListener dialogListener;
    final String unitId;

    ShareCallbackImpl(ShareDialogClickListener listener, String unitId) {
        this.dialogListener = listener;
        this.unitId = unitId;
    }

    @Override
    public void onCancel() {
        ToastUtil.show(dialogListener.fragment.getContext(), "取消分享");
        dialogListener.fragment.mExpandableListView.collapseGroup(dialogListener.groupPosition);
    }

    @Override
    public void onComplete() {
        // The username and product type are read when the share completes, not when it began.
        dialogListener.fragment.shareComponent.uploadShareRecord(
                dialogListener.fragment.getContext(),
                unitId,
                dialogListener.fragment.appInfoBridge.getUserInfo().getUsername(),
                dialogListener.fragment.appInfoBridge.getProductInfo().getProductType()
        ).subscribe(new ShareSuccessSubscriber(this));
    }

    @Override
    public void onError() {
        ToastUtil.show(dialogListener.fragment.getContext(), "分享失败");
        dialogListener.fragment.mExpandableListView.collapseGroup(dialogListener.groupPosition);
    }
}
