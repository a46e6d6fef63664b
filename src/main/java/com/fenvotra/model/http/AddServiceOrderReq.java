/*
 * Builds the request body for placing a service order. The constructor sets a new header with
 * function id addServiceOrder and passes its eleven arguments, unchanged and in the same order,
 * into an OrderBean held as the parameter. Amounts are doubles and the delivery and payment modes
 * are ints, and none of them is checked here.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.ItemBean;

import java.util.List;

public class AddServiceOrderReq extends BaseReqModel {
    private OrderBean parameter;

    /**
     * Argument order must match OrderBean's constructor exactly, because neighbouring arguments
     * share a type: receiver, rcvAddr and mobile are all strings, and fee and payFee are both
     * doubles. Swapping any of them still compiles without warning.
     */
    public AddServiceOrderReq(String userId, String serviceId, String receiver, String rcvAddr, String mobile, List<ItemBean> items, int deliveryMode, int payMode, double fee, double payFee, String description) {
        head = new HeadReq();
        head.setFunctionid("addServiceOrder");
        parameter = new OrderBean(userId, serviceId, receiver, rcvAddr, mobile, items, deliveryMode, payMode, fee, payFee, description);
    }

    public OrderBean getParameter() {
        return parameter;
    }

    public void setParameter(OrderBean parameter) {
        this.parameter = parameter;
    }

    /**
     * A non-static inner class, so each OrderBean belongs to an enclosing AddServiceOrderReq and
     * is created inside the outer constructor.
     */
    class OrderBean {
        String userId;
        String serviceId;  //服务标识
        String receiver;    //接收人
        String rcvAddr;     //详细地址
        String mobile;  //联系方式
        List<ItemBean> items;   //商品
        /**
         * deliveryMode and payMode are plain ints, with no constants or range check in this class.
         */
        int deliveryMode;
        int payMode;
        /**
         * fee and payFee are set independently; nothing here derives one from the other or
         * requires payFee to stay at or below fee.
         */
        double fee; //金额
        double payFee;  //支付金额
        String description; //订单信息

        public OrderBean(String userId, String serviceId, String receiver, String rcvAddr, String mobile, List<ItemBean> items, int deliveryMode, int payMode, double fee, double payFee, String description) {
            this.userId = userId;
            this.serviceId = serviceId;
            this.receiver = receiver;
            this.rcvAddr = rcvAddr;
            this.mobile = mobile;
            // The items list is stored by reference, so later changes to the caller's list show up
            // in the order.
            this.items = items;
            this.deliveryMode = deliveryMode;
            this.payMode = payMode;
            this.fee = fee;
            this.payFee = payFee;
            this.description = description;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getRcvAddr() {
            return rcvAddr;
        }

        public void setRcvAddr(String rcvAddr) {
            this.rcvAddr = rcvAddr;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public List<ItemBean> getItems() {
            return items;
        }

        public void setItems(List<ItemBean> items) {
            this.items = items;
        }

        public int getDeliveryMode() {
            return deliveryMode;
        }

        public void setDeliveryMode(int deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        public int getPayMode() {
            return payMode;
        }

        public void setPayMode(int payMode) {
            this.payMode = payMode;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public double getPayFee() {
            return payFee;
        }

        public void setPayFee(double payFee) {
            this.payFee = payFee;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
