package com.aldemex.activity.http.params;

/**
 * The user's identity in a house, checked before it is bound: the house (or the invitation code
 * naming it), the owner's phone number, the identity (0 owner, 1 family, 2 renter) and, for an
 * owner, the name and ID number.
 */
public class InviteVerifyParams extends BaseRequestParams {
    private String house_code;
    private String invite_code;
    private String mobile;
    private String fullname;
    private String identity_id;
    private Integer user_identity_type;

    public void setHouseCode(String houseCode) {
        this.house_code = houseCode;
    }

    public void setInviteCode(String inviteCode) {
        this.invite_code = inviteCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setIdentityId(String identityId) {
        this.identity_id = identityId;
    }

    public void setUserIdentityType(int type) {
        this.user_identity_type = type;
    }
}
