/*
 * RecordingServer is an in-process HTTP server on a free local port that queues each request and
 * answers with the status and body currently set. Its urls reuse the app's Retrofit, read by
 * reflection from RetrofitClient, with only the base URL changed, so the app's own client builds
 * every request. The test checks headers before and after a token is saved, that JSON-object
 * bodies of PUT and PATCH calls arrive as POST with the verb in a _method field, that other bodies
 * keep their verb, and what OkHttpManager's body builders write.
 */
package com.qualevik.android.net

import com.qualevik.android.AppTestBase
import com.qualevik.android.ui.bean.UpdateUserInfoTaskParams
import com.qualevik.android.util.MMKVUtil
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit

/**
 * Keeps every request it receives and answers each with [status] and [body]. [urls] are the app's own
 * calls (Urls) made through the app's Retrofit and OkHttp client, only sent here.
 */
class RecordingServer : AutoCloseable {
    /**
     * One request as received; [bytes] is the raw body and [text] decodes it as UTF-8.
     */
    class Received(val method: String, val path: String, val headers: Headers, val bytes: ByteArray) {
        val text get() = String(bytes, Charsets.UTF_8)
    }

    /**
     * Filled on the server's thread and drained by the test thread, so a blocking queue; status
     * and body are volatile for the same reason.
     */
    private val received = LinkedBlockingQueue<Received>()
    @Volatile var status = 200
    @Volatile var body = "{}"

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            received += Received(ex.requestMethod, ex.requestURI.path, ex.requestHeaders, ex.requestBody.readBytes())
            val out = body.toByteArray()
            // In HttpServer a length of 0 means chunked and -1 means no body, so an empty answer
            // sends -1.
            ex.sendResponseHeaders(status, if (out.isEmpty()) -1 else out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        start()
    }

    val baseUrl = "http://127.0.0.1:${http.address.port}/"

    val urls: Urls = run {
        // Called first so the static retrofit field is set before reflection reads it.
        RetrofitClient.getRetrofitClient()
        val app = RetrofitClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(null) as Retrofit
        // newBuilder keeps the app's client and converters and swaps only the base URL.
        app.newBuilder().baseUrl(baseUrl).build().create(Urls::class.java)
    }

    /**
     * Waits up to five seconds; if nothing arrives, poll returns null and the !! fails the test.
     */
    fun next(): Received = received.poll(5, TimeUnit.SECONDS)!!

    override fun close() = http.stop(0)
}

class OkHttpManagerTest : AppTestBase() {

    @Test
    fun headersFollowTheTokenAndOnlyJsonObjectBodiesTurnIntoPostWithMethod() {
        RecordingServer().use { rec ->
            rec.urls.putRetrievePassword("13900000000", "a1", "a1", "1234")!!.blockingFirst()
            // No token is saved yet, so there is no Authorization header, and the form body keeps
            // its PUT verb.
            rec.next().let {
                assertEquals("PUT", it.method)
                assertEquals("application/json", it.headers.getFirst("Accept"))
                assertNull(it.headers.getFirst("Authorization"))
                assertEquals("phone=13900000000&new_pwd=a1&renew_pwd=a1&verifiable_code=1234", it.text)
            }

            // From here every request carries this token as "Bearer tok".
            MMKVUtil.saveToken("tok")
            rec.urls.changePwd(mapOf("old_password" to "o"))!!.blockingFirst()
            rec.urls.updateUserInfo(UpdateUserInfoTaskParams().apply { setName("n") })!!.blockingFirst()
            // changePwd and updateUserInfo arrive as POST with a JSON body whose _method holds PUT
            // and PATCH respectively, next to their fields.
            for ((verb, key, value) in listOf(Triple("PUT", "old_password", "o"), Triple("PATCH", "name", "n"))) {
                rec.next().let {
                    assertEquals("POST", it.method)
                    assertEquals("Bearer tok", it.headers.getFirst("Authorization"))
                    assertEquals("application/json;charset=UTF-8", it.headers.getFirst("Content-Type"))
                    val json = JSONObject(it.text)
                    assertEquals(verb, json.getString("_method"))
                    assertEquals(value, json.getString(key))
                }
            }

            // No body, an empty body and a binary upload keep their verb and body.
            val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0, 1)
            rec.urls.cancelBind("wechat")!!.blockingFirst()
            rec.urls.putFollowings("7")!!.blockingFirst()
            rec.urls.doPutUploadTask(rec.baseUrl + "upload/1", mapOf(), png.toRequestBody("image/png".toMediaType()))!!.blockingFirst()
            // Requests arrive in the order sent, since each blockingFirst waits for its answer.
            assertEquals(
                listOf("DELETE /api/v2/user/socialite/wechat", "PUT /api/v2/user/followings/7"),
                List(2) { rec.next().let { "${it.method} ${it.path}" } }
            )
            rec.next().let {
                assertEquals("PUT /upload/1", "${it.method} ${it.path}")
                // The upload arrives byte for byte, so a binary body is neither rewritten nor
                // re-encoded.
                assertArrayEquals(png, it.bytes)
            }
        }
    }

    @Test
    fun mapBodiesAreJsonOrUrlEncodedFormAsTheirTypesSay() {
        // Writes the body into an okio Buffer and reads it back as text.
        fun text(body: okhttp3.RequestBody) = okio.Buffer().also { body.writeTo(it) }.readUtf8()
        // A list value becomes a JSON array inside the object.
        val json = OkHttpManager.convertJSONMapToBody(mapOf("phones" to listOf("13800000000", "13900000000")))
        assertEquals("""{"phones":["13800000000","13900000000"]}""", text(json))
        assertEquals("application/json;charset=UTF-8", json.contentType().toString())
        // linkedMapOf fixes the field order; spaces become +, while & and = are percent-encoded so
        // a value cannot split into extra fields.
        val form = OkHttpManager.convertMapToBody(linkedMapOf("name" to "张 & 李", "sign" to "a=b"))
        assertEquals("name=%E5%BC%A0+%26+%E6%9D%8E&sign=a%3Db", text(form))
    }
}
