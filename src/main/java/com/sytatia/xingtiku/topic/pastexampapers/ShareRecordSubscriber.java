/*
 * Handles the upload of a share record. On success it increases the unit's share count, marks a
 * pending refresh, stores the shared group's position in expandedGroupIndex and reloads the topic
 * units. On failure it only shows a toast asking the user to share again.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.util.ToastUtil;

import rx.SingleSubscriber;

class ShareRecordSubscriber extends SingleSubscriber<Boolean> {
    final ShareCallbackHandler shareCallback;

    ShareRecordSubscriber(ShareCallbackHandler shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void onSuccess(Boolean value) {
        PastExamPapersFragment fragment = shareCallback.clickHandler.fragment;
        fragment.shareComponent.plusShareCount(
                fragment.getContext(),
                fragment.appInfoBridge.getUserInfo().getUsername(),
                fragment.appInfoBridge.getProductInfo().getProductType(),
                String.valueOf(shareCallback.clickHandler.unit.getId()));
        fragment.pendingRefresh = true;
        shareCallback.clickHandler.fragment.expandedGroupIndex = shareCallback.clickHandler.position;
        fragment.presenter.loadTopicUnits();
    }

    @Override
    public void onError(Throwable error) {
        ToastUtil.show(shareCallback.clickHandler.fragment.getContext(), "分享出了点小问题请您重新尝试分享一下");
    }
}
