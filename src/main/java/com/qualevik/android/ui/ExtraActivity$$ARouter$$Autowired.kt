/*
 * Sets ExtraActivity.balance from the String extra "key1" on injection.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `ExtraActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val activity = target as ExtraActivity
    // A missing extras bundle, or a missing or null key1, leaves balance as it was, since the
    // field itself is the default.
    activity.balance = activity.getIntent().extras?.getString("key1", activity.balance) ?: activity.balance
  }
}
