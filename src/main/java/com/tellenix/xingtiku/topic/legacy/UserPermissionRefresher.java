/*
 * RxJava 1 callback that redraws the fragment's list through its adapter whenever a permission
 * value arrives. It does not read the permission value itself, and it does nothing while the
 * adapter is null.
 */
package com.tellenix.xingtiku.topic.legacy;

import com.tellenix.contract.communicate.IUserPermissionManager;

import rx.functions.Action1;

class UserPermissionRefresher implements Action1<IUserPermissionManager.IUserPermission> {
    final VipTopicFragment fragment;

    UserPermissionRefresher(VipTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(IUserPermissionManager.IUserPermission iUserPermission) {
        // 权限变化时刷新列表
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
