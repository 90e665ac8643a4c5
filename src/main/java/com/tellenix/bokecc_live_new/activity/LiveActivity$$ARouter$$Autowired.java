/*
 * Fills LiveActivity's route fields from its launching Intent when inject is called with the
 * activity, so it must run after the Intent is set and before any of these fields is read. Each
 * value is read by its extra key. The seven checked strings (cc_id, room_id, password, username,
 * nick_name, productType, everstar_live_id) get an error log when absent but are still left null,
 * and nothing stops the activity.
 */
package com.tellenix.bokecc_live_new.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route's extras into LiveActivity's fields in onCreate. Missing long extras keep the
 * field's value; required strings are only logged when null.
 */
public class LiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveActivity substitute = (LiveActivity)target;
    substitute.ccId = substitute.getIntent().getStringExtra("cc_id");
    if (null == substitute.ccId) {
      Log.e("ARouter::", "The field 'ccId' is null, in class '" + LiveActivity.class.getName() + "!");
    }
    // The field's current value is the default, so with no user_id extra the value set before
    // inject stays; a field holding 0 stays 0.
    substitute.userId = substitute.getIntent().getLongExtra("user_id", substitute.userId);
    substitute.roomId = substitute.getIntent().getStringExtra("room_id");
    if (null == substitute.roomId) {
      Log.e("ARouter::", "The field 'roomId' is null, in class '" + LiveActivity.class.getName() + "!");
    }
    substitute.password = substitute.getIntent().getStringExtra("password");
    if (null == substitute.password) {
      Log.e("ARouter::", "The field 'password' is null, in class '" + LiveActivity.class.getName() + "!");
    }
    substitute.username = substitute.getIntent().getStringExtra("username");
    if (null == substitute.username) {
      Log.e("ARouter::", "The field 'username' is null, in class '" + LiveActivity.class.getName() + "!");
    }
    substitute.nickName = substitute.getIntent().getStringExtra("nick_name");
    if (null == substitute.nickName) {
      Log.e("ARouter::", "The field 'nickName' is null, in class '" + LiveActivity.class.getName() + "!");
    }
    substitute.productType = substitute.getIntent().getStringExtra("productType");
    if (null == substitute.productType) {
      Log.e("ARouter::", "The field 'productType' is null, in class '" + LiveActivity.class.getName() + "!");
    }
    // recommendProductId, liveTeacherIcon and liveTeacherName are read with no check: an absent
    // key leaves them null and logs nothing.
    substitute.recommendProductId = substitute.getIntent().getStringExtra("recommend_product_Id");
    // Same default rule as user_id: a missing live_end_time keeps the field's earlier value.
    substitute.liveEndTime = substitute.getIntent().getLongExtra("live_end_time", substitute.liveEndTime);
    substitute.liveTeacherIcon = substitute.getIntent().getStringExtra("live_teacher_icon");
    substitute.liveTeacherName = substitute.getIntent().getStringExtra("live_teacher_name");
    substitute.everstarLiveId = substitute.getIntent().getStringExtra("everstar_live_id");
    if (null == substitute.everstarLiveId) {
      Log.e("ARouter::", "The field 'everstarLiveId' is null, in class '" + LiveActivity.class.getName() + "!");
    }
  }
}
