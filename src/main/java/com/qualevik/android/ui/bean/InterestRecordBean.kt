/*
 * Record of a name, mark, amount and creation time, all stored as strings.
 */
package com.qualevik.android.ui.bean

class InterestRecordBean {
    var name=""
    var mark=""
    var amount=""
    var created_at=""
}
