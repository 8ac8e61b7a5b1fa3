/*
 * Shows the verified real-name result: on setup it requests the user's name and ID number and
 * writes them into two text views, and both back controls just close the screen.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActRealNameResultBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.RealNameResultBean

@Route(path = AppBridge.RealAuthResultActivity)
class RealAuthResultActivity : BaseActivity(R.layout.act_real_name_result) {

    private val binding by viewBinding(ActRealNameResultBinding::bind)
    override fun getToolBar(): Any {
        return binding.layerToolbara.root
    }

    override fun initView() {
        super.initView()
        binding.layerToolbara.ivBack.setOnClickListener { finish() }
        binding.btnBack.setOnClickListener { finish() }
        loadData()
    }

    /**
     * Called from initView after the listeners are set; a null result sets both text views to
     * null, and a failed request leaves them as they are.
     */
    override fun loadData() {
        Api.getRealNameResult().subscribe(object : BaseSubscribe<RealNameResultBean?>() {
            override fun onSuccess(result: RealNameResultBean?) {
                binding.txtNameValue.text = result?.name
                binding.txtIdValue.text = result?.idNo
            }

        })
    }
}
