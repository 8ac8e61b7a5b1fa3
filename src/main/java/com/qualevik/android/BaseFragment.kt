/*
 * Fragment counterpart of the activity base, inflating the layout id given to Fragment. onCreate
 * registers with EventBus when useEvent is true. onViewCreated pads the toolbar by the status bar
 * height, collects the empty and network-error views, calls initView, then wires the retry click.
 * onDestroy unregisters and dismisses the loading dialog. It has no countdown and no
 * ActivityHandler registration.
 */
package com.qualevik.android

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.qualevik.android.util.AuthUtil
import com.qualevik.android.util.DeviceUtils
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {

    private var netErrorView : View? = null
    private var emptyView : View? = null

    private var layoutInflaterF: LayoutInflater? = null


    open fun useEvent(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws on a second registration of the same subscriber, so the isRegistered
        // check guards re-entry.
        if (useEvent() && !EventBus.getDefault().isRegistered(this)) {
            //注册EventBus
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //反注册
        EventBus.getDefault().unregister(this)
        dismissLoadingDialog()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Delegates to Fragment, which inflates the layoutId passed to the constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutInflaterF = LayoutInflater.from(context)
        (getToolBar() as View?)?.setPadding(0,DeviceUtils.getStatuBarHeight(requireContext()),0,0)
        //填充空数据和无网络布局
        emptyView = getEmptyView()
        netErrorView = getNetErrorView()
        initView()
        // Unlike the activity, the retry listener is attached after initView runs.
        initNetView()
    }



    /**
     * Return the view to pad below the status bar, or null to skip padding.
     */
    abstract fun getToolBar():Any?


    abstract fun initView()

    open fun loadData() {

    }

    open fun getEmptyView():View? {
        return null
    }

    open fun getNetErrorView() : View? {
        return null
    }

    private fun initNetView() {
        netErrorView?.setOnClickListener {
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

    /**
     * 是否登录
     * @return
     */
    fun isLogin() : Boolean {
        return AuthUtil.hasLogin()
    }

    private var loadingDialog: Dialog? = null

    /**
     * 创建loading dialog
     *
     * @param context
     * @param text
     * @return
     */
    open fun loadingDialog(context: Context?, text: String): Dialog {
        // The context parameter is not used. requireContext throws if the fragment is not
        // attached.
        val dialog = Dialog(requireContext(), R.style.dialog)
        dialog.setContentView(R.layout.dialog_loading)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false) // Disable cancel
        if ("" != text) {
            val tx = dialog.findViewById(R.id.text) as TextView
            tx.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_33))
            tx.text = text
        }
        return dialog
    }


    open fun showLoadingDialog() {
        dismissLoadingDialog()
        // Replaces any previous dialog after dismissing it, so only one is tracked at a time.
        loadingDialog = loadingDialog(context, "")
        loadingDialog!!.show()
    }

    open fun showLoadingDialog(text: String) {
        dismissLoadingDialog()
        loadingDialog = loadingDialog(context, text)
        loadingDialog!!.show()
    }

    open fun dismissLoadingDialog() {
        // Safe to call when no dialog was ever shown, since it checks for null and isShowing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }


}
