/*
 * Empty class: it declares no members, so its instances hold no data.
 */
package com.qualevik.android.ui.bean

class LikeBean {
}
