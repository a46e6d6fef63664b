/*
 * Has no members, and its private constructor blocks instantiation.
 */
package com.aldemex.activity.module.pay;

@Deprecated
public class YufuBankPay {

    private YufuBankPay() {}
}
