/*
 * Empty BaseItemEntity subtype whose private constructor blocks creation outside the class.
 */
package com.aldemex.activity.module.community.CardTest.demo2;

import com.aldemex.activity.module.community.communityHeader.BaseItemEntity;

public class CarItemData extends BaseItemEntity {
    private CarItemData(){}
}
