/*
 * Copies the "username" intent extra into RegisterActivity.username, which is null when the extra
 * is absent. RegisterActivity.onCreate runs this through ARouter.inject before initView reads the
 * field.
 */
package com.tellenix.xingtiku.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    substitute.username = substitute.getIntent().getStringExtra("username");
  }
}
