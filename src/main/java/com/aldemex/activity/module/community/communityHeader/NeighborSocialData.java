/*
 * Row model for NeighborSocialAdapter; it declares no fields beyond BaseItemEntity.
 */
package com.aldemex.activity.module.community.communityHeader;

public class NeighborSocialData extends BaseItemEntity {

    public NeighborSocialData(){
    }
}
