/*
 * Fallback hook from OneKeyLoginManager that shows a toast and switches the activity's pager to
 * page index 3 for SMS login.
 */
package com.tellenix.xingtiku.user;

import com.tellenix.contract.util.ToastUtil;

class OneKeyTooManyFailuresListener implements OneKeyLoginManager.FallbackCallback {
    private final SMSLoginActivity activity;

    OneKeyTooManyFailuresListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFallback() {
        ToastUtil.show(activity, "一键登录失败过多,切换到短信登录");
        activity.viewPager.setCurrentItem(3);
    }
}
