/*
 * Builds the invite poster screen. getInviteQrInfo fetches the invite data, encodes its URL as a
 * QR bitmap and shows the invite code. After each layout pass, the top layer is resized to keep
 * the design's proportions and captured as the share bitmap that both WeChat buttons use. The save
 * button captures the top layer again, writes it as a JPEG, adds it to the album and shows a
 * toast.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import android.graphics.Bitmap
import android.graphics.Color
import by.kirich1409.viewbindingdelegate.viewBinding
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActInvitePicBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.QrBean
import com.qualevik.android.util.FileUtils
import com.qualevik.android.util.ScreenUtil
import com.qualevik.android.util.ShareUtil
import com.qualevik.android.util.ToastUtils
import com.qualevik.android.util.UIUtil
import java.io.File

@Route(path = AppBridge.InvitePicActivity)
class InvitePicActivity : BaseActivity(R.layout.act_invite_pic) {

    /**
     * These sizes are in design units; TOP_WIDTH / TOP_HEIGHT is the ratio used to derive the
     * poster width.
     */
    companion object {
        // 顶部的高宽度
        const val TOP_HEIGHT = 876F
        const val TOP_WIDTH = 412F
        // 顶部二维码图片的大小
        const val QR_SIZE = 155
        /**
         * This is the divisor that scales QR_SIZE to the measured poster size.
         */
        const val QR_DIF = 252F

        // 分享按钮图标的大小
        const val ICON_SIZE = 116
    }

    private val bind by viewBinding(ActInvitePicBinding::bind)

    // 用于分享的图片
    private var shareBitmap: Bitmap? = null

    override fun getToolBar() = bind.layerToolbara.root

    override fun initView() {
        super.initView()

        bind.layerToolbara.ivBack.setOnClickListener { finish() }
        bind.layerToolbara.txtTitle.setText(R.string.title_my_invite_pic)

        // 设置分享的按钮大小
        UIUtil.setViewSize(bind.ivWechat, ICON_SIZE, ICON_SIZE)
        UIUtil.setViewSize(bind.ivWechatCircle, ICON_SIZE, ICON_SIZE)
        UIUtil.setViewSize(bind.ivDownload, ICON_SIZE, ICON_SIZE)

        UIUtil.setViewSize(bind.ivQr, QR_SIZE, QR_SIZE)

        bind.layerWechat.setOnClickListener { ShareUtil.shareWxImage(this, shareBitmap) }
        bind.layerWechatCircle.setOnClickListener { ShareUtil.shareWxCircleImage(this, shareBitmap) }
        bind.layerSave.setOnClickListener { save() }

        getInviteQrInfo()

        // The listener is never removed, so every layout pass resizes again and recaptures
        // shareBitmap.
        bind.layerTop.viewTreeObserver.addOnGlobalLayoutListener {
            // 0.47031963 equals 412 / 876, so this is a width that keeps the design ratio for the
            // measured height; a height of 876 gives 412.
            val topH = bind.layerTop.height * 0.47031963F
            // For example, topH 412 gives (412 − 155) / 252 × 155 ≈ 158, and any topH at or below
            // 155 leaves the default size.
            var realQrSize = (topH - QR_SIZE) / QR_DIF
            realQrSize *= QR_SIZE
            if (realQrSize > 0) {
                bind.ivQr.layoutParams.width = realQrSize.toInt()
                bind.ivQr.layoutParams.height = realQrSize.toInt()
            }

            bind.layerTop.layoutParams.width = topH.toInt()

            shareBitmap = getShareBitmap()
        }
    }


    private fun getInviteQrInfo() {
        Api.getInviteQrInfo()
            .subscribe(object : BaseSubscribe<QrBean>() {
                override fun onSuccess(data: QrBean?) {
                    val info = data?.qrcode_url?:""
                    // The QR is encoded at 150dp in black, and ivQr scales it to whatever size the
                    // layout pass set.
                    val bitmap = QRCodeEncoder.syncEncodeQRCode(
                        info, BGAQRCodeUtil.dp2px(this@InvitePicActivity, 150f), Color.parseColor("#000000")
                    )
                    bind.ivQr.setImageBitmap(bitmap)

                    bind.txtInviteCode.text = data?.invite_code
                }
            })
    }


    private fun save() {
        // A fresh capture is written and then recycled, so the shareBitmap field used by the share
        // buttons is not touched.
        val shareBitmap = getShareBitmap()
        saveShareImage(shareBitmap)
        shareBitmap!!.recycle()
    }

    /**
     * 获取图片
     */
    private fun getShareBitmap(): Bitmap? {
        return ScreenUtil.getCacheBitmapFromView(bind.layerTop)
    }


    /**
     * 保存分享的图片
     */
    private fun saveShareImage(bitmapShare: Bitmap?): String {
        // The timestamp name keeps successive saves from overwriting each other.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val mFilePath = FileUtils.saveBitmapToFile(this, bitmapShare, fileName)

        FileUtils.insertPhotoToAlbumAndRefresh(
            this,
            File(mFilePath)
        )
        ToastUtils.showToast(this, getString(R.string.toast_save_sucess))
        return mFilePath
    }
}
