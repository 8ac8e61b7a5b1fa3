/*
 * Computes the MD5 digest of a string's UTF-8 bytes and prints it as uppercase hex, two characters
 * per byte, so 32 characters for MD5.
 */
package com.qualevik.android.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Hash {
    companion object {

        /**
         * Convert MD5
         * @param input 原文
         * @return 大写十六进制摘要
         */
        @Throws(NoSuchAlgorithmException::class)
        fun md5(input: String): String {
            val binaryData: ByteArray = MessageDigest.getInstance("MD5").digest(input.toByteArray())
            return printHexBinary(binaryData)
        }

        private val hexCode = "0123456789ABCDEF".toCharArray();

        fun printHexBinary(data: ByteArray): String {
            val r = StringBuilder(data.size * 2)
            data.forEach { b ->
                val i = b.toInt()
                // Masking after the shift drops the sign bits. For byte 0xAB, i is -85; -85 shr 4
                // is -6, and masking with 0xF gives 10, 'A'. Then -85 and 0xF gives 11, 'B'.
                r.append(hexCode[i shr 4 and 0xF])
                r.append(hexCode[i and 0xF])
            }
            return r.toString()
        }
    }
}
