/*
 * A plain Serializable record of one traffic violation, described by its place, fine, points,
 * code, date, act, handled state, city, document number and area. Every field is a String,
 * including the money, point and handled values.
 */
package com.aldemex.activity.model.response;

import java.io.Serializable;

public class CarTrafficViolation implements Serializable {
    /**
     * 处罚地点
     */
    public String  place;
    /**
     * 罚款
     */
    public String  money;

    /**
     * 扣分
     */
    public String    point;
    /**
     * 违章代码
     */
    public String  code;
    /**
     * 违章日期
     */
    public String  date;
    /**
     * 违章行为
     */
    public String  act;
    /**
     * 是否已处理
     */
    public String handled;
    /**
     * 处理城市
     */
    public String  wzCity;
    /**
     * 违章编号/文书编号
     */
    public String  archiveNo;
    /**
     *行政区域
     */
    public String  area;
}
