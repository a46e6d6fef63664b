/*
 * Maps integer codes for payment business type and invoice holder kind to Chinese display names,
 * returning "未知类型" for any other code.
 */
package com.aldemex.activity.module.user.invoice;

public class ReceiptUtils {
    //缴费类型:预缴充值（1）或账单缴费（2）
    public static int TYPE_PREPAID = 1;//预缴充值
    public static int TYPE_BILL_PAYMENT = 2;//账单缴费

    /**
     * 获取开票业务类型名称
     */
    public static String getBusinessTypeName(int type){
        String typeName = "未知类型";
        if (type == TYPE_PREPAID)
            typeName = "预缴充值";
        else if (type == TYPE_BILL_PAYMENT) {
            typeName = "账单缴费";
        }
        return typeName;
    }


    /**
     * 获取开票类型名称
     */
    public static String getInvoiceKindName(int type){
        // Uses the same codes as the record list's custcre_type: 1 for personal, 2 for enterprise.
        String typeName = "未知类型";
        if (type == 1)
            typeName = "个人";
        else if (type == 2) {
            typeName = "企业";
        }
        return typeName;
    }
}
