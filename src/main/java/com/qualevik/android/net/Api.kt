/*
 * Wraps one Retrofit-built service of type Urls in typed RxJava calls, one for each server
 * endpoint the app uses. The service is fetched once, when the companion is set up. Each wrapper
 * passes the raw observable through subOn, which subscribes on the IO scheduler and delivers on
 * the Android main thread, then casts it back to the element type the caller expects. A few
 * wrappers first shape the request, as a JSON body, a form map or a request bean. createUploadTask
 * chains two requests: it asks the server where to upload, then sends the file there with POST or
 * PUT.
 */
package com.qualevik.android.net

import com.qualevik.android.net.listener.ProgressRequestBody
import com.qualevik.android.ui.bean.AliBindBean
import com.qualevik.android.ui.bean.AuthBean
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.BonusDetailBean
import com.qualevik.android.ui.bean.BonusTodayBean
import com.qualevik.android.ui.bean.BonusTrendBean
import com.qualevik.android.ui.bean.CategoryBean
import com.qualevik.android.ui.bean.CheckPhoneBean
import com.qualevik.android.ui.bean.CommentBean
import com.qualevik.android.ui.bean.ExtraBean
import com.qualevik.android.ui.bean.HotBean
import com.qualevik.android.ui.bean.HotIntroductionBean
import com.qualevik.android.ui.bean.HotTrendBean
import com.qualevik.android.ui.bean.InterestRecordBean
import com.qualevik.android.ui.bean.InviteBean
import com.qualevik.android.ui.bean.InviteListBean
import com.qualevik.android.ui.bean.IsBonusBean
import com.qualevik.android.ui.bean.LoginBean
import com.qualevik.android.ui.bean.MyCommonItemBean
import com.qualevik.android.ui.bean.NewsDetailBean
import com.qualevik.android.ui.bean.NewsDetailTimeLineBean
import com.qualevik.android.ui.bean.NoticeBean
import com.qualevik.android.ui.bean.OneKeyLoginBean
import com.qualevik.android.ui.bean.PhoneInfoBean
import com.qualevik.android.ui.bean.QrBean
import com.qualevik.android.ui.bean.RealNameBean
import com.qualevik.android.ui.bean.RealNameResultBean
import com.qualevik.android.ui.bean.RecordBean
import com.qualevik.android.ui.bean.RedLimitBean
import com.qualevik.android.ui.bean.RegisterBean
import com.qualevik.android.ui.bean.RuleBean
import com.qualevik.android.ui.bean.SearchResultBean
import com.qualevik.android.ui.bean.SignAddBean
import com.qualevik.android.ui.bean.SignBean
import com.qualevik.android.ui.bean.TaskBean
import com.qualevik.android.ui.bean.ThirdAccountBindRequestBean
import com.qualevik.android.ui.bean.TotalBonusBean
import com.qualevik.android.ui.bean.UpdateBean
import com.qualevik.android.ui.bean.UpdateUserInfoTaskParams
import com.qualevik.android.ui.bean.UpdateUserPhoneOrEmailRequestBean
import com.qualevik.android.ui.bean.UploadTaskParams
import com.qualevik.android.ui.bean.UploadTaskResult
import com.qualevik.android.ui.bean.UserBean
import com.qualevik.android.ui.bean.WalletBean
import com.qualevik.android.ui.bean.WithdrawRecordBean
import com.qualevik.android.ui.bean.WxLoginBean

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Response
import retrofit2.http.Path
import retrofit2.http.Query

open class Api {
    companion object {
        /**
         * This is a var, so it can be reassigned at runtime. The service below is created only
         * once, when the companion object is set up.
         */
        var BASE_URL: String = System.getProperty("api.base.url") ?: "https://www.app-host.example/"
        /**
         * Both calls are forced with !!. If RetrofitClient returns null or gives no service, the
         * companion's initialisation throws. The first access to any Api member then fails, not
         * just the first request.
         */
        private val urlsService: Urls =
            RetrofitClient.getRetrofitClient()?.getService(Urls::class.java)!!

        @JvmField
        val APP_PATH_STORAGE_HEADER_FLAG = "tsplus_upload"

        const val INVITE_FRIEND_UNAUTHED = 0;
        const val INVITE_FRIEND_AUTHED = 1;

        @JvmField
        val REGISTER_APP = 1

        @JvmField
        val REGISTER_H5 = 2

        const val REGISTER_THIRD = 3

        const val RULE_TYPE_TASK = 1

        const val RULE_TYPE_HOT_MINE = 2

        const val RULE_TYPE_HOT_RULE = 3

        const val RULE_TYPE_HOT_COIN = 4

        const val RULE_TYPE_BONUS = 5

        /**
         * ID_RECORD_HOT and ID_RECORD_HOT_TAB_MY are what getRecordsHot passes below. The values
         * 1, 2 and 5 also appear in the REGISTER and RULE_TYPE groups, so an int alone does not
         * tell which group it came from.
         */
        const val ID_RECORD_HOT = 5

        const val ID_RECORD_HOT_COIN = 6

        const val ID_RECORD_HOT_TAB_MY = 1

        const val ID_RECORD_HOT_TAB_FRIEND = 2


        /**
         * A null observable throws NullPointerException here through !!. subscribeOn puts the
         * network call on the IO pool, and observeOn moves every later emission, error and
         * completion to the main thread. The result is typed Observable<*>, which is why every
         * wrapper casts it.
         */
        fun subOn(observable: Observable<*>?): Observable<*> {
            return observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * 登录
         */
        fun postLogin(
            phone: String,
            type: Int,
            code: String,
            password: String
        ): Observable<LoginBean> {
            // This cast is unchecked because generic types are erased at run time. If the service
            // emits some other type, this line still succeeds and the ClassCastException surfaces
            // later, where the caller reads an element. Every cast below works the same way.
            return subOn(urlsService.postLogin(phone, type, code, password)) as Observable<LoginBean>
        }

        /**
         * 注册
         */
        fun postRegister(
            phone: String,
            password: String,
            repassword: String,
            verifiable_code: String,
            type: Int,
            invite_code: String
        ): Observable<RegisterBean> {
            // The six arguments are forwarded in the same order the wrapper receives them.
            // Swapping two String parameters here would compile and still send wrong values.
            return subOn(
                urlsService.postRegister(
                    phone,
                    password,
                    repassword,
                    verifiable_code,
                    type,
                    invite_code
                )
            ) as Observable<RegisterBean>
        }

        /**
         * newPwd and renewPwd are both sent exactly as given. Nothing here compares them, so a
         * mismatch is caught only by the caller or the server.
         */
        fun putRetrievePassword(
            phone: String,
            newPwd: String,
            renewPwd: String,
            code: String
        ): Observable<BaseBean> {
            return subOn(urlsService.putRetrievePassword(phone, newPwd, renewPwd, code)) as Observable<BaseBean>
        }

        /**
         * This and postSmsCode both take only a phone number and differ only in which service
         * method they call.
         */
        fun postSendRegisterCode(
            phone: String
        ): Observable<BaseBean> {
            return subOn(urlsService.postSendRegisterCode(phone)) as Observable<BaseBean>
        }

        fun postSmsCode(
            phone: String,
        ): Observable<BaseBean> {
            return subOn(urlsService.postSmsCode(phone)) as Observable<BaseBean>
        }

        fun postFindByPhone(phones: List<String>): Observable<BaseBean> {
            // Unlike most wrappers, this one builds its body here. The list goes under a single
            // key, and OkHttpManager turns the map into the request body.
            val map = HashMap<String, List<String>>()
            map["phones"] = phones
            val body = OkHttpManager.convertJSONMapToBody(map)
            // This sends a JSON object shaped like {"phones": [...]}. An empty list sends an empty
            // array.
            return subOn(urlsService.postFindByPhone(body)) as Observable<BaseBean>
        }

        /**
         * Only the access token is sent; no phone number or code travels with this login.
         */
        fun postOneKeyLogin(accessToken: String): Observable<OneKeyLoginBean> {
            return subOn(urlsService.postOneKeyLogin(accessToken)) as Observable<OneKeyLoginBean>
        }

        /**
         * 热榜Tab
         */
        fun getCategoryList(): Observable<ArrayList<CategoryBean>> {
            return subOn(urlsService.getCategoryList()) as Observable<ArrayList<CategoryBean>>
        }

        /**
         * 热榜列表
         */
        fun getHotList(id: String, page: Int): Observable<MutableList<HotBean>> {
            // page is passed through untouched; this layer keeps no paging state, so the caller
            // tracks which page comes next.
            return subOn(urlsService.getHotList(id, page)) as Observable<MutableList<HotBean>>
        }


        /**
         * 搜索词列表
         */
        fun getSearchHotWords(): Observable<ArrayList<String>> {
            return subOn(urlsService.getSearchHotWords()) as Observable<ArrayList<String>>
        }

        /**
         * 搜索结果
         */
        fun postSearchResult(word: String, page: Int): Observable<ArrayList<SearchResultBean>> {
            return subOn(urlsService.postSearchResult(word, page)) as Observable<ArrayList<SearchResultBean>>
        }

        /**
         * 新闻详情接口
         */
        fun getInfoDetail(infoId: String, categoryId: String): Observable<NewsDetailBean> {
            return subOn(urlsService.getInfoDetail(infoId, categoryId)) as Observable<NewsDetailBean>
        }

        fun getInfoDetailTimeList(
            @Query("info_id") infoId: String,
            @Query("category_id") categoryId: String,
            @Query("hot_words_id") hotWordsId: String
        ): Observable<ArrayList<NewsDetailTimeLineBean>> {
            // The three ids are forwarded in the same order as the service method's parameters.
            return subOn(urlsService.getInfoDetailTimeList(infoId, categoryId, hotWordsId)) as Observable<ArrayList<NewsDetailTimeLineBean>>
        }

        // 我的钱包
        fun getWallet(): Observable<WalletBean> {
            // This and the wallet and bonus getters that follow take no arguments, so nothing
            // about the user is passed from this layer.
            return subOn(urlsService.getWallet()) as Observable<WalletBean>
        }

        fun getTotalLockBonus(): Observable<TotalBonusBean> {
            return subOn(urlsService.getTotalLockBonus()) as Observable<TotalBonusBean>
        }

        /**
         * 最近7日收益
         */
        fun getBonus7Trends(): Observable<ArrayList<BonusTrendBean>> {
            return subOn(urlsService.getBonus7Trends()) as Observable<ArrayList<BonusTrendBean>>
        }

        fun getUser(): Observable<UserBean> {
            return subOn(urlsService.getUser()) as Observable<UserBean>
        }

        fun getRedLimit(): Observable<RedLimitBean> {
            return subOn(urlsService.getRedLimit()) as Observable<RedLimitBean>
        }

        fun getRitoMission(): Observable<ArrayList<TaskBean>> {
            return subOn(urlsService.getRitoMission()) as Observable<ArrayList<TaskBean>>
        }

        fun getDailyMission(): Observable<ArrayList<TaskBean>> {
            return subOn(urlsService.getDailyMission()) as Observable<ArrayList<TaskBean>>
        }

        fun getNoticeList(page: Int): Observable<ArrayList<NoticeBean>> {
            return subOn(urlsService.getNoticeList(page)) as Observable<ArrayList<NoticeBean>>
        }

        fun getSignDialogDetail(): Observable<SignAddBean> {
            return subOn(urlsService.getSignDialogDetail()) as Observable<SignAddBean>
        }

        fun getSignView(): Observable<SignBean> {
            return subOn(urlsService.getSignView()) as Observable<SignBean>
        }

        /**
         * 图片上传
         */
        fun createUploadTask(filePath: String): Observable<UploadTaskResult> {
            // Passing a null listener means the upload runs with no progress callbacks.
            return createUploadTask(filePath, null)
        }

        fun createUploadTask(
            filePath: String,
            listener: ProgressRequestBody.ProgressRequestListener?
        ): Observable<UploadTaskResult> {
            // params is built once and read three times: in the first request, for the file body,
            // and for the fallback result.
            val params = UploadTaskParams(public = "public", file = filePath)
            // flatMap runs after subOn's observeOn, so its body and the inner request's
            // subscription happen on the main thread. The inner upload observable is not passed
            // through subOn. An error from the first request skips the flatMap and reaches the
            // caller directly.
            return (subOn(urlsService.createUploadTask(params)) as Observable<UploadTaskResult>).flatMap {
                // Map + returns a new map, so the var is reassigned rather than mutated. Example:
                // with headers null, the upload goes out with an empty header map. With headers
                // {A:1}, it carries A:1.
                var requestHeaders = mapOf<String, String>()
                it.headers?.also { headers ->
                    requestHeaders = requestHeaders + headers
                }
                // The upload target comes from the first response's uri field. It is not built in
                // this class.
                val url = it.uri
                var fileRequestBody: ProgressRequestBody? = null
                // If the file body cannot be built, the stream ends with that error. An unknown
                // upload method gets a result that holds only the local path.
                try {
                    fileRequestBody = UpLoadFile.upLoadFileAndProgress(params.file, listener)
                } catch (e: Exception) {
                    return@flatMap Observable.error(e)
                }
                // The match is exact and case-sensitive. A method of "put" or "Post" falls to the
                // else branch and uploads nothing.
                when (it.method) {
                    "POST" -> {
                        urlsService.doPostUploadTask(url, requestHeaders, fileRequestBody)
                    }
                    "PUT" -> {
                        urlsService.doPutUploadTask(url, requestHeaders, fileRequestBody)
                    }
                    else -> {
                        Observable.just(UploadTaskResult(params.file))
                    }
                }
            }
        }

        fun updateUserInfo(params: UpdateUserInfoTaskParams): Observable<Response<Any>?> {
            // The raw Retrofit Response is returned, so the caller must read the HTTP status and
            // body itself. Unlike the bean-typed calls, the outcome is not decoded here.
            return subOn(urlsService.updateUserInfo(params)) as Observable<Response<Any>?>
        }

        /**
         * 实名认证
         */
        fun getRealNameAuthVerification(
            name: String,
            idCardNo: String,
        ): Observable<RealNameBean> {
            // Name and ID-card number are forwarded as given; no format check happens in this
            // layer.
            return subOn(urlsService.getRealNameAuthVerification(name, idCardNo)) as Observable<RealNameBean>
        }

        fun postVerification(
            orderNo: String,
            nonceStr: String,
            idCardNo: String
        ): Observable<RealNameResultBean> {
            // The three values are forwarded in the order received. Nothing here links them to an
            // earlier call's result.
            return subOn(urlsService.postVerification(orderNo, nonceStr, idCardNo)) as Observable<RealNameResultBean>
        }

        fun getRealNameResult(): Observable<RealNameResultBean> {
            return subOn(urlsService.getRealNameResult()) as Observable<RealNameResultBean>
        }

        fun getAliBindInfo(): Observable<AliBindBean> {
            return subOn(urlsService.getAliBindInfo()) as Observable<AliBindBean>
        }

        fun postBindAliPay(account: String, code: String): Observable<BaseBean> {
            return subOn(urlsService.postBindAliPay(account, code)) as Observable<BaseBean>
        }

        fun getInviteInfo(): Observable<InviteBean> {
            return subOn(urlsService.getInviteInfo()) as Observable<InviteBean>
        }

        fun getInviteQrInfo(): Observable<QrBean> {
            return subOn(urlsService.getInviteQrInfo()) as Observable<QrBean>
        }

        fun systemFeedback(content: String, systemMark: Long): Observable<BaseBean> {
            // systemMark is a Long and is sent unchanged alongside the text.
            return subOn(urlsService.systemFeedback(content, systemMark)) as Observable<BaseBean>
        }

        fun postCheckCode(code: String): Observable<BaseBean> {
            return subOn(urlsService.postCheckCode(code)) as Observable<BaseBean>
        }

        fun getCheckPhone(): Observable<CheckPhoneBean> {
            return subOn(urlsService.getCheckPhone()) as Observable<CheckPhoneBean>
        }

        fun getPhoneInfo(): Observable<PhoneInfoBean> {
            return subOn(urlsService.getPhoneInfo()) as Observable<PhoneInfoBean>
        }

        fun postChangePhone(phone: String, verifyCode: String): Observable<BaseBean> {
            return subOn(urlsService.postChangePhone(phone, verifyCode)) as Observable<BaseBean>
        }

        fun getAppVersion(): Observable<ArrayList<UpdateBean>> {
            // The wrapper takes no parameters and always passes the same fixed argument to the
            // service.
            return subOn(urlsService.getAppVersion("1")) as Observable<ArrayList<UpdateBean>>
        }

        fun getWalletOptions(): Observable<ExtraBean> {
            return subOn(urlsService.getWalletOptions()) as Observable<ExtraBean>
        }

        fun getTodayBonus(): Observable<BonusTodayBean> {
            return subOn(urlsService.getTodayBonus()) as Observable<BonusTodayBean>
        }

        fun getRecords(currencyId: String, page: Int, tab: Int): Observable<ArrayList<RecordBean>> {
            // The argument order changes here. Callers give (currencyId, page, tab), but the
            // service receives (currencyId, tab, page). Reordering either parameter list without
            // the other would swap page and tab silently.
            return subOn(urlsService.getRecords(currencyId, tab, page)) as Observable<ArrayList<RecordBean>>
        }

        fun getRecordsHot(page: Int): Observable<ArrayList<RecordBean>> {
            // Example: getRecordsHot(3) becomes getRecords("5", 3, 1), and the service then
            // receives getRecords("5", 1, 3).
            return getRecords(ID_RECORD_HOT.toString(), page, ID_RECORD_HOT_TAB_MY)
        }

        fun getHotIntroduction(): Observable<HotIntroductionBean> {
            return subOn(urlsService.getHotIntroduction()) as Observable<HotIntroductionBean>
        }

        fun getCurrencyTrends(): Observable<ArrayList<HotTrendBean>> {
            return subOn(urlsService.getCurrencyTrends()) as Observable<ArrayList<HotTrendBean>>
        }

        fun getTodayBonusIntroduction(): Observable<BonusTodayBean> {
            return subOn(urlsService.getTodayBonusIntroduction()) as Observable<BonusTodayBean>
        }

        fun getBonusTrends(): Observable<ArrayList<BonusTrendBean>> {
            return subOn(urlsService.getBonusTrends()) as Observable<ArrayList<BonusTrendBean>>
        }

        fun getBonusDetail(page: Int): Observable<ArrayList<BonusDetailBean>> {
            return subOn(urlsService.getBonusDetail(page)) as Observable<ArrayList<BonusDetailBean>>
        }

        fun getRuleIntro(@Query("type") type: Int): Observable<RuleBean> {
            // type is forwarded as an Int, and the service decides what each value selects.
            return subOn(urlsService.getRuleIntro(type)) as Observable<RuleBean>
        }

        fun changePwd(oldPassword: String, newPassword: String): Observable<BaseBean> {
            // password_confirmation is filled from newPassword, so the confirmation always
            // matches. Any "type it twice" check must happen before this call.
            val map = HashMap<String, String>()
            map["old_password"] = oldPassword
            map["password"] = newPassword
            map["password_confirmation"] = newPassword
            return subOn(urlsService.changePwd(map)) as Observable<BaseBean>
        }

        fun getInfoDetailComment(
            @Query("info_id") infoId: String,
            @Query("category_id") categoryId: String,
            @Query("page") page: Int,
        ): Observable<CommentBean> {
            // Paging for comments is by info and category. page is forwarded as given.
            return subOn(urlsService.getInfoDetailComment(infoId, categoryId, page)) as Observable<CommentBean>
        }

        fun postComment(
            infoId: String, authorId: String, body: String
        ): Observable<BaseBean> {
            // Kotlin picks this overload or the two-argument one below by argument count. Both
            // call differently shaped service methods.
            return subOn(urlsService.postComment(infoId, authorId, body)) as Observable<BaseBean>
        }

        fun postAddLike(
            infoId: String
        ): Observable<BaseBean> {
            return subOn(urlsService.postAddLike(infoId)) as Observable<BaseBean>
        }

        fun getLikeComment(
            @Path("id") id: String, @Query("type") type: Int
        ): Observable<BaseBean> {
            // id and type are forwarded unchanged, and the BaseBean result carries only the
            // server's generic reply.
            return subOn(urlsService.getLikeComment(id, type)) as Observable<BaseBean>
        }

        fun postComment(
            id: String, body: String
        ): Observable<BaseBean> {
            // This two-argument overload sends only an id and the body, with no author id.
            return subOn(urlsService.postComment(id, body)) as Observable<BaseBean>
        }

        fun postAddCollection(infoId: String): Observable<BaseBean> {
            // postAddCollection and postCancelCollection take the same info id. The caller chooses
            // which one matches the current state.
            return subOn(urlsService.postAddCollection(infoId)) as Observable<BaseBean>
        }

        fun postCancelCollection(infoId: String): Observable<BaseBean> {
            return subOn(urlsService.postCancelCollection(infoId)) as Observable<BaseBean>
        }

        fun postAddInfoHot(): Observable<BaseBean> {
            return subOn(urlsService.postAddInfoHot()) as Observable<BaseBean>
        }

        fun putFollowings(target: String): Observable<BaseBean> {
            // putFollowings and deleteFollowings send the same target string to two separate
            // service methods.
            return subOn(urlsService.putFollowings(target)) as Observable<BaseBean>
        }

        fun deleteFollowings(target: String): Observable<BaseBean> {
            return subOn(urlsService.deleteFollowings(target)) as Observable<BaseBean>
        }

        fun getInviteList(type: Int, page: Int): Observable<ArrayList<InviteListBean>> {
            // type and page are forwarded in that order, matching the service method.
            return subOn(urlsService.getInviteList(type, page)) as Observable<ArrayList<InviteListBean>>
        }

        fun checkThridIsRegitser(provider: String?, accessToken: String?): Observable<AuthBean> {
            // Unlike the other wrappers, both arguments are nullable here and are forwarded as
            // they are, nulls included.
            return subOn(urlsService.checkThridIsRegitser(provider, accessToken)) as Observable<AuthBean>
        }

        fun updatePhoneOrEmail(phone: String, verifyCode: String): Observable<BaseBean> {
            // Only the phone and the code are filled in; the bean's second field is always passed
            // empty from here.
            var param = UpdateUserPhoneOrEmailRequestBean(phone, "", verifyCode)
            return subOn(urlsService.updatePhoneOrEmail(param)) as Observable<BaseBean>
        }


        fun bindWithLogin(provider: String, accessToken: String): Observable<WxLoginBean> {
            // The access token is wrapped in a request bean, while provider goes to the service as
            // a separate argument.
            var param = ThirdAccountBindRequestBean(accessToken)
            return subOn(urlsService.bindWithLogin(provider, param)) as Observable<WxLoginBean>
        }

        fun bindWechat(provider: String, accessToken: String): Observable<Response<Any>?> {
            // Same bean as bindWithLogin, but the raw Response comes back, so the caller inspects
            // the status rather than a decoded WxLoginBean.
            var param = ThirdAccountBindRequestBean(accessToken)
            return subOn(urlsService.bindWechat(provider, param)) as Observable<Response<Any>?>
        }

        fun cancelBind(provider: String): Observable<Response<Any>?> {
            // Only the provider name is sent. The result is a raw Response, as with bindWechat.
            return subOn(urlsService.cancelBind(provider)) as Observable<Response<Any>?>
        }

        fun isBindWechat(): Observable<List<String>> {
            // The reply is a plain list of strings, with no bean wrapping it.
            return subOn(urlsService.isBindWechat()) as Observable<List<String>>
        }

        fun getTodayIsBonus() : Observable<IsBonusBean> {
            // getTodayIsBonus returns a typed bean, while getBonus below returns only the generic
            // BaseBean.
            return subOn(urlsService.getTodayIsBonus()) as Observable<IsBonusBean>
        }

        fun getBonus() : Observable<BaseBean> {
            return subOn(urlsService.getBonus()) as Observable<BaseBean>
        }

        fun postWidthDraw(@Path("id") id: String): Observable<BaseBean> {
            // The id is the only input, and the service receives it unchanged.
            return subOn(urlsService.postWidthDraw(id)) as Observable<BaseBean>
        }

        fun getWithDrawList(page: Int): Observable<ArrayList<WithdrawRecordBean>> {
            // Withdrawal and reward records page the same way as the other list calls: page in,
            // one list out.
            return subOn(urlsService.getWithDrawList(page)) as Observable<ArrayList<WithdrawRecordBean>>
        }

        fun getRewardRecord(page: Int): Observable<ArrayList<InterestRecordBean>> {
            return subOn(urlsService.getRewardRecord(page)) as Observable<ArrayList<InterestRecordBean>>
        }

        fun postReadAll(): Observable<BaseBean> {
            // postReadAll needs no id, while postRead below marks the single id it is given.
            return subOn(urlsService.postReadAll()) as Observable<BaseBean>
        }

        fun postRead( id:String): Observable<BaseBean> {
            return subOn(urlsService.postRead(id)) as Observable<BaseBean>
        }

        fun getMyCollection( page:Int): Observable<ArrayList<MyCommonItemBean>> {
            // The collection, comment, view and like lists all return MyCommonItemBean rows for
            // the given page.
            return subOn(urlsService.getMyCollection(page)) as Observable<ArrayList<MyCommonItemBean>>
        }

        fun getComments( page:Int): Observable<ArrayList<MyCommonItemBean>> {
            return subOn(urlsService.getComments(page)) as Observable<ArrayList<MyCommonItemBean>>
        }

        fun getCancelCommentsAll( ids:String): Observable<BaseBean> {
            // ids is one String. When several items are cancelled together, the caller must join
            // them into the form the server expects.
            return subOn(urlsService.getCancelCommentsAll(ids)) as Observable<BaseBean>
        }

        fun getCancelCollectionAll( ids:String): Observable<BaseBean> {
            // ids is forwarded unchanged, like getCancelCommentsAll above.
            return subOn(urlsService.getCancelCollectionAll(ids)) as Observable<BaseBean>
        }

        fun getDeleteMyViews( ids:String): Observable<BaseBean> {
            // ids is forwarded as a single String here as well.
            return subOn(urlsService.getDeleteMyViews(ids)) as Observable<BaseBean>
        }

        fun getMyViews( page:Int): Observable<ArrayList<MyCommonItemBean>> {
            return subOn(urlsService.getMyViews(page)) as Observable<ArrayList<MyCommonItemBean>>
        }

        fun getMyLikes( page:Int): Observable<ArrayList<MyCommonItemBean>> {
            return subOn(urlsService.getMyLikes(page)) as Observable<ArrayList<MyCommonItemBean>>
        }

        fun postWatchNewsReward(): Observable<BaseBean> {
            // This call and postInviteCode send no parameters. Any identifying data must come from
            // outside this class.
            return subOn(urlsService.postWatchNewsReward()) as Observable<BaseBean>
        }

        fun postInviteCode(): Observable<BaseBean> {
            return subOn(urlsService.postInviteCode()) as Observable<BaseBean>
        }
    }
}
