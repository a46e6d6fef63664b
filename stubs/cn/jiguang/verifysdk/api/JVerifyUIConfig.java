// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the login
// page's look; the values are taken and not used, since no login page is shown, but the privacy box's first
// state, which the operator page (CtLoginActivity) reads.
package cn.jiguang.verifysdk.api;

public class JVerifyUIConfig {
    private final long createTime = System.nanoTime();
    private boolean privacyState;

    public boolean privacyState() {
        return privacyState;
    }

    /**
     * In this stub both animation flags are fixed to true; JVerification's builder can switch
     * them.
     */
    public boolean isNeedStartAnim() {
        return true;
    }

    public boolean isNeedCloseAnim() {
        return true;
    }

    public long getCreateTime() {
        return createTime;
    }

    public static class Builder {
        private boolean privacyState;

        /**
         * Each setter except setPrivacyState ignores its argument in this stub, unlike
         * JVerification, where it styles the login page.
         */
        public Builder setNavColor(int a0) {
            return this;
        }

        public Builder setNavReturnImgPath(String a0) {
            return this;
        }

        public Builder setNavText(String a0) {
            return this;
        }

        public Builder setNavTextColor(int a0) {
            return this;
        }

        public Builder setLogoWidth(int a0) {
            return this;
        }

        public Builder setLogoHeight(int a0) {
            return this;
        }

        public Builder setLogoHidden(boolean a0) {
            return this;
        }

        public Builder setNumberColor(int a0) {
            return this;
        }

        public Builder setLogBtnText(String a0) {
            return this;
        }

        public Builder setLogBtnTextColor(int a0) {
            return this;
        }

        public Builder setLogBtnImgPath(String a0) {
            return this;
        }

        public Builder setAppPrivacyOne(String a0, String a1) {
            return this;
        }

        public Builder setAppPrivacyColor(int a0, int a1) {
            return this;
        }

        public Builder setUncheckedImgPath(String a0) {
            return this;
        }

        public Builder setCheckedImgPath(String a0) {
            return this;
        }

        public Builder setSloganTextColor(int a0) {
            return this;
        }

        public Builder setLogoOffsetY(int a0) {
            return this;
        }

        public Builder setLogoImgPath(String a0) {
            return this;
        }

        public Builder setNumFieldOffsetY(int a0) {
            return this;
        }

        public Builder setSloganOffsetY(int a0) {
            return this;
        }

        public Builder setLogBtnOffsetY(int a0) {
            return this;
        }

        public Builder setPrivacyState(boolean a0) {
            privacyState = a0;
            return this;
        }

        public Builder setPrivacyOffsetY(int a0) {
            return this;
        }

        public Builder addCustomView(android.view.View a0, boolean a1, JVerifyUIClickCallback a2) {
            return this;
        }

        public JVerifyUIConfig build() {
            JVerifyUIConfig config = new JVerifyUIConfig();
            config.privacyState = privacyState;
            return config;
        }
    }
}
