package com.qualevik.android.ui.bean

class UserBean {
    var id : String = ""
    var name : String = ""
    var phone : String = ""
    var avatar_url : String = ""
    var sex : Int = 0
    /**
     * Defaults keep every property non-null; flags are Int, zero by default.
     */
    var code : String = ""
    var balance : String = ""
    var is_auth : Int = 0
    var is_new : Int = 0
    var customer_service_switch : Int = 0
    var is_bindAli = 0
}
