/*
 * Mutable holder of integer flags, text fields and an OptionBean list, none null by default.
 */
package com.qualevik.android.ui.bean

class ExtraBean {
    var is_bind=0
    var is_certification=0
    var status=0
    var status_tip=""
    var notice_title=""
    var precaution=""
    var list= arrayListOf<OptionBean>()
}
