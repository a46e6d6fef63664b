/*
 * Builds a GET for one building's houses; call setBuildingCode before sending, because a null api
 * makes HttpManager throw.
 */
package com.aldemex.activity.http.params;

/** A building's houses (api/fenvotra/projects/buildings/{code}/houses). */
public class BuildingHousesParams extends BaseRequestParams {

    public BuildingHousesParams() {
        method = "GET";
    }

    public void setBuildingCode(String buildingCode) {
        api = "api/fenvotra/projects/buildings/" + buildingCode + "/houses";
    }
}
