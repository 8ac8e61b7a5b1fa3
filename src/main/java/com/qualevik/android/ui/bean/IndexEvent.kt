/*
 * Wraps a mutable index string, with four companion string constants naming possible values.
 */
package com.qualevik.android.ui.bean

class IndexEvent(var index: String) {
    companion object {
        const val INDEX_HOME = "home"
        const val INDEX_SIGN = "sign"
        const val INDEX_AD_VIDEO = "ad_video"
        const val INDEX_AD_AD = "ad_ad"

    }


}
