/*
 * Maps a project's short name, prefix code and project code.
 */
package com.aldemex.activity.model.response;

public class RegionShortResponse {
    /**
     * 项目简称
     */
    public String short_name;
    public String pre_code;
    public String project_code;
}
