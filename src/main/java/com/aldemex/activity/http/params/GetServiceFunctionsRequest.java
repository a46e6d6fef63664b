/*
 * Builds the module-list path from the project of the house stored as main at construction time.
 */
package com.aldemex.activity.http.params;

import com.aldemex.activity.MyApp;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.http.response.GetMeHouseResponse;

/** The service modules of the main house's project. */
public class GetServiceFunctionsRequest extends BaseRequestParams {
    public GetServiceFunctionsRequest() {
        // The main house is read only once, here, so a later change of main house does not alter
        // this request's path.
        GetMeHouseResponse.Result house = SharedPreferenceDao.getInstance(MyApp.getInstance()).getMainHouse();
        // With no main house the code segment is empty, giving "fd/api/project/v1//modules".
        api = "fd/api/project/v1/" + (house == null ? "" : house.getProject_code()) + "/modules";
        method = "GET";
    }
}
