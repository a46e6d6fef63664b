package com.aldemex.activity.http.params;

/** The user's identity in the main house changed, with the name and ID number that prove it. */
public class IdentityTypeParams extends BaseRequestParams {
    private String identity_type;
    private String identity_id;
    private String fullname;

    public void putUserIndentityType(String identityType) {
        this.identity_type = identityType;
    }

    public void putIdentityId(String identityId) {
        this.identity_id = identityId;
    }

    public void putFullName(String fullName) {
        this.fullname = fullName;
    }
}
