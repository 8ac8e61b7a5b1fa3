/*
 * Wraps MMKV key-value storage so the rest of the app reads and writes session, settings and task
 * values through static companion calls. Most values live in the store opened by NAME, the auth
 * time lives in the default store, and per-detail red-bag progress lives in a separate
 * NAME_DETAIL_PROGRESS_TXT store, so each clear method wipes only its own store. Every call
 * reopens its store by ID rather than holding an instance. Each getter falls back to an empty
 * string, zero or false when the key is absent or the store lookup yields null.
 */
package com.qualevik.android.util

import com.tencent.mmkv.MMKV

class MMKVUtil {

    companion object {

        /**
         * ID of the main store; clear() empties it, which erases the token, user ID, search
         * history, guide and privacy flags, category data and both information task values
         * together.
         */
        val NAME = "qmrd"
        val MMKV_SEARCH_HISTORY = "mmkv_search_history"
        const val MMKV_TASK_VIDEO_FINISH = "mmkv_task_video_finish"
        const val MMKV_TASK_INFORMATION_FINISH = "mmkv_task_information_finish"
        const val MMKV_TASK_VIDEO_REMAIN_COUNT = "mmkv_task_video_remain_count"
        const val MMKV_TASK_INFORMATION_REMAIN_COUNT = "mmkv_task_information_remain_count"
        const val MMKV_RED_BAG_TXT_PROGRESS_TIME = "mmkv_red_bag_txt_progress_time"

        /**
         * Written to the default store, not the NAME store, so clear() leaves it in place and only
         * clearDefault erases it.
         */
        val MMKV_AUTH_TIME = "mmkv_auth_time"
        val MMKV_TOKEN = "mmkv_TOKEN"
        val MMKV_USER_ID = "mmkv_user_id"
        val MMKV_GUIDE_VERSION = "mmkv_guide_version"
        val MMKV_PRIVACY_DIALOG = "mmkv_privacy_dialog"
        val SHOW_GUIDE = "show_guide"
        val MMKV_TAB_INFO = "mmkv_tab_info"
        val MMKV_CATEGORY_DATA = "mmkv_category_data"
        /**
         * Prefix of the per-detail progress key: detail ID "42" gives
         * "mmkv_red_bag_txt_progress42", and MMKV_RED_BAG_TXT_PROGRESS_TIME is combined with the
         * detail ID the same way.
         */
        const val MMKV_RED_BAG_TXT_PROGRESS = "mmkv_red_bag_txt_progress"
        const val NAME_DETAIL_PROGRESS = "qmrd_detail_progress"
        const val NAME_DETAIL_PROGRESS_TXT = "qmrd_detail_progress_txt"
        private val TAG = MMKVUtil::class.java.simpleName
        /**
         * 清理默认mmkv
         */
        fun clearDefault(){
            MMKV.defaultMMKV()?.clear()
        }
        /**
         * 清理mmkv
         */
        fun clear(){
            MMKV.mmkvWithID(NAME)?.clear()
        }

        /**
         * 保存搜索历史
         */
        fun saveSearchHistory(searchInfo: String?){
            // The whole history is one string under one key, so each save replaces the previous
            // value rather than appending to it.
            MMKV.mmkvWithID(NAME)?.encode(MMKV_SEARCH_HISTORY, searchInfo)
        }

        /**
         * 获取搜索历史
         */
        fun getSearchHistory(): String {
            return MMKV.mmkvWithID(NAME).decodeString(MMKV_SEARCH_HISTORY,"")?:""
        }

        /**
         * 清除搜索历史
         */
        fun clearSearchHistory(){
            MMKV.mmkvWithID(NAME)?.remove(MMKV_SEARCH_HISTORY)
        }

        /**
         * 保存认证时间
         */
        fun saveAuthTime(time: Long){
            MMKV.defaultMMKV()?.encode(MMKV_AUTH_TIME, time)
        }

        /**
         * 获取认证时间
         */
        fun getAuthTime(): Long {
            // Reads zero when no auth time was saved, so callers cannot tell a missing value from
            // a stored 0.
            return MMKV.defaultMMKV()?.decodeLong(MMKV_AUTH_TIME) ?:0L
        }


        /**
         * 保存Token
         */
        fun saveToken(token :  String? ){
            MMKV.mmkvWithID(NAME)?.encode(MMKV_TOKEN, token)
        }

        /**
         * 获取Token
         */
        val token: String get() {
            return MMKV.mmkvWithID(NAME)?.decodeString(MMKV_TOKEN, "") ?: ""
        }

        /**
         * 保存userId
         */
        fun saveUserId(userId :  String? ){
            MMKV.mmkvWithID(NAME)?.encode(MMKV_USER_ID, userId)
        }

        /**
         * 获取userId
         */
        val userId: String get() {
            return MMKV.mmkvWithID(NAME)?.decodeString(MMKV_USER_ID, "") ?: ""
        }


        /**
         * 保存新手引导版本号
         */
        fun saveGuideVersion(version :  Int ){
            MMKV.mmkvWithID(NAME)?.encode(MMKV_GUIDE_VERSION, version)
        }


        /**
         * 保存栏目数据
         */
        fun saveCategoryData(data : String){
            MMKV.mmkvWithID(NAME)?.encode(MMKV_CATEGORY_DATA,data)
        }

        /**
         * 获取栏目数据
         */
        fun getCategoryData() : String{
            // Unlike the other string getters this passes no default to decodeString, so the elvis
            // alone turns a missing value into an empty string.
            return MMKV.mmkvWithID(NAME)?.decodeString(MMKV_CATEGORY_DATA) ?:""
        }

        /**
         * 获取新手引导版本号
         */
        fun getGuideVersion(): Int {
            // Zero means no guide version has been saved yet.
            return MMKV.mmkvWithID(NAME)?.decodeInt(MMKV_GUIDE_VERSION)?:0
        }

        /**
         * 保存首次安装弹出隐私权政策弹框
         */
        fun savePrivacyDialog(agree : Boolean){
            MMKV.mmkvWithID(NAME)?.encode(MMKV_PRIVACY_DIALOG,agree)
        }
        /**
         * 获取首次安装是否弹出隐私权政策弹框标识
         */
        fun getPrivacyDialog() :Boolean{
            // Reads false until savePrivacyDialog is called, so a fresh install sees false.
            return MMKV.mmkvWithID(NAME)?.decodeBool(MMKV_PRIVACY_DIALOG) ?:false
        }

        /**
         * 保存显示引导页标志
         */
        fun saveShowGuide(){
            // Only ever writes true; the flag goes back to false only when the NAME store is
            // cleared.
            MMKV.mmkvWithID(NAME)?.encode(SHOW_GUIDE,true)
        }

        /**
         * 是否显示引导页
         */
        fun isShowGuide() : Boolean{
            return MMKV.mmkvWithID(NAME)?.decodeBool(SHOW_GUIDE,false)?:false
        }


        /**
         * Marking the task finished also wipes every key in the NAME_DETAIL_PROGRESS_TXT store.
         * Passing false only stores the flag.
         */
        fun setInformationTaskFinish(finish: Boolean) {
            // If the store cannot be opened, the flag is not written and the progress store is not
            // cleared either.
            MMKV.mmkvWithID(NAME)?.let {
                it.encode(MMKV_TASK_INFORMATION_FINISH, finish)
                if (finish) {
                    clearRedBagProgress()
                }
            }
        }

        fun isInformationTaskFinish(): Boolean {
            return MMKV.mmkvWithID(NAME)?.decodeBool(MMKV_TASK_INFORMATION_FINISH, false)?:false
        }

        fun setInformationTaskCount(count: Int) {
            MMKV.mmkvWithID(NAME)?.encode(MMKV_TASK_INFORMATION_REMAIN_COUNT, count)
        }

        fun getInformationCount(): Int {
            // Zero when no remaining count has been stored.
            return MMKV.mmkvWithID(NAME)?.decodeInt(MMKV_TASK_INFORMATION_REMAIN_COUNT, 0) ?: 0
        }

        fun saveRedBagTxtProgressTime(detailId: String, time: Long) {
            // Appending the detail ID gives each detail its own time entry in the progress store.
            MMKV.mmkvWithID(NAME_DETAIL_PROGRESS_TXT)?.encode(MMKV_RED_BAG_TXT_PROGRESS_TIME + detailId, time)
        }

        fun getRedBagTxtProgressTime(detailId: String): Long {
            // Returns 0 for a detail with no saved time, the same value as a stored 0.
            return MMKV.mmkvWithID(NAME_DETAIL_PROGRESS_TXT)?.decodeLong(MMKV_RED_BAG_TXT_PROGRESS_TIME + detailId, 0) ?: 0
        }

        fun getRedBagTxtProgress(detailId: String): Long {
            // Returns 0 for a detail whose progress was never saved or was wiped by
            // clearRedBagProgress.
            return MMKV.mmkvWithID(NAME_DETAIL_PROGRESS_TXT)?.decodeLong(MMKV_RED_BAG_TXT_PROGRESS + detailId, 0) ?: 0
        }

        fun saveRedBagTxtProgress(detailId: String, progress: Long) {
            MMKV.mmkvWithID(NAME_DETAIL_PROGRESS_TXT)?.encode(MMKV_RED_BAG_TXT_PROGRESS + detailId, progress)
        }

        fun clearRedBagProgress() {
            // clearAll empties the whole NAME_DETAIL_PROGRESS_TXT store, not the entry for a single
            // detail.
            MMKV.mmkvWithID(NAME_DETAIL_PROGRESS_TXT)?.clearAll()
        }
    }

}
