/*
 * ARouter's autowiring calls inject with the BuyBookActivity being opened; any other target fails
 * the cast with ClassCastException, and bookId becomes null when the intent lacks the extra.
 */
package com.tellenix.xingtiku.order.book;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "id" intent extra into BuyBookActivity.bookId.
 */
public class BuyBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyBookActivity substitute = (BuyBookActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("id");
  }
}
