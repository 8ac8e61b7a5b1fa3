/*
 * Fills BonusDetailActivity.totalBonus from the String extra "key1" when ARouter injects the
 * activity. Without extras or that key, the field keeps its value.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `BonusDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target other than BonusDetailActivity throws ClassCastException here.
        val activity = target as BonusDetailActivity
        activity.totalBonus = if (null != activity.intent.extras) activity.intent.extras!!.getString("key1", activity.totalBonus) else activity.totalBonus
    }
}
