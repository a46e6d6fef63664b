/*
 * Declares an empty payment result class with no properties or methods.
 */
package com.aldemex.activity.module.common.newpay

class PayResultData
