/*
 * Holds one withdrawal's status label, amount, symbol and creation time as strings.
 */
package com.qualevik.android.ui.bean

class WithdrawRecordBean {
    var status_name : String = ""
    var amount : String = ""
    var symbol : String = ""
    var created_at : String = ""
}
