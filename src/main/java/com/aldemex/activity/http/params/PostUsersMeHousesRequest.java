package com.aldemex.activity.http.params;

/** A house added to the signed-in user's houses, with the identity in it (an owner adds name and ID number). */
public class PostUsersMeHousesRequest extends BaseRequestParams {
    private String house_code;
    private String mobile;
    private Integer user_identity_type;
    private String fullname;
    private String identity_id;

    public void setHouseCode(String houseCode) {
        this.house_code = houseCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserIdentityType(int type) {
        this.user_identity_type = type;
    }

    public void setFullName(String fullName) {
        this.fullname = fullName;
    }

    public void setIdentityId(String identityId) {
        this.identity_id = identityId;
    }
}
