/*
 * Tests the personal info screen as reached from the Mine fragment. openInfo launches
 * MainActivity, waits until Mine shows the user's invite code, and then taps the nickname view,
 * which starts the personal info screen. The tests check the shown flags, change sex through a
 * popup, upload an avatar through a faked gallery result, and edit the nickname on its own screen.
 * Every change is checked against server.state.
 */
package com.qualevik.android.ui

import android.app.Activity
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.ui.fragment.MineFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class PersonalInfoTest : AppTestBase() {

    /** Personal info as opened from Mine's avatar, with the loaded user passed through ARouter. */
    private fun openInfo(user: backendstub.User): PersonalInfoActivity {
        val main = launch(MainActivity::class.java)
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
        // The invite code appears only once Mine holds this user's data, so the screen opened next
        // gets the loaded user.
        idleUntil { mine.findViewById<TextView>(R.id.txt_invite_code).text.toString() == user.code }
        mine.findViewById<TextView>(R.id.txt_nick_name).performClick()
        return nextStarted()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheUserWithItsFlagsAndChangesSex() {
        val user = login(freshPhone())
        // With sex 2, a real name and an account set, the screen is expected to show the women,
        // authed and binded strings.
        synchronized(server.state) { user.sex = 2; user.realName = "张三"; user.aliAccount = "zs@example.com" }
        val info = openInfo(user)
        assertEquals(user.name, info.text(R.id.txt_username))
        assertEquals(info.getString(R.string.sex_women), info.text(R.id.txt_sex))
        assertEquals(info.getString(R.string.authed), info.text(R.id.txt_real_auth))
        assertEquals(info.getString(R.string.binded), info.text(R.id.txt_ali_bind))

        info.click(R.id.layer_sex)
        clickPopupRow(info.getString(R.string.sex_man))
        idleUntil { info.text(R.id.txt_sex) == info.getString(R.string.sex_man) }
        // Picking the man row stores sex 1 on the server.
        assertEquals(1, synchronized(server.state) { user.sex })
    }

    @Test
    fun avatarPickedInTheGalleryIsUploadedAndSetOnTheUser() {
        val user = login(freshPhone())
        val info = openInfo(user)
        // The picture is a PNG taken from the stub server's file store and written to the cache
        // directory as picked.png.
        val png = synchronized(server.state) { server.state.files.getValue("avatar-1.png").bytes }
        val picked = File(info.cacheDir, "picked.png").apply { writeBytes(png) }

        info.click(R.id.layer_avatar)
        clickInDialog(R.id.txt_picture)
        // The gallery launch is captured so that its request intent can be answered below, as the
        // picker itself would answer it.
        val gallery = shadowOf(info).nextStartedActivityForResult
        // compressPath points at the written file, and the upload must send those bytes.
        val result = PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { compressPath = picked.path }))
        assertEquals(info.getString(R.string.update_success),
            toastAfter { shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, result) })
        synchronized(server.state) {
            // The stored file is found by the last path segment of the user's new avatarUrl, and
            // its bytes must equal the picked PNG.
            assertArrayEquals(png, server.state.files.getValue(user.avatarUrl.substringAfterLast('/')).bytes)
        }
    }

    @Test
    fun nicknameIsCheckedSavedAndShownOnPersonalInfo() {
        val user = login(freshPhone())
        val info = openInfo(user)
        info.click(R.id.layer_username)
        val nick = nextStarted<NickNameActivity>()
        // Saving with an empty nickname is refused with the toast_nick_name string.
        assertEquals(nick.getString(R.string.toast_nick_name), toastAfter { nick.click(R.id.txt_right) })

        nick.type(R.id.et_nick_name, "新昵称")
        assertEquals(nick.getString(R.string.update_success), toastAfter { nick.click(R.id.txt_right) })
        // A successful save finishes the nickname screen.
        assertTrue(nick.isFinishing)
        assertEquals("新昵称", synchronized(server.state) { user.name })
        // Personal info shows the new name once the nickname screen is done, without the test
        // reloading it.
        assertEquals("新昵称", info.text(R.id.txt_username))
    }
}
