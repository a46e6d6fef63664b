package com.aldemex.activity.http.params;

/** The phone numbers the house's owner left on record (BindMobilesResponse). */
public class GetHouseReservedPhonesRequest extends BaseRequestParams {

    public GetHouseReservedPhonesRequest() {
        method = "GET";
    }

    public void setHouseCode(String houseCode) {
        api = "api/fenvotra/houses/" + houseCode + "/mobiles";
    }
}
