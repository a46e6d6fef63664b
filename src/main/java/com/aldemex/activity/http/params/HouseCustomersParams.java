package com.aldemex.activity.http.params;

/** The members of a house (status 4: those removed). */
public class HouseCustomersParams extends BaseRequestParams {
    /**
     * An Integer, so it stays null until setStatus is called; the int setter boxes its argument.
     */
    private Integer status;

    public HouseCustomersParams() {
        method = "GET";
    }

    /**
     * The constructor sets no path. House code "A1" gives
     * "api/fenvotra/users/me/houses/A1/customers".
     */
    public void setHouseCode(String houseCode) {
        api = "api/fenvotra/users/me/houses/" + houseCode + "/customers";
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
