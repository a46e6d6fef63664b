package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
enum class FeedType(val value: Int) {

    /**
     * SKELETON is -1 so placeholder rows never collide with a real feed type.
     */
    SKELETON(-1),
    /**
     * DEFAULT (0) matches FeedData.subType's default, so an unset subType maps here.
     */
    DEFAULT(0),

    //学堂
    CLASS_ROOM(1),

    //话题
    NEIGHBORHOOD(2),

    //资讯 文章
    CONSULTATION(3),

    //营销
    MARKETING(4),

    //普通商品
    COMMON_GOODS(5),

    //团购商品
    GROUP_GOODS(6),

    //邻里帖子
    LINLI_POST(7),

    //邻里话题
    LINLI_TOPIC(8),

    //福利
    BENEFIT(9),

    //积分商城tab
    REWARD_MALL(10),

    //积分商品
    REWARD_GOODS(11),

    //图片广告
    IMAGE_AD(12),

    //普通商品列表
    MALL_GOODS(13),

    //才艺秀
    TALENT_SHOW(14),
}
