/*
 * Walks each row of the settings screen, opened the same way Mine's row opens it, through
 * AppBridge. Each check looks where the row has its effect: files in the cache directory, the
 * WebView's loaded URL matched against the server's page table, the intent started for
 * notification settings, the downloaded APK bytes, the server's feedback list and the stored
 * token. The case that narrows the server's version list puts it back in finally.
 */
package com.qualevik.android.ui

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.mobile.auth.gatewayauth.AuthPageActivity
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class SettingsTest : AppTestBase() {

    /** Settings as Mine's row opens it. */
    private fun open(): SetActivity {
        AppBridge.openPage(AppBridge.SetActivity)
        return nextStarted()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun cacheSizeIsShownAndCleared() {
        // The only file written here is 2048 bytes, which the screen is expected to show as 2.0KB.
        val cached = File(app.cacheDir, "cached.bin").apply { writeBytes(ByteArray(2048)) }
        val set = open()
        assertEquals("2.0KB", set.text(R.id.txt_cache_size))
        set.click(R.id.layer_clear_cache)
        // Clearing asks for confirmation in a popup; the toast follows the tap on the confirm row.
        assertEquals(set.getString(R.string.toast_clear_success), toastAfter { clickPopupRow(set.getString(R.string.sure)) })
        assertEquals(set.getString(R.string.zero_cache_size), set.text(R.id.txt_cache_size))
        assertFalse(cached.exists())
    }

    @Test
    fun agreementPrivacyAndAboutOpenTheBackendsPages() {
        val set = open()
        mapOf(R.id.layer_protocol to "用户协议", R.id.layer_privacy to "隐私政策", R.id.layer_about_us to "关于我们").forEach { (row, title) ->
            set.click(row)
            val web = nextStarted<WebActivity>()
            val url = shadowOf(web.findViewById<WebView>(R.id.web_content)).lastLoadedUrl
            // The URL must point at the test server. The remainder of the URL is the key into
            // server.state.data.pages, and that entry's title must match the row.
            assertTrue(url, url.startsWith(server.baseUrl))
            assertEquals(title, synchronized(server.state) { server.state.data.pages[url.removePrefix(server.baseUrl)]?.title })
        }
    }

    @Test
    fun messageAlertOpensTheAppsNotificationSettings() {
        open().click(R.id.layer_msg_alert)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun newVersionIsMarkedAndDownloadedOnATap() {
        // The expected APK bytes come from the server's file table, so the download can be
        // compared byte for byte.
        val apk = synchronized(server.state) { server.state.files["app-1.1.0.apk"]!!.bytes }
        val set = open()
        // The version check made on opening marks the row once a newer version is reported.
        idleUntil { set.findViewById<View>(R.id.iv_update).visibility == View.VISIBLE }
        val dir = set.externalCacheDir ?: set.cacheDir
        // A download counts only when a file whose name starts with qmrd holds exactly the
        // server's bytes. It is looked for in the external cache dir, or in the internal one when
        // the external dir is null.
        val downloaded = { dir.listFiles()!!.any { it.name.startsWith("qmrd") && it.readBytes().contentEquals(apk) } }
        assertFalse(downloaded())
        set.click(R.id.layer_update)
        idleUntil(done = downloaded)
    }

    @Test
    fun upToDateTellsSoOnlyOnATap() {
        val versions = server.state.data.app_versions
        // Only entries with version_code 1 remain, the case in which the app is expected to report
        // being up to date.
        synchronized(server.state) { server.state.data.app_versions = versions.filter { it.version_code == 1 } }
        try {
            val set = open()
            // The start's own check has nothing to say: give its answer time to arrive.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
            assertEquals(0, ShadowToast.shownToastCount())
            // Only the explicit tap reports that there is no update.
            assertEquals(set.getString(R.string.toast_no_update), toastAfter { set.click(R.id.layer_update) })
            assertEquals(View.GONE, set.findViewById<View>(R.id.iv_update).visibility)
        } finally {
            synchronized(server.state) { server.state.data.app_versions = versions }
        }
    }

    @Test
    fun feedbackRefusesEmptyTextAndSendsIt() {
        val user = login(freshPhone())
        val set = open()
        set.click(R.id.layer_feedback)
        val feedback = nextStarted<FeedbackActivity>()
        assertEquals(feedback.getString(R.string.toast_feedback_content), toastAfter { feedback.click(R.id.txt_right) })
        feedback.type(R.id.et_feedback, "希望增加夜间模式")
        assertEquals(feedback.getString(R.string.success_feedback), toastAfter { feedback.click(R.id.txt_right) })
        // A successful send clears the input.
        assertEquals("", feedback.text(R.id.et_feedback))
        assertTrue(synchronized(server.state) { server.state.feedbacks.any { it.userId == user.id && it.content == "希望增加夜间模式" } })
    }

    @Test
    fun logOutClearsTheTokenAndOffersLogin() {
        login(freshPhone())
        val set = open()
        set.click(R.id.layer_exit)
        clickPopupRow(set.getString(R.string.sure))
        // Logging out empties the stored token, finishes the screen and then starts the one-key
        // login page.
        assertEquals("", MMKVUtil.token)
        assertTrue(set.isFinishing)
        // The login page is started asynchronously, so the test waits until its intent is queued.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(AuthPageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
