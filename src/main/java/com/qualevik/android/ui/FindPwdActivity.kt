/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and the new password
 * typed twice. initView wires the screen: the send-code text calls setCountTxt and then sendCode,
 * each checkbox toggles masking on its own password field, and the done text runs find. sendCode
 * and find each check their inputs before calling Api, toasting and returning on the first empty
 * one. The server's message is shown on both success and failure. The activity closes only after
 * the reset request succeeds.
 */
package com.qualevik.android.ui

import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActFindPwdBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.util.ToastUtils
import com.qualevik.android.util.UIUtil
import retrofit2.HttpException

/**
 * 找回密码
 */
class FindPwdActivity : BaseActivity(R.layout.act_find_pwd) {
    /**
     * Width and height passed to UIUtil.setViewSize for both show-password checkboxes at the end
     * of initView.
     */
    companion object {
        const val CB_WIDTH = 35
        const val CB_HEIGHT = 30
    }

    private val binding: ActFindPwdBinding by viewBinding(ActFindPwdBinding::bind)

    override fun getToolBar(): Any {
        return binding.layerTop
    }

    override fun initView() {
        // Runs once when the screen is set up, on the same view that the send-code click passes
        // again before each request.
        setCountTxt(binding.txtSendSmsCode)
        binding.ivBack.setOnClickListener { finish() }
        binding.txtSendSmsCode.setOnClickListener {
            setCountTxt(binding.txtSendSmsCode)
            sendCode()
        }
        binding.cbShowPwd1.setOnCheckedChangeListener { _, isChecked ->
            changeInputType(binding.edPwd1, isChecked)
        }
        binding.cbShowPwd2.setOnCheckedChangeListener { _, isChecked ->
            changeInputType(binding.edPwd2, isChecked)
        }
        binding.txtDone.setOnClickListener { find() }
        binding.txtPro.setOnClickListener {}
        binding.txtPri.setOnClickListener {}
        UIUtil.setViewSize(binding.cbShowPwd1, CB_WIDTH, CB_HEIGHT)
        UIUtil.setViewSize(binding.cbShowPwd2, CB_WIDTH, CB_HEIGHT)
    }

    /**
     * Checked switches the field to the plain text class so characters show; unchecked adds the
     * password variation so they are masked. Changing inputType can move the cursor, so a
     * non-empty field gets it put back at the end: a 6-character entry gets selection 6.
     */
    private fun changeInputType(editText: EditText, showTxt: Boolean) {
        if (showTxt) {
            editText.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            editText.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        val text = editText.text.toString()
        if (!TextUtils.isEmpty(text) && (text.isNotEmpty())) {
            editText.setSelection(text.length)
        }
    }

    /**
     * 获取短信验证码，成功后启动倒计时
     */
    private fun sendCode() {
        val phone = binding.edPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(R.string.toast_phone))
            return
        }
        // startCountDown is reached only from onSuccess; a failed request shows the server message
        // instead and starts no countdown.
        Api.postSmsCode(phone).subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(this@FindPwdActivity, data?.message)
                startCountDown()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(this@FindPwdActivity, message)
            }
        })
    }

    private fun find() {
        val phone = binding.edPhone.text.toString()
        val pwd1 = binding.edPwd1.text.toString()
        val pwd2 = binding.edPwd2.text.toString()
        val code = binding.edCode.text.toString()
        // Checks run in field order (phone, new password, confirmation, code), and only the first
        // empty field is reported. Both passwords are sent as entered, because this method does
        // not compare them.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(R.string.toast_phone))
            return
        }
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtils.showToast(this, getString(R.string.toast_pwd))
            return
        }
        if (TextUtils.isEmpty(pwd2)) {
            ToastUtils.showToast(this, getString(R.string.toast_input_confirm_new_pwd_tip))
            return
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, getString(R.string.toast_code))
            return
        }
        Api.putRetrievePassword(phone, pwd1, pwd2, code)
            .subscribe(object : BaseSubscribe<BaseBean>() {
                override fun onSuccess(data: BaseBean?) {
                    // A null body skips the toast, but finish still runs, so any success reply
                    // closes the screen.
                    data?.let {
                        ToastUtils.showToast(this@FindPwdActivity, it.message)
                    }
                    finish()
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    ToastUtils.showToast(this@FindPwdActivity, message)
                }

                // Errors other than HTTP answers show a generic network tip rather than the
                // exception text.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // HTTP errors are left to the base handling alone, while other errors, such as
                    // a lost connection, also get the generic network tip.
                    if (e !is HttpException) ToastUtils.showToast(this@FindPwdActivity, getString(R.string.tip_net_error))
                }
            })
    }
}
