/*
 * Shows the user's profile (avatar, nickname, sex, real-name authentication and Ali binding) from
 * the injected user and lets each row be edited. Sex changes come from a two-item popup, and
 * avatar changes come from a picture result that is uploaded before its returned node is sent;
 * both go through updateUserData, which hides unset fields. Any successful update sets
 * dataChanged, so onStop posts a REFRESH_USER RefreshEvent on the default EventBus. Nickname edits
 * happen on another page, and this activity only shows the new name when a matching RefreshEvent
 * arrives.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.common.util.CommonDialogUtil
import com.qualevik.android.common.util.GlideUtil
import com.qualevik.android.common.util.PictureSelectorUtil
import com.qualevik.android.common.wiget.ActionPopupWindow
import com.qualevik.android.databinding.ActPersonalInfoBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.ui.bean.UpdateUserInfoTaskParams
import com.qualevik.android.ui.bean.UploadTaskResult
import com.qualevik.android.ui.bean.UserBean
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.ToastUtils
import com.qualevik.android.util.UIUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

/**
 * Registers this activity under the AppBridge path, so ARouter can open it and inject its fields.
 */
@Route(path = AppBridge.PersonalInfoActivity)
class PersonalInfoActivity : BaseActivity(R.layout.act_personal_info), View.OnClickListener {
    val binding: ActPersonalInfoBinding by viewBinding(ActPersonalInfoBinding::bind)
    private var mSexPopupWindow: ActionPopupWindow? = null
    /**
     * isAuth and isBindAli hold the user's flags from initData, and onClick reads them to decide
     * which page a row opens.
     */
    var isAuth = false
    var isBindAli = false
    /**
     * Set only after a successful server update and never cleared, so every onStop after the first
     * change posts a refresh again.
     */
    var dataChanged = false
    companion object {
        const val AVATAR_SIZE = 60
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so user is already set for anything that
        // super.onCreate triggers.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    // Filled from the "obj" intent extra by the ARouter injector
    @JvmField
    var user: UserBean? = null

    override fun initView() {
        super.initView()
        init()
    }

    private fun init() {
        binding.layerToolbara.ivBack.setOnClickListener(this)
        binding.layerToolbara.txtTitle.setText(R.string.title_personal_info)

        // The same constant is used for width and height, so the avatar view is square.
        UIUtil.setViewSize(binding.ivAvatar, AVATAR_SIZE, AVATAR_SIZE)
        binding.layerAvatar.setOnClickListener(this)
        binding.layerSex.setOnClickListener(this)
        binding.layerUsername.setOnClickListener(this)
        binding.layerRealAuth.setOnClickListener(this)
        binding.layerAliBind.setOnClickListener(this)
        binding.layerChangeLoginPwd.setOnClickListener(this)

        initData()
    }

    override fun getToolBar(): Any? = binding.layerToolbara.root

    private fun initData() {
        // With no user, the rows keep their layout defaults and both flags stay false.
        if (null != user) {

            // A null avatar URL becomes empty, so the placeholder image can show instead.
            val avatarUrl = user?.avatar_url ?: ""
            GlideUtil.setImage(this, binding.ivAvatar, avatarUrl, R.mipmap.img_touxiang)

            binding.txtUsername.text = user?.name

            setSex(user?.sex)

            // Only the value 1 counts as authenticated, and any other value, including null, is
            // shown as unauthenticated.
            if (user?.is_auth == 1) {
                binding.txtRealAuth.text = getString(R.string.authed)
                isAuth = true
            } else {
                binding.txtRealAuth.text = getString(R.string.un_authed)
                isAuth = false
            }

            if (user?.is_bindAli == 1) {
                binding.txtAliBind.text = getString(R.string.binded)
                isBindAli = true
            } else {
                binding.txtAliBind.text = getString(R.string.un_binded)
                isBindAli = false
            }
        }
    }

    private fun setSex(sex: Int?) {
        // Codes 0, 1 and 2 map to unknown, man and woman; any other value, including null, leaves
        // the current text unchanged.
        when (sex) {
            0 -> binding.txtSex.setText(R.string.sex_unknow)
            1 -> binding.txtSex.setText(R.string.sex_man)
            2 -> binding.txtSex.setText(R.string.sex_women)
            else -> {
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Posting happens only if at least one update in this activity succeeded.
        if (dataChanged) {
            EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_USER))
        }
    }

    fun showSexPop() {
        // Each item listener sets this local before passing it on, so the starting 0 is never
        // sent.
        var sex = 0
        mSexPopupWindow = ActionPopupWindow
            .builder()
            .item1Str(getString(R.string.sex_man))
            .item2Str(getString(R.string.sex_woman))
            .bottomStr(getString(R.string.cancel))
            .isOutsideTouch(true)
            .isFocus(true)
            .backgroundAlpha(0.8f)
            .with(this)
            .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                override fun onItemClicked() {
                    mSexPopupWindow?.hide()
                    sex = 1
                    // Empty url and name mean only the sex field goes into the request, and the
                    // label changes only after the server accepts it.
                    updateUserData("", "", sex, object : OnUpdateUserSuccessListener {
                        override fun updateSuccess() {
                            binding.txtSex.setText(R.string.sex_man)
                        }
                    })
                }
            })
            .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                override fun onItemClicked() {
                    mSexPopupWindow?.hide()
                    sex = 2
                    updateUserData("", "", sex, object : OnUpdateUserSuccessListener {
                        override fun updateSuccess() {
                            binding.txtSex.setText(R.string.sex_women)
                        }
                    })
                }
            })
            .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                override fun onItemClicked() {
                    mSexPopupWindow?.hide()
                }
            })
            .build()
        mSexPopupWindow?.show()
        mSexPopupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
            }

        })
    }

    interface OnUpdateUserSuccessListener {
        fun updateSuccess()
    }

    /**
     * Empty strings and -1 mark fields to leave out, so ("", "", 2) sends only sex = 2, and (node,
     * "", -1) sends only the avatar. On success the caller's listener runs and dataChanged is set;
     * on failure the server message is shown as a toast after the base handling.
     */
    internal fun updateUserData(url: String, name: String, sex: Int, listener: OnUpdateUserSuccessListener) {
        val params = UpdateUserInfoTaskParams()
        if (!TextUtils.isEmpty(name)) {
            params.setName(name)
        }
        if (!TextUtils.isEmpty(url)) {
            params.setAvatar(url)
        }
        if (sex != -1) {
            params.setSex(sex)
        }
        Api.updateUserInfo(params).subscribe(object : BaseSubscribe<Response<Any>>() {
            override fun onSuccess(data: Response<Any>?) {
                // The listener runs first so the UI changes, then dataChanged makes onStop post a
                // refresh.
                listener.updateSuccess()
                dataChanged = true
            }
            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(this@PersonalInfoActivity, message)
            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.layer_avatar -> CommonDialogUtil.initPhotoPopupWindow(this)
            R.id.layer_sex -> showSexPop()
            R.id.layer_username -> AppBridge.openPage("/page/user/nick_name")
            // Once the user is authenticated, this row does nothing.
            R.id.layer_real_auth -> if (!isAuth) {
                AppBridge.openPage("/page/user/real_auth")
            }
            // Ali binding needs authentication first: an unauthenticated user is sent to real-name
            // authentication, an authenticated but unbound user goes to the binding page, and a
            // bound user goes nowhere.
            R.id.layer_ali_bind -> if (!isAuth) {
                AppBridge.openPage("/page/user/real_auth")
            } else if (!isBindAli) {
                AppBridge.openPage("/page/user/ali_bind")
            }
            R.id.layer_change_login_pwd -> {
                AppBridge.openPage("/page/user/change_pwd")
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result is handled, and data is then taken as non-null.
        if (resultCode == RESULT_OK) {
            PictureSelectorUtil.getPicResult(requestCode, data!!, object : PictureSelectorUtil.OnShowPicListener {
                override fun show(url: String) {
                    // The selected picture is uploaded first, and only the node returned by the
                    // upload is sent as the new avatar.
                    Api.createUploadTask(url).subscribe(object : BaseSubscribe<UploadTaskResult?>() {
                        override fun onSuccess(data: UploadTaskResult?) {
                            val params = UpdateUserInfoTaskParams()
                            params.setAvatar(data?.node)
                            // A missing node becomes empty, which updateUserData treats as no avatar.
                            val node = data?.node ?: ""
                            updateUserData(node, "", -1, object : OnUpdateUserSuccessListener {
                                override fun updateSuccess() {
                                    // The view shows the local picture url rather than the
                                    // uploaded node, so the avatar changes without another
                                    // download.
                                    GlideUtil.setImage(this@PersonalInfoActivity, binding.ivAvatar, url, R.mipmap.img_touxiang)
                                    ToastUtils.showToast(this@PersonalInfoActivity, getString(R.string.update_success))
                                }
                            })
                        }
                    })
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        // Only a REFRESH_USER event with text other than "" replaces the shown username; the user
        // object itself is not updated.
        if (event.refreshTarget == RefreshEvent.REFRESH_USER && event.dataStr != "") {
            binding.txtUsername.text = event.dataStr
        }
    }

    /**
     * Returning true opts this activity into the base class's event handling, which onMessageEvent
     * relies on to receive RefreshEvent.
     */
    override fun useEvent() = true

}
