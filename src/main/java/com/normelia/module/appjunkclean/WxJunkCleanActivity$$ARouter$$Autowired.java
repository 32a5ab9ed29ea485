/*
 * Copies the routed "KEY_TYPE" int extra into the activity's scanType field when inject receives
 * the activity, keeping the field's current value if the extra is absent, after fetching a
 * serialization service from RouteCenter.
 */
package com.normelia.module.appjunkclean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import ease.router.RouteCenter;

public class WxJunkCleanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteCenter.getInstance().getService(SerializationService.class);
    WxJunkCleanActivity substitute = (WxJunkCleanActivity)target;
    substitute.scanType = substitute.getIntent().getIntExtra("KEY_TYPE", substitute.scanType);
  }
}
