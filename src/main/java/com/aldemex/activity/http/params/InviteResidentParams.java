package com.aldemex.activity.http.params;

/** An invitation code for one of the user's houses, for a resident of the given identity (0 owner, 1 family, 2 tenant). */
public class InviteResidentParams extends BaseRequestParams {
    private String house_code;
    private int invitee_identity;

    public void setHouseCode(String houseCode) {
        this.house_code = houseCode;
    }

    public void setInviteeIdentity(int inviteeIdentity) {
        this.invitee_identity = inviteeIdentity;
    }
}
