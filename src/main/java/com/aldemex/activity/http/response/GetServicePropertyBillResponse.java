/*
 * Models the property bill reply as one Result. It holds the house totals (all unpaid, prepaid
 * balance, total unpaid), the house and customer codes, and a list of BIS entries, one per month.
 * Each BIS has its own totals, an optional order id and its Cost items. Amounts are strings in
 * yuan and are never parsed here. Result, BIS and Cost are non-static inner classes, so each
 * instance is tied to an instance of the class that encloses it.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * 物业账单: the house's bills by month (bis), each with its cost items, and the house totals.
 */
public class GetServicePropertyBillResponse extends BaseResponse {

    /**
     * Has no setter; getResult returns it unchanged, null included.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "GetServicePropertyBillResponse{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class: a Result can only be created with an enclosing
     * GetServicePropertyBillResponse, and Java serialization of a Result also writes that
     * enclosing instance.
     */
    public class Result implements Serializable {
        /**
         * 合计未交（元）
         */
        public String allUnpaid;
        /**
         * 预交款余额（元）
         */
        public String remain;
        /**
         * totalUnpaid sits beside allUnpaid but has no getter; it is reached only through the
         * public field or toString.
         */
        public String totalUnpaid;
        /**
         * house_mdscode likewise has no getter. toString prints it, while cust_code is left out of
         * toString.
         */
        public String house_mdscode;
        /**
         * 缴费客户编码 (the house the bills are charged to)
         */
        public String cust_code;
        /**
         * One bill a month.
         */
        public List<BIS> bis;

        public String getAllUnpaid() {
            return allUnpaid;
        }

        public String getRemain() {
            return remain;
        }

        public List<BIS> getBis() {
            return bis;
        }

        public String getCust_code() {
            return cust_code;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "allUnpaid='" + allUnpaid + '\'' +
                    ", remain='" + remain + '\'' +
                    ", totalUnpaid='" + totalUnpaid + '\'' +
                    ", house_mdscode='" + house_mdscode + '\'' +
                    ", bis=" + bis +
                    '}';
        }

        /**
         * The bill of one month; a bill with an order id is already being paid through that order.
         */
        public class BIS implements Serializable {
            /**
             * 账单月份 yyyy-MM
             */
            private String mth;
            /**
             * order_id is the only public BIS field; getOrderId returns it as is, null when the
             * month has none.
             */
            public String order_id;
            private String totalExpenses;
            private String totalUnpaid;
            private List<Cost> costs;

            public String getMth() {
                return mth;
            }

            public String getOrderId() {
                return order_id;
            }

            public String getTotalExpenses() {
                return totalExpenses;
            }

            public String getTotalUnpaid() {
                return totalUnpaid;
            }

            public List<Cost> getCosts() {
                return costs;
            }

            @Override
            public String toString() {
                // Prints costs through Cost.toString, so calling Result.toString puts the whole
                // bill tree on one line.
                return "BIS{" +
                        "mth='" + mth + '\'' +
                        ", order_id='" + order_id + '\'' +
                        ", totalExpenses='" + totalExpenses + '\'' +
                        ", totalUnpaid='" + totalUnpaid + '\'' +
                        ", costs=" + costs +
                        '}';
            }

            /**
             * One cost item of a bill; status 0 is unpaid, above 0 paid.
             */
            public class Cost implements Serializable {
                private String expenseId;
                private String expenseName;
                /**
                 * lateFee has a getter but toString leaves it out, as it does billAcctItemId,
                 * billingCycleId and servCode.
                 */
                private String lateFee;
                private String billAcctItemId;
                /**
                 * 应缴（元）
                 */
                private String expenses;
                private String billingCycleId;
                private String servCode;
                /**
                 * 欠费（元）
                 */
                private String unpaid;
                /**
                 * 已缴（元）
                 */
                private String paid;
                /**
                 * status is an int, while every amount in Cost is a string.
                 */
                private int status;

                public String getExpenseId() {
                    return expenseId;
                }

                public String getExpenseName() {
                    return expenseName;
                }

                public String getLateFee() {
                    return lateFee;
                }

                public String getBillAcctItemId() {
                    return billAcctItemId;
                }

                public String getExpenses() {
                    return expenses;
                }

                public String getBillingCycleId() {
                    return billingCycleId;
                }

                public String getServCode() {
                    return servCode;
                }

                public String getUnpaid() {
                    return unpaid;
                }

                public String getPaid() {
                    return paid;
                }

                public int getStatus() {
                    return status;
                }

                @Override
                public String toString() {
                    return "Cost{" +
                            "expenseId='" + expenseId + '\'' +
                            ", expenseName='" + expenseName + '\'' +
                            ", expenses='" + expenses + '\'' +
                            ", unpaid='" + unpaid + '\'' +
                            ", paid='" + paid + '\'' +
                            ", status=" + status +
                            '}';
                }
            }
        }
    }
}
