/*
 * ARouter calls inject on a ShoucangAndBijiActivity, and this copies the is_collection_set intent
 * extra into its isCollection field. If the extra is absent, the field keeps its current value.
 * The serialization service is looked up again on every injection.
 */
package com.tellenix.xingtiku.topic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShoucangAndBijiActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShoucangAndBijiActivity substitute = (ShoucangAndBijiActivity)target;
    substitute.isCollection = substitute.getIntent().getBooleanExtra("is_collection_set", substitute.isCollection);
  }
}
