/*
 * Drives the real-name screen through the test server: each test opens it via AppBridge, types a
 * name and an ID, taps submit, then checks the toasts, the result screen and the server's user
 * record. Every read of a server user object is wrapped in synchronized(server.state), the lock
 * that state is shared under.
 */
package com.qualevik.android.ui

import android.widget.TextView
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RealAuthTest : AppTestBase() {

    private fun open(): RealAuthActivity {
        AppBridge.openPage(AppBridge.RealAuthActivity)
        return nextStarted()
    }

    @Test
    fun passedFaceCheckRealNamesTheUserAndShowsTheResult() {
        val user = login(freshPhone())
        // The ID takes the phone's last seven digits, so each fresh user gets a distinct number of
        // 10 + 7 + 1 = 18 characters.
        val idNo = "1101051990" + user.phone.takeLast(7) + "X"
        val screen = open()
        screen.type(R.id.et_name, "张三")
        screen.type(R.id.et_id, idNo)
        screen.click(R.id.btn_auth)
        idleUntil { screen.isFinishing }
        assertEquals(idNo, synchronized(server.state) { user.idCardNo })

        val result = nextStarted<RealAuthResultActivity>()
        val id = result.findViewById<TextView>(R.id.txt_id_value)
        idleUntil { id.text.isNotEmpty() }
        assertEquals("张三", result.findViewById<TextView>(R.id.txt_name_value).text.toString())
        // The result masks all but the first and last four characters: for this 18-character ID
        // that is 4 characters, then 10 stars, then 4.
        assertEquals(idNo.take(4) + "*".repeat(10) + idNo.takeLast(4), id.text.toString())
    }

    @Test
    fun emptyNameOrIdIsRefusedAndTheServersRefusalIsShown() {
        val user = login(freshPhone())
        val screen = open()
        assertEquals(screen.getString(R.string.toast_real_name), toastAfter { screen.click(R.id.btn_auth) })
        screen.type(R.id.et_name, "李四")
        assertEquals(screen.getString(R.string.toast_id), toastAfter { screen.click(R.id.btn_auth) })
        // While a field is empty, nothing reaches the server, so no verification is recorded.
        assertNull(synchronized(server.state) { user.verification })
        screen.type(R.id.et_id, "12345")
        // A five-digit ID passes the local empty check, so this toast carries the server's refusal
        // text, and the user's real name stays empty.
        assertEquals("身份证号格式不正确", toastAfter { screen.click(R.id.btn_auth) })
        assertEquals("", synchronized(server.state) { user.realName })
    }
}
