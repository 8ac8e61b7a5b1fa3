/*
 * Stand-in for the login page of the carrier one-key login SDK (com.mobile.auth.gatewayauth; SDK
 * not served here), opened by PhoneNumberAuthHelper.getLoginToken. Views are built in code from
 * the helper's AuthUIConfig: a bar in the nav colour, the logo, a login button (shows the loading
 * indicator and answers the token), the "switch account" control unless hidden (reported to the
 * AuthUIControlClickListener as "700001"), the agreement line, and below them the layout
 * registered through AuthRegisterXmlConfig, whose delegate's onViewCreated runs on it.
 * The back key answers onTokenFailed {"code":"700000"} and closes the page.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AuthPageActivity extends Activity {

    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.current();
        AuthUIConfig config = helper == null ? null : helper.getAuthUIConfig();
        if (config == null) {
            config = new AuthUIConfig.Builder().create();
        }
        int dp = Math.round(getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);

        View nav = new View(this);
        nav.setBackgroundColor(config.getNavColor());
        root.addView(nav, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48 * dp));

        if (config.getLogoImgDrawable() != null) {
            ImageView logo = new ImageView(this);
            logo.setImageDrawable(config.getLogoImgDrawable());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(72 * dp, 72 * dp);
            lp.topMargin = 24 * dp;
            root.addView(logo, lp);
        }

        Button login = new Button(this);
        login.setText("One-key login with this number");
        login.setTextColor(Color.WHITE);
        if (config.getLogBtnBackgroundDrawable() != null) {
            login.setBackground(config.getLogBtnBackgroundDrawable());
        }
        login.setOnClickListener(v -> {
            showLoading(true);
            if (helper != null) {
                helper.answerLogin();
            }
        });
        LinearLayout.LayoutParams loginLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48 * dp);
        loginLp.setMargins(32 * dp, 32 * dp, 32 * dp, 0);
        root.addView(login, loginLp);

        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        root.addView(loading, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!config.isSwitchAccHidden()) {
            TextView switchAcc = new TextView(this);
            switchAcc.setText("Switch account");
            switchAcc.setPadding(0, 16 * dp, 0, 0);
            switchAcc.setOnClickListener(v -> {
                AuthUIControlClickListener listener = helper == null ? null : helper.getUIClickListener();
                if (listener != null) {
                    listener.onClick("700001", this, "{}");
                }
            });
            root.addView(switchAcc);
        }

        TextView privacy = new TextView(this);
        privacy.setText(privacyLine(config));
        privacy.setTextColor(config.getAppPrivacyBaseColor());
        privacy.setPadding(32 * dp, 16 * dp, 32 * dp, 0);
        root.addView(privacy);

        AuthRegisterXmlConfig xml = helper == null ? null : helper.getRegisterXmlConfig();
        if (xml != null && xml.getLayoutId() != 0) {
            View custom = LayoutInflater.from(this).inflate(xml.getLayoutId(), root, false);
            root.addView(custom);
            if (xml.getDelegate() != null) {
                xml.getDelegate().onViewCreated(custom);
            }
        }

        setContentView(root);
        if (helper != null) {
            helper.setPage(this);
        }
    }

    private static CharSequence privacyLine(AuthUIConfig config) {
        SpannableStringBuilder text = new SpannableStringBuilder("I agree to ");
        appendName(text, config.getAppPrivacyOneName(), config.getAppPrivacyColor());
        appendName(text, config.getAppPrivacyTwoName(), config.getAppPrivacyColor());
        return text;
    }

    private static void appendName(SpannableStringBuilder text, String name, int color) {
        if (name == null) {
            return;
        }
        if (text.length() > "I agree to ".length()) {
            text.append(" and ");
        }
        int start = text.length();
        text.append(name);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    void showLoading(boolean show) {
        if (loading != null) {
            loading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.current();
        if (helper != null) {
            helper.answerLeft();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.current();
        if (helper != null && helper.getPage() == this) {
            helper.setPage(null);
        }
        super.onDestroy();
    }
}
