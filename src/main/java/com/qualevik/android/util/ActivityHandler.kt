package com.qualevik.android.util

import android.app.Activity

/**
 * Keeps the live activities: BaseActivity adds itself on create and removes itself on destroy.
 */
class ActivityHandler private constructor() {

    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Finishes every live instance of the given class.
     */
    fun finishActivity(cls: Class<*>) {
        for (activity in activities.toList()) {
            if (activity.javaClass == cls && !activity.isFinishing) {
                activity.finish()
            }
        }
    }

    companion object {
        private val instance = ActivityHandler()

        @JvmStatic
        fun getInstance(): ActivityHandler {
            return instance
        }
    }
}
