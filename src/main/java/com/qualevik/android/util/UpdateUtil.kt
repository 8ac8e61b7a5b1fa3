/*
 * Exposes getCheckUpdate, a companion function with no parameters and an empty body.
 */
package com.qualevik.android.util

class UpdateUtil {

    companion object {
        fun getCheckUpdate() {
        }

    }
}
