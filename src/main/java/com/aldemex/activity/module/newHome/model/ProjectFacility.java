/*
 * Serializable record of one project device with its icons, site and coordinates; @Keep stops
 * shrinking from renaming the fields.
 */
package com.aldemex.activity.module.newHome.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProjectFacility implements Serializable {
    public String project_code;
    public String project_name;
    public String device_id;
    public String device_type_name;
    public String device_type_id;
    public String icon;
    public String highlight_icon;
    public String installation_site;
    /**
     * Boxed Double, so coordinates may be null.
     */
    public Double latitude;
    public Double longitude;
    public String bailonlatitudewrap;
    public String oss_url;
}
