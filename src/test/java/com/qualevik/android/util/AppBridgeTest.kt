/*
 * Tests the routing helper AppBridge together with ARouter. It checks which paths and qmrd hosts
 * need a login, that every page route constant resolves to an Activity, and which extras reach the
 * web page. The started helper runs an open call, lets the main looper run, then returns the class
 * name of the activity that was started, or null. The gated cases switch from logged out to logged
 * in by saving a token in MMKV.
 */
package com.qualevik.android.util

import android.app.Activity
import android.os.Looper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.mobile.auth.gatewayauth.AuthPageActivity
import com.qualevik.android.AppTestBase
import com.qualevik.android.ui.AliBindActivity
import com.qualevik.android.ui.InviteActivity
import com.qualevik.android.ui.JsonServiceImpl
import com.qualevik.android.ui.RealAuthActivity
import com.qualevik.android.ui.WebActivity
import com.qualevik.android.ui.bean.IndexEvent
import java.lang.reflect.Modifier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AppBridgeTest : AppTestBase() {

    /** The class name of the Activity that [open] started, once the main looper has run; null for none. */
    private fun started(open: () -> Unit): String? {
        open()
        shadowOf(Looper.getMainLooper()).idle()
        // Taking nextStartedActivity removes the intent from the queue, so each call sees only its
        // own start.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun gatedRoutesAndHostsStartOneKeyLoginUntilLoggedInAndOtherPathsAreIgnored() {
        val events = mutableListOf<String>()
        // Collects the index of each IndexEvent posted; this is how links that start no screen are
        // observed.
        EventBus.getDefault().register(object {
            @Subscribe fun on(e: IndexEvent) { events += e.index }
        })
        val gated = mapOf(
            AppBridge.AliBindActivity to AliBindActivity::class.java,
            AppBridge.InviteActivity to InviteActivity::class.java,
            AppBridge.RealAuthActivity to RealAuthActivity::class.java,
        )
        val hosts = listOf(AppBridge.AD_VIDEO, AppBridge.SIGN, AppBridge.AD_AD)
        // While logged out, every gated route and every qmrd host listed here starts the one-key
        // login page instead, and no event is posted.
        for (path in gated.keys + hosts.map { "qmrd://$it" }) {
            assertEquals(path, AuthPageActivity::class.java.name, started { AppBridge.openPage(path) })
        }
        assertEquals(listOf<String>(), events)
        // The home host needs no login: it starts nothing and posts its own index.
        assertNull(started { AppBridge.openPage("qmrd://home") })
        assertEquals(listOf("home"), events)
        // An https link is not handled as a route, so nothing starts.
        assertNull(started { AppBridge.openPage("https://www.example.com/page/user/invite") })

        // With a token saved, gated routes open their own screens, and hosts post their names as
        // events in order.
        MMKVUtil.saveToken("token")
        for ((path, cls) in gated) assertEquals(cls.name, started { AppBridge.openPage(path) })
        hosts.forEach { AppBridge.openPage("qmrd://$it") }
        assertEquals(listOf("home") + hosts, events)
    }

    @Test
    fun everyRouteConstantOpensAnActivity() {
        // Collects, through reflection, every static String field of AppBridge whose value starts
        // with /page/.
        val routes = AppBridge::class.java.declaredFields
            .filter { Modifier.isStatic(it.modifiers) && it.type == String::class.java }
            .map { it.get(null) as String }
            .filter { it.startsWith("/page/") }
        // Guards against the reflection finding nothing, which would let the check below pass on
        // an empty list.
        assertTrue(routes.size > 25)
        val unopened = routes.filter { path ->
            val cls = started { ARouter.getInstance().build(path).navigation() }
            // A route fails if nothing starts or if the started class is not an Activity.
            cls == null || !Activity::class.java.isAssignableFrom(Class.forName(cls))
        }
        assertEquals(listOf<String>(), unopened)
    }

    @Test
    fun webPagesGetTheirExtrasAndTheJsonServiceIsFound() {
        // Runs an open call and returns the started intent, after checking that it targets
        // WebActivity.
        val web = { open: () -> Unit ->
            open()
            shadowOf(app).nextStartedActivity.also { assertEquals(WebActivity::class.java.name, it.component!!.className) }
        }
        assertEquals("https://www.example.com/a", web { AppBridge.openWeb("https://www.example.com/a") }.getStringExtra(AppBridge.PARAMS_URL))
        // openWebData's four arguments land in PARAMS_DATA and PARAMS_KEY1 to KEY3. KEY3 is read
        // as an int, with -1 as the default when it is missing.
        web { AppBridge.openWebData("<p>公告</p>", AppBridge.FROM_MSG, "9", 3) }.let {
            assertEquals("<p>公告</p>", it.getStringExtra(AppBridge.PARAMS_DATA))
            assertEquals(AppBridge.FROM_MSG, it.getStringExtra(AppBridge.PARAMS_KEY1))
            assertEquals("9", it.getStringExtra(AppBridge.PARAMS_KEY2))
            assertEquals(3, it.getIntExtra(AppBridge.PARAMS_KEY3, -1))
        }
        // ARouter must resolve the serialization service to the app's JSON implementation.
        assertTrue(ARouter.getInstance().navigation(SerializationService::class.java) is JsonServiceImpl)
    }
}
