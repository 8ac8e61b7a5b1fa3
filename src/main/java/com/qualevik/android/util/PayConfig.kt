package com.qualevik.android.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Number formats of the amounts and counts the lists show.
 */
class PayConfig {
    companion object {
        /**
         * Amounts come in thousandths: 1500 shows as "1.5", 1234 as "1.234", 2000 as "2".
         */
        @JvmStatic
        fun getStamp3Digit(amount: Long): String {
            return BigDecimal.valueOf(amount, 3).stripTrailingZeros().toPlainString()
        }

        /**
         * Counts below 1000 as they are; from 1000 on in thousands with one decimal (cut, not
         * rounded) and "k": 1234 shows as "1.2k". With trimZero a ".0" is left out
         * (12000 shows as "12k" instead of "12.0k").
         */
        @JvmStatic
        fun digitStrThousand(num: Double, trimZero: Boolean): String {
            if (Math.abs(num) < 1000) {
                return format(num, if (trimZero) "0.##" else "0.00", RoundingMode.HALF_UP)
            }
            return format(num / 1000, if (trimZero) "0.#" else "0.0", RoundingMode.DOWN) + "k"
        }

        @JvmStatic
        fun digitStrThousand(num: Int, trimZero: Boolean): String {
            return digitStrThousand(num.toDouble(), trimZero)
        }

        /**
         * The number with a comma between each group of three digits, to two decimals:
         * 1234567 shows as "1,234,567.00", or "1,234,567" with trimZero.
         */
        @JvmStatic
        fun digitStr3(num: Double, trimZero: Boolean): String {
            return format(num, if (trimZero) "#,##0.##" else "#,##0.00", RoundingMode.HALF_UP)
        }

        @JvmStatic
        fun digitStr3(num: Int, trimZero: Boolean): String {
            return digitStr3(num.toDouble(), trimZero)
        }

        private fun format(num: Double, pattern: String, roundingMode: RoundingMode): String {
            val format = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US))
            format.roundingMode = roundingMode
            return format.format(num)
        }
    }
}
