/*
 * Shows the user's Alipay binding and lets them bind an account or change it. initView wires the
 * clicks and calls loadData once. The load callback sets isBinded and picks showBinded or
 * showUnBinded, which toggle the phone and code rows and the button label. The button reads
 * isBinded: when bound it reveals those rows, and otherwise bindAliPay checks the account and code
 * fields and posts them. The SMS code goes to the phone number that loadData put on screen.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import android.text.TextUtils
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActBindAlipayBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.AliBindBean
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

/**
 * 绑定支付宝
 */
@Route(path = AppBridge.AliBindActivity)
class AliBindActivity:BaseActivity(R.layout.act_bind_alipay) {

    private val bind by viewBinding(ActBindAlipayBinding::bind)
    /**
     * Stays false until loadData succeeds, so a tap on the button before the response arrives goes
     * straight to bindAliPay's field checks.
     */
    private var isBinded = false

    override fun getToolBar(): Any {
        return bind.layerToolbara.root
    }

    override fun initView() {
        super.initView()
        bind.layerToolbara.ivBack.setOnClickListener { finish() }
        bind.layerToolbara.txtTitle.text = getString(R.string.title_bind_ali_pay)

        bind.txtGetSmsCode.setOnClickListener {
            setCountTxt(bind.txtGetSmsCode)
            sendSmsCode()
        }

        bind.btnBind.setOnClickListener {
            // When bound, the tap shows the phone and code rows again and sends nothing; the next
            // tap binds the new account.
            if (isBinded) {
                showUnBinded()
                isBinded = false
            }else {
                bindAliPay()
            }
        }

        loadData()
    }

    override fun loadData() {
        Api.getAliBindInfo()
            .subscribe(object :BaseSubscribe<AliBindBean>(){
                override fun onSuccess(data: AliBindBean?) {
                    // A null response counts as unbound. The name, ID and phone fields are filled
                    // in both cases (the phone row sends the code for a change of binding), and
                    // null values leave them blank.
                    isBinded = data?.is_bind == 1
                    if (data?.is_bind == 1) {
                        showBinded()
                    }else {
                        showUnBinded()
                    }
                    bind.txtName.text = data?.name
                    bind.txtIdNo.text = data?.id_card_no
                    bind.txtPhone.text = data?.phone
                }
            })
    }

    /**
     * 获取短信验证码
     */
    private fun sendSmsCode() {
        // The number is the on-screen text filled by loadData, not something the user types. It is
        // empty if that load has not returned or gave no phone.
        val phone = bind.txtPhone.text.toString()
        // Each of the three callbacks below dismisses this dialog, so it closes on success,
        // rejection and error alike.
        showLoadingDialog()
        Api.postSmsCode(phone)
            .subscribe(object :BaseSubscribe<BaseBean>(){
                override fun onSuccess(data: BaseBean?) {
                    dismissLoadingDialog()
                    ToastUtils.showToast(this@AliBindActivity,data?.message)
                    // The countdown starts only on success, not on rejection or error.
                    startCountDown()
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    dismissLoadingDialog()
                    ToastUtils.showToast(this@AliBindActivity,message)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissLoadingDialog()
                    // HTTP errors get no toast here and are left to super.onError. Other
                    // throwables, such as a lost connection, show the generic network message.
                    if (e !is HttpException) ToastUtils.showToast(this@AliBindActivity,getString(R.string.tip_net_error))
                }
            })
    }

    /**
     * 绑定支付宝
     */
    private fun bindAliPay() {
        val alipayAccount = bind.etAliAccount.text.toString()
        val code = bind.etCode.text.toString()
        // Checks run account first, then code, and the first empty field shows its toast and
        // returns. With both empty, the user sees only the account message and no request is sent.
        if (TextUtils.isEmpty(alipayAccount)) {
            ToastUtils.showToast(this,getString(R.string.toast_ali_account))
            return
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this,getString(R.string.toast_code))
            return
        }

        Api.postBindAliPay(alipayAccount,code)
            .subscribe(object :BaseSubscribe<BaseBean>(){
                override fun onSuccess(data: BaseBean?) {
                    ToastUtils.showToast(this@AliBindActivity,data?.message)
                    // User and task refreshes are posted before finish so other screens reload the binding.
                    // Failures are left to BaseSubscribe's default handling.
                    EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_USER))
                    EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_TASK))
                    finish()
                }
            })
    }

    /**
     * Hides the phone row, the code row and their two dividers, and relabels the button for a
     * change of binding. showUnBinded below undoes exactly these five changes.
     */
    private fun showBinded() {
        bind.layerPhone.visibility = View.GONE
        bind.layerCode.visibility = View.GONE
        bind.ivDividerPhone.visibility = View.GONE
        bind.ivCode.visibility = View.GONE
        bind.btnBind.text = getString(R.string.txt_changed_bind)
    }

    private fun showUnBinded() {
        bind.layerPhone.visibility = View.VISIBLE
        bind.layerCode.visibility = View.VISIBLE
        bind.ivDividerPhone.visibility = View.VISIBLE
        bind.ivCode.visibility = View.VISIBLE
        bind.btnBind.text = getString(R.string.bind_now)
    }
}
