/*
 * Runs the sign-in screen, where the user logs in with a phone number plus either an SMS code or a
 * password. The loginWayCode flag picks the mode: the toggle link flips it and swaps the visible
 * inputs, and login() reads it to choose the login type and which field to check. sendSmsCode and
 * login check the phone field, call Api, and handle replies through BaseSubscribe callbacks. A
 * successful login saves the token through MMKVUtil, posts a RefreshEvent on EventBus and finishes
 * the activity. A CompleteUserInfoFragmentException error instead saves the token from its
 * AuthBean and opens the invite-code dialog.
 */
package com.qualevik.android.ui

import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActLoginBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.AuthBean
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.LoginBean
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.DialogUtil
import com.qualevik.android.util.MMKVUtil
import com.qualevik.android.util.ToastUtils
import com.qualevik.android.util.UIUtil
import com.qualevik.android.util.WxLoginUtil
import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseActivity(R.layout.act_login) {

    /**
     * Bound to the act_login layout and used by every method for view access.
     */
    private val binding by viewBinding(ActLoginBinding::bind)

    /**
     * Starts true, so login() sends type 1 until the toggle is tapped; the first tap flips it to
     * false and shows the password layout.
     */
    private var loginWayCode = true

    companion object {
        const val WX_SIZE = 66
    }


    override fun getToolBar(): Any? {
        return binding.layerTop
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        // The link text is set to name the mode the user can switch to next, not the current one.
        binding.txtLoginWay.setOnClickListener {
            loginWayCode = !loginWayCode
            if (loginWayCode) {
                showLoginWayByCode()
                binding.txtLoginWay.setText(R.string.txt_login_way_account)
            } else {
                showLoginWayByPwd()
                binding.txtLoginWay.setText(R.string.txt_login_way_code)
            }
        }
        // A checked box shows the password as plain text; unchecked masks it.
        binding.cbShowCode.setOnCheckedChangeListener { _, isChecked ->
            changeInputType(binding.edPwd, isChecked)
        }
        binding.txtRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        binding.txtLoginForget.setOnClickListener {
            startActivity(Intent(this, FindPwdActivity::class.java))
        }
        // setCountTxt runs before the phone check inside sendSmsCode, so it is called whether or
        // not a request goes out.
        binding.txtSendSmsCode.setOnClickListener {
            setCountTxt(binding.txtSendSmsCode)
            sendSmsCode()
        }
        binding.btnLogin.setOnClickListener {
            login()
        }
        binding.ivWx.setOnClickListener {
            WxLoginUtil.login(this)
        }
        binding.txtPro.setOnClickListener {
            AppBridge.openProtocol()
        }
        binding.txtPri.setOnClickListener {
            AppBridge.openPrivacy()
        }


        UIUtil.setViewSize(binding.cbShowCode, 35, 30)
        // The WeChat icon is made square, WX_SIZE (66) on each side.
        UIUtil.setViewSize(binding.ivWx, WX_SIZE, WX_SIZE)
    }

    // 改变输入框的类型
    private fun changeInputType(editText: EditText, showTxt: Boolean) {
        // Plain TYPE_CLASS_TEXT shows the characters; adding the password variation masks them.
        if (showTxt) {
            editText.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // 将光标重新设置到末尾
        val text = editText.text.toString()
        // Moves the cursor after the last character, for example to index 3 for "abc". Empty text
        // is skipped.
        if (!TextUtils.isEmpty(text) && text.isNotEmpty()) {
            editText.setSelection(text.length)
        }
    }

    private fun showLoginWayByPwd() {
        binding.txtSendSmsCode.visibility = View.GONE
        binding.txtLoginForget.visibility = View.VISIBLE
        binding.txtSubTitle.visibility = View.INVISIBLE
        binding.cbShowCode.visibility = View.VISIBLE
        binding.edCode.visibility = View.GONE
        binding.edPwd.visibility = View.VISIBLE
        // Clears the password on every switch into this mode, so a value typed earlier is not
        // reused.
        binding.edPwd.setText("")
        binding.txtTitle.setText(R.string.txt_title_login_pwd)
    }

    private fun showLoginWayByCode() {
        binding.txtSendSmsCode.visibility = View.VISIBLE
        binding.txtLoginForget.visibility = View.GONE
        binding.txtSubTitle.visibility = View.VISIBLE
        binding.cbShowCode.visibility = View.GONE
        // The code field is always forced to plain text, because only edPwd is masked through the
        // checkbox.
        changeInputType(binding.edCode, true)
        binding.edCode.setText("")
        binding.txtTitle.setText(R.string.txt_login_code_title)
        binding.edCode.visibility = View.VISIBLE
        binding.edPwd.visibility = View.GONE
    }

    // 发送验证码
    private fun sendSmsCode() {
        val phone = binding.edPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, R.string.toast_phone)
            return
        }
        // The countdown starts only after the server accepts the request, and any message in the
        // reply is shown first.
        Api.postSmsCode(phone).subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(bean: BaseBean?) {
                showMsg(bean)
                startCountDown()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(this@LoginActivity, message)
            }
        })
    }

    private fun login() {
        val phone = binding.edPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, R.string.toast_phone)
            return
        }
        val sms_captcha = binding.edCode.text.toString()
        val password = binding.edPwd.text.toString()
        // The type is 1 for SMS code and 2 for password. Only the chosen mode's field is checked,
        // but both field values are passed to postLogin.
        val loginType: Int
        if (loginWayCode) {
            loginType = 1
            if (TextUtils.isEmpty(sms_captcha)) {
                ToastUtils.showToast(this, R.string.toast_code)
                return
            }
        } else {
            loginType = 2
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast(this, R.string.toast_pwd)
                return
            }
        }
        Api.postLogin(phone, loginType, sms_captcha, password)
            .subscribe(object : BaseSubscribe<LoginBean>() {
                override fun onSuccess(bean: LoginBean?) {
                    // If the bean is null, saveToken receives null.
                    MMKVUtil.saveToken(bean?.access_token)
                    EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_LOGIN))
                    finish()
                }

                // Base handling runs first. For this exception type, the activity stays open so
                // the invite-code dialog can be completed, using the token just saved.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is CompleteUserInfoFragmentException) {
                        MMKVUtil.saveToken(e.authBean?.token)
                        DialogUtil.showInviteCodeDialog(this@LoginActivity)
                    }
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    ToastUtils.showToast(this@LoginActivity, message)
                }
            })
    }

    /**
     * Subclasses NullPointerException so it can travel the error path. login's onError recognises
     * it by type and reads the AuthBean it carries.
     */
    class CompleteUserInfoFragmentException(authBean: AuthBean) : NullPointerException() {
        var authBean: AuthBean? = authBean

        companion object {
            /**
             * A fixed id keeps the serialized form of this exception stable.
             */
            private const val serialVersionUID = 3260184043548014045L
        }
    }

}
