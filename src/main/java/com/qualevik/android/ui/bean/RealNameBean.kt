/*
 * Holds five string fields, faceId through openApiSign, each defaulting to an empty string.
 */
package com.qualevik.android.ui.bean

class RealNameBean {
    var faceId = ""
    var agreementNo = ""
    var openApiNonce = ""
    var openApiUserId = ""
    var openApiSign = ""
}
