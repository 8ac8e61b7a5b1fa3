/*
 * Shows a rule text screen reached through a route path. initView sets up the toolbar's back
 * button and title, then requests the hot rule intro. The success callback writes the returned
 * title and content into two text views.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import by.kirich1409.viewbindingdelegate.viewBinding

import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActRuleBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.RuleBean

@Route(path = AppBridge.RuleActivity)
class RuleActivity : BaseActivity(R.layout.act_rule) {

    private val bind: ActRuleBinding by viewBinding(ActRuleBinding::bind)

    override fun getToolBar(): Any = bind.layerToolbaa.root

    override fun initView() {

        bind.layerToolbaa.ivBack.setOnClickListener { finish() }
        bind.layerToolbaa.txtTitle.setText(R.string.title_rule)
        // The request runs once per initView call, after the toolbar is set up.
        getRuleContent()
    }


    /**
     * 获取规则
     */
    private fun getRuleContent() {
        Api.getRuleIntro(Api.RULE_TYPE_HOT_RULE).subscribe(object : BaseSubscribe<RuleBean>() {
            override fun onSuccess(data: RuleBean?) {
                // A null data or ruleContent makes title and content null, which a TextView shows
                // as empty text.
                val title = data?.ruleContent?.title

                val content = data?.ruleContent?.content

                bind.txtRuleTitle.text = title
                bind.txtContent.text = content
            }

        })
    }
}
