/*
 * Holds a wallet's balance, total withdrawn and an integer auth flag.
 */
package com.qualevik.android.ui.bean

class WalletBean {
    var balance : String = ""
    var withdraw_total : String = ""
    var is_auth : Int = 0
}
