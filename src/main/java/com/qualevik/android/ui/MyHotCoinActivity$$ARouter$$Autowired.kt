/*
 * Sets MyHotCoinActivity.myHotCoin from the String extra "key1" when ARouter injects the activity.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the routed extras into the activity's fields.
class `MyHotCoinActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as MyHotCoinActivity
        // The field is passed as the default and the elvis covers absent extras, so myHotCoin only
        // changes when key1 holds a non-null string.
        activity.myHotCoin = activity.intent.extras?.getString("key1", activity.myHotCoin)
            ?: activity.myHotCoin
    }
}
