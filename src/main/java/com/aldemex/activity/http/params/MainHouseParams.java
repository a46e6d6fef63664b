package com.aldemex.activity.http.params;

/** The house made the user's main house. */
public class MainHouseParams extends BaseRequestParams {
    private String house_code;

    public void putHouseCode(String houseCode) {
        this.house_code = houseCode;
    }
}
