/*
 * Serializable holder for a single message string, empty by default.
 */
package com.qualevik.android.ui.bean

import java.io.Serializable

class BaseBean :Serializable{
    var message:String=""
}
