/*
 * Sets InviteDetailActivity.num from the String extra "key1" whenever ARouter injects that
 * activity.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting InviteDetailActivity
class `InviteDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
    
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws for any other target. After it, num keeps its value unless the intent
    // carries a non-null key1 string.
    val activity = target as InviteDetailActivity
    // Fields injection 

    activity.num  = activity.intent.run{ if(extras == null) activity.num else extras!!.getString("key1", activity.num) }


  }
}
