package com.qualevik.android.ui.bean

import com.alibaba.fastjson.annotation.JSONField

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
    // fastjson takes is_auth() for no getter, so the flags passed through ARouter (JsonServiceImpl)
    // are named here.
    @get:JSONField(name = "is_auth") @set:JSONField(name = "is_auth")
    var is_auth : Int = 0
    var is_new : Int = 0
    var customer_service_switch : Int = 0
    @get:JSONField(name = "is_bindAli") @set:JSONField(name = "is_bindAli")
    var is_bindAli = 0
}
