/*
 * Serializable category with string id and name, and sort starting at 1.
 */
package com.qualevik.android.ui.bean

import java.io.Serializable

class CategoryBean:Serializable {
    var id:String=""
    var name:String=""
    var sort:Int=1
}
