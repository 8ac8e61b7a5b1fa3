package com.qualevik.android.ui.bean

/**
 * Body of a storage upload task. file is the local path of the file to upload; it is not sent.
 */
class UploadTaskParams(
    var public: String,
    @Transient
    var file: String
)
