/*
 * Opens an external app's launcher activity from a dialog button. It then counts the unit as
 * shared, saves a follow record for the user, and reloads the list with the unit's group marked to
 * expand. Any exception, for example when the app is not installed, shows a toast and collapses
 * the group instead.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.tellenix.contract.topicentity.TopicUnit;
import com.tellenix.contract.util.ToastUtil;

class WeChatShareClickListener implements DialogInterface.OnClickListener {
    final ChapterPracticeFragment fragment;
    final TopicUnit unit;
    final int groupPosition;

    WeChatShareClickListener(ChapterPracticeFragment fragment, TopicUnit unit, int groupPosition) {
        this.fragment = fragment;
        this.unit = unit;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The explicit component, together with the MAIN action, launcher category and
            // NEW_TASK flag, starts the app's main screen in its own task.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            fragment.startActivity(intent);
            // These steps come after startActivity inside the try block, so the share count and
            // follow record are saved only when the launch did not throw.
            fragment.shareComponent.plusShareCount(
                    fragment.getContext(),
                    fragment.appInfoBridge.getUserInfo().getUsername(),
                    fragment.appInfoBridge.getProductInfo().getProductType(),
                    String.valueOf(unit.getId())
            );
            fragment.shareComponent.saveFollowGongzhongHaoRecord(fragment.getContext(), fragment.appInfoBridge.getUserInfo().getUsername());
            fragment.pendingExpand = true;
            fragment.initialGroupPosition = groupPosition;
            fragment.presenter.loadData();
        } catch (Exception e) {
            ToastUtil.show(fragment.requireContext(), "打开微信失败", true);
            fragment.mExpandableListView.collapseGroup(groupPosition);
        }
    }
}
