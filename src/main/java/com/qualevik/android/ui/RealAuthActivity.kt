/*
 * Runs real-name verification in three stages: the entered name and ID number are sent to the
 * server for face-check parameters, those parameters start a live face check through
 * RealNameAuthUtil, and the order number and nonce it reports are posted back with the same ID
 * number for a final server check. The loading dialog shown before the first request stays up
 * across the stages and is closed by whichever callback ends the chain. A successful final check
 * opens the result page, posts a user refresh on EventBus and closes the screen.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.TextUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActRealAuthBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.RealNameBean
import com.qualevik.android.ui.bean.RealNameResultBean
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.RealNameAuthUtil
import com.qualevik.android.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Registers the screen with ARouter under the AppBridge path, so other code can open it by path
 * instead of by class.
 */
@Route(path = AppBridge.RealAuthActivity)
class RealAuthActivity : BaseActivity(R.layout.act_real_auth) {

    private val binding by viewBinding(ActRealAuthBinding::bind)

    override fun getToolBar(): Any {
        return binding.layerToolbara.root
    }

    override fun initView() {
        super.initView()
        binding.layerToolbara.txtTitle.setText(R.string.title_real_name)
        binding.layerToolbara.ivBack.setOnClickListener { finish() }
        binding.btnAuth.setOnClickListener { startAuth() }
    }

    private fun startAuth() {
        val name = binding.etName.text.toString()
        val id = binding.etId.text.toString()
        // Checks stop at the first empty field, so only one toast shows; whitespace-only input
        // passes because isEmpty tests length alone.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.toast_real_name))
            return
        }
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast(this, getString(R.string.toast_id))
            return
        }
        // The first request's success path does not dismiss this dialog; only the failure handlers
        // below and the face-check callbacks do.
        showLoadingDialog()
        Api.getRealNameAuthVerification(name, id).subscribe(object : BaseSubscribe<RealNameBean?>() {
            override fun onSuccess(result: RealNameBean?) {
                // 组装参数
                val data = RealNameAuthUtil.StartData()
                // A null result leaves every field null, and the face check is still started with
                // them.
                data.faceId = result?.faceId
                data.agreementNo = result?.agreementNo
                data.openApiNonce = result?.openApiNonce
                data.userId = result?.openApiUserId
                data.userSign = result?.openApiSign

                // 人脸识别核对身份
                RealNameAuthUtil.startLive(this@RealAuthActivity, data, object : RealNameAuthUtil.IdentityResultListener {
                    // A face check that succeeds without calling onVerify only closes the dialog;
                    // no server check or navigation follows.
                    override fun onSuccess() {
                        // 识别成功回调
                        dismissLoadingDialog()
                    }

                    override fun onFailed(msg: String?) {
                        // 识别失败回调，提示失败原因
                        ToastUtils.showToast(this@RealAuthActivity, msg)
                        dismissLoadingDialog()
                    }

                    override fun onVerify(orderNo: String?, nonceStr: String?) {
                        // 通过orderNo和nonceStr到服务端核验结果
                        dismissLoadingDialog()
                        // A null order number or nonce is sent as an empty string instead of
                        // skipping the check; id is the value read when the button was pressed.
                        Api.postVerification(orderNo ?: "", nonceStr ?: "", id)
                            .subscribe(object : BaseSubscribe<RealNameResultBean?>() {
                                override fun onSuccess(result: RealNameResultBean?) {
                                    // Only a successful server check opens the result page, posts
                                    // a user refresh and closes this screen. On failure the
                                    // screen stays open and only the base handling runs.
                                    AppBridge.openPage("/page/user/real_auth_result")
                                    EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_USER))
                                    finish()
                                }

                            })

                    }
                })
            }

            override fun onFailure(error: String?, errorCode: Int) {
                super.onFailure(error, errorCode)
                dismissLoadingDialog()
                // The server's error text is shown here, while onError below only closes the
                // dialog and shows no toast of its own.
                ToastUtils.showToast(this@RealAuthActivity, error)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                dismissLoadingDialog()
            }
        })
    }
}
