/*
 * Turns the "obj" string extra into a UserBean through the SerializationService ARouter provides
 * and stores it in PersonalInfoActivity.user. Without such a service, user is left unchanged and
 * an error is logged.
 */
package com.qualevik.android.ui

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.qualevik.android.ui.bean.UserBean

/**
 * Injects the "obj" intent extra into [PersonalInfoActivity.user]. */
class `PersonalInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    val activity = target as PersonalInfoActivity
    if (service != null) {
      // The anonymous TypeWrapper subclass carries UserBean as the target type. What a missing
      // "obj" yields is up to the service.
      activity.user = service.parseObject(activity.intent.getStringExtra("obj"), object : TypeWrapper<UserBean>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'user' in class 'PersonalInfoActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
