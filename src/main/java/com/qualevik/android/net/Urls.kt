/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one endpoint under the
 * base URL, takes form fields, query strings, path segments or a body as arguments, and returns an
 * RxJava 3 Observable of the decoded result. Proxies come from RetrofitClient.getService, so
 * results pass through its scalar and Gson converters. Most calls yield a bean or a list of beans.
 * The Response<Any?> methods let callers read the status and headers themselves. The two upload
 * methods take a full address through @Url, which replaces the base URL for that call.
 */
package com.qualevik.android.net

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

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface Urls {

    //获取注册验证码
    @FormUrlEncoded
    @POST("api/v2/verifycodes/register")
    fun postSendRegisterCode(@Field("phone") phone: String?): Observable<BaseBean?>?

    //第三方账号是否已注册
    @FormUrlEncoded
    @POST("api/v2/socialite/{provider}")
    fun checkThridIsRegitser(
        @Path("provider") provider: String?,
        @Field("access_token") token: String?
    ): Observable<AuthBean?>?

    //注册
    @FormUrlEncoded
    @POST("api/v2/users")
    fun postRegister(
        @Field("phone") phone: String?,
        @Field("password") password: String?,
        @Field("repassword") repassword: String?,
        @Field("verifiable_code") verifiable_code: String?,
        @Field("type") type: Int,
        @Field("invite_code") invite_code: String?
    ): Observable<RegisterBean?>?

    //一键登录获取手机号
    @FormUrlEncoded
    @POST("api/v2/users/getphone")
    fun postOneKeyLogin(@Field("access_token") accesstoken: String?): Observable<OneKeyLoginBean?>?

    //密码登录
    @FormUrlEncoded
    @POST("api/v2/auth/login")
    fun postLogin(
        @Field("login") login: String?,
        @Field("type") type: Int,
        @Field("verifiable_code") verifiable_code: String?,
        @Field("password") password: String?
    ): Observable<LoginBean?>?


    //发送验证码
    @FormUrlEncoded
    @POST("api/v2/verifycodes")
    fun postSmsCode(@Field("phone") phone: String?): Observable<BaseBean?>?

    //分类
    @GET("api/v2/categorylist")
    fun getCategoryList(): Observable<ArrayList<CategoryBean?>?>?

    //首页
    @GET("api/v2/infolist")
    fun getHotList(@Query("id") id: String?, @Query("page") page: Int): Observable<List<HotBean?>?>?

    //新闻详情
    @GET("api/v2/infodetail")
    fun getInfoDetail(
        @Query("info_id") info_id: String?,
        @Query("category_id") category_id: String?
    ): Observable<NewsDetailBean?>?

    //评论
    @GET("api/v2/infodetail-comments")
    fun getInfoDetailComment(
        @Query("info_id") info_id: String?,
        @Query("category_id") category_id: String?,
        @Query("page") page: Int
    ): Observable<CommentBean?>?

    //相关时间线
    @GET("api/v2/infodetail-timelist")
    fun getInfoDetailTimeList(
        @Query("info_id") info_id: String?,
        @Query("category_id") category_id: String?,
        @Query("hot_words_id") hot_words_id: String?
    ): Observable<ArrayList<NewsDetailTimeLineBean?>?>?

    //发表评论
    @FormUrlEncoded
    @POST("api/v2/add-comments")
    fun postComment(
        @Field("info_id") info_id: String?,
        @Field("author_id") author_id: String?,
        @Field("body") body: String?
    ): Observable<BaseBean?>?

    //发表系列评论
    @FormUrlEncoded
    @POST("api/v2/plus-comments")
    fun postComment(
        @Field("id") id: String?,
        @Field("body") body: String?
    ): Observable<BaseBean?>?

    //收藏
    @FormUrlEncoded
    @POST("api/v2/add-collection")
    fun postAddCollection(@Field("info_id") info_id: String?): Observable<BaseBean?>?

    //取消收藏
    @FormUrlEncoded
    @POST("api/v2/cancel-collection")
    fun postCancelCollection(@Field("info_id") info_id: String?): Observable<BaseBean?>?

    //收藏全取消
    @FormUrlEncoded
    @POST("api/v2/cancel-collection-all")
    fun getCancelCollectionAll(@Field("deleteIds") deleteIds: String?): Observable<BaseBean?>?

    //评论取消
    @FormUrlEncoded
    @POST("api/v2/cancel-comments-all")
    fun getCancelCommentsAll(@Field("deleteIds") deleteIds: String?): Observable<BaseBean?>?

    //点赞
    @FormUrlEncoded
    @POST("api/v2/add-likes")
    fun postAddLike(@Field("info_id") info_id: String?): Observable<BaseBean?>?

    //删除浏览记录
    @GET("api/v2/delete-myviews")
    fun getDeleteMyViews(@Query("deleteIds") deleteIds: String?): Observable<BaseBean?>?

    //看新闻上热度接口
    @GET("api/v2/add-info-hot")
    fun postWatchNewsReward(): Observable<BaseBean?>?

    @POST("api/v2/add-info-hot")
    fun postAddInfoHot(): Observable<BaseBean?>?

    //获取用户信息
    @GET("api/v2/user")
    fun getUser(): Observable<UserBean?>?

    //找回密码
    @FormUrlEncoded
    @PUT("api/v2/user/retrieve-password")
    fun putRetrievePassword(
        @Field("phone") phone: String?,
        @Field("new_pwd") new_pwd: String?,
        @Field("renew_pwd") renew_pwd: String?,
        @Field("verifiable_code") verifiable_code: String?
    ): Observable<BaseBean?>?

    //旧密码在登录状态下修改密码
    @PUT("api/v2/user/password")
    fun changePwd(@Body data: Map<String, String>?): Observable<BaseBean?>?

    //通过手机号查找用户
    @POST("api/v2/user/find-by-phone")
    fun postFindByPhone(@Body body: RequestBody?): Observable<BaseBean?>?

    //修改用户信息 手机号 邮箱
    @PUT("api/v2/user")
    fun updatePhoneOrEmail(@Body updateUserPhoneOrEmailRequestBean: UpdateUserPhoneOrEmailRequestBean?): Observable<BaseBean?>?

    //消息中心
    @GET("api/v2/message/list")
    fun getNoticeList(@Query("page") page: Int): Observable<ArrayList<NoticeBean?>?>?

    //消息已读
    @POST("api/v2/read/{id}")
    fun postRead(@Path("id") id: String?): Observable<BaseBean?>?

    //全部已读
    @POST("api/v2/read-all")
    fun postReadAll(): Observable<BaseBean?>?

    @GET("api/v2/mycomments")
    fun getComments(@Query("page") page: Int): Observable<ArrayList<MyCommonItemBean?>?>?

    @GET("api/v2/mylikes")
    fun getMyLikes(@Query("page") page: Int): Observable<ArrayList<MyCommonItemBean?>?>?

    @GET("api/v2/mycollection")
    fun getMyCollection(@Query("page") page: Int): Observable<ArrayList<MyCommonItemBean?>?>?

    @GET("api/v2/myviews")
    fun getMyViews(@Query("page") page: Int): Observable<ArrayList<MyCommonItemBean?>?>?

    //评论点赞
    @GET("api/v2/comments/{id}/like")
    fun getLikeComment(@Path("id") id: String?, @Query("type") type: Int): Observable<BaseBean?>?

    //系列评论
    @GET("api/v2/feeds/{id}/comments_plus?after=0&limit=15")
    fun getCommentPlus()

    //检查手机号
    @GET("api/v2/pensions/check-phone")
    fun getCheckPhone(): Observable<CheckPhoneBean?>?

    //user中心热度信息
    @GET("api/v2/pensions/list/{currency_type_id}")
    fun getRecords(
        @Path("currency_type_id") currency_type_id: String?,
        @Query("tab") tab: Int,
        @Query("page") page: Int
    ): Observable<ArrayList<RecordBean?>?>?

    //红包限额
    @GET("api/v2/pensions/red-limit")
    fun getRedLimit(): Observable<RedLimitBean?>?

    //更换手机号
    @FormUrlEncoded
    @POST("api/v2/pensions/change-phone")
    fun postChangePhone(
        @Field("phone") phone: String?,
        @Field("verifiable_code") verifiable_code: String?
    ): Observable<BaseBean?>?

    //校验验证码
    @FormUrlEncoded
    @POST("api/v2/pensions/check-code")
    fun postCheckCode(@Field("verifiable_code") code: String?): Observable<BaseBean?>?

    //规则介绍
    @GET("api/v2/pensions/rule-intro")
    fun getRuleIntro(@Query("type") type: Int): Observable<RuleBean?>?

    //每日任务
    @GET("api/v2/pensions/daily-mission")
    fun getDailyMission(): Observable<ArrayList<TaskBean?>?>?

    //获取热度简介 数据
    @GET("api/v2/pensions/hot-introduction")
    fun getHotIntroduction(): Observable<HotIntroductionBean?>?

    //今日是否已领取热度
    @GET("api/v2/pensions/today-get-bonus")
    fun getTodayIsBonus(): Observable<IsBonusBean?>?

    //领取热度
    @POST("api/v2/pensions/get-bonus")
    fun getBonus(): Observable<BaseBean?>?

    //今日热度
    @GET("api/v2/pensions/today-bonus")
    fun getTodayBonus(): Observable<BonusTodayBean?>?

    //今日热度介绍
    @GET("api/v2/pensions/today-bonus-introduction")
    fun getTodayBonusIntroduction(): Observable<BonusTodayBean?>?

    //首页 币种 趋势 折线（日节点）
    @GET("api/v2/pensions/currency-trends")
    fun getCurrencyTrends(): Observable<ArrayList<HotTrendBean?>?>?

    //红包(热度 冻结数据)
    @GET("api/v2/pensions/total-lock-bonus")
    fun getTotalLockBonus(): Observable<TotalBonusBean?>?

    //获得历史热度 数据
    @GET("api/v2/pensions/bonus-detail")
    fun getBonusDetail(@Query("page") page: Int): Observable<ArrayList<BonusDetailBean?>?>?

    //获得热度 七日收益 数据
    @GET("api/v2/pensions/bonus-trends")
    fun getBonus7Trends(): Observable<ArrayList<BonusTrendBean?>?>?

    //热度趋势
    @GET("api/v2/pensions/bonus-trends")
    fun getBonusTrends(): Observable<ArrayList<BonusTrendBean?>?>?

    //邀请界面信息
    @GET("api/v2/user/invite")
    fun getInviteInfo(): Observable<InviteBean?>?

    //邀请列表信息
    @GET("api/v2/user/invite-list")
    fun getInviteList(
        @Query("type") type: Int,
        @Query("page") page: Int
    ): Observable<ArrayList<InviteListBean?>?>?

    //邀请二维码信息
    @GET("api/v2/user/invite-info")
    fun getInviteQrInfo(): Observable<QrBean?>?

    //系统反馈
    @FormUrlEncoded
    @POST("api/v2/user/feedback")
    fun systemFeedback(
        @Field("content") content: String?,
        @Field("system_mark") system_mark: Long
    ): Observable<BaseBean?>?

    //邀请码
    @POST("api/v2/users/invite-code")
    fun postInviteCode(): Observable<BaseBean?>?

    //升级版本
    @GET("api/v2/plus-appversion")
    fun getAppVersion(
        @Query("version_code") version_code: String?,
        @Query("type") type: String = "android"
    ): Observable<ArrayList<UpdateBean?>?>?

    //获取今天热度首页的 任务 数据
    @GET("api/v2/pensions/rito-mission")
    fun getRitoMission(): Observable<ArrayList<TaskBean?>?>?

    //获取手机信息来检测设备是否异常
    @GET("api/v2/pensions/get-phone")
    fun getPhoneInfo(): Observable<PhoneInfoBean?>?

    //实名认证
    @GET("api/v2/user/verification")
    fun getRealNameAuthVerification(
        @Query("name") name: String?,
        @Query("id_card_no") id_card_no: String?
    ): Observable<RealNameBean?>?

    //实名认证
    @FormUrlEncoded
    @POST("api/v2/user/verification")
    fun postVerification(
        @Field("orderNo") orderNo: String?,
        @Field("nonceStr") nonceStr: String?,
        @Field("id_card_no") id_card_no: String?
    ): Observable<RealNameResultBean?>?

    //实名认证结果
    @GET("api/v2/user/verification/detail")
    fun getRealNameResult(): Observable<RealNameResultBean?>?

    //钱包选项
    @GET("api/v2/wallet/options")
    fun getWalletOptions(): Observable<ExtraBean?>?

    //钱包
    @GET("api/v2/wallet")
    fun getWallet(): Observable<WalletBean?>?

    //奖励记录
    @GET("api/v2/wallet/reward")
    fun getRewardRecord(@Query("page") page: Int): Observable<ArrayList<InterestRecordBean?>?>?

    //绑定支付宝账号
    @FormUrlEncoded
    @POST("api/v2/wallet/bind-ali")
    fun postBindAliPay(
        @Field("account") account: String?,
        @Field("code") code: String?
    ): Observable<BaseBean?>?

    //获取支付宝信息
    @GET("api/v2/wallet/show-ali")
    fun getAliBindInfo(@Query("type") type: String? = "alipay"): Observable<AliBindBean?>?

    //获取提现记录
    @GET("api/v2/wallet/withdraw-list")
    fun getWithDrawList(@Query("page") page: Int): Observable<ArrayList<WithdrawRecordBean?>?>?

    //提现
    @POST("api/v2/wallet/withdraw/{id}")
    fun postWidthDraw(@Path("id") id: String?): Observable<BaseBean?>?

    //签到View
    @GET("api/v2/sign/signView")
    fun getSignView(): Observable<SignBean?>?

    //签到 点击助力按钮 报名/助力
    @POST("api/v2/sign/add")
    fun getSignDialogDetail(): Observable<SignAddBean?>?

    //搜索热词
    @GET("api/v2/hotwords-list")
    fun getSearchHotWords(): Observable<ArrayList<String?>?>?

    //搜索结果
    @FormUrlEncoded
    @POST("api/v2/hotwords-search")
    fun postSearchResult(
        @Field("word") word: String?,
        @Field("page") page: Int
    ): Observable<ArrayList<SearchResultBean?>?>?

    //发起关注
    @PUT("api/v2/user/followings/{target}")
    fun putFollowings(@Path("target") target: String?): Observable<BaseBean?>?

    //取消关注
    @DELETE("api/v2/user/followings/{target}")
    fun deleteFollowings(@Path("target") target: String?): Observable<BaseBean?>?
    @POST("api/v2/storage")
    fun createUploadTask(
        @Body params: UploadTaskParams?
    ): Observable<UploadTaskResult?>?

    @Headers("tsplus_upload:tsplus_upload")
    @POST
    fun doPostUploadTask(
        @Url url: String?,
        @HeaderMap header: Map<String, String>?,
        @Body imgData: RequestBody?
    ): Observable<UploadTaskResult?>?

    @PUT
    fun doPutUploadTask(
        @Url url: String?,
        @HeaderMap header: Map<String, String>?,
        @Body imgData: RequestBody?
    ): Observable<UploadTaskResult?>?

    //修改用户信息接口
    @PATCH("api/v2/user")
    fun updateUserInfo(
        @Body params: UpdateUserInfoTaskParams?
    ): Observable<Response<Any?>?>?

    //微信回调登录绑定
    @PATCH("api/v2/user/socialite/{provider}")
    fun bindWechat(
        @Path("provider") provider: String?,
        @Body accessToken: ThirdAccountBindRequestBean?
    ): Observable<Response<Any?>?>?

    //微信回调已登录绑定
    @PATCH("api/v2/user/socialite/{provider}")
    fun bindWithLogin(
        @Path("provider") provider: String?,
        @Body accessToken: ThirdAccountBindRequestBean?
    ): Observable<WxLoginBean?>?

    //判断是否绑定过微信登录
    @GET("api/v2/user/socialite")
    fun isBindWechat(): Observable<List<String?>?>?

    //取消绑定微信
    @DELETE("api/v2/user/socialite/{provider}")
    fun cancelBind(
        @Path("provider") provider: String?
    ): Observable<Response<Any?>?>?
}
