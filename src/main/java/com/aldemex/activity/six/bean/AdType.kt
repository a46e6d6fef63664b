package com.aldemex.activity.six.bean

/**
 * Codes are not contiguous, so look up values by type rather than by ordinal.
 */
enum class AdType(val type:Int) {
    SPLASH(1),             //启动屏
    TAB1_BANNER(2),      //banner
    TAB1_FLOW(3),        //信息流
    TAB2_BANNER(4),      //banner
    TAB2_FLOW(5),        //信息流

    TAB3_FLOW(6),       //信息流

    PAY_SUCCESS(8),     //支付成功页面

    OPEN_DOOR_SUCCESS(16),  //开门成功

    SHOP_CARD(20)       //商城页
}
