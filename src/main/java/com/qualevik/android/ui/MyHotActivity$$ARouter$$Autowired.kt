/*
 * On injection, sets MyHotActivity.myHot from extra "key1" and myHotConvertCoin from extra "key2",
 * each read independently.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the routed extras into the activity's fields.
class `MyHotActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as MyHotActivity
        // Each field is its own default, so a missing extras bundle or a missing or null key
        // leaves it unchanged.
        activity.myHot = activity.intent.extras?.getString("key1", activity.myHot)
            ?: activity.myHot
        activity.myHotConvertCoin =
            activity.intent.extras?.getString("key2", activity.myHotConvertCoin)
                ?: activity.myHotConvertCoin
    }
}
