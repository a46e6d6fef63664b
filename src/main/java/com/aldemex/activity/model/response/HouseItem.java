package com.aldemex.activity.model.response;

/**
 * 关联房屋
 */
public class HouseItem {

    /**
     * A linked house with its project and building codes.
     */
    public String userId;

    //项目code
    public String projectCode;
    //项目名称
    public String projectName;
    //楼栋code
    public String buildingCode;
    //房间code
    public String houseCode;
    //房间名称
    public String houseName;

}
