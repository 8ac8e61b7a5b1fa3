/*
 * Stand-in for the carrier one-key login SDK's com.mobile.auth.gatewayauth.AuthUIConfig (SDK not
 * served here): the look of the login page, as the project's Builder calls set it.
 */
package com.mobile.auth.gatewayauth;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class AuthUIConfig {

    private final Builder builder;

    private AuthUIConfig(Builder builder) {
        this.builder = builder;
    }

    public int getNavColor() {
        return builder.navColor;
    }

    public Drawable getLogoImgDrawable() {
        return builder.logoImgDrawable;
    }

    public Drawable getLogBtnBackgroundDrawable() {
        return builder.logBtnBackgroundDrawable;
    }

    public boolean isSwitchAccHidden() {
        return builder.switchAccHidden;
    }

    /** Colour of the plain text of the agreement line. */
    public int getAppPrivacyBaseColor() {
        return builder.appPrivacyBaseColor;
    }

    /** Colour of the agreement names in that line. */
    public int getAppPrivacyColor() {
        return builder.appPrivacyColor;
    }

    public String getAppPrivacyOneName() {
        return builder.appPrivacyOneName;
    }

    public String getAppPrivacyOneUrl() {
        return builder.appPrivacyOneUrl;
    }

    public String getAppPrivacyTwoName() {
        return builder.appPrivacyTwoName;
    }

    public String getAppPrivacyTwoUrl() {
        return builder.appPrivacyTwoUrl;
    }

    public static class Builder {

        private int navColor = Color.WHITE;
        private Drawable logoImgDrawable;
        private Drawable logBtnBackgroundDrawable;
        private boolean switchAccHidden;
        private int appPrivacyBaseColor = Color.GRAY;
        private int appPrivacyColor = Color.BLUE;
        private String appPrivacyOneName;
        private String appPrivacyOneUrl;
        private String appPrivacyTwoName;
        private String appPrivacyTwoUrl;

        public Builder setNavColor(int color) {
            navColor = color;
            return this;
        }

        public Builder setLogoImgDrawable(Drawable drawable) {
            logoImgDrawable = drawable;
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            logBtnBackgroundDrawable = drawable;
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            switchAccHidden = hidden;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            appPrivacyBaseColor = baseColor;
            appPrivacyColor = color;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            appPrivacyOneName = name;
            appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            appPrivacyTwoName = name;
            appPrivacyTwoUrl = url;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
