/*
 * Response whose result carries a single mobile number string, with a toString that nests the
 * result's own text.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;

public class PostRegisterOrNotResponse extends BaseResponse implements Serializable {
    private RegisterResult result;

    public RegisterResult getResult() {
        return result;
    }

    public void setResult(RegisterResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "PostRegisterOrNotResponse{" +
                "Result=" + result +
                '}';
    }

    /**
     * Private inner class, so code outside this response cannot name the type, even though
     * getResult and setResult are public.
     */
    private class RegisterResult {
        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        @Override
        public String toString() {
            return "UserToken{" +
                    "mobile='" + mobile + '\'' +
                    '}';
        }
    }
}
