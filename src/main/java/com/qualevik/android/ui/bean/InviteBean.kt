/*
 * Invite code and text fields as strings, with two balances as Long defaulting to zero.
 */
package com.qualevik.android.ui.bean

class InviteBean {
    var invite_code=""
    var tips=""
    var tips1=""
    var tips2=""
    var pension_balance=0L
    var foodstamp_balance=0L
    var invite_num=""
    var rule=""
    var title=""
}
