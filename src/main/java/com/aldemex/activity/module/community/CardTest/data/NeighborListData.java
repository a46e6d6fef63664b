/*
 * Empty subclass of BaseItemEntity that adds no fields or methods of its own.
 */
package com.aldemex.activity.module.community.CardTest.data;

import com.aldemex.activity.module.community.communityHeader.BaseItemEntity;

public class NeighborListData extends BaseItemEntity {
}
