package com.qualevik.android.widget

/**
 * Toolbar position: fully expanded, fully collapsed, or anywhere between.
 */
enum class CollapsingToolbarLayoutState {
    EXPANDED, // 展开
    COLLAPSED, // 折叠
    INTERNEDIATE // 中间
}
