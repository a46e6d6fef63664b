/*
 * Latitude and longitude pair, both held as strings rather than numbers.
 */
package com.aldemex.activity.module.newHome.model;

import androidx.annotation.Keep;

@Keep
public class ProjectPosition {
    public String latitude; // 纬度
    public String longitude; // 经度
}
