/*
 * Holds one task record as mutable snake_case fields; being Serializable lets it travel in Intent
 * or Bundle extras.
 */
package com.qualevik.android.ui.bean

import java.io.Serializable

class TaskBean : Serializable {
    var id = ""
    var type = 0
    var sort = ""
    var name = ""
    var description = ""
    var currency_type_id = ""
    var amount: Long = 0
    var location = ""
    var currency_name = ""
    var accomplish_num = 0
    var completed_num = 0
    var is_finish = 0
    var icon = ""
}
