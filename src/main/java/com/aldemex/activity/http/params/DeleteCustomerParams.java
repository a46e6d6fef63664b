/*
 * Holds house_code and user_id; it sets no api, so callers name the path and HttpManager defaults
 * to POST.
 */
package com.aldemex.activity.http.params;

/** A member removed from the house. */
public class DeleteCustomerParams extends BaseRequestParams {
    private String house_code;
    /**
     * Integer, so it is left out of the body until setUserId is called.
     */
    private Integer user_id;

    public void setHouseCode(String houseCode) {
        this.house_code = houseCode;
    }

    public void setUserId(int userId) {
        this.user_id = userId;
    }
}
