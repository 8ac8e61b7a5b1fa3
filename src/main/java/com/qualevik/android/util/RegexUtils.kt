/*
 * Collects every non-overlapping match of a regular expression in a text, compiling the pattern
 * anew on each call.
 */
package com.qualevik.android.util

import java.util.regex.Pattern

class RegexUtils {
    companion object {
        /**
         * Every match of the regex in the input, in order.
         */
        @JvmStatic
        fun getMatches(regex: String, input: CharSequence?): List<String> {
            val matches = mutableListOf<String>()
            // A null input gives an empty list, not an error.
            if (input == null) return matches
            val matcher = Pattern.compile(regex).matcher(input)
            while (matcher.find()) {
                matches.add(matcher.group())
            }
            return matches
        }
    }
}
