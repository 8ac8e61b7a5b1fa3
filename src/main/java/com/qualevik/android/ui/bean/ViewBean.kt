/*
 * Declares an empty type with no fields or behaviour.
 */
package com.qualevik.android.ui.bean

class ViewBean
