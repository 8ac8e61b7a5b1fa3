/*
 * Pins the number formats PayConfig produces: amounts in thousandths as plain decimals, counts
 * above 999 shortened with a k suffix, and counts grouped in threes with commas.
 */
package com.qualevik.android.util

import org.junit.Assert.assertEquals
import org.junit.Test

class PayConfigTest {

    @Test
    fun rewardsInThousandthsDropTrailingZeros() {
        assertEquals(listOf("0", "1", "1.5", "1.234", "20", "0.005"),
            listOf(0L, 1000L, 1500L, 1234L, 20000L, 5L).map(PayConfig::getStamp3Digit))
    }

    @Test
    fun countsAbove999ShowInThousandsCutToOneDecimal() {
        // 1299 gives 1.2k, not 1.3k, so the decimal is cut rather than rounded.
        assertEquals(listOf("999", "1.2k", "1.2k", "12k", "12.3k"),
            listOf(999, 1234, 1299, 12000, 12345).map { PayConfig.digitStrThousand(it, true) })
        // With false the trailing zeros stay: 999 gets two decimals and 12000 keeps 12.0k.
        assertEquals(listOf("999.00", "12.0k"), listOf(999, 12000).map { PayConfig.digitStrThousand(it, false) })
    }

    @Test
    fun hotCountsGroupThousandsWithCommas() {
        assertEquals(listOf("999", "1,000", "1,234,567"), listOf(999, 1000, 1234567).map { PayConfig.digitStr3(it, true) })
        assertEquals("1,234,567.50", PayConfig.digitStr3(1234567.5, false))
    }
}
