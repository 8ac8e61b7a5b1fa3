/*
 * Copies the "key1" string extra from the launch intent into BindPhoneActivity.accessToken when
 * ARouter injects the target through its ISyringe contract.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity: BindPhoneActivity = target as BindPhoneActivity
        // With no extras, or with extras that lack key1, the field keeps its current value, which
        // is the empty default.
        activity.accessToken = if (activity.getIntent().getExtras() == null) activity.accessToken else activity.getIntent().getExtras()!!.getString("key1", activity.accessToken)
    }

}
