/*
 * Handles phone sign-up: one control requests an SMS code for the entered phone number and starts
 * a countdown, two check boxes toggle password visibility, and the register control checks the
 * form and posts it. After a successful registration the returned token is saved, a login refresh
 * is posted on EventBus, and the tracked LoginActivity and this screen are both closed. Failed
 * requests in either flow show the server's error text and leave the form as entered.
 */
package com.qualevik.android.ui

import android.text.InputType
import android.text.TextUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActRegisterBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.ui.bean.RegisterBean
import com.qualevik.android.util.ActivityHandler
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.MMKVUtil
import com.qualevik.android.util.ToastUtils
import com.qualevik.android.util.UIUtil
import org.greenrobot.eventbus.EventBus
import android.widget.EditText

class RegisterActivity : BaseActivity(R.layout.act_register) {

    private val binding by viewBinding(ActRegisterBinding::bind)

    override fun getToolBar(): Any {
        // The view handed to BaseActivity as the toolbar is the top layer itself, not an included
        // toolbar layout.
        return binding.layerTop
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        setCountTxt(binding.txtSendSmsCode)
        binding.txtSendSmsCode.setOnClickListener { sendCode() }
        binding.cbShowPwd1.setOnCheckedChangeListener { _, isChecked -> changeInputType(binding.edPwd1, isChecked) }
        binding.cbShowPwd2.setOnCheckedChangeListener { _, isChecked -> changeInputType(binding.edPwd2, isChecked) }
        binding.txtRegister.setOnClickListener { register() }
        binding.txtPro.setOnClickListener { AppBridge.openProtocol() }
        binding.txtPri.setOnClickListener { AppBridge.openPrivacy() }
        // Both password toggles get the same CB_WIDTH by CB_HEIGHT size, in whatever units
        // UIUtil.setViewSize uses.
        UIUtil.setViewSize(binding.cbShowPwd1, CB_WIDTH, CB_HEIGHT)
        UIUtil.setViewSize(binding.cbShowPwd2, CB_WIDTH, CB_HEIGHT)
    }

    private fun sendCode() {
        val phone = binding.edPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(R.string.toast_phone))
            return
        }
        // Only the phone field is checked before sending, and the countdown starts only after the
        // server accepts the request, so a failed send shows the error and does not start it.
        Api.postSendRegisterCode(phone).subscribe(object : BaseSubscribe<BaseBean?>() {
            override fun onSuccess(result: BaseBean?) {
                // The toast text is the server's message, which is null when the result is null.
                ToastUtils.showToast(this@RegisterActivity, result?.message)
                startCountDown()
            }

            override fun onFailure(error: String?, errorCode: Int) {
                super.onFailure(error, errorCode)
                ToastUtils.showToast(this@RegisterActivity, error)
            }
        })
    }

    private fun register() {
        val phone = binding.edPhone.text.toString()
        val pwd1 = binding.edPwd1.text.toString()
        val pwd2 = binding.edPwd2.text.toString()
        val smsCode = binding.edCode.text.toString()
        val inviteCode = binding.edInviteCode.text.toString()
        // Fields are checked in the order phone, password, confirmation, SMS code; the invite code
        // is optional and is sent even when empty. The two passwords are not compared here, and
        // both are sent.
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
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast(this, getString(R.string.toast_code))
            return
        }
        Api.postRegister(phone, pwd1, pwd2, smsCode, Api.REGISTER_APP, inviteCode)
            .subscribe(object : BaseSubscribe<RegisterBean?>() {
                override fun onSuccess(result: RegisterBean?) {
                    // The token is saved only for a non-null result, but the toast,
                    // login refresh and closing happen either way.
                    if (result != null) {
                        MMKVUtil.saveToken(result.token)
                    }
                    ToastUtils.showToast(this@RegisterActivity, getString(R.string.toast_resgister_success))
                    EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_LOGIN))
                    // Closes the LoginActivity tracked by ActivityHandler before this screen
                    // finishes, so neither stays open after sign-up.
                    ActivityHandler.getInstance().finishActivity(LoginActivity::class.java)
                    finish()
                }

                override fun onFailure(error: String?, errorCode: Int) {
                    super.onFailure(error, errorCode)
                    ToastUtils.showToast(this@RegisterActivity, error)
                }

            })
    }

    /**
     * Checked shows the text plainly, unchecked restores the password variation; either way the
     * cursor is then moved to the end.
     */
    private fun changeInputType(editText: EditText, isChecked: Boolean) {
        if (isChecked) {
            //设置EditText文本为可见的
            editText.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            //设置EditText文本为隐藏的
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        //设置光标到文本末尾
        val text = editText.text.toString()
        if (!TextUtils.isEmpty(text) && text.isNotEmpty()) {
            // For "abc" the index is 3, just after the last character, and it stays in range
            // because it is read from the same text.
            editText.setSelection(text.length)
        }
    }

    companion object {
        /**
         * Shared by both password toggles so they keep the same size.
         */
        const val CB_WIDTH = 35
        const val CB_HEIGHT = 30
    }
}
