/*
 * Dialog button handler that opens the order page for a live item, using the fee from the role
 * response the dialog was built with.
 */
package com.sytatia.xingtiku.live;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.tellenix.func.shop.order.OrderType;
import com.tellenix.shell_basic.bean.AskLiveLessonRoleResponse;
import com.tellenix.shell_basic.bean.LivePageBean;

class LiveTrialPayClickListener implements DialogInterface.OnClickListener {
    final LiveFragment fragment;
    final LivePageBean.LiveItemBean item;
    final AskLiveLessonRoleResponse roleResponse;

    LiveTrialPayClickListener(LiveFragment liveFragment, LivePageBean.LiveItemBean liveItemBean, AskLiveLessonRoleResponse askLiveLessonRoleResponse) {
        this.fragment = liveFragment;
        this.item = liveItemBean;
        this.roleResponse = askLiveLessonRoleResponse;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The order id is "lv" plus the item id, so item 7 gives "lv7". The whole item is
        // serialized to JSON with Gson as the last argument. requireContext throws if the fragment
        // is no longer attached.
        this.fragment.pageNavigator.startOrder(this.fragment.requireContext(), "lv" + this.item.getId(), this.item.getTitle(), OrderType.Live.getType(), this.roleResponse.getFee(), 0.0d, null, 1, false, new Gson().toJson(this.item));
    }
}
