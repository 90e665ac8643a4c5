/*
 * Fills Login2Activity.username from the "username" string extra of the activity's intent whenever
 * ARouter.inject is called on it, as Login2Activity.onCreate does before its views are set up.
 */
package com.tellenix.xingtiku.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Login2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Login2Activity substitute = (Login2Activity)target;
    substitute.username = substitute.getIntent().getStringExtra("username");
  }
}
