/*
 * Copies launch extras into NewsDetailActivity's fields: infoId from "key1", categoryId from
 * "key2", fromHome from "key3" and currentProgress from "key4". Each read passes the field's
 * current value as the default, so a missing extra leaves that field unchanged.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewsDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val activity: NewsDetailActivity = target as NewsDetailActivity
    // With no extras bundle the field is assigned to itself, so it keeps its value.
    if (null == activity.intent.extras) {
          activity.infoId = activity.infoId
        } else {
        	activity.infoId = activity.intent.extras!!.getString("key1", activity.infoId)
        }
    if (null == activity.intent.extras) {
          activity.categoryId = activity.categoryId
        } else {
        	activity.categoryId = activity.intent.extras!!.getString("key2", activity.categoryId)
        }
    // getBooleanExtra and getLongExtra return the default when there are no extras, so these two
    // reads need no null check.
    activity.fromHome = activity.intent.getBooleanExtra("key3", activity.fromHome)
    activity.currentProgress = activity.intent.getLongExtra("key4", activity.currentProgress)
  }
}
