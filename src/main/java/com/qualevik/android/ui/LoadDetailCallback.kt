/*
 * Fills NewsDetailActivity from the detail returned by the request this callback is subscribed to.
 * On success it marks the activity result OK and hides the loading dialog, then picks the video or
 * text layout and fills the texts, like icon and follow button. It also sets the share type and
 * the share title, intro and first image. It hands the HTML contents to showContent and
 * hot_words_id to getTimeLine, then queues initCommentLocation. A failure or error only hides the
 * dialog after the base class has handled it.
 */
package com.qualevik.android.ui

import android.app.Activity
import android.text.TextUtils
import com.qualevik.android.R
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.NewsDetailBean
import java.util.Timer
import kotlin.concurrent.schedule

class LoadDetailCallback(private val detailActivity: NewsDetailActivity) :
    BaseSubscribe<NewsDetailBean?>() {

    override fun onSuccess(data: NewsDetailBean?) {
        detailActivity.setResult(Activity.RESULT_OK)
        detailActivity.dismissLoadingDialog()
        // True only when info_type equals TYPE_VIDEO, so null data falls through to the text
        // layout.
        detailActivity.isVideo = detailActivity.TYPE_VIDEO == data?.info_type

        detailActivity.followHot = data != null && data.is_favorites == 1
        if (detailActivity.isVideo) {
            detailActivity.showVideo()
            // showVideo runs even for null data, but initVideo needs a non-null bean.
            if (data != null) {
                detailActivity.initVideo(data)
            }
        } else {
            detailActivity.showTxt()
            detailActivity.binding.txtEditor.text =
                detailActivity.getString(R.string.txt_source, data?.from)
        }
        detailActivity.binding.txtFollowNum.text =
            detailActivity.getString(R.string.lat_followed, data?.collect_count)
        detailActivity.binding.txtTitle.text = data?.title
        detailActivity.binding.txtHotIntro.text = data?.summary
        detailActivity.binding.txtSource.text = data?.name
        detailActivity.binding.txtTime.text = data?.created_time
        if (data?.is_like == 1) {
            detailActivity.binding.ivLike.setImageResource(R.drawable.icon_dianzan_select)
        } else {
            detailActivity.binding.ivLike.setImageResource(R.drawable.icon_dianzan)
        }

        // Empty-string fallbacks keep these activity fields non-null when data or the value is
        // missing.
        detailActivity.authId = data?.author_id ?: ""
        detailActivity.inviteUrl = data?.invite_url ?: ""

        if (detailActivity.followHot) {
            detailActivity.binding.txtFollowHot.setText(R.string.txt_had_follow_hot)
            detailActivity.binding.txtFollowHot.isSelected = true
        } else {
            detailActivity.binding.txtFollowHot.setText(R.string.txt_follow_hot)
            detailActivity.binding.txtFollowHot.isSelected = false
        }

        val contents = data?.contents
        // Null or empty contents pick the video share type, any "<img" tag picks the image type,
        // and anything else picks text; for example "<p>hi</p>" gives SHARE_TYPE_TXT.
        detailActivity.shareType = when {
            TextUtils.isEmpty(contents) -> {
                detailActivity.SHARE_TYPE_VIDEO
            }
            contents != null && contents.contains("<img") -> {
                detailActivity.SHARE_TYPE_IMG
            }
            else -> {
                detailActivity.SHARE_TYPE_TXT
            }
        }
        detailActivity.title = data?.title ?: ""
        detailActivity.intro = data?.summary ?: ""
        // The lazy group stops at the first closing quote, so for <img src="a.png" alt="x"> the
        // pattern captures a.png and not the text up to the last quote.
        detailActivity.firstImgUrl =
            detailActivity.getFirstMatchGroup("src=\"(.*?)\"", contents)
        detailActivity.showContent(data?.contents ?: "")

        detailActivity.getTimeLine(data?.hot_words_id ?: "")

        // initCommentLocation runs 300 ms later, on the main thread (the binding may be read only
        // there); the timer's thread ends with it.
        val timer = Timer()
        timer.schedule(300) {
            timer.cancel()
            detailActivity.runOnUiThread { detailActivity.initCommentLocation() }
        }
    }

    override fun onFailure(message: String?, code: Int) {
        // The base handling runs first, then the dialog is hidden so it does not stay on screen
        // after a failed load.
        super.onFailure(message, code)
        detailActivity.dismissLoadingDialog()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        detailActivity.dismissLoadingDialog()
    }
}
