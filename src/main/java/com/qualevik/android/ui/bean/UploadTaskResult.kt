package com.qualevik.android.ui.bean

/**
 * A storage upload task: where and how to send the file (uri, method, headers), and after the
 * upload the stored file's node. Built from a local path alone when no upload took place.
 */
class UploadTaskResult(var path: String? = null) {
    var node: String? = null
    var uri: String? = null
    var method: String? = null
    var headers: Map<String, String>? = null
}
