/*
 * Empty BaseItemEntity subtype; its private constructor allows no outside instances.
 */
package com.aldemex.activity.module.community.CardTest.demo2;

import com.aldemex.activity.module.community.communityHeader.BaseItemEntity;

public class CarportItemData extends BaseItemEntity {

    private CarportItemData() {

    }
}
