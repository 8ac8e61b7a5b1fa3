/*
 * Runs phone-number one-key login through the gateway-auth PhoneNumberAuthHelper, with WeChat
 * login through UMShareAPI and LoginActivity as the fallback. A caller gets the singleton and
 * calls login. That builds the helper with a token callback, checks the environment and sets up
 * the authorization page, including a custom bottom layout. Successful tokens go to an
 * OnAuthSuccessListener. The default listener sends the token to the server, saves the returned
 * session token with MMKVUtil, posts a RefreshEvent and closes the page. The static helper and the
 * stored activity are shared by every callback, so login must run before closeOneKeyLogin or the
 * WeChat path.
 */
package com.qualevik.android.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.qualevik.android.AppApplication;
import com.qualevik.android.R;
import com.qualevik.android.net.Api;
import com.qualevik.android.net.BaseSubscribe;
import com.qualevik.android.ui.LoginActivity;
import com.qualevik.android.ui.bean.AuthBean;
import com.qualevik.android.ui.bean.OneKeyLoginBean;
import com.qualevik.android.ui.bean.RefreshEvent;
import com.qualevik.android.ui.bean.WeChatBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginUtil {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile OneKeyLoginUtil oneKeyLoginUtil;
    /**
     * Set only by login(Context) when it is given an Activity. The WeChat path, its toasts and the
     * invite dialog all read it, so it stays null if login only ever received a non-Activity
     * context.
     */
    private Activity activity;

    private OneKeyLoginUtil() {
    }

    /**
     * Static and replaced on every call to login(Context, listener), so closeOneKeyLogin and all
     * callbacks act on whichever helper was built last.
     */
    private static PhoneNumberAuthHelper mAlicomAuthHelper;// 阿里云
    /**
     * Passed to setAuthSDKInfo before the environment check in login.
     */
    public static final String AUTH_INFO = "YOUR_AUTH_SDK_INFO";

    /**
     * 关闭一键登录授权页面
     */
    public void closeOneKeyLogin() {
        // Precondition: login has already run, because mAlicomAuthHelper is only assigned there.
        mAlicomAuthHelper.hideLoginLoading();
        mAlicomAuthHelper.quitLoginPage();
    }


    /**
     * 单例获取
     */
    public static OneKeyLoginUtil getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the lock,
        // stops two threads that both saw null from each creating an instance.
        if (oneKeyLoginUtil == null) {
            synchronized (OneKeyLoginUtil.class) {
                if (oneKeyLoginUtil == null) {
                    oneKeyLoginUtil = new OneKeyLoginUtil();
                }
            }
        }
        return oneKeyLoginUtil;
    }

    //第三方授权登录
    public void login(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // Delegates with the field listener, so tokens from this entry point are always verified
        // with the server.
        login(context, onAuthSuccessListener);
    }

    //第三方登录回调
    OneKeyLoginUtil.OnAuthSuccessListener onAuthSuccessListener = new OnAuthSuccessListener() {
        // Sends the token to postOneKeyLogin. On a non-null response it saves the returned token
        // and posts REFRESH_LOGIN so subscribers reload their login state.
        @Override
        public void onAuthSuccess(String token) {
            //在这里后台验证登录信息
            Api.Companion.postOneKeyLogin(token).subscribe(new BaseSubscribe<OneKeyLoginBean>() {
                @Override
                protected void onSuccess(OneKeyLoginBean data) {
                    if (data != null) {
                        //保存登录
                        MMKVUtil.Companion.saveToken(data.getToken());
                        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_LOGIN));
                    }
                    // Runs even when data is null, so the page closes after any successful server
                    // response.
                    closeOneKeyLogin();
                    // The invite-code dialog appears only when is_first_login is exactly 1. It
                    // uses the stored activity, since a dialog needs an Activity window.
                    if (data != null && data.is_first_login() == 1) {
                        DialogUtil.Companion.showInviteCodeDialog(activity);
                    }
                }
            });
        }

        // Left empty; the token callbacks in login have already opened LoginActivity where that
        // applies before this is called.
        @Override
        public void onOpenAuthFailed(String msg) {
        }
    };
    /**
     * Receives the WeChat profile map requested by thridLogin.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            // Copies the profile fields into a WeChatBean; gender goes through Integer.parseInt,
            // so a non-numeric value throws NumberFormatException here.
            WeChatBean bean = new WeChatBean();
            bean.setCity(map.get("city"));
            bean.setCountry(map.get("country"));
            bean.setAvatarUrl(map.get("profile_image_url"));
            bean.setNickName(map.get("name"));
            bean.setOpenid(map.get("openid"));
            bean.setUnionId(map.get("unionid"));
            bean.setGender(Integer.parseInt(map.get("gender")));
            bean.setProvince(map.get("province"));
            String json = JSON.toJSONString(bean);
            String unionID = map.get("unionid");
            String openID = map.get("openid");
            String nickName = map.get("name");
            String gender = map.get("gender");
            String headerIcon = map.get("iconurl");
            String accessToken = map.get("accessToken");
            // Asks the server whether this WeChat account is registered, passing the platform name
            // wechat and the access token from the profile map.
            Api.Companion.checkThridIsRegitser("wechat", accessToken)
                    .subscribe(new BaseSubscribe<AuthBean>() {
                        @Override
                        public void onSuccess(AuthBean data) {
                            // A non-null result saves the session token and closes the one-key
                            // page, the same two steps as closeOneKeyLogin.
                            if (data != null) {
                                //保存登录
                                MMKVUtil.Companion.saveToken(data.getToken());
                                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_LOGIN));
                                /*******阿里云*********/
                                mAlicomAuthHelper.hideLoginLoading();
                                mAlicomAuthHelper.quitLoginPage();
                            }
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            // On a failure response, shows the server message and opens the
                            // /page/user/bind_phone route, passing the WeChat access token.
                            super.onFailure(msg, code);
                            ToastUtils.showToast(activity, msg);
                            AppBridge.Companion.openPage("/page/user/bind_phone", accessToken, "");
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            // Uses the stored activity both for the toast and for the string, so login(Context)
            // must have stored an Activity first.
            ToastUtils.showToast(activity, activity.getString(R.string.login_fail));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            ToastUtils.showToast(activity, activity.getString(R.string.login_cancel));
        }
    };

    /**
     * @param activity activity源
     */
    public void thridLogin(Activity activity) {
        // Requests WeChat user info; the outcome arrives in authListener.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
    }


    /**
     * 拉起登录
     */
    public void login(Context context, OnAuthSuccessListener listener) {
        // Gets the helper again with a new token listener on each call, so the listener passed
        // here is the one that receives results.
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                Log.d(OneKeyLoginUtil.class.getSimpleName(), "onTokenSuccess");
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    Log.d("我的code", "onTokenSuccess: ------------>" + code);
                    // Branches on the code string. 600024 calls getLoginToken with 5000, and
                    // 600000 hands the token field to the listener. Any code other than these and
                    // 600001 hides loading, opens LoginActivity and reports the msg field.
                    if ("600024".equals(code)) {
                        mAlicomAuthHelper.getLoginToken(context, 5000);
                    } else if ("600000".equals(code)) {
                        if (listener != null) {
                            String token = jsonObject.optString("token");
                            listener.onAuthSuccess(token);
                        }
                    } else if ("600001".equals(code)) {
                        if (listener != null) {
                            String token = jsonObject.optString("token");
                        }
                    } else {
                        mAlicomAuthHelper.hideLoginLoading();
                        loginByOther(context);
                        if (listener != null) {
                            String msg = jsonObject.optString("msg");
                            listener.onOpenAuthFailed(msg);
                        }
                    }

                } catch (JSONException e) {
                    // A malformed result is only logged, and no listener callback fires.
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(String result) {
                Log.d(OneKeyLoginUtil.class.getSimpleName(), "onTokenFailed" + result);

                // Loading is hidden before parsing, so it clears even when the JSON is malformed.
                mAlicomAuthHelper.hideLoginLoading();

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // With a null listener everything below is skipped, including the fallback to
                    // LoginActivity.
                    if (listener != null) {
                        String msg = jsonObject.optString("msg");
                        // Code 700000 skips the LoginActivity fallback; any other code opens it
                        // before msg is reported.
                        if (!"700000".equals(jsonObject.optString("code"))) {
                            loginByOther(context);
                        }
                        listener.onOpenAuthFailed(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //设置授权信息
        mAlicomAuthHelper.setAuthSDKInfo(AUTH_INFO);

        //检查当前环境是否支持一键登录功能
        mAlicomAuthHelper.checkEnvAvailable(2);

        mAlicomAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // The context used here is the one the SDK passes to onClick, not login's
                // parameter.
                if (code.equals("700001")) {
                    loginByOther(context);
                }
            }
        });

        // The privacy links are drawn in red_ff2 and the surrounding agreement text in black_33,
        // through setAppPrivacyColor below.
        int appPrivacyTwoColor = ContextCompat.getColor(context, R.color.red_ff2);
        int textColor = ContextCompat.getColor(context, R.color.black_33);

        //运营商条款授权页面配置
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder();
        builder.setNavColor(Color.WHITE);
        builder.setLogoImgDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_launcher));
        builder.setLogBtnBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.icon_button));
        // Hides the page's own switch-account control; the custom bottom layout registered below
        // offers the other login routes.
        builder.setSwitchAccHidden(true);
        builder.setAppPrivacyColor(textColor, appPrivacyTwoColor);
        //创建用户协议
        builder.setAppPrivacyTwo(context.getString(R.string.one_key_login_pro), Api.Companion.getBASE_URL() + "agreement/user-agreement");
        //创建隐私政策
        builder.setAppPrivacyOne(context.getString(R.string.one_key_login_pri), Api.Companion.getBASE_URL() + "agreement/privacy-agreement");
        // Both privacy URLs are appended to BASE_URL, so they follow whichever server Api points
        // to.
        mAlicomAuthHelper.setAuthUIConfig(builder.create());
        // Adds the custom bottom layout, whose layer_wc and layer_phone views are wired up once
        // the SDK creates them.
        AuthRegisterXmlConfig authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layer_onkey_login_bottom, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        View wcView = view.findViewById(R.id.layer_wc);
                        View layerPhone = view.findViewById(R.id.layer_phone);
                        wcView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Goes through the stored activity field, not this context. The
                                // page stays open until the server accepts the WeChat account in
                                // authListener.
                                loginByWechat(context);
                                mAlicomAuthHelper.hideLoginLoading();
                            }
                        });
                        layerPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Quits the page before opening LoginActivity, whereas the
                                // token-failure paths only hide loading.
                                mAlicomAuthHelper.hideLoginLoading();
                                mAlicomAuthHelper.quitLoginPage();
                                loginByOther(context);
                            }
                        });

                    }
                }).build();
        mAlicomAuthHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig);
    }

    private String getResourcesUri(Context context, @DrawableRes int id) {
        Resources resources = context.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id)
                + "/" + resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id);
    }

    private void loginByOther(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets this start from a non-Activity context, which login and the SDK callbacks
        // may supply.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    private void loginByWechat(Context context) {
        // Ignores context and uses the activity stored by login(Context).
        thridLogin(activity);
    }

    /**
     * onAuthSuccess receives the token field of a successful result, and onOpenAuthFailed receives
     * the msg field of a failed one.
     */
    public interface OnAuthSuccessListener {
        void onAuthSuccess(String mAuthCode);

        void onOpenAuthFailed(String msg);
    }
}
