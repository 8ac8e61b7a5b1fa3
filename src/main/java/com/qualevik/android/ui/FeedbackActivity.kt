/*
 * Collects free-text feedback and sends it with Api.systemFeedback when the toolbar's right-hand
 * text is tapped. initView calls the base setup and then fills in the included toolbar: back
 * finishes the activity, and the title and commit label come from string resources. postFeedBack
 * checks the input and builds a numeric id before the request. A successful reply clears the input
 * so the same text is not sent twice. A failed reply keeps the text and shows a failure toast
 * after the base handling runs.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import android.text.TextUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActFeedbackBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.util.AuthUtil
import com.qualevik.android.util.ToastUtils

/**
 * 意见反馈
 */
@Route(path = AppBridge.FeedbackActivity)
class FeedbackActivity : BaseActivity(R.layout.act_feedback) {

    private val bind: ActFeedbackBinding by viewBinding(ActFeedbackBinding::bind)

    /**
     * Hands the root view of the included toolbar layout to the base activity.
     */
    override fun getToolBar(): Any {
        return bind.layerToolbaa.root
    }

    override fun initView() {
        super.initView()
        initToolBar()
    }

    private fun initToolBar() {
        bind.layerToolbaa.ivBack.setOnClickListener { finish() }
        bind.layerToolbaa.txtTitle.setText(R.string.title_feedback)
        bind.layerToolbaa.txtRight.setText(R.string.commit)
        bind.layerToolbaa.txtRight.setOnClickListener {
            postFeedBack()
        }
    }

    private fun postFeedBack() {
        val content = bind.etFeedback.text.toString()
        // TextUtils.isEmpty only catches zero length, so text made only of spaces still goes to
        // the server.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, getString(R.string.toast_feedback_content))
            return
        }
        // Id is the user id followed by the current time in millis, read as a number
        val id = (AuthUtil.getUserId() + System.currentTimeMillis()).toLong()
        Api.systemFeedback(content, id).subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(this@FeedbackActivity, getString(R.string.success_feedback))
                // Clearing happens only here, so after a failure the user can tap commit again
                // with the same text.
                bind.etFeedback.setText("")
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(this@FeedbackActivity, getString(R.string.failed_feedback))
            }
        })
    }

}
