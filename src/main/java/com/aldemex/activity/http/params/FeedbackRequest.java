/*
 * Carries a feedback submission as private fields filled through setters, plus two public nested
 * objects for the sender's phone details and extra context. The class sets no path or method of
 * its own, and any field left unset stays null.
 */
package com.aldemex.activity.http.params;

/** A feedback (api/fenvotra/feedbacks): who sends it, its text and category, the phone it comes from and the house. */
public class FeedbackRequest extends BaseRequestParams {
    private String real_name;
    private String mobile;
    private String content;
    private String category_code;
    /**
     * Public, so the caller assigns it directly, and null until then. MobileInfo is an inner
     * (non-static) class, so it must be built from an existing request, as request.new
     * MobileInfo().
     */
    public MobileInfo mobile_info;
    /**
     * Like mobile_info, it is null until assigned, and an Extra needs an enclosing request to be
     * created.
     */
    public Extra extra;

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }

    public class MobileInfo {
        private String model;
        private String sys_version;
        private String app_version;

        public void setModel(String model) {
            this.model = model;
        }

        public void setSys_version(String sys_version) {
            this.sys_version = sys_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }
    }

    public class Extra {
        /**
         * Separate from the outer real_name; setting one leaves the other unchanged.
         */
        private String real_name;
        private String selected_house_code;

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setSelected_house_code(String selected_house_code) {
            this.selected_house_code = selected_house_code;
        }
    }
}
