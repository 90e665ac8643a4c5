/*
 * Handles the result of uploading a share record. On success, whatever the Boolean value, it
 * increases the share count, marks the group to expand after the reload, and reloads the list.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import com.tellenix.contract.util.ToastUtil;

import rx.SingleSubscriber;

class ShareSuccessSubscriber extends SingleSubscriber<Boolean> {
    final ShareCallbackImpl parent;

    ShareSuccessSubscriber(ShareCallbackImpl shareCallback) {
        super();
        this.parent = shareCallback;
    }

    @Override
    public void onSuccess(Boolean value) {
        parent.dialogListener.fragment.shareComponent.plusShareCount(
                parent.dialogListener.fragment.getContext(),
                parent.dialogListener.fragment.appInfoBridge.getUserInfo().getUsername(),
                parent.dialogListener.fragment.appInfoBridge.getProductInfo().getProductType(),
                String.valueOf(parent.dialogListener.unit.getId())
        );
        // pendingExpand and initialGroupPosition are set before loadData, so they are already in
        // place when the reload's result reaches the fragment.
        parent.dialogListener.fragment.pendingExpand = true;
        parent.dialogListener.fragment.initialGroupPosition = parent.dialogListener.groupPosition;
        parent.dialogListener.fragment.presenter.loadData();
    }

    @Override
    public void onError(Throwable error) {
        // On error only a toast is shown; the group is left as it is.
        ToastUtil.show(parent.dialogListener.fragment.getContext(), "分享出了点小问题请您重新尝试分享一下");
    }
}
