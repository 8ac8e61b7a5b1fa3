/*
 * Links a phone number to a WeChat sign-in whose token arrives in accessToken, or registers a new
 * account when that path fails. The bind flag decides what the main button does. sendSmsCode asks
 * for a normal code first, and if that request errors, sendRegisterSmsCode asks for a registration
 * code and sets bind to false so the button calls register. bindPhone logs in with phone and code,
 * saves the token, then sends the WeChat binding from inside that login callback. accessToken must
 * be injected before bindPhone runs.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import android.text.TextUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActBindPhoneBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.LoginBean
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.ui.bean.RegisterBean
import com.qualevik.android.util.ActivityHandler
import com.qualevik.android.util.MMKVUtil
import com.qualevik.android.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import retrofit2.HttpException

@Route(path = AppBridge.BindPhoneActivity)
class BindPhoneActivity : BaseActivity(R.layout.act_bind_phone) {
    private val binding by viewBinding(ActBindPhoneBinding::bind)

    // Filled from the "key1" extra by BindPhoneActivity$$ARouter$$Autowired
    @JvmField
    var accessToken = ""

    companion object {
        const val CB_WIDTH = 35
        const val CB_HEIGHT = 30
    }

    override fun getToolBar(): Any {
        return binding.layerTop
    }

    /**
     * Starts true, so tapping the button before any code is sent goes to bindPhone. Only a
     * successful registration-code request sets it false, and a normal code or a rejected
     * registration code sets it back to true.
     */
    private var bind = true
    override fun initView() {
        setCountTxt(binding.txtSendSmsCode)
        binding.ivBack.setOnClickListener { finish() }

        binding.txtSendSmsCode.setOnClickListener {
            sendSmsCode()
        }

        binding.txtBindNow.setOnClickListener {
            if (bind) {
                bindPhone()
            } else {
                register()
            }
        }
    }


    /**
     * 发送短信验证码
     */
    private fun sendSmsCode() {
        // Read once and captured by the onError fallback, so the registration code goes to the
        // same number even if the field is edited while the first request is pending.
        val phone = binding.edPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(R.string.toast_phone))
            return
        }
        Api.postSmsCode(phone).subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                bind = true
                startCountDown()
            }

            // A rejection that reaches onFailure only shows its message and does not try the
            // registration code; that fallback happens in onError alone.
            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(this@BindPhoneActivity, message)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Any error, a server rejection (shown by super) or a network error, falls back
                // to the registration code.
                sendRegisterSmsCode(phone)
            }

        })
    }

    private fun sendRegisterSmsCode(phone: String) {
        Api.postSendRegisterCode(phone).subscribe(object : BaseSubscribe<BaseBean>(){
            override fun onSuccess(data: BaseBean?) {
                data?.run {
                    ToastUtils.showToast(this@BindPhoneActivity, data.message)
                }
                // The code was sent for registering, so the button now registers. The countdown
                // starts even when the response body is null.
                bind = false
                startCountDown()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(this@BindPhoneActivity, message)
                // Puts the button back on the binding path, since no registration code was sent.
                bind = true
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A network error here leaves bind unchanged.
                if (e !is HttpException) ToastUtils.showToast(this@BindPhoneActivity, getString(R.string.tip_net_error))
            }
        })
    }

    /**
     * 绑定手机号
     */
    private fun bindPhone() {
        val phone = binding.edPhone.text.toString()
        val smsCode = binding.edCode.text.toString()

        // Phone is checked before code, and the first empty field ends the tap with its own toast,
        // so no login request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(R.string.toast_phone))
            return
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast(this, getString(R.string.toast_code))
            return
        }

        Api.postLogin(phone, 1, smsCode, "")
            .subscribe(object : BaseSubscribe<LoginBean>() {
                override fun onSuccess(data: LoginBean?) {
                    // The token is saved before bindWechat is sent. If the body is null, saveToken
                    // receives null.
                    MMKVUtil.saveToken(data?.access_token)
                    // accessToken is still the empty default if the launch intent carried no key1
                    // extra.
                    Api.bindWechat("wechat", accessToken)
                        .subscribe(object : BaseSubscribe<Response<Any>?>() {
                            override fun onSuccess(data: Response<Any>?) {
                                ToastUtils.showToast(this@BindPhoneActivity,getString(R.string.bind_success))
                                // On binding success the login refresh is posted, LoginActivity is
                                // closed as well, and this screen finishes.
                                EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_LOGIN))
                                ActivityHandler.getInstance().finishActivity(LoginActivity::class.java)
                                finish()
                            }

                            // A failed binding only shows the message; the token saved by the
                            // login above stays stored.
                            override fun onFailure(message: String?, code: Int) {
                                super.onFailure(message, code)
                                ToastUtils.showToast(this@BindPhoneActivity,message)
                            }
                        })
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    ToastUtils.showToast(this@BindPhoneActivity,message)
                }
            })
    }

    /**
     * 注册新用户
     */
    private fun register() {
        val phone = binding.edPhone.text.toString()
        val smsCode = binding.edCode.text.toString()
        // The invite code is passed as typed and is not checked, so it may be empty.
        val inviteCode = binding.edInviteCode.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(R.string.toast_phone))
            return
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast(this, getString(R.string.toast_code))
            return
        }
        Api.postRegister(phone, "", "", smsCode, Api.REGISTER_THIRD, inviteCode)
            .subscribe(object : BaseSubscribe<RegisterBean>() {
                // The token is saved only when the body is present, but the screen finishes either
                // way. Unlike bindPhone, no refresh event is posted.
                override fun onSuccess(data: RegisterBean?) {
                    data?.run {
                        MMKVUtil.saveToken(data.token)
                    }
                    finish()
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    ToastUtils.showToast(this@BindPhoneActivity,message)
                }
            })
    }

}
