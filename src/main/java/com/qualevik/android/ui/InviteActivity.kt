/*
 * Shows the user's invite code, invite count, two balances, a rule text and two tips, all filled
 * from one invite-info request. The fetched invite count is kept in `inviteNum` and passed to the
 * invite detail page when the toolbar's right text is tapped, so until a request succeeds that
 * page receives an empty string. Number runs inside the invite count text and the tips are
 * recolored through `StringSpanUtil`.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActInviteBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.InviteBean
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.DataUtil
import com.qualevik.android.util.RegexUtils
import com.qualevik.android.util.StringSpanUtil
import com.qualevik.android.util.UIUtil

@Route(path = AppBridge.InviteActivity)
class InviteActivity : BaseActivity(R.layout.act_invite) {

    private val bind by viewBinding(ActInviteBinding::bind)

    private var inviteNum = ""

    override fun getToolBar(): Any {
        return bind.layerToolbara.root
    }

    override fun initView() {
        super.initView()
        bind.layerToolbara.apply {
            ivBack.setOnClickListener { finish() }
            txtTitle.setText(R.string.title_invite)
            txtRight.setText(R.string.title_right_invite_detail)
            txtRight.setOnClickListener {
                // Reads `inviteNum` at tap time, so it sends the last fetched count rather than
                // the value at setup.
                AppBridge.openPage("/page/user/invite_detail", inviteNum, "")
            }
        }
        bind.txtInviteNow.setOnClickListener {
            AppBridge.openPage("/page/user/invite_pic")
        }

        bind.txtClickCopy.setOnClickListener {
            // Copies the code as currently displayed, which is whatever the last successful load
            // set.
            DataUtil.copyTxt(this, "copy_invite_code", bind.txtInviteCode.text.toString())
        }

        UIUtil.setViewSize(bind.txtInviteNow, 527, 0)

        loadData()
    }

    override fun loadData() {
        Api.getInviteInfo().subscribe(object : BaseSubscribe<InviteBean>() {
            override fun onSuccess(data: InviteBean?) {
                bind.txtInviteCode.text = data?.invite_code

                // A missing count is stored as an empty string, so the detail page never gets
                // null.
                inviteNum = data?.invite_num ?: ""
                val string = getString(R.string.txt_invite_num, data?.invite_num)

                // 字符串中的红色字体需要单独解析
                StringSpanUtil.setTxtWithColor(
                    bind.txtCurrentInviteNum, string, data?.invite_num.toString(),
                    ContextCompat.getColor(this@InviteActivity, R.color.red_ff2)
                )

                val foodStamp = data?.foodstamp_balance
                // The food stamp balance is displayed divided by 1000, e.g. 25000 shows as 25; the
                // exact text depends on the field's numeric type.
                bind.txtHotNum.text = foodStamp?.div(1000)?.toString()

                val pensionBalance = data?.pension_balance
                bind.txtHotCoinNum.text = pensionBalance?.toString()

                bind.txtRuleContent.text = data?.rule

                val tips1 = data?.tips1 ?: ""
                val tips2 = data?.tips2 ?: ""

                // The first tip colors its first run of digits; the second tip colors only digits
                // followed by a percent sign, e.g. "earn 10% more" colors "10%".
                val tip1Nums = RegexUtils.getMatches("[0-9]+", tips1)
                val tip2Nums = RegexUtils.getMatches("[0-9]+%", tips2)
                // When no number is found, the tip view is left unchanged rather than set to the
                // plain text.
                if (tip1Nums.isNotEmpty()) {
                    StringSpanUtil.setTxtWithColor(
                        bind.txtTip1, tips1, tip1Nums[0],
                        ContextCompat.getColor(this@InviteActivity, R.color.yellow_gold)
                    )
                }
                if (tip2Nums.isNotEmpty()) {
                    StringSpanUtil.setTxtWithColor(
                        bind.txtTip2, tips2, tip2Nums[0],
                        ContextCompat.getColor(this@InviteActivity, R.color.yellow_gold)
                    )
                }
            }
        })
    }
}
