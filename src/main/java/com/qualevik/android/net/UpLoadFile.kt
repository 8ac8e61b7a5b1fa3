package com.qualevik.android.net

import com.qualevik.android.net.listener.ProgressRequestBody
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class UpLoadFile {
    companion object {
        /**
         * The file's bytes as a request body that reports upload progress to the listener. Throws
         * when the file does not exist.
         */
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun upLoadFileAndProgress(
            path: String,
            listener: ProgressRequestBody.ProgressRequestListener?
        ): ProgressRequestBody {
            val file = File(path)
            if (!file.isFile) throw FileNotFoundException(path)
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            return ProgressRequestBody(file.asRequestBody(type.toMediaTypeOrNull()), listener)
        }
    }
}
