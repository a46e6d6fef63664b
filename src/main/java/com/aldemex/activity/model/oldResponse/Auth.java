package com.aldemex.activity.model.oldResponse;

/**
 * Real-name authentication of the user: level above 0 means authenticated; info holds the
 * authenticated name and identity document.
 */
public class Auth {
    private int level;
    private Info info;

    public int getLevel() {
        return level;
    }

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private String realname;
        private String identityTypeDetail;
        private String identityNo;

        public String getRealname() {
            return realname;
        }

        public String getIdentityTypeDetail() {
            return identityTypeDetail;
        }

        public String getIdentityNo() {
            return identityNo;
        }
    }
}
