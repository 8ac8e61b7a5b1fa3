/*
 * Checks that each clear operation in MMKVUtil touches only its own values. Marking the reading
 * task finished wipes every item's red-bag progress but keeps the token. Clearing search history
 * keeps the login. clear drops both the login and the task flag. Login state is read through
 * AuthUtil.hasLogin.
 */
package com.qualevik.android.util

import com.qualevik.android.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MMKVUtilTest : AppTestBase() {

    @Test
    fun eachClearReachesOnlyTheStoreItsValuesLiveIn() {
        MMKVUtil.saveToken("tok")
        MMKVUtil.saveSearchHistory("热点,新闻")
        // Progress and progress time are kept per item id, here 42 and 43.
        MMKVUtil.saveRedBagTxtProgress("42", 30L)
        MMKVUtil.saveRedBagTxtProgressTime("42", 2000L)
        MMKVUtil.saveRedBagTxtProgress("43", 5L)
        assertTrue(AuthUtil.hasLogin())
        assertEquals(30L, MMKVUtil.getRedBagTxtProgress("42"))
        assertEquals(5L, MMKVUtil.getRedBagTxtProgress("43"))

        // Finishing the reading task clears every detail's red-bag progress, and only that.
        MMKVUtil.setInformationTaskFinish(true)
        assertTrue(MMKVUtil.isInformationTaskFinish())
        // Cleared values read back as 0.
        assertEquals(0L, MMKVUtil.getRedBagTxtProgress("42"))
        assertEquals(0L, MMKVUtil.getRedBagTxtProgressTime("42"))
        assertEquals(0L, MMKVUtil.getRedBagTxtProgress("43"))
        assertEquals("tok", MMKVUtil.token)

        MMKVUtil.clearSearchHistory()
        assertEquals("", MMKVUtil.getSearchHistory())
        // The login survives clearing the history.
        assertTrue(AuthUtil.hasLogin())

        // Log out (SetActivity): the main store goes, and with it the login.
        MMKVUtil.clear()
        // Without the main store, the login is gone and the task flag reads false.
        assertFalse(AuthUtil.hasLogin())
        assertFalse(MMKVUtil.isInformationTaskFinish())
    }
}
