package com.qualevik.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backendstub.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import com.qualevik.android.util.MMKVUtil
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Shared by the tests: the backend stand-in (one per sandbox, started before the app's Api class
 * reads api.base.url), waiting for answers on the main looper, and the process-wide state that a
 * new Application per test would otherwise meet (the app's single-assignment context, EventBus,
 * ARouter's init flag).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        val server: BackendServer by lazy {
            BackendServer.start(0).also { System.setProperty("api.base.url", it.baseUrl) }
        }
    }

    init {
        server
    }

    val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetProcessState() {
        AppApplication::class.java.getDeclaredField("application\$delegate").let { f ->
            f.isAccessible = true
            val delegate = f.get(null)
            delegate.javaClass.getDeclaredField("value").apply { isAccessible = true }.set(delegate, null)
        }
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        for (c in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            c.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    /** A user of the backend stand-in, logged in on the app's side (token saved as the app does). */
    fun login(phone: String = "13911112222"): backendstub.User {
        val user = synchronized(server.state) { server.state.userByPhone(phone) ?: server.state.addUser(phone) }
        MMKVUtil.saveToken(synchronized(server.state) { server.state.newToken(user) })
        return user
    }

    /** Runs the main looper, its clock moving on, until [done] holds (network answers arrive on it). */
    fun idleUntil(timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    fun toastSoon(): String {
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /** The Activity that the app's last startActivity (ARouter or an Intent) opened, started. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> nextStarted(): T {
        val intent = shadowOf(app).nextStartedActivity
        return launch(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
