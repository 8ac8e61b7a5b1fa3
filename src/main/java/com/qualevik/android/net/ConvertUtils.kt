package com.qualevik.android.net

import java.io.IOException
import okhttp3.ResponseBody
import okio.Buffer
import okio.GzipSource
import okio.buffer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class ConvertUtils {
    companion object {
        /**
         * Decodes a copy of a response body: gzip-encoded bytes are unpacked first, then read in
         * the body's charset (UTF-8 if it names none).
         */
        @JvmStatic
        @Throws(IOException::class)
        fun praseBodyString(responseBody: ResponseBody, contentEncoding: String?, buffer: Buffer): String {
            val charset = responseBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            if ("gzip".equals(contentEncoding, ignoreCase = true)) {
                GzipSource(buffer).buffer().use { return it.readString(charset) }
            }
            return buffer.readString(charset)
        }

        /**
         * The error body of a failed call as text, null when there is none.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getResponseBodyString(response: Response<*>?): String? {
            return response?.errorBody()?.string()
        }

        /**
         * The "message" of a JSON error body; "" when the body is not JSON or has none.
         */
        @JvmStatic
        fun praseErrorMessage(body: String?): String? {
            if (body == null) return ""
            return try {
                JSONObject(body).optString("message")
            } catch (e: JSONException) {
                ""
            }
        }

        /**
         * The int "code" of a JSON error body; 0 when the body is not JSON or has none.
         */
        @JvmStatic
        fun parseErrorCode(body: String?): Int {
            if (body == null) return 0
            return try {
                JSONObject(body).optInt("code")
            } catch (e: JSONException) {
                0
            }
        }
    }
}
