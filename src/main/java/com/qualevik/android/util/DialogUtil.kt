/*
 * Builds and shows the app's one-off dialogs and popup windows, each from one companion function
 * that inflates a view binding, wires its buttons and shows the result at once. Nothing is kept
 * between calls: every function creates a fresh Dialog or PopupWindow, and its click handlers
 * close over that instance and the caller's context. Confirm actions go back to the caller through
 * OnDialogClickListener or OnCommonClickListener. Invite-code submission goes through Api with a
 * BaseSubscribe callback. The share popups encode the invite URL into a QR bitmap that
 * ImageSaveUtil and ShareUtil consume.
 */
package com.qualevik.android.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.qualevik.android.R
import com.qualevik.android.common.util.GlideUtil
import com.qualevik.android.databinding.DialogBonusBinding
import com.qualevik.android.databinding.DialogCommonBinding
import com.qualevik.android.databinding.DialogInviteCodeBinding
import com.qualevik.android.databinding.DialogSignBinding
import com.qualevik.android.databinding.DialogWithdrawBinding
import com.qualevik.android.databinding.LayerShareBottomBinding
import com.qualevik.android.databinding.LayerShareDetailBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.BonusTodayBean
import com.qualevik.android.ui.bean.SignAddBean

/**
 * Holds only a companion object and two listener interfaces, so callers use the functions without
 * creating an instance.
 */
class DialogUtil {

    companion object {

        /**
         * 显示邀请码
         */
        fun showInviteCodeDialog(context: Context){
            val binding = DialogInviteCodeBinding.inflate(LayoutInflater.from(context))
            // Uses the default dialog theme, unlike the other dialogs here, which pass
            // R.style.dialog.
            val dialog = Dialog(context)
            dialog.setContentView(binding.root)
            binding.txtJump.setOnClickListener {
                dialog.dismiss()
            }
            binding.txtSure.setOnClickListener {
                // The dialog closes before the request starts, so the result is reported only by
                // toast, and the user has no dialog left to retry from.
                dialog.dismiss()
                //提交邀请码
                Api.postInviteCode()
                    .subscribe(object :BaseSubscribe<BaseBean>(){
                        // A null body passes a null message to ToastUtils.
                        override fun onSuccess(data: BaseBean?) {
                            dialog.dismiss()
                            ToastUtils.showToast(context,data?.message)
                        }

                        override fun onFailure(message: String?, code: Int) {
                            // The base failure handling runs first; the server's message is then
                            // toasted as well.
                            super.onFailure(message, code)
                            ToastUtils.showToast(context,message)
                        }
                    })
            }
            dialog.show()
        }

        /**
         * 签到弹窗
         */
        fun showSignDialog(context: Context,onDialogClickListener : OnDialogClickListener,
                           signAddBean: SignAddBean,tomorrowReward : String){
            val binding = DialogSignBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context,R.style.dialog)
            dialog.setContentView(binding.root)

            //立即领取
            val reward = PayConfig.getStamp3Digit(signAddBean.get_integral)
            var str = context.getString(R.string.geted,reward + signAddBean.currency_name)
            StringSpanUtil.setTxtWithColor(binding.txtRewardNow,str,reward, ContextCompat.getColor(context,R.color.red_ff2))

            //明日金币
            str = context.getString(R.string.geted_tomorrow,tomorrowReward + signAddBean.currency_name)
            StringSpanUtil.setTxtWithColor(binding.txtTomorrowReward,str,tomorrowReward, ContextCompat.getColor(context,R.color.red_ff2))

            //视频点击
            binding.btnWatchVideo.setOnClickListener {
                onDialogClickListener.onSure()
            }
            binding.ivClose.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }

        /**
         * 显示领取成功
         */
        fun showBonusDialog(context: Context,bonusTodayBean: BonusTodayBean?){
            val binding = DialogBonusBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context,R.style.dialog)
            dialog.setContentView(binding.root)

            // With a null bean the TextView gets null text, which Android shows as empty.
            binding.txtBonus.text = bonusTodayBean?.todayBonus

            binding.ivClose.setOnClickListener {
                dialog.dismiss()
            }
            binding.btnDetail.setOnClickListener {
                // Dismissed before navigating so the dialog does not remain over the opened page.
                dialog.dismiss()
                //打开福利收益
                AppBridge.openPage("/page/task/bonus")
            }

            dialog.show()
        }

        /**
         * 显示分享pop
         */
        fun showShareBottomPop(context: Activity, inviteUrl: String){
            val binding = LayerShareBottomBinding.inflate(LayoutInflater.from(context))
            // A bare PopupWindow has no size or content, so every property is set before
            // showAtLocation; focusable plus outside-touchable lets an outside tap or the back key
            // close it.
            val window = PopupWindow()
            window.contentView = binding.root
            window.isOutsideTouchable = true
            window.animationStyle = R.style.dialog_slide_window_anim
            window.width =  WindowManager.LayoutParams.MATCH_PARENT
            window.height =  WindowManager.LayoutParams.WRAP_CONTENT
            window.isFocusable = true
            //邀请码
            val bitmap = QRCodeEncoder.syncEncodeQRCode(inviteUrl,BGAQRCodeUtil.dp2px(context,142f),Color.parseColor("#000000"))

            binding.layerSave.setOnClickListener {
                ImageSaveUtil.saveShareImage(context,bitmap)
            }

            binding.layerShareWechat.setOnClickListener {
                ShareUtil.shareWxImage(context,bitmap)
            }

            binding.layerShareCircle.setOnClickListener {
                ShareUtil.shareWxCircleImage(context,bitmap)
            }

            binding.txtCancel.setOnClickListener {
                window.dismiss()
            }

            // Shown at the bottom with zero offsets, and the slide animation style applies on
            // entry and exit.
            window.showAtLocation(binding.root,Gravity.BOTTOM,0,0)
        }

        /**
         * 显示分享详情
         */
        fun showShareDetailPop(context: Activity, isTxt: Boolean, title: String, intro: String, url: String, inviteUrl: String){
            val binding = LayerShareDetailBinding.inflate(LayoutInflater.from(context))
            val window = PopupWindow()
            window.contentView = binding.root
            window.isOutsideTouchable = true
            // MATCH_PARENT in both directions makes this a full-screen overlay holding the top
            // card and the bottom action bar.
            window.isClippingEnabled = true
            window.width =  WindowManager.LayoutParams.MATCH_PARENT
            window.height =  WindowManager.LayoutParams.MATCH_PARENT
            window.isFocusable = true
            //加载动画
            binding.layerTop.root.animation = AnimationUtils.loadAnimation(context,R.anim.slide_in_top)
            binding.layerBottom.root.animation = AnimationUtils.loadAnimation(context,R.anim.slide_in_bottom)
            binding.root.animation = AnimationUtils.loadAnimation(context,R.anim.fade_in)
            //保存图片
            binding.layerBottom.layerSave.setOnClickListener {
                // Saves the rendered top card, so the image reflects whichever text or image
                // layout was chosen below.
                ImageSaveUtil.save(context,binding.layerTop.root)
            }

            binding.layerBottom.layerShareWechat.setOnClickListener {
                // The bitmap is rebuilt from the top card on each tap, so it includes content that
                // loaded after the popup opened, such as the Glide image.
                val bitmap = ImageSaveUtil.getShareBitmap(binding.layerTop.root)
                ShareUtil.shareWxImage(context,bitmap)
            }

            binding.layerBottom.layerShareCircle.setOnClickListener {
                val bitmap = ImageSaveUtil.getShareBitmap(binding.layerTop.root)
                ShareUtil.shareWxCircleImage(context,bitmap)
            }

            binding.layerBottom.txtCancel.setOnClickListener {
                val topRemoveAnimation = AnimationUtils.loadAnimation(context,R.anim.slide_out_top)
                val removeAnimation = AnimationUtils.loadAnimation(context,R.anim.slide_out_bottom)

                // Only the top slide-out's end dismisses the window; the bottom slide-out and the
                // root fade are started together but not awaited.
                topRemoveAnimation.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        window.dismiss()
                        // The views are hidden after dismiss so they do not reappear in their
                        // final animated state.
                        binding.layerBottom.root.visibility = View.GONE
                        binding.layerTop.root.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                })
                binding.layerBottom.root.startAnimation(removeAnimation)
                binding.layerTop.root.startAnimation(topRemoveAnimation)
                binding.root.startAnimation(AnimationUtils.loadAnimation(context,R.anim.fade_out))


            }

            //文字
            if(isTxt){
                binding.layerTop.layerTxt.visibility = View.VISIBLE
                binding.layerTop.layerImg.visibility = View.GONE

                binding.layerTop.txtTitle.text = title
                val introWithQuote = context.getString(R.string.share_intro_quote,intro)
                binding.layerTop.txtIntro.text = introWithQuote
            }else{
                //文章内容
                binding.layerTop.layerTxt.visibility = View.GONE
                binding.layerTop.layerImg.visibility = View.VISIBLE
                // The image card is sized through UIUtil before Glide loads url, with
                // defaultShadowBg as the placeholder.
                UIUtil.setViewSize(binding.layerTop.ivContent,0,303)
                binding.layerTop.txtImgTitle.text = title
                GlideUtil.setImage(context,binding.layerTop.ivContent,url,R.drawable.defaultShadowBg)
            }

            binding.layerTop.txtShareTip.setText(R.string.txt_share_tip)
            //邀请码
            val size = 142
            UIUtil.setViewSize(binding.layerTop.ivQr,size,size)
            val bitmap = QRCodeEncoder.syncEncodeQRCode(inviteUrl,BGAQRCodeUtil.dp2px(context,size.toFloat()),Color.parseColor("#000000"))
            binding.layerTop.ivQr.setImageBitmap(bitmap)


            window.showAtLocation(binding.root,Gravity.BOTTOM,0,0)
        }


        /**
         * 显示提现弹窗
         */
        fun showWithdrawDialog(context: Context,money : String,onDialogClickListener : OnDialogClickListener){
            val binding = DialogWithdrawBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context,R.style.dialog)
            dialog.setContentView(binding.root)

            // money is inserted into the title format string.
            binding.txtTitle.text = context.getString(R.string.dialog_title_with_draw,money)
            binding.txtContent.text = context.getString(R.string.dialog_with_draw_content)

            binding.txtCancel.setOnClickListener {
                dialog.dismiss()
            }
            binding.txtSure.setOnClickListener {
                // The dialog is closed before onSure runs, so the listener acts with the dialog
                // already gone.
                dialog.dismiss()
                onDialogClickListener.onSure()
            }
            dialog.show()
        }

        /**
         * 通用提示弹窗
         */
        fun showCommonDialog(context: Context,title : String,onDialogClickListener : OnDialogClickListener){
            val binding = DialogCommonBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context,R.style.dialog)
            dialog.setContentView(binding.root)
            // Applied after setContentView so the root has its layout params when UIUtil resizes
            // it.
            UIUtil.setViewSize(binding.root,650,0)

            binding.txtTitle.text = title
            binding.txtCancel.setOnClickListener {
                dialog.dismiss()
            }
            binding.txtSure.setOnClickListener {
                dialog.dismiss()
                onDialogClickListener.onSure()
            }
            dialog.show()
        }


        /**
         * 隐私政策弹窗
         */
        fun showProtocolDialog(
            context: Activity?,
            onCommonClickListener: OnCommonClickListener?
        ) {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_protocol, null)
            // context must be non-null; the !! throws here otherwise.
            val dialog = Dialog(context!!, R.style.dialog)
            dialog.setContentView(view)
            // Neither the back key nor an outside tap can close this dialog, so the user has to
            // choose Cancel or Sure.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            UIUtil.setViewSize(view, 600, 0)
            val txtProtocol = view.findViewById<TextView>(R.id.txt_protocol)
            val txtPrivacy = view.findViewById<TextView>(R.id.txt_privacy)
            val txtCancel = view.findViewById<TextView>(R.id.txt_cancel)
            val txtSure = view.findViewById<TextView>(R.id.txt_sure)

            // The links open pages while the dialog stays up.
            txtProtocol.setOnClickListener {
                //打开服务协议
                AppBridge.openProtocol()
            }
            txtPrivacy.setOnClickListener {
                AppBridge.openPrivacy()
            }
            // Closing this way calls onCancel, and Sure calls onSure; with a null listener either
            // button only closes the dialog.
            txtCancel.setOnClickListener {
                dialog.dismiss()
                onCommonClickListener?.onCancel()
            }
            txtSure.setOnClickListener {
                dialog.dismiss()
                onCommonClickListener?.onSure()
            }
            dialog.show()
        }

        fun getLoadingDialog() {
        }
    }

    /**
     * Single confirm callback used by the sign, withdraw and common dialogs.
     */
    interface OnDialogClickListener{
        fun onSure()
    }

    /**
     * Two-way callback used by the protocol dialog, which reports which button closed it.
     */
    interface OnCommonClickListener{
        fun onCancel()
        fun onSure()
    }
}
