/*
 * Checks the change-password screen against the stub server. The submit helper fills the old, new
 * and confirm fields, taps confirm and returns the toast that follows, so each case is a single
 * call. One test has the server reject a wrong old password and then accept the right one. The
 * other runs the screen's own checks, with one failing field per call, and expects no request to
 * finish the screen.
 */
package com.qualevik.android.ui

import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ChangePwdTest : AppTestBase() {

    private fun open(): ChangePwdActivity {
        AppBridge.openPage(AppBridge.ChangePwdActivity)
        return nextStarted()
    }

    private fun ChangePwdActivity.submit(old: String, new: String, confirm: String): String {
        type(R.id.et_old_pwd, old)
        type(R.id.et_new_pwd, new)
        type(R.id.et_confirm_pwd, confirm)
        return toastAfter { click(R.id.btn_confirm) }
    }

    @Test
    fun wrongOldPasswordShowsTheServersMessageThenTheNewOneIsSaved() {
        val user = login(freshPhone())
        // The stub user's password is set directly, so the test knows which old password the
        // server will accept.
        synchronized(server.state) { user.password = "oldpass1" }
        val screen = open()
        // The error body's old_password message, once (the body is handled in full by the screen).
        assertEquals("原密码错误", screen.submit("wrong12", "newpass1", "newpass1"))
        // Exactly one toast was shown, so the error body produced a single message and no extra
        // generic one.
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(screen.isFinishing)

        assertEquals("密码修改成功", screen.submit("oldpass1", "newpass1", "newpass1"))
        assertTrue(screen.isFinishing)
        // The stub user's stored password changed, which proves the server received the new one.
        assertEquals("newpass1", synchronized(server.state) { user.password })
    }

    @Test
    fun emptyFieldsAndUnequalNewPasswordsAreRefused() {
        login(freshPhone())
        val screen = open()
        assertEquals(screen.getString(R.string.toast_input_old_pwd_tip), screen.submit("", "newpass1", "newpass1"))
        assertEquals(screen.getString(R.string.toast_input_new_pwd_tip), screen.submit("oldpass1", "", "newpass1"))
        assertEquals(screen.getString(R.string.toast_input_confirm_new_pwd_tip), screen.submit("oldpass1", "newpass1", ""))
        assertEquals(screen.getString(R.string.toast_input_new_pwd_not_equal_tip), screen.submit("oldpass1", "newpass1", "newpass2"))
        // After four refusals the screen is still open.
        assertFalse(screen.isFinishing)
    }
}
