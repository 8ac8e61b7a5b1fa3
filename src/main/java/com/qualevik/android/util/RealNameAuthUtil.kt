/*
 * Runs a face-based identity check through WbCloudFaceVerifySdk and reports the outcome to an
 * IdentityResultListener. start is the entry point: on Android M and later it first requests the
 * camera permission and continues only when the camera is granted. startLive then builds the SDK
 * input from a StartData, puts the UI and capture options in a Bundle, initialises the SDK and,
 * once its login succeeds, launches verification. Login failure goes to onFailed, a passed check
 * goes to onVerify, and a failed check only shows a toast.
 */
package com.qualevik.android.util

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle

import com.qualevik.android.common.easypermission.EasyPermission
import com.qualevik.android.common.easypermission.GrantResult
import com.qualevik.android.common.easypermission.PermissionRequestListener
import com.webank.facelight.api.WbCloudFaceVerifySdk
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.webank.facelight.api.result.WbFaceError
import com.webank.facelight.process.FaceVerifyStatus

class RealNameAuthUtil {

    companion object {


        fun start(activity: Activity?, startData: StartData, identityResultListener: IdentityResultListener?){

            // From API 23 the camera is asked for at runtime; below it, it was granted at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                EasyPermission.with(activity)
                    .addPermission(Manifest.permission.CAMERA)
                    .request(object : PermissionRequestListener() {
                        override fun onGrant(result: MutableMap<String, GrantResult>) {
                            ToastUtils.showToast(activity, "" + result.count())
                            // Any camera result other than GRANT stops the flow here without
                            // telling the listener.
                            when (result.get(Manifest.permission.CAMERA)) {
                                GrantResult.GRANT -> {
                                    startLive(activity,startData,identityResultListener)
                                }
                                else -> {}
                            }
                        }
                        // Only a toast with the string passed in is shown; the listener gets no
                        // callback.
                        override fun onCancel(stopPermission: String?) {
                            ToastUtils.showToast(activity, stopPermission)
                        }
                    })
            } else {
                startLive(activity, startData, identityResultListener)
            }
        }




        fun startLive(activity: Activity?, startData: StartData, identityResultListener: IdentityResultListener?){

            //初始化传入参数，通过sdk初始化界面配置
            val inputData =  WbCloudFaceVerifySdk.InputData(
                startData.faceId,
                startData.agreementNo,
                startData.openApiAppId,
                startData.openApiAppVersion,
                startData.openApiNonce,
                startData.userId,
                startData.userSign,
                startData.verifyMode,
                startData.keyLicence)

            //传入参数
            val bundle = Bundle()
            // The SDK reads its configuration from the Bundle by these key names, so the keys must
            // match what it expects.
            bundle.putSerializable("inputData", inputData)

            //设置是否展示成功页
            bundle.putBoolean("showSuccessPage", false)
            //设置是否展示失败页
            bundle.putBoolean("showFailPage", false)
            //设置ui动效页面主题色
            bundle.putString("colorMode", "white")
            //设置用户提交核验结果轮询文案
            bundle.putString("customerTipsInUpload", "已提交审核，请等待结果")
            //界面类型
            bundle.putInt("uiType", 1)
            //比对类型
            bundle.putString("compareType", "idCard")

            //上传视频
            bundle.putBoolean("videoUpload", true)
            //视频检测
            bundle.putBoolean("videoCheck", false)

            //语音播报
            bundle.putBoolean("playVoice", true)


            // Verification is launched only from onLoginSuccess, so nothing starts when
            // initialisation fails.
            WbCloudFaceVerifySdk.getInstance().initSdk(activity, bundle, object : WbCloudFaceVerifyLoginListener {
                override fun onLoginSuccess() {
                    WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity) { result ->
                        if (result != null) {
                            if (result.isSuccess) {
                                val liveRate = result.liveRate
                                val orderNo = result.orderNo
                                val sign = result.sign
                                val similarity = result.similarity
                                val userImageString = result.userImageString
                                // The nonce passed back is the one the caller supplied in
                                // StartData, not a value from the SDK result.
                                identityResultListener?.onVerify(orderNo, startData.openApiNonce)
                            } else {
                                // A failed check with no error object ends with neither a message
                                // nor a listener call.
                                val error = result.error
                                if (error != null) {
                                    ToastUtils.showToast(activity, error.desc)
                                }
                            }
                        }
                    }
                    // onSuccess fires as soon as login succeeds, right after verification is
                    // launched, so it does not mean the face check passed; that outcome arrives
                    // through onVerify.
                    identityResultListener?.onSuccess()
                }

                override fun onLoginFailed(wbFaceError: WbFaceError) {
                    val code = wbFaceError.code
                    val reason = wbFaceError.reason
                    // Only the reason text is forwarded to the listener; the error code is not.
                    identityResultListener?.onFailed(reason)
                }
            })
        }


        private fun getResult(activity: Activity?, orderNo: String, nonceStr: String) {
        }

    }





    /**
     * Holds the values handed in order to WbCloudFaceVerifySdk.InputData; nullable fields left
     * unset are passed as null, and the non-null fields keep their defaults unless the caller
     * overwrites them.
     */
    class StartData {
        var faceId : String? = null
        var agreementNo : String? = null
        var openApiAppId : String = "YOUR_OPEN_API_APP_ID"
        var openApiAppVersion : String = "1.0.0"
        var openApiNonce : String? = null
        var userId : String? = null
        var userSign: String? = null
        var verifyMode : FaceVerifyStatus.Mode = FaceVerifyStatus.Mode.GRADE
        var keyLicence : String = "YOUR_KEY_LICENCE"
    }

    /**
     * Callbacks from startLive: onSuccess after SDK login, onFailed with the login failure reason,
     * and onVerify after a passed face check.
     */
    interface IdentityResultListener{
        fun onSuccess()
        fun onFailed(msg : String?)
        fun onVerify(orderNo: String?, nonceStr : String?)
    }

}
