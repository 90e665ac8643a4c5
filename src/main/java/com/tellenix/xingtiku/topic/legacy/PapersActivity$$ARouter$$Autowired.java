/*
 * ARouter injector that fills PapersActivity.pageIndex from the "page_index" short extra.
 */
package com.tellenix.xingtiku.topic.legacy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PapersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PapersActivity substitute = (PapersActivity)target;
    // With no extra, the field keeps the value it already has, which is 0 for a new activity.
    substitute.pageIndex = substitute.getIntent().getShortExtra("page_index", substitute.pageIndex);
  }
}
