/*
 * Shows a withdrawal screen with a grid of amount options loaded from Api.getWalletOptions, a
 * balance text, and a withdraw button that posts the chosen option to Api.postWidthDraw. loadData
 * fills the options list shared with ExtraOptionAdapter and sets isAuth, isBindAli and
 * isCanWithDrawToday from the response. Those flags drive the binding status text and withDraw.
 * withDraw sends the user to the real-name or Alipay binding page when a requirement is unmet, and
 * otherwise asks for confirmation in a dialog before posting.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActExtraBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.ExtraOptionAdapter
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.ExtraBean
import com.qualevik.android.ui.bean.OptionBean
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.DialogUtil
import com.qualevik.android.util.ToastUtils
import com.qualevik.android.util.UIUtil

@Route(path = AppBridge.ExtraActivity)
class ExtraActivity: BaseActivity(R.layout.act_extra) {

    private val bind: ActExtraBinding by viewBinding { activity: ComponentActivity ->
        ActExtraBinding.bind(findRootView(activity))
    }

    /**
     * Exposed as a plain JVM field rather than a property; initView copies it into txtValue
     * unchanged.
     */
    @JvmField
    var balance: String="";

    /**
     * The adapter receives this same list instance, so loadData appends to it in place and then
     * notifies the adapter instead of replacing the list.
     */
    private var options: MutableList<OptionBean> = mutableListOf()

    private var adapter: ExtraOptionAdapter? = null

    private var isAuth = false //是否实名
    private var isBindAli = false //是否绑定支付宝

    /**
     * Starts false and is set from the response status, where 0 means withdrawing is allowed
     * today.
     */
    private var isCanWithDrawToday = false //当天是否可以提现
    private var withDrawTodayTip: String = "" //当天不能提现的提示


    override fun getToolBar(): Any {
        return bind.layerToolbara.root
    }

    override fun initView() {
        bind.layerToolbara.ivBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        bind.layerToolbara.txtTitle.setText(R.string.title_extra)
        UIUtil.setViewSize(bind.ivTop, 0, 462)

        // Tapping the status does nothing once Alipay is bound. Otherwise it sends an unverified
        // user to real-name auth first and a verified user to Alipay binding.
        bind.txtStatus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if(isBindAli)
                    return
                if(!isAuth){
                    ToastUtils.showToast(this@ExtraActivity, getString(R.string.toast_real_auth))
                    AppBridge.openPage("/page/user/real_auth")
                }else
                    AppBridge.openPage("/page/user/ali_bind")
            }
        })

        bind.btnExtra.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                withDraw()
            }
        })

        UIUtil.setViewSize(bind.itemExtraWay.cbTitle, 140, 70)
        adapter = ExtraOptionAdapter(options, this, object: ExtraOptionAdapter.OnItemClickListener {
            override fun onItemClick(currentSelect: Int, option: OptionBean) {

            }
        })
        bind.gridMoney.adapter = adapter


        // The balance text comes from the field and does not depend on the options being loaded.
        loadData()
        bind.txtValue.setText(balance)
    }

    override fun loadData() {
        Api.getWalletOptions().subscribe(object : BaseSubscribe<ExtraBean>() {
            override fun onSuccess(data: ExtraBean?) {
                // A null body leaves every flag at its start value, so a withdrawal attempt stops
                // at the real-name check.
                data?.let {
                    // New entries are added after any already in the list; earlier entries are
                    // kept.
                    this@ExtraActivity.options.addAll(it.list)
                    adapter?.notifyDataSetChanged()
                    isAuth = it.is_certification == 1
                    isBindAli = it.is_bind == 1
                    if(isBindAli){
                        bind.txtStatus.setText(getString(R.string.binded))
                    }
                    else{
                        bind.txtStatus.setText(getString(R.string.bind_ali_pay))
                    }
                    // Alipay is the only withdrawal method offered, so its checkbox is forced on
                    // and disabled.
                    bind.itemExtraWay.cbTitle.isChecked = true
                    bind.itemExtraWay.cbTitle.isEnabled = false
                    bind.itemExtraWay.cbTitle.setText(R.string.option_extra_type_alipay)
                    bind.txtDescriptionTitle.setText(it.notice_title)
                    bind.txtDescription.setText(it.precaution)
                    // Any status other than 0 blocks withdrawal today; a null status_tip becomes
                    // empty, and this text is the message withDraw shows.
                    isCanWithDrawToday = if(it.status == 0) true else false
                    withDrawTodayTip = it.status_tip ?: ""
                }
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(this@ExtraActivity, message)
            }
        })
    }

    /**
     * Guards run in the order today's limit, real-name auth, then Alipay binding. The first guard
     * only fires when a tip is present, so with a non-zero status and an empty tip the checks
     * carry on to auth.
     */
    private fun withDraw(){
        if(!isCanWithDrawToday && !TextUtils.isEmpty(withDrawTodayTip)){
            ToastUtils.showToast(this, withDrawTodayTip)
            return
        }
        if(!isAuth){
            ToastUtils.showToast(this, getString(R.string.toast_real_auth))
            AppBridge.openPage("/page/user/real_auth")
            return
        }
        if(!isBindAli){
            ToastUtils.showToast(this, getString(R.string.toast_bind_ali))
            AppBridge.openPage("/page/user/ali_bind")
            return
        }
        // Both the id and the index come from the adapter's current selection; without an adapter
        // they fall back to an empty id and index 0.
        val id = adapter?.getCurrentSelectedId()?:""//提现选项id
        val currentSelect = adapter?.getCurrentSelected()?:0

        // No options loaded means nothing to withdraw.
        val money = options.getOrNull(currentSelect)?.name ?: return
        // Nothing is posted until the user confirms; the dialog shows the selected option's name
        // as the amount.
        DialogUtil.showWithdrawDialog(this, money, object : DialogUtil.OnDialogClickListener {
            override fun onSure() {
                showLoadingDialog2()
                // Every outcome dismisses the loading dialog shown just above. On success the
                // server message is toasted, but the screen stays open and the options are not
                // reloaded.
                Api.postWidthDraw(id).subscribe(object : BaseSubscribe<BaseBean>() {
                    override fun onSuccess(data: BaseBean?) {
                        dismissLoadingDialog()
                        ToastUtils.showToast(this@ExtraActivity, data?.message)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoadingDialog()
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        dismissLoadingDialog()
                    }
                })
            }

        })
    }
}
