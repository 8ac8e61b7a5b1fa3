/*
 * Runs a two-step phone change. First the user confirms an SMS code sent to the current number,
 * then enters a new number and its code to rebind. The changePhone flag marks the step and decides
 * what btnNext does and which number sendSmsCode targets. phone holds the current number fetched
 * by getPhone, or the typed new number in step two. showNext sets the flag after postCheckCode
 * succeeds. A successful postChangePhone closes the screen and posts a REFRESH_SETTING event.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import android.text.TextUtils
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActChangePhoneBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.PhoneInfoBean
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

@Route(path = AppBridge.ChangePhoneActivity)
class ChangePhoneActivity : BaseActivity(R.layout.act_change_phone) {

    private val bind: ActChangePhoneBinding by viewBinding(ActChangePhoneBinding::bind)

    /**
     * Holds the current number from getPhoneInfo in step one. In step two sendSmsCode overwrites
     * it with the typed new number.
     */
    private var phone = ""
    /**
     * False while the current number is being verified and true after showNext. Nothing here sets
     * it back to false.
     */
    private var changePhone = false

    override fun getToolBar(): Any = bind.layerToolbara.root

    override fun initView() {
        super.initView()

        bind.layerToolbara.ivBack.setOnClickListener { finish() }
        bind.layerToolbara.txtTitle.setText(R.string.title_change_phone)

        // Both send buttons run the same flow, and sendSmsCode chooses the number by changePhone,
        // not by which button was tapped.
        bind.txtSendSmsCode.setOnClickListener {
            setCountTxt(bind.txtSendSmsCode)
            startCountDown()
            sendSmsCode()
        }

        bind.txtSendSmsCodeBind.setOnClickListener {
            setCountTxt(bind.txtSendSmsCodeBind)
            startCountDown()
            sendSmsCode()
        }

        bind.btnNext.setOnClickListener {
            if (!changePhone) {
                checkVerifyCode()
            } else {
                changePhone()
            }
        }

        // Loads the masked and full current number without sending a code.
        getPhone(false)
    }

    /**
     * With reGet set, a code is sent once the number arrives. This covers a send tap made before
     * the first fetch filled phone; an answer without a number sends nothing.
     */
    private fun getPhone(reGet: Boolean) {
        Api.getPhoneInfo().subscribe(object : BaseSubscribe<PhoneInfoBean?>() {
            override fun onSuccess(data: PhoneInfoBean?) {
                bind.txtPhone.text = data?.hidden_phone
                // A missing number leaves phone empty, so a later send tap refetches it instead of
                // sending.
                phone = data?.phone ?: ""
                if (reGet && phone.isNotEmpty()) sendSmsCode()
            }
        })
    }

    private fun sendSmsCode() {
        if (changePhone) {
            // In step two the typed new number replaces phone, so the old number is no longer kept
            // after a step-two send.
            phone = bind.etNewPhone.text.toString()
        }
        // When the number is empty, step two asks the user for a new number. Step one refetches
        // the number with getPhone(true).
        if (TextUtils.isEmpty(phone)) {
            // 修改绑定手机号
            if (changePhone) {
                ToastUtils.showToast(this, getString(R.string.toast_phone))
            } else {
                getPhone(true)
            }
            return
        }
        Api.postSmsCode(phone).subscribe(object : BaseSubscribe<BaseBean?>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(this@ChangePhoneActivity, data?.message)
            }
        })
    }

    private fun checkVerifyCode() {
        val code = bind.etCode.text.toString()
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, getString(R.string.toast_code))
            return
        }

        // Only a successful check moves to step two. Server failures toast their message, and
        // transport errors toast a generic tip.
        Api.postCheckCode(code).subscribe(object : BaseSubscribe<BaseBean?>() {
            override fun onSuccess(data: BaseBean?) {
                showNext()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Errors other than HttpException get the generic network tip, and an
                // HttpException adds no toast here.
                if (e !is HttpException) ToastUtils.showToast(this@ChangePhoneActivity, getString(R.string.tip_net_error))
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(this@ChangePhoneActivity, message)
            }
        })
    }

    private fun changePhone() {
        // The new number is checked before the code. An empty field stops with a toast and sends
        // no request.
        val newPhone = bind.etNewPhone.text.toString()
        val code = bind.etCodeBind.text.toString()
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.showToast(this, getString(R.string.toast_new_phone))
            return
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, getString(R.string.toast_code))
            return
        }

        Api.postChangePhone(newPhone, code).subscribe(object : BaseSubscribe<BaseBean?>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(this@ChangePhoneActivity, data?.message)
                // The screen finishes first, then a REFRESH_SETTING event is posted on the default
                // EventBus.
                finish()
                EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_SETTING))
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (e !is HttpException) ToastUtils.showToast(this@ChangePhoneActivity, getString(R.string.tip_net_error))
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(this@ChangePhoneActivity, message)
            }
        })

    }

    /**
     * Swaps the verify layer for the new-number layer and relabels the button. Setting changePhone
     * moves btnNext and sendSmsCode to step two.
     */
    private fun showNext() {
        bind.layerNew.visibility = View.VISIBLE
        bind.layerVerify.visibility = View.GONE
        bind.btnNext.text = getString(R.string.btn_change_phone)
        changePhone = true
    }

}
