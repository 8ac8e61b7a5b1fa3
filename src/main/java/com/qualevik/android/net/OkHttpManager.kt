/*
 * Builds the app's OkHttpClient and provides helpers that turn maps into request bodies. Each
 * request first passes through a header interceptor. It adds a Bearer Authorization header when a
 * token is stored plus an Accept: application/json header, and it rewrites PATCH, DELETE and PUT
 * into POST with the verb placed in a _method JSON field. Then ResponseInterceptor peeks at the
 * JSON body and maps certain code values to string resources. The response itself is always
 * returned unchanged.
 */
package com.qualevik.android.net

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.qualevik.android.R
import com.qualevik.android.ui.bean.BaseJson
import com.qualevik.android.util.MMKVUtil
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import org.json.JSONException
import org.json.JSONObject

class OkHttpManager {
    /**
     * Inspects each response body without consuming it, so callers further up the chain can still
     * read the body.
     */
    class ResponseInterceptor(var context: Context) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            val response = chain.proceed(request)

            val responseBody = response.body
            val source = responseBody!!.source()
            // The whole body is loaded into the source's buffer. Passing buffer.clone() below lets
            // parsing consume a copy while the original buffer stays intact.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer

            val contentEncoding = response.headers["Content-Encoding"]

            //去除encoding参数,并获取到responsebody返回的字符串
            val responseBodyString = ConvertUtils.praseBodyString(responseBody, contentEncoding, buffer.clone())

            //数据判空处理
            var tipStr:String? = null

            //json这样子或者对类不存在，容易解析失败, 捕获
            var entity: BaseJson<*>? = null
            try {
                // A body that is not valid JSON throws JsonSyntaxException, which is swallowed.
                // entity then stays null and the code check is skipped.
                entity = Gson().fromJson(responseBodyString, BaseJson::class.java)
            } catch (e: JsonSyntaxException) {
            }

            if (entity != null) {
                // Each listed code selects its own string resource. Any other code leaves tipStr
                // null, so handleAuthFail is not called.
                when (entity.code) {
                    1012 -> tipStr = context.getString(R.string.code_1012)
                    1013 -> tipStr = context.getString(R.string.code_1013)
                    1014 -> tipStr = context.getString(R.string.code_1014)
                    1015 -> tipStr = context.getString(R.string.code_1015)
                    1016 -> tipStr = context.getString(R.string.code_1016)
                    1099 -> tipStr = context.getString(R.string.code_1099)
                    else -> {}
                }
                if (!TextUtils.isEmpty(tipStr)) {
                    handleAuthFail(tipStr)
                }
            }
            return response
        }

        fun handleAuthFail(tipStr: String?) {
            val onAuthFail = { _: String -> }
        }
    }

    companion object {
        var token: String = ""
        fun getInstance(context: Context): OkHttpClient {
            // Timeouts are 10 s to connect and 30 s to read and write. Responses are cached under
            // externalCacheDir/okHttpCache, up to REQUEST_CACHE_SIZE bytes.
            val clientBuilder = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(
                    Cache(
                        File(
                            context.externalCacheDir,
                            "okHttpCache"
                        ), REQUEST_CACHE_SIZE.toLong()
                    )
                )

            // header拦截
            clientBuilder.addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val requestBuilder =
                        chain.request().newBuilder()

                    // The token is read on every request, so a token saved after the client is
                    // built is still sent.
                    val token = MMKVUtil.token

                    if (!TextUtils.isEmpty(token)) {
                        requestBuilder.addHeader("Authorization", "Bearer $token").build()
                    }

                    requestBuilder.addHeader("Accept", "application/json")

                    var request = requestBuilder.build()

                    val method = request.method
                    // These verbs are sent as POST with the original verb inside the JSON. For
                    // example, DELETE with body {"id":1} becomes POST with
                    // {"id":1,"_method":"DELETE"}.
                    if ("PATCH" == method || "DELETE" == method || "PUT" == method) {
                        val requestBody = chain.request().body

                        var bodyStr:String = ""
                        val buffer = Buffer()
                        try {
                            // A missing body is replaced by one that writes nothing, so bodyStr
                            // ends up empty.
                            val realRequestBody = requestBody ?: object : RequestBody() {
                                override fun contentType(): MediaType? {
                                    return "application/json".toMediaTypeOrNull()
                                }

                                @Throws(IOException::class)
                                override fun writeTo(bufferedSink: BufferedSink) {

                                }
                            }
                            realRequestBody.writeTo(buffer)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        val bodyByte = buffer.readByteArray()
                        bodyStr = String(bodyByte)
                        try {

                            // If the body is not a JSON object (empty or form-encoded, for
                            // example), JSONObject throws. The request then goes out with its
                            // original verb and body, but still with the added headers.
                            val bodyJson = JSONObject(bodyStr)
                            bodyJson.put("_method", method)
                            bodyStr = bodyJson.toString()

                            for (i in bodyStr.indices) {
                                if (Character.codePointAt(bodyStr, i) >= 0) {
                                }
                            }

                            val requestBody = RequestBody.create(
                                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                                bodyStr
                            )

                            // newBuilder keeps the URL and the added headers. post replaces both
                            // the method and the body.
                            request = request.newBuilder().post(requestBody).build()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    return chain.proceed(request)
                }
            })

            // Added after the header interceptor, so it runs second on the way out and sees the
            // response first on the way back.
            clientBuilder.addInterceptor(ResponseInterceptor(context))

            return clientBuilder.build()
        }


        /**
         * 将map转化为requestbody
         *
         * @param map
         * @return
         */
        fun convertMapToBody(map: Map<*, *>?): RequestBody {
            // Form-encoded UTF-8 body with no extra suffix appended.
            return convertMapToBody(
                "application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull(),
                map, ""
            )
        }


        /**
         * 将map转化为json类型的requestbody
         *
         * @param map
         * @return
         */
        fun convertJSONMapToBody(map: Map<*, *>?): RequestBody {
            // A null map is serialized by Gson as the JSON text null.
            return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), Gson().toJson(map))
        }


        /**
         * Joins entries as key=value pairs separated by &, then removes the trailing &. Extra is
         * appended right after with no separator. Keys and values must be Strings or the cast
         * throws ClassCastException; both are URL-encoded as UTF-8. For example, a→1 and b→"2 &"
         * with extra "x" gives "a=1&b=2+%26x".
         */
        fun convertMapToBody(mediaType: MediaType?, map: Map<*, *>?, extra: String?): RequestBody {
            val builder = StringBuilder()
            if (map != null) {
                for ((rawKey, rawValue) in map) {
                    val key = rawKey as String
                    val value = rawValue as String
                    builder.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&")
                }
                // Guards the empty-map case so that nothing is deleted when no pair was appended.
                if (builder.isNotEmpty()) {
                    builder.deleteCharAt(builder.length - 1)
                }
            }

            // A null mediaType falls back to form-encoded UTF-8.
            var realMediaType =
                mediaType ?: "application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull()
            if (!TextUtils.isEmpty(extra)) {
                builder.append(extra)
            }

            return RequestBody.create(realMediaType, builder.toString())
        }

        /**
         * 100 * 1024 = 102400 bytes of disk cache. getInstance converts it to Long for Cache.
         */
        val REQUEST_CACHE_SIZE = 100 * 1024 // OKHTTP请求缓存Size




    }
}
