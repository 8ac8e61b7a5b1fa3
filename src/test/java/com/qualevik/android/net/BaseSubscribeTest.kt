/*
 * Checks how BaseSubscribe routes an answer to a screen's callbacks, using a RecordingServer that
 * answers with a chosen status and body. An error status goes first to handleErrorBodyString; only
 * when that returns false does onFailure follow, with the JSON message or an empty one. A refused
 * connection reaches onException, and onComplete still runs.
 */
package com.qualevik.android.net

import com.qualevik.android.AppTestBase
import com.qualevik.android.ui.bean.BaseBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseSubscribeTest : AppTestBase() {

    /** What reaches a screen's callbacks; [swallow] is what its handleErrorBodyString answers. */
    private class Probe(val swallow: Boolean = false) : BaseSubscribe<BaseBean?>() {
        /**
         * Each callback appends a short string in call order, so a test compares the whole
         * sequence.
         */
        val calls = mutableListOf<String>()
        var completed = false
        override fun onSuccess(data: BaseBean?) { calls += "success" }
        /**
         * Returning [swallow] decides whether onFailure follows; with true the list ends after the
         * body entry.
         */
        override fun handleErrorBodyString(code: Int, body: String?): Boolean { calls += "body $code $body"; return swallow }
        override fun onFailure(message: String?, code: Int) { calls += "failure $code $message"; super.onFailure(message, code) }
        override fun onException(throwable: Throwable) { calls += "exception ${throwable.javaClass.simpleName}"; super.onException(throwable) }
        override fun onComplete() { completed = true }
    }

    @Test
    fun errorBodysMessageReachesOnFailureOtherBodiesGiveEmptyAndNetworkErrorsNone() {
        // use closes the recorder at the block's end, but its Urls are returned, so the last call
        // goes to a port nothing listens on.
        val urls = RecordingServer().use { rec ->
            fun call(status: Int, body: String, probe: Probe = Probe()): List<String> {
                rec.status = status
                rec.body = body
                // blockingSubscribe runs the call to its end on this thread, so calls is complete
                // on return.
                rec.urls.postSmsCode("1")!!.blockingSubscribe(probe)
                return probe.calls
            }
            val json = """{"message":"手机号格式不正确","code":1234}"""
            assertEquals(listOf("body 422 $json", "failure 422 手机号格式不正确"), call(422, json))
            // An HTML body has no message field, so onFailure gets an empty message after "502 ".
            assertEquals(listOf("body 502 <html>Bad Gateway</html>", "failure 502 "), call(502, "<html>Bad Gateway</html>"))
            assertEquals(listOf("body 422 $json"), call(422, json, Probe(swallow = true)))
            rec.urls
        }
        // The recorder is gone: the connection is refused, which reaches onException.
        val offline = Probe()
        urls.postSmsCode("1")!!.blockingSubscribe(offline)
        assertEquals(listOf("exception ConnectException"), offline.calls)
        assertTrue(offline.completed)
    }
}
