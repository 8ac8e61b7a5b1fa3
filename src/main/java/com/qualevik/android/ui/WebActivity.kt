/*
 * Shows either a URL or an HTML string in a WebView, with a progress bar and the page's title in
 * the toolbar. initView wires the back button and the chrome client, then picks the content source
 * from the intent. When key1 equals FROM_MSG, it also calls markRead, whose success posts a
 * RefreshEvent carrying the list position.
 */
package com.qualevik.android.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActivityWebBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.util.AppBridge
import org.greenrobot.eventbus.EventBus

/**
 * 网页：openWeb 传 url（协议、隐私、关于我们），openWebData 传 data（公告内容），
 * 公告还带 key1 = FROM_MSG、key2 = 公告 id、key3 = 列表位置
 */
@Route(path = AppBridge.WebActivity)
class WebActivity : BaseActivity(R.layout.activity_web) {

    private val binding by viewBinding(ActivityWebBinding::bind)

    override fun getToolBar(): Any {
        return binding.layerToolbara.root
    }

    override fun initView() {
        binding.layerToolbara.ivBack.setOnClickListener { finish() }
        binding.webContent.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.pbBar.progress = newProgress
                // The bar hides once progress reaches 100 and shows again on any later load below
                // 100.
                binding.pbBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                binding.layerToolbara.txtTitle.text = title
            }
        }
        val url = intent.getStringExtra(AppBridge.PARAMS_URL)
        // A url extra takes precedence; the data extra is only read when url is absent.
        if (url != null) {
            binding.webContent.loadUrl(url)
        } else {
            // Using Api.BASE_URL as the base lets relative links and resources in the HTML resolve
            // against that host; a missing data extra loads an empty page.
            binding.webContent.loadDataWithBaseURL(Api.BASE_URL, intent.getStringExtra(AppBridge.PARAMS_DATA) ?: "",
                "text/html", "utf-8", null)
        }
        if (AppBridge.FROM_MSG == intent.getStringExtra(AppBridge.PARAMS_KEY1)) {
            // A missing id becomes an empty string and a missing position 0.
            markRead(intent.getStringExtra(AppBridge.PARAMS_KEY2) ?: "", intent.getIntExtra(AppBridge.PARAMS_KEY3, 0))
        }
    }

    /**
     * 公告已读，通知公告列表更新该位置
     */
    private fun markRead(id: String, position: Int) {
        Api.postRead(id).subscribe(object : BaseSubscribe<BaseBean>() {
            // Only success posts the event; a failed call leaves the list untouched.
            override fun onSuccess(data: BaseBean?) {
                val event = RefreshEvent(RefreshEvent.REFRESH_MSG)
                event.position = position
                EventBus.getDefault().post(event)
            }
        })
    }
}
