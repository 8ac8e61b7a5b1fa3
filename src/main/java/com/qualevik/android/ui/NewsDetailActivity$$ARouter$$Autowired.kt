package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies intent extras into NewsDetailActivity's fields; any extra that is absent leaves the
 * field's current value unchanged.
 */
class `NewsDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target: NewsDetailActivity = `object` as NewsDetailActivity
    // getString is only reached when an extras bundle exists; otherwise infoId keeps its value.
    if (null == target.intent.extras) {
          target.infoId = target.infoId
        } else {
        	target.infoId = target.intent.extras!!.getString("key1", target.infoId)
        }
    if (null == target.intent.extras) {
          target.categoryId = target.categoryId
        } else {
        	target.categoryId = target.intent.extras!!.getString("key2", target.categoryId)
        }
    // getBooleanExtra and getLongExtra tolerate missing extras, so no null check is needed.
    target.fromHome = target.intent.getBooleanExtra("key3", target.fromHome)
    target.currentProgress = target.intent.getLongExtra("key4", target.currentProgress)
  }
}
