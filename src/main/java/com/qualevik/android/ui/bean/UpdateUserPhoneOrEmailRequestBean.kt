package com.qualevik.android.ui.bean

/**
 * Body of a phone or email change, with the verification code.
 */
class UpdateUserPhoneOrEmailRequestBean(
    var phone: String?,
    var email: String?,
    var verifiable_code: String?
)
