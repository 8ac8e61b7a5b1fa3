/*
 * Shows the current user's profile screen: it sizes the icons, connects each row to an activity, a
 * routed page, the Meiqia chat screen or a clipboard copy, and then loads the user. getUserInfo
 * fetches a UserBean, keeps it in the shared lateinit user field and fills the name, phone, invite
 * code, avatar, balance and status labels. The refresh spinner is stopped whether the fetch
 * succeeds, fails or errors. Click handlers that read user check that it has been set first. A
 * refetch happens when the view is set up, on a pull-to-refresh, and when a user or login
 * RefreshEvent arrives.
 */
package com.qualevik.android.ui.fragment

import android.content.Intent
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import com.qualevik.android.BaseFragment
import com.qualevik.android.R
import com.qualevik.android.common.util.GlideUtil
import com.qualevik.android.databinding.FrgMineBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.InviteActivity
import com.qualevik.android.ui.MyWalletActivity
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.ui.bean.UserBean
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.DataUtil
import com.qualevik.android.util.OneKeyLoginUtil
import com.qualevik.android.util.UIUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment(R.layout.frg_mine) {

    private val binding by viewBinding(FrgMineBinding::bind)

    override fun getToolBar(): Any? = null
    override fun useEvent(): Boolean = true

    /**
     * This is only assigned from a non-null response. A later null response resets the labels but
     * leaves the earlier user in place, so taps still act on that older data.
     */
    lateinit var user: UserBean

    companion object {
        /**
         * Each access builds a new fragment; no instance is cached here.
         */
        val instance
            get(): MineFragment {
                return MineFragment()
            }

        /**
         * These are the size arguments passed to UIUtil.setViewSize in initView. Their units are
         * decided by UIUtil.
         */
        const val IMG_TOP_HEIGHT = 372
        const val IMG_FUN_WIDTH = 66
        const val IMG_FUN_HEIGHT = 66
        const val IMG_BOTTOM_WIDTH = 64
        const val IMG_BOTTOM_HEIGHT = 64
        const val IMG_EDIT_WIDTH = 44
        const val IMG_EDIT_HEIGHT = 44
        const val IMG_AVATAR = 102
    }

    override fun initView() {
        UIUtil.setViewSize(binding.ivTop, 0, IMG_TOP_HEIGHT)
        UIUtil.setViewSize(binding.ivEdit, IMG_EDIT_WIDTH, IMG_EDIT_HEIGHT)
        UIUtil.setViewSize(binding.ivAvatar, IMG_AVATAR, IMG_AVATAR)
        UIUtil.setViewSize(binding.ivHot, IMG_FUN_WIDTH, IMG_FUN_HEIGHT)
        UIUtil.setViewSize(binding.ivComment, IMG_FUN_WIDTH, IMG_FUN_HEIGHT)
        UIUtil.setViewSize(binding.ivLike, IMG_FUN_WIDTH, IMG_FUN_HEIGHT)
        UIUtil.setViewSize(binding.ivHistory, IMG_FUN_WIDTH, IMG_FUN_HEIGHT)
        UIUtil.setViewSize(binding.ivWallet, IMG_BOTTOM_WIDTH, IMG_BOTTOM_HEIGHT)
        UIUtil.setViewSize(binding.ivRealAuth, IMG_BOTTOM_WIDTH, IMG_BOTTOM_HEIGHT)
        UIUtil.setViewSize(binding.ivAlibind, IMG_BOTTOM_WIDTH, IMG_BOTTOM_HEIGHT)
        UIUtil.setViewSize(binding.ivInvite, IMG_BOTTOM_WIDTH, IMG_BOTTOM_HEIGHT)
        UIUtil.setViewSize(binding.ivService, IMG_BOTTOM_WIDTH, IMG_BOTTOM_HEIGHT)
        UIUtil.setViewSize(binding.ivSet, IMG_BOTTOM_WIDTH, IMG_BOTTOM_HEIGHT)
        binding.layerInvite.setOnClickListener { startActivity(Intent(context, InviteActivity::class.java)) }
        binding.layerMyWallet.setOnClickListener { startActivity(Intent(context, MyWalletActivity::class.java)) }
        // Copies whatever the code label shows at tap time, with "invite_code" as the clip label.
        // Before the first successful load, that is the layout's initial text.
        binding.txtCopy.setOnClickListener { DataUtil.copyTxt(requireContext(), "invite_code", binding.txtInviteCode.text.toString()) }
        binding.ivAvatar.setOnClickListener { openPersonalInfoPage() }
        binding.ivEdit.setOnClickListener { openPersonalInfoPage() }
        binding.txtNickName.setOnClickListener { openPersonalInfoPage() }
        binding.layerRealAuth.setOnClickListener {
            // Reads the lateinit user, so a tap before a getUserInfo with data does nothing.
            if (!::user.isInitialized) return@setOnClickListener
            // Only is_auth == 1 counts as verified. For example, 0 or 2 both open the verification
            // form instead of the result page.
            if (user.is_auth != 1) {
                AppBridge.openPage("/page/user/real_auth")
            } else {
                AppBridge.openPage("/page/user/real_auth_result")
            }
        }
        binding.layerAliBind.setOnClickListener {
            // When both auth and binding equal 1, or before the user has loaded, the tap does nothing.
            if (!::user.isInitialized) return@setOnClickListener
            // Binding requires verification first, so an unverified user is sent to the
            // verification form before the Alipay bind page.
            if (user.is_auth != 1) {
                AppBridge.openPage("/page/user/real_auth")
            } else if (user.is_bindAli != 1) {
                AppBridge.openPage("/page/user/ali_bind")
            }
        }
        binding.layerService.setOnClickListener {
            // The Meiqia SDK's builder produces the intent for its customer-service chat screen.
            val intent = MQIntentBuilder(context).build()
            startActivity(intent)
        }
        binding.layerSet.setOnClickListener { AppBridge.openPage("/page/user/set") }
        binding.layerFollowedHot.setOnClickListener { AppBridge.openPage("/page/user/my_follow_hot") }
        binding.layerComment.setOnClickListener { AppBridge.openPage("/page/user/my_comment") }
        binding.layerLike.setOnClickListener { AppBridge.openPage("/page/user/my_like") }
        binding.layerHistory.setOnClickListener { AppBridge.openPage("/page/user/my_history") }
        binding.layerSmartRefresh.setOnRefreshListener { getUserInfo() }
        // Only pull-to-refresh is used; load-more is turned off because the screen shows a single
        // record.
        binding.layerSmartRefresh.setEnableLoadMore(false)
        // Starts the first load directly, without waiting for a pull.
        getUserInfo()
    }

    private fun openPersonalInfoPage() {
        // isLogin decides the path. A logged-in user whose data has not loaded yet gets no page,
        // and no login prompt either.
        if (isLogin()) {
            // Passes the loaded user along, once it has loaded; logged-out users get the one-key
            // login flow instead.
            if (::user.isInitialized) AppBridge.openPage("/page/user/personal_info", user)
        } else {
            OneKeyLoginUtil.getInstance().login(requireContext())
        }
    }

    private fun getUserInfo() {
        // Each of the three outcomes calls finishRefresh, so a pull never leaves the spinner
        // running.
        Api.getUser().subscribe(object : BaseSubscribe<UserBean>() {
            override fun onSuccess(data: UserBean?) {
                binding.layerSmartRefresh.finishRefresh()
                // The field is only overwritten when data is present, so it holds the last
                // non-null user.
                data?.let { user = it }
                binding.txtNickName.text = data?.name
                binding.txtPhone.text = data?.phone
                binding.txtInviteCode.text = data?.code
                // A null avatar URL is passed as an empty string, and GlideUtil is given the
                // img_touxiang mipmap as the fallback image.
                GlideUtil.setImage(requireContext(), binding.ivAvatar, data?.avatar_url
                        ?: "", R.mipmap.img_touxiang)
                binding.txtMyWallet.text = getString(R.string.unit_money_la, data?.balance)
                // A null response counts as not verified. For example, data == null leads to the
                // un_authed label, and the bind row below shows un_binded.
                if (data == null || data.is_auth != 1) {
                    binding.txtMyRealAuth.text = getString(R.string.un_authed)
                } else {
                    binding.txtMyRealAuth.text = getString(R.string.authed)
                }
                if (data == null || data.is_bindAli != 1) {
                    binding.txtAliBind.text = getString(R.string.un_binded)
                } else {
                    binding.txtAliBind.text = getString(R.string.binded)
                }
                // The new-item badge shows only when is_new is exactly 1. Null data or any other
                // value hides it with GONE, so it takes no layout space.
                if (data != null && data.is_new == 1) {
                    binding.txtHasNew.visibility = View.VISIBLE
                } else {
                    binding.txtHasNew.visibility = View.GONE
                }
            }

            override fun onFailure(message: String?, code: Int) {
                // The superclass handling runs first, and then the spinner is stopped.
                super.onFailure(message, code)
                binding.layerSmartRefresh.finishRefresh()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                binding.layerSmartRefresh.finishRefresh()
            }
        })
    }

    /**
     * MAIN delivery means getUserInfo is started on the main thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        // Only user and login refreshes trigger a refetch; all other targets are ignored here.
        if (event.refreshTarget == RefreshEvent.REFRESH_USER || event.refreshTarget == RefreshEvent.REFRESH_LOGIN) {
            getUserInfo()
        }
    }
}
