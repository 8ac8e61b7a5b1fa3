/*
 * Five mutable string fields defaulting to empty; even numeric-sounding values are kept as
 * strings.
 */
package com.qualevik.android.ui.bean

class HotIntroductionBean {
    var today_up=""
    var today_price=""
    var total_up=""
    var today_interest=""
    var rule=""
}
