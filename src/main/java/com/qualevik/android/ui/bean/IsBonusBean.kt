/*
 * Two integer flags, is_login and is_bonus, each defaulting to zero.
 */
package com.qualevik.android.ui.bean

class IsBonusBean {
    var is_login=0
    var is_bonus=0
}
