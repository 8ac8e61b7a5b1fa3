/*
 * Base activity built from a layout resource id. onCreate runs in a fixed order: ARouter
 * injection, optional EventBus registration, ActivityHandler registration, collecting the
 * subclass's empty and network-error views, the initView hook, then status bar setup and toolbar
 * padding. onDestroy reverses the registrations, cancels the timer and dismisses the loading
 * dialog. It also tracks one loading dialog at a time and a 60-second verification-code countdown
 * that writes to a TextView given through setCountTxt.
 */
package com.qualevik.android

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.util.ActivityHandler
import com.qualevik.android.util.AuthUtil
import com.qualevik.android.util.DeviceUtils
import com.qualevik.android.util.StatusBarUtil
import com.qualevik.android.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 *Activity基类
 */
abstract class BaseActivity(layoutId: Int) : AppCompatActivity(layoutId) {

    private var netErrorView : View? = null
    private var emptyView : View? = null
    private var layoutInflaterF : LayoutInflater? = null

    /**
     * Milliseconds per second. It is the countdown tick interval and the divisor that turns
     * remaining milliseconds into seconds.
     */
    val S_TO_MS_SPACING = 1000L
    /**
     * 倒计时总时间
     */
    val SNS_TIME = 60 * S_TO_MS_SPACING
    /**
     * Property initializers run in declaration order, so this must stay after SNS_TIME (60 * 1000
     * = 60000 ms) and before timer. Otherwise timer would be built with a zero duration.
     */
    private val mTimeOut = SNS_TIME

    private var loadingDialog: Dialog? = null

    private var countTxt : TextView? = null
    /**
     * Call this before startCountDown. With no TextView set, the timer still runs but the
     * null-safe calls show nothing.
     */
    fun setCountTxt(textView: TextView?) { countTxt = textView }
    //获取验证码倒计时
    var timer: CountDownTimer = object : CountDownTimer(mTimeOut, S_TO_MS_SPACING) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 42500 ms left shows as 42.
            var seconds = millisUntilFinished / S_TO_MS_SPACING
            countTxt?.text = getString(R.string.seconds, seconds.toString())
        }
        // countTxt is disabled while the countdown runs and re-enabled here.
        override fun onFinish() {
            countTxt?.isEnabled = true
            countTxt?.text = getString(R.string.txt_get_sms_code)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills ARouter-injected fields from the launch extras before any hook below can read
        // them.
        ARouter.getInstance().inject(this)

        // Checked once per onCreate. EventBus rejects registering a class that has no @Subscribe
        // methods, so return true only from subclasses that declare subscribers.
        if (useEvent()) {
            EventBus.getDefault().register(this)
        }
        ActivityHandler.getInstance().addActivity(this)
        layoutInflaterF = LayoutInflater.from(this)
        //填充空数据和无网络布局
        emptyView = getEmptyView()
        netErrorView = getNetErrorView()
        // Must follow getNetErrorView, or the retry click listener would have no view to attach
        // to.
        initNetView()
        init()
        // Runs after the empty and error views are collected, so subclasses may call the show and
        // hide helpers here.
        initView()
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        // When the dark-theme call returns false, a fixed status bar color is set instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000)
        }
        (getToolBar() as View?)?.setPadding(0,DeviceUtils.getStatuBarHeight(this),0,0)

    }

    /**
     * 通用提示
     */
    fun showMsg(data: BaseBean?) {
        // A null bean shows nothing.
        data?.let { ToastUtils.showToast(this, it.message) }
    }

    abstract fun getToolBar():Any?

    /**
     * 是否使用EventBus
     */
    open fun useEvent(): Boolean {
        return false
    }

    /**
     * 初始化
     */
    private fun init() {
    }



    /**
     *子类初始化布局控件
     *
     */
    open fun initView() {}

    /**
     *
     * 加载数据
     *
     */
    open fun loadData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops pending ticks so nothing writes to countTxt after the activity is gone.
        timer.cancel()
        dismissLoadingDialog()
        ActivityHandler.getInstance().removeActivity(this)

    }

    /**
     * 是否登录
     * @return
     */
    open fun isLogin(): Boolean {
        return AuthUtil.hasLogin()
    }

    /**
     * 创建loading dialog
     *
     * @param context
     * @param text
     * @return
     */
    open fun loadingDialog(context: Context?, text: String): Dialog {
        // A null context throws here. The dialog ignores back presses and outside touches.
        val dialog = Dialog(context!!, R.style.dialog)
        dialog.setContentView(R.layout.dialog_loading)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false) // Disable cancel
        // With empty text the layout's own text and color stay. The color is only set together
        // with custom text.
        if ("" != text) {
            val tx = dialog.findViewById(R.id.text) as TextView
            tx.setTextColor(ContextCompat.getColor(context, R.color.black_33))
            tx.text = text
        }
        return dialog
    }

    /**
     * 创建loading dialog
     *
     * @param context
     * @param text
     * @return
     */
    open fun loadingDialog2(context: Context?, text: String): Dialog {
        // Same as loadingDialog but inflates dialog_loading2.
        val dialog = Dialog(context!!, R.style.dialog)
        dialog.setContentView(R.layout.dialog_loading2)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false) // Disable cancel
        if ("" != text) {
            val tx = dialog.findViewById(R.id.text) as TextView
            tx.setTextColor(ContextCompat.getColor(context, R.color.black_33))
            tx.text = text
        }
        return dialog
    }

    open fun showLoadingDialog() {
        // Dismisses any previous dialog first, so only the dialog held in loadingDialog can still
        // be showing.
        dismissLoadingDialog()
        loadingDialog = loadingDialog(this, "")
        loadingDialog!!.show()
    }

    open fun showLoadingDialog(text: String) {
        dismissLoadingDialog()
        loadingDialog = loadingDialog(this, text)
        loadingDialog!!.show()
    }

    open fun showLoadingDialog2() {
        dismissLoadingDialog()
        loadingDialog = loadingDialog2(this, "")
        loadingDialog!!.show()
    }

    open fun showLoadingDialog2(text: String) {
        dismissLoadingDialog()
        loadingDialog = loadingDialog2(this, text)
        loadingDialog!!.show()
    }

    open fun dismissLoadingDialog() {
        // Dismisses only if showing. The reference is kept, so repeat calls do nothing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    open fun getEmptyView():View? {
        return null
    }

    open fun getNetErrorView() : View? {
        return null
    }

    private fun initNetView() {
        netErrorView?.setOnClickListener {
            // Clicking the error view retries through loadData, which subclasses override.
            loadData()
        }
    }

    fun showNetView() {
        netErrorView?.visibility = View.VISIBLE
    }

    fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }


    fun hideNetView() {
        netErrorView?.visibility = View.GONE
    }

    fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }



    fun startCountDown() {
        // Disabled until onFinish enables it again, so the user can't request a new code
        // mid-countdown.
        countTxt?.isEnabled = false
        timer.start()
    }


}
