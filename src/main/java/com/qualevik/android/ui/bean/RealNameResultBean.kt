/*
 * Holds name and idNo strings, both defaulting to empty so they are never null.
 */
package com.qualevik.android.ui.bean

class RealNameResultBean {
    var name = ""
    var idNo = ""
}
