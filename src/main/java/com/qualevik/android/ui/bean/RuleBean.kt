/*
 * A Gson-mapped wrapper whose rule_content key fills ruleContent, which defaults to an empty
 * RuleContent.
 */
package com.qualevik.android.ui.bean

import com.google.gson.annotations.SerializedName

data class RuleBean(
    @SerializedName("rule_content")
    val ruleContent: RuleContent? = RuleContent()
)
