/*
 * Serializable model of a bank-card listing: an outer shell, a ResultBean holding the card list,
 * and CardsBean entries that carry bind details plus a nested BankInfoBean with bank name, code
 * and limits. All nested classes are static and Serializable, so the whole tree can pass through
 * Java serialization or an Intent extra in one piece. Fields are private behind plain getters and
 * setters, with no validation.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no fields of its own; all data sits in the nested ResultBean.
 */
public class BankCard implements Serializable {

    /**
     * Static, so it can be built without an outer BankCard instance.
     */
    public static class ResultBean implements Serializable {
        /**
         * Stays null until a list is set; getCards returns this same list object, so a caller's
         * edits change this bean.
         */
        private List<CardsBean> cards;

        public List<CardsBean> getCards() {
            return cards;
        }

        public void setCards(List<CardsBean> cards) {
            this.cards = cards;
        }

        /**
         * One bound card. Each field name matches its snake_case key, so renaming a field changes
         * what any name-based mapping reads.
         */
        public static class CardsBean implements Serializable {

            private String bank_card_no;
            private String bank_card_type;
            /**
             * Must stay Serializable, because a non-serializable type here would make serializing
             * the parent throw NotSerializableException.
             */
            private BankInfoBean bank_info;
            /**
             * The bind time is kept as raw text; nothing here parses or checks its format.
             */
            private String bind_date_time;
            /**
             * A numeric id that reads 0 until set; the status, channel and type fields beside it
             * are free strings.
             */
            private int bind_id;
            private String bind_status;
            private String capital_channel_code;
            private String cert_no;
            /**
             * Plain and encrypted identity values sit in separate fields, and nothing here derives
             * one from the other.
             */
            private String encrypted_cert_no;
            private String encrypted_real_name;
            /**
             * The phone number is kept as text, which preserves leading zeros and plus signs.
             */
            private String pre_mobile;
            private String real_name;

            public String getBank_card_no() {
                return bank_card_no;
            }

            public void setBank_card_no(String bank_card_no) {
                this.bank_card_no = bank_card_no;
            }

            public String getBank_card_type() {
                return bank_card_type;
            }

            public void setBank_card_type(String bank_card_type) {
                this.bank_card_type = bank_card_type;
            }

            public BankInfoBean getBank_info() {
                return bank_info;
            }

            public void setBank_info(BankInfoBean bank_info) {
                this.bank_info = bank_info;
            }

            public String getBind_date_time() {
                return bind_date_time;
            }

            public void setBind_date_time(String bind_date_time) {
                this.bind_date_time = bind_date_time;
            }

            /**
             * Returns 0 when bind_id was never set.
             */
            public int getBind_id() {
                return bind_id;
            }

            public void setBind_id(int bind_id) {
                this.bind_id = bind_id;
            }

            public String getBind_status() {
                return bind_status;
            }

            public void setBind_status(String bind_status) {
                this.bind_status = bind_status;
            }

            public String getCapital_channel_code() {
                return capital_channel_code;
            }

            public void setCapital_channel_code(String capital_channel_code) {
                this.capital_channel_code = capital_channel_code;
            }

            public String getCert_no() {
                return cert_no;
            }

            public void setCert_no(String cert_no) {
                this.cert_no = cert_no;
            }

            public String getEncrypted_cert_no() {
                return encrypted_cert_no;
            }

            public void setEncrypted_cert_no(String encrypted_cert_no) {
                this.encrypted_cert_no = encrypted_cert_no;
            }

            public String getEncrypted_real_name() {
                return encrypted_real_name;
            }

            public void setEncrypted_real_name(String encrypted_real_name) {
                this.encrypted_real_name = encrypted_real_name;
            }

            public String getPre_mobile() {
                return pre_mobile;
            }

            public void setPre_mobile(String pre_mobile) {
                this.pre_mobile = pre_mobile;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            /**
             * Static nested and Serializable like its parents, so it can be created and serialized
             * on its own.
             */
            public static class BankInfoBean implements  Serializable{
                /**
                 * day_limit : 5万
                 * bank_code : ICBC
                 * rec_org_code : EE
                 * single_limit : 20万
                 * card_type : cash
                 * bank_name : 工商银行
                 */

                private String bank_code;
                /**
                 * All six values are strings, including the limits, so unit text is kept verbatim
                 * and no arithmetic is possible without parsing.
                 */
                private String bank_name;
                private String card_type;
                private String day_limit;
                private String rec_org_code;
                private String single_limit;

                public String getBank_code() {
                    return bank_code;
                }

                public void setBank_code(String bank_code) {
                    this.bank_code = bank_code;
                }

                public String getBank_name() {
                    return bank_name;
                }

                public void setBank_name(String bank_name) {
                    this.bank_name = bank_name;
                }

                public String getCard_type() {
                    return card_type;
                }

                public void setCard_type(String card_type) {
                    this.card_type = card_type;
                }

                /**
                 * Returns the daily limit text as stored, unparsed.
                 */
                public String getDay_limit() {
                    return day_limit;
                }

                public void setDay_limit(String day_limit) {
                    this.day_limit = day_limit;
                }

                public String getRec_org_code() {
                    return rec_org_code;
                }

                public void setRec_org_code(String rec_org_code) {
                    this.rec_org_code = rec_org_code;
                }

                public String getSingle_limit() {
                    return single_limit;
                }

                public void setSingle_limit(String single_limit) {
                    this.single_limit = single_limit;
                }
            }
        }
    }
}
