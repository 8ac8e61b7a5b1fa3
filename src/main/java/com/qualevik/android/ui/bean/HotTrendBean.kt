/*
 * One value and time pair, both kept as strings that default to empty.
 */
package com.qualevik.android.ui.bean

class HotTrendBean {
    var value=""
    var time=""
}
