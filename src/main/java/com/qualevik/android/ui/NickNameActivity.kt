/*
 * Lets the user change their nickname. The toolbar's left text closes the screen, and its right
 * text sends the name typed into etNickName. An empty field shows a toast and sends nothing.
 * Otherwise the name goes out through Api.updateUserInfo. On success the screen shows a toast,
 * posts a REFRESH_USER RefreshEvent carrying the new name on the default EventBus, and closes.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import android.text.TextUtils
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActNickNameBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.ui.bean.UpdateUserInfoTaskParams
import com.qualevik.android.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

@Route(path = AppBridge.NickNameActivity)
class NickNameActivity : BaseActivity(R.layout.act_nick_name) {

    private val binding by viewBinding(ActNickNameBinding::bind)

    override fun getToolBar(): Any {
        return binding.layerToolbara.root
    }

    override fun initView() {
        // The back arrow is hidden because the left text acts as cancel.
        binding.layerToolbara.ivBack.visibility = View.GONE
        binding.layerToolbara.txtLeft.setText(R.string.cancel)
        binding.layerToolbara.txtLeft.setOnClickListener {
            finish()
        }
        binding.layerToolbara.txtTitle.setText(R.string.title_modify_nick_name)
        binding.layerToolbara.txtRight.setText(R.string.done)
        binding.layerToolbara.txtRight.setOnClickListener {
            updateNickName()
        }
    }

    private fun updateNickName() {
        val nickName = binding.etNickName.text.toString()
        // Only a zero-length name is rejected; a name made of spaces still gets sent.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast(this, getString(R.string.toast_nick_name))
            return
        }
        val updateUserInfoTaskParams = UpdateUserInfoTaskParams()
        updateUserInfoTaskParams.setName(nickName)
        Api.updateUserInfo(updateUserInfoTaskParams)
            .subscribe(object :
                BaseSubscribe<Response<Any>>() {
                // The response body is not read; reaching onSuccess alone counts as a saved name.
                override fun onSuccess(data: Response<Any>?) {
                    ToastUtils.showToast(
                        this@NickNameActivity,
                        getString(R.string.update_success)
                    )
                    val refreshEvent = RefreshEvent(RefreshEvent.REFRESH_USER)
                    // The event carries the saved name in dataStr, so subscribers get it without
                    // loading the user again.
                    refreshEvent.dataStr = nickName
                    EventBus.getDefault().post(refreshEvent)
                    // The screen closes only on success, so after a failed request the typed name
                    // stays in the field.
                    finish()
                }
            })
    }
}
