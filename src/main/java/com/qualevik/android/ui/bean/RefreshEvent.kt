/*
 * Carries a refreshTarget code plus optional payloads; dataInt starts at -1, dataStr starts empty
 * and position starts at 0.
 */
package com.qualevik.android.ui.bean

class RefreshEvent(var refreshTarget: Int) {
    var dataInt = -1
    var dataStr = ""
    var position = 0


    /**
     * The target codes are the consecutive values 1 through 5, so any new target needs its own
     * distinct value.
     */
    companion object {
        const val REFRESH_USER = 0x0001
        const val REFRESH_SETTING = 0x0002
        const val REFRESH_LOGIN = 0x0003
        const val REFRESH_MSG = 0x0004
        const val REFRESH_TASK = 0x0005

    }
}
