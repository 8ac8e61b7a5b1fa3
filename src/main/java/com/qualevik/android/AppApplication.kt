/*
 * Sets up app-wide services when the process starts. It first stores the Application in a
 * write-once companion property so any code can reach it through getContext. It then initializes
 * MMKV storage, ARouter, the MeiQia chat config and UMeng through ThirdSdkUtil, in that order.
 */
package com.qualevik.android

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.meiqia.core.callback.OnInitCallback
import com.meiqia.meiqiasdk.util.MQConfig
import com.qualevik.android.util.ThirdSdkUtil
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AppApplication:Application() {
    companion object {


        /**
         * Reads go through NotNullSingleValueVar, so reading before onCreate throws
         * IllegalStateException instead of returning null.
         */
        private var application: Application? by NotNullSingleValueVar()

        fun getContext(): Application = application!!
    }


    override fun onCreate() {
        super.onCreate()
        // Assigned before any SDK init, so getContext works from here on; a second assignment
        // would throw from the delegate.
        application = this
        MMKV.initialize(this)
        initARouter()
        initMeiQia()
        ThirdSdkUtil.initUMeng(this)
    }


    fun  initARouter() {
        ARouter.init(this)
    }

    //美洽
    fun initMeiQia() {
        MQConfig.init(this, "MEIQIA_APP_KEY_PLACEHOLDER",
            object : OnInitCallback {
                //成功的话，会把 Client Id 返回
                override fun onSuccess(clientId: String) {

                }

                override fun onFailure(code: Int, message: String) {

                }
            })
    }

    private class NotNullSingleValueVar<T> : ReadWriteProperty<Any?, T> {
        private var value: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return value ?: throw IllegalStateException("application not initialized")
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // Accepts only the first non-null value. Any later set throws and keeps the stored
            // instance.
            this.value = if (this.value == null) value else throw IllegalStateException("application already initialized")
        }
    }
}
