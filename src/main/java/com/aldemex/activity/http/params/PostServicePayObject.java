/*
 * Request parameters for paying a service or property bill: order-level fields (sign id, account
 * code, pay type, description, total fee) plus a list of Item entries, each holding its own list
 * of PayItem entries. PayItem is filled by copying one bill cost entry from
 * GetServicePropertyBillResponse through its constructor, so bill data flows from that response
 * into PayItem, then into Item.pay_item_list, then into items here. All three classes are plain
 * holders with no validation. Amounts are ints at order and item level but strings inside PayItem,
 * copied as received.
 */
package com.aldemex.activity.http.params;

import com.aldemex.activity.http.response.GetServicePropertyBillResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a filled instance only succeeds if every object reachable from it is
 * serializable too, including the lists and their Item and PayItem elements, and both nested
 * classes do implement Serializable.
 */
public class PostServicePayObject implements Serializable {


    /**
     * 1=支付信息录入接口返回的签约id
     * <p>
     * 若cardSignId为空，则调用交易统一接口，可用于各种支付方式 2=用户已签约快捷支付，则返回信息包含sign_id，可直接调用交易统一接口重新触发支付
     */
    private String card_sign_id;


    /**
     * 实时账务编号
     */
    private String cust_code;

    /**
     * res.payType 1：网银支付(需调用交易统一接口) 2：一卡通支付(需调用交易统一接口，不需调用快捷支付接口，可跳过验证手机的校验）
     * 3：微信支付(需调用交易统一接口) 4：快捷支付(若cardSignId为空，则需调用交易统一接口，否则跳过验证手机校验，直接调用交易统一接口)
     */
    private int pay_type;

    /**
     * 订单描述
     */
    private String order_desc;

    /**
     * 总费用
     */
    private int order_fee;

    /**
     * 预约参数
     */
    private List<Item> items;


    public String getCard_sign_id() {
        return card_sign_id;
    }

    public void setCard_sign_id(String card_sign_id) {
        this.card_sign_id = card_sign_id;
    }

    public String getCust_code() {
        return cust_code;
    }

    public void setCust_code(String cust_code) {
        this.cust_code = cust_code;
    }

    /**
     * Holds one of the codes 1 to 4 described on the field; the setter accepts any int, so nothing
     * keeps the value in that range.
     */
    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getOrder_desc() {
        return order_desc;
    }

    public void setOrder_desc(String order_desc) {
        this.order_desc = order_desc;
    }

    public int getOrder_fee() {
        return order_fee;
    }

    /**
     * Stores the value as given; nothing here checks it against the fee_total or fee_payable of
     * the items.
     */
    public void setOrder_fee(int order_fee) {
        this.order_fee = order_fee;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * object.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * One billed subject within the order. As a static nested class it can be created without an
     * enclosing PostServicePayObject; fee_total and fee_payable are ints like order_fee, while the
     * per-expense lines go in pay_item_list.
     */
    public static class Item implements Serializable {

        /**
         * 支付费用科目
         */
        private String item_name;
        /**
         * 物管默认“YYYYmm”、
         */
        private String item_month;
        /**
         * 物业返回的appointList 中detailIds字段
         */
        private String item_detail_ids;

        /**
         * 物业返回的appointList 中detailNote字段
         */
        private String item_note;
        /**
         * 单项费用总额
         */
        private int fee_total;
        /**
         * 单项费用应付款
         */
        private int fee_payable;

        /**
         * Each element comes from the PayItem constructor, the only constructor PayItem has, so
         * every line starts from a bill cost entry.
         */
        private List<PayItem> pay_item_list;

        public List<PayItem> getPay_item_list() {
            return pay_item_list;
        }

        public void setPay_item_list(List<PayItem> pay_item_list) {
            this.pay_item_list = pay_item_list;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getItem_month() {
            return item_month;
        }

        public void setItem_month(String item_month) {
            this.item_month = item_month;
        }

        public String getItem_detail_ids() {
            return item_detail_ids;
        }

        public void setItem_detail_ids(String item_detail_ids) {
            this.item_detail_ids = item_detail_ids;
        }

        public String getItem_note() {
            return item_note;
        }

        public void setItem_note(String item_note) {
            this.item_note = item_note;
        }

        public int getFee_total() {
            return fee_total;
        }

        public void setFee_total(int fee_total) {
            this.fee_total = fee_total;
        }

        public int getFee_payable() {
            return fee_payable;
        }

        public void setFee_payable(int fee_payable) {
            this.fee_payable = fee_payable;
        }

        /**
         * Set through setOrder_id only; the class has no getter for it.
         */
        private String order_id;


        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }

    /**
     * One expense line of an item, mirroring a bill cost entry field for field, with its amounts
     * kept as strings as received.
     */
    public static class PayItem implements Serializable {

        /**
         * 费用ID
         */
        private String expense_id;


        /**
         * 费用名称
         */
        private String expense_name;


        /**
         * 账户Item ID
         */
        private String bill_acct_item_id;


        private String late_fee;
        /**
         * 	本月费用（元）
         */
        private String expenses;

        /**
         * 账期编号
         */
        private String billing_cycle_id;

        private String serv_code;


        /**
         * 欠费（元）
         */
        private String unpaid;

        /**
         * Copies eight values from the given cost entry through this class's setters, one per
         * field; item must not be null, since each line dereferences it. Only the values are kept,
         * not the cost object itself.
         */
        public PayItem(GetServicePropertyBillResponse.Result.BIS.Cost item) {
            this.setExpense_id(item.getExpenseId());
            this.setExpense_name(item.getExpenseName());
            this.setLate_fee(item.getLateFee());
            this.setBill_acct_item_id(item.getBillAcctItemId());
            this.setExpenses(item.getExpenses());
            this.setBilling_cycle_id(item.getBillingCycleId());
            this.setServ_code(item.getServCode());
            this.setUnpaid(item.getUnpaid());
        }

        public String getBilling_cycle_id() {
            return billing_cycle_id;
        }

        public void setBilling_cycle_id(String billing_cycle_id) {
            this.billing_cycle_id = billing_cycle_id;
        }

        public String getExpenses() {
            return expenses;
        }

        public void setExpenses(String expenses) {
            this.expenses = expenses;
        }

        public String getServ_code() {
            return serv_code;
        }

        public void setServ_code(String serv_code) {
            this.serv_code = serv_code;
        }

        public String getUnpaid() {
            return unpaid;
        }

        public void setUnpaid(String unpaid) {
            this.unpaid = unpaid;
        }

        public String getBill_acct_item_id() {
            return bill_acct_item_id;
        }

        public void setBill_acct_item_id(String bill_acct_item_id) {
            this.bill_acct_item_id = bill_acct_item_id;
        }

        public String getExpense_id() {
            return expense_id;
        }

        public void setExpense_id(String expense_id) {
            this.expense_id = expense_id;
        }

        public String getExpense_name() {
            return expense_name;
        }

        public void setExpense_name(String expense_name) {
            this.expense_name = expense_name;
        }

        public String getLate_fee() {
            return late_fee;
        }

        public void setLate_fee(String late_fee) {
            this.late_fee = late_fee;
        }
    }

}
