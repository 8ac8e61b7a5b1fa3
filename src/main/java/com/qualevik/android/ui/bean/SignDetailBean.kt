package com.qualevik.android.ui.bean

import java.io.Serializable

/**
 * Declares an empty Serializable class that has no properties or methods.
 */
class SignDetailBean : Serializable
