/*
 * Models a refund detail reply as two nested beans: a top-level staff profile and an order record
 * that carries its own staff block, which has a different shape. Every field is private behind a
 * getter and setter that keep the snake_case field name. Reading data therefore means calling
 * getOrder_info() and then that order's getters, including its own getStaff_info(). No method
 * checks or converts values, and each setter stores its argument as given, null included.
 */
package com.aldemex.activity.model.response;

public class RewardRefundDetailResponse {


    /**
     * Staff profile at the top level, typed StaffInfoBeanX; it is a separate type from the
     * StaffInfoBean nested inside order_info, and their fields differ.
     */
    private StaffInfoBeanX staff_info;
    /**
     * Order record; it is null unless assigned, so callers check it before reading any order
     * field.
     */
    private OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public StaffInfoBeanX getStaff_info() {
        return staff_info;
    }

    public void setStaff_info(StaffInfoBeanX staff_info) {
        this.staff_info = staff_info;
    }


    /**
     * Flat order record. The two boolean flags and the numeric fields are primitives, so an unset
     * value reads as false or 0 rather than null, while every String and the Object field can be
     * null.
     */
    public static class OrderInfoBean {

        /**
         * Staff block tied to the order; it holds mobile, fullname and two number strings, not the
         * avatar, nickname and numeric id of the top-level staff_info.
         */
        private StaffInfoBean staff_info;
        private boolean refund_enable;
        private boolean pay_enable;
        /**
         * Holds whole numbers only, capped at 2147483647 by int; the class fixes no unit for it.
         */
        private int amount;
        /**
         * due_date, effective_date and updated are longs whose unit is not fixed here, whereas
         * created is kept as a String, so the two kinds of time value need different handling.
         */
        private long due_date;
        private long effective_date;
        private String project_code;
        private String source_account_id;
        private String source_account_type;
        private String source_account_house;
        private String source_account_remark;
        private String target_account_id;
        private String target_account_type;
        private String target_account_remark;
        /**
         * Declared Object, unlike the String source_account_house, so it accepts whatever value
         * the payload holds; readers must check its runtime type before casting.
         */
        private Object target_account_house;
        private String remark;
        private String payment_trn_no;
        private long updated;
        private String created;
        /**
         * Raw int code; the class names none of its values.
         */
        private int status;
        private String business_type;
        private String transaction_id;
        private String pay_method;
        private String order_no;

        public int getAmount() {
            return amount;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public String getCreated() {
            return created;
        }

        public long getDue_date() {
            return due_date;
        }

        public long getEffective_date() {
            return effective_date;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPay_method() {
            return pay_method;
        }

        public String getPayment_trn_no() {
            return payment_trn_no;
        }

        public String getProject_code() {
            return project_code;
        }

        public String getRemark() {
            return remark;
        }

        public String getSource_account_house() {
            return source_account_house;
        }

        public String getSource_account_id() {
            return source_account_id;
        }

        public String getSource_account_remark() {
            return source_account_remark;
        }

        public String getSource_account_type() {
            return source_account_type;
        }

        public StaffInfoBean getStaff_info() {
            return staff_info;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the untyped value unchanged, so callers cast it only after an instanceof check.
         */
        public Object getTarget_account_house() {
            return target_account_house;
        }

        public String getTarget_account_id() {
            return target_account_id;
        }

        public String getTarget_account_remark() {
            return target_account_remark;
        }

        public String getTarget_account_type() {
            return target_account_type;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public long getUpdated() {
            return updated;
        }

        /**
         * Boolean getters use the is prefix, so pay_enable and refund_enable are read through
         * isPay_enable and isRefund_enable rather than get methods.
         */
        public boolean isPay_enable() {
            return pay_enable;
        }

        public boolean isRefund_enable() {
            return refund_enable;
        }

        /**
         * Setters are plain assignments with no range or null checks, so any validation must
         * happen before they are called.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setDue_date(long due_date) {
            this.due_date = due_date;
        }

        public void setEffective_date(long effective_date) {
            this.effective_date = effective_date;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setPay_enable(boolean pay_enable) {
            this.pay_enable = pay_enable;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public void setPayment_trn_no(String payment_trn_no) {
            this.payment_trn_no = payment_trn_no;
        }

        public void setProject_code(String project_code) {
            this.project_code = project_code;
        }

        public void setRefund_enable(boolean refund_enable) {
            this.refund_enable = refund_enable;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSource_account_house(String source_account_house) {
            this.source_account_house = source_account_house;
        }

        public void setSource_account_id(String source_account_id) {
            this.source_account_id = source_account_id;
        }

        public void setSource_account_remark(String source_account_remark) {
            this.source_account_remark = source_account_remark;
        }

        public void setSource_account_type(String source_account_type) {
            this.source_account_type = source_account_type;
        }

        public void setStaff_info(StaffInfoBean staff_info) {
            this.staff_info = staff_info;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Accepts any object, matching the untyped field.
         */
        public void setTarget_account_house(Object target_account_house) {
            this.target_account_house = target_account_house;
        }

        public void setTarget_account_id(String target_account_id) {
            this.target_account_id = target_account_id;
        }

        public void setTarget_account_remark(String target_account_remark) {
            this.target_account_remark = target_account_remark;
        }

        public void setTarget_account_type(String target_account_type) {
            this.target_account_type = target_account_type;
        }

        public void setTransaction_id(String transaction_id) {
            this.transaction_id = transaction_id;
        }

        public void setUpdated(long updated) {
            this.updated = updated;
        }

        /**
         * Staff data as embedded in the order; it shares only mobile with StaffInfoBeanX, so the
         * two types cannot be used in place of each other.
         */
        public static class StaffInfoBean {

            private String mobile;
            private String hs_bank_no;
            private String fullname;
            private String epay_user_no;

            public String getEpay_user_no() {
                return epay_user_no;
            }

            public String getFullname() {
                return fullname;
            }

            public String getHs_bank_no() {
                return hs_bank_no;
            }

            public String getMobile() {
                return mobile;
            }

            public void setEpay_user_no(String epay_user_no) {
                this.epay_user_no = epay_user_no;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public void setHs_bank_no(String hs_bank_no) {
                this.hs_bank_no = hs_bank_no;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }


    /**
     * Top-level staff profile with avatar, mobile, numeric id and nickname; it is a separate type
     * from OrderInfoBean.StaffInfoBean.
     */
    public static class StaffInfoBeanX {

        private String avatar_url;
        private String mobile;
        /**
         * Numeric id that defaults to 0 when unset, so a 0 here cannot be told apart from an id
         * that was never set.
         */
        private int staff_id;
        private String nickname;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public int getStaff_id() {
            return staff_id;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setStaff_id(int staff_id) {
            this.staff_id = staff_id;
        }
    }
}
