// Stand-in for the RichAuth one-click login SDK (com.rich.oauth; vendor AAR only): the login page's
// look; the values are taken and not used, since no login page is shown.
package com.rich.oauth.core;

public class UIConfigBuild {
    public interface OnCheckboxCheckedChange {
        void onCheckedChange(boolean isChecked);
    }

    public interface CheckboxUnCheckedClickListener {
        void onClick(android.content.Context context, android.view.View view);
    }

    public interface UncheckDialogAuthLoginListener {
        void onAuthLogin(android.content.Context context, android.view.View view);
    }

    public interface OnPressBackListener {
        void onPressBack();
    }

    /**
     * Each setter drops its argument and hands back this same builder, whereas the SDK's builder
     * keeps every value to style its one-click login page.
     */
    public static class Builder {
        public Builder setAppLanguageType(int a0) {
            return this;
        }

        public Builder setAuthContentView(android.view.View a0) {
            return this;
        }

        public Builder setAuthPageActIn(String a0, String a1) {
            return this;
        }

        public Builder setAuthPageActOut(String a0, String a1) {
            return this;
        }

        public Builder setAutoClosAuthPage(boolean a0) {
            return this;
        }

        public Builder setCheckBoxImageWidth(int a0) {
            return this;
        }

        public Builder setCheckBoxImageheight(int a0) {
            return this;
        }

        public Builder setCheckBoxLocation(int a0) {
            return this;
        }

        public Builder setCheckTipText(String a0) {
            return this;
        }

        public Builder setClauseBaseColor(int a0) {
            return this;
        }

        public Builder setClauseColor(int a0) {
            return this;
        }

        public Builder setFitsSystemWindows(boolean a0) {
            return this;
        }

        public Builder setIsGravityCenter(boolean a0) {
            return this;
        }

        public Builder setLogBtnMarginLeft(int a0) {
            return this;
        }

        public Builder setLogBtnMarginRight(int a0) {
            return this;
        }

        public Builder setLogBtnOffsetY(int a0) {
            return this;
        }

        public Builder setLoginBtnBg(int a0) {
            return this;
        }

        public Builder setLoginBtnHight(int a0) {
            return this;
        }

        public Builder setLoginBtnText(String a0) {
            return this;
        }

        public Builder setLoginBtnTextBold(boolean a0) {
            return this;
        }

        public Builder setLoginBtnTextColor(int a0) {
            return this;
        }

        public Builder setLoginBtnTextSize(int a0) {
            return this;
        }

        public Builder setLoginBtnWidth(int a0) {
            return this;
        }

        public Builder setNumberColor(int a0) {
            return this;
        }

        public Builder setNumberOffsetX(int a0) {
            return this;
        }

        public Builder setNumberOffsetY(int a0) {
            return this;
        }

        public Builder setNumberSize(int a0, boolean a1) {
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean a0) {
            return this;
        }

        public Builder setPrivacyContentText(String a0) {
            return this;
        }

        public Builder setPrivacyMarginLeft(int a0) {
            return this;
        }

        public Builder setPrivacyMarginRight(int a0) {
            return this;
        }

        public Builder setPrivacyNavBgColor(int a0) {
            return this;
        }

        public Builder setPrivacyNavReturnBackClauseLayoutResID(int a0) {
            return this;
        }

        public Builder setPrivacyNavTextColor(int a0) {
            return this;
        }

        public Builder setPrivacyNavTextSize(int a0) {
            return this;
        }

        public Builder setPrivacyOffsetY(int a0) {
            return this;
        }

        public Builder setPrivacyTextSize(int a0) {
            return this;
        }

        public Builder setProtocol(String a0, String a1) {
            return this;
        }

        public Builder setProtocolSelected(boolean a0) {
            return this;
        }

        public Builder setSecondProtocol(String a0, String a1) {
            return this;
        }

        public Builder setStatusBar(int a0, boolean a1) {
            return this;
        }

        public Builder setUnCheckWay(int a0) {
            return this;
        }

        /**
         * The listeners given from here down are never stored, so none of their callbacks ever
         * runs in this stub, while the SDK calls them as the user acts on its page.
         */
        public Builder setAuthLoginClickListener(com.rich.oauth.callback.AuthLoginClickListener a0) {
            return this;
        }

        public Builder setAuthLoginPageInListener(com.rich.oauth.callback.AuthPageInListener a0) {
            return this;
        }

        public Builder setOnCheckboxCheckedChange(OnCheckboxCheckedChange a0) {
            return this;
        }

        public Builder setCheckboxUnCheckedClickListener(CheckboxUnCheckedClickListener a0) {
            return this;
        }

        public Builder setUncheckDialogAuthLoginListener(UncheckDialogAuthLoginListener a0) {
            return this;
        }

        public Builder setOnPressBackListener(OnPressBackListener a0) {
            return this;
        }

        /**
         * Returns a fresh, empty UIConfigBuild each time, and RichAuth.login in this stub takes it
         * without reading it.
         */
        public UIConfigBuild build() {
            return new UIConfigBuild();
        }
    }
}
