/*
 * Lets the user change their password. Three text fields are read and checked locally, then the
 * old and new values go to Api.changePwd. initView wires the back arrow, two show/hide toggles for
 * the new and confirm fields, and the confirm button, which calls changePwd. Replies arrive
 * through a BaseSubscribe callback: success shows the returned message and closes the screen, a
 * failure shows its message, and a raw error body is parsed as ChangePwdErrorBean so that the
 * first old-password message can be shown.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.fastjson.JSON
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActChangePwdBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.ChangePwdErrorBean
import com.qualevik.android.util.ToastUtils

@Route(path = AppBridge.ChangePwdActivity)
class ChangePwdActivity: BaseActivity(R.layout.act_change_pwd) {

    /**
     * The binding is built from the activity's root view when it is first accessed, so it relies
     * on the layout given to BaseActivity already being set.
     */
    private val bind: ActChangePwdBinding by viewBinding { activity: ComponentActivity ->
        ActChangePwdBinding.bind(findRootView(activity))
    }

    /**
     * Hands the included toolbar layout to BaseActivity, whose signature types it only as Any.
     */
    override fun getToolBar(): Any {
        return bind.layerToolbaa.root
    }

    override fun initView() {
        super.initView()
        bind.layerToolbaa.ivBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }

        })
        bind.layerToolbaa.txtTitle.setText(R.string.title_change_pwd)

        // Checked shows the new password as plain text; unchecked adds the password variation so
        // the text is masked again.
        bind.cbNewPwdShow.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                if (isChecked){
                    bind.etNewPwd.inputType = InputType.TYPE_CLASS_TEXT
                }
                else{
                    bind.etNewPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Changing inputType can move the cursor, so it is put back at the end of the
                // current text.
                bind.etNewPwd.setSelection(bind.etNewPwd.text.length)
            }

        })



        // Same toggle logic as the new-password box, applied to the confirmation field.
        bind.cbConfirmPwdShow.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                if(isChecked){
                    bind.etConfirmPwd.inputType = InputType.TYPE_CLASS_TEXT
                }else{
                    bind.etConfirmPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                bind.etConfirmPwd.setSelection(bind.etConfirmPwd.text.length)
            }

        })

        bind.btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                changePwd()
            }

        })
    }

    /**
     * Checks run in the order old, new, confirm, then equality, and the first one that fails shows
     * its toast and stops. For example, an empty old field together with mismatched new fields
     * reports only the missing old password. Values are not trimmed, so a field holding only
     * spaces passes the empty check.
     */
    private fun changePwd() {
        val oldPwd = bind.etOldPwd.text.toString()
        val newPwd = bind.etNewPwd.text.toString()
        val confirmPwd = bind.etConfirmPwd.text.toString()
        if(TextUtils.isEmpty(oldPwd)){
            ToastUtils.showToast(this, getString(R.string.toast_input_old_pwd_tip))
            return
        }
        if(TextUtils.isEmpty(newPwd)){
            ToastUtils.showToast(this, getString(R.string.toast_input_new_pwd_tip))
            return
        }
        if(TextUtils.isEmpty(confirmPwd)){
            ToastUtils.showToast(this, getString(R.string.toast_input_confirm_new_pwd_tip))
            return
        }
        if(newPwd != confirmPwd){
            ToastUtils.showToast(this, getString(R.string.toast_input_new_pwd_not_equal_tip))
            return
        }
        // Only the old and new passwords are sent; the confirmation is checked locally and goes no
        // further.
        Api.changePwd(oldPwd, newPwd).subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(this@ChangePwdActivity, data?.message)
                finish()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(this@ChangePwdActivity, message)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

            // Parses the raw error body and, when its oldPassword list has at least one entry,
            // toasts the first one. It returns true whatever the body held.
            override fun handleErrorBodyString(code: Int, body: String?): Boolean {
                val errorJson = JSON.parseObject(body)
                var errorModel: ChangePwdErrorBean? = JSON.toJavaObject(errorJson, ChangePwdErrorBean::class.java)
                if(errorModel?.oldPassword != null){
                    if((errorModel.oldPassword?.size ?: 0) > 0)
                        ToastUtils.showToast(this@ChangePwdActivity, errorModel.oldPassword!![0])
                }
                return true
            }
        })


    }
}
