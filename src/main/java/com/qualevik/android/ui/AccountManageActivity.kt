/*
 * Shows whether the account is bound to WeChat and lets the user bind or unbind it. initView asks
 * the server for the bound login types, and updateStatus turns the answer into the isBind flag and
 * the status label. A tap on the WeChat row checks isBind: it starts the WeChat bind flow, or it
 * opens a confirmation popup whose confirm button calls cancelBind. A successful bind asks the
 * server again, while a successful unbind resets the screen locally.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.common.wiget.ActionPopupWindow
import com.qualevik.android.databinding.ActAccountManageBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.util.ToastUtils
import com.qualevik.android.util.WxLoginUtil
import retrofit2.Response
import retrofit2.HttpException

@Route(path = AppBridge.AccountManageActivity)
class AccountManageActivity : BaseActivity(R.layout.act_account_manage) {
    /**
     * Kept in a field so the item and bottom click listeners, built before build() returns, can
     * hide the same popup; each call to showUnBindDialog replaces it.
     */
    private var mCheckSurePop: ActionPopupWindow? = null
    /**
     * Resolved from the activity's root view on first access, so it must not be read before the
     * content view is attached.
     */
    private val bind by viewBinding { activity: ComponentActivity ->
        ActAccountManageBinding.bind(findRootView(activity))
    }

    override fun getToolBar() = bind.layerToolbara.root

    /**
     * Starts false, so a tap before the first getBindState response opens the bind flow.
     */
    private var isBind = false

    override fun initView() {
        super.initView()
        bind.layerToolbara.ivBack.setOnClickListener { finish() }
        bind.layerToolbara.txtTitle.setText(R.string.title_account_manage)
        // Requested before the click listener is set; until the response arrives, isBind keeps its
        // initial value.
        getBindState()
        bind.layerBindWx.setOnClickListener {
            if (isBind) {
                showUnBindDialog()
            } else {
                // 调起微信登录
                WxLoginUtil.login(this, true, object : WxLoginUtil.OnBindListener {

                    override fun onBindSuccess() {
                        ToastUtils.showToast(
                            this@AccountManageActivity,
                            getString(R.string.toast_bind_success)
                        )
                        // Asks the server again instead of setting isBind to true, so the label
                        // follows the server's list.
                        getBindState()
                    }

                })
            }
        }
    }

    fun getBindState() {
        Api.isBindWechat()
            .subscribe(object : BaseSubscribe<List<String>?>() {
                override fun onSuccess(data: List<String>?) {
                    updateStatus(data)
                }

            })
    }

    private fun updateStatus(data: List<String>?) {
        // Bound only when the list holds exactly "wechat"; for example ["qq"], an empty list or
        // null all give the unbound state.
        if (data != null && data.contains("wechat")) {
            isBind = true
            bind.txtStatus.setText(R.string.binded)
            bind.txtStatus.setTextColor(resources.getColor(R.color.gray_bd))
        }else{
            isBind = false
            bind.txtStatus.setText(R.string.un_binded)
            bind.txtStatus.setTextColor(resources.getColor(R.color.red_ff2))
        }
    }

    fun showUnBindDialog() {
        mCheckSurePop = ActionPopupWindow.builder()
            .item1Str(getString(R.string.unbind_sure_tip_format, getString(R.string.weChat_share)))
            .item2Str(getString(R.string.sure_unbind))
            .item2Color(ContextCompat.getColor(this, R.color.important_for_note))
            .bottomStr(getString(R.string.reserved))
            .isOutsideTouch(true)
            .isFocus(true)
            .backgroundAlpha(0.8f)
            .with(this)
            .item2ClickListener {
                // 调解绑接口
                cancelBind()
                // Runs right after the request starts, without waiting for it, so the popup closes
                // whatever the outcome.
                mCheckSurePop?.hide()
            }
            .bottomClickListener {
                mCheckSurePop?.hide()
            }
            .build()
        mCheckSurePop?.show()
    }

    private fun cancelBind() {
        // The same "wechat" key that updateStatus looks for.
        Api.cancelBind("wechat").subscribe(object : BaseSubscribe<Response<Any>?>() {
            override fun onSuccess(data: Response<Any>?) {
                ToastUtils.showToast(
                    this@AccountManageActivity,
                    getString(R.string.toast_acccount_unbind_success)
                )
                // Passing null takes the unbound branch locally, with no second server query.
                updateStatus(null)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(this@AccountManageActivity, message)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Only errors that are not HTTP errors, such as connection failures, show the
                // network toast here.
                if (e !is HttpException) ToastUtils.showToast(this@AccountManageActivity, getString(R.string.tip_net_error))
            }

        })
    }

}
