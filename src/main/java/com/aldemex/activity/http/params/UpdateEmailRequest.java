package com.aldemex.activity.http.params;

/** A change of the user's details (the avatar's address). */
public class UpdateEmailRequest extends BaseRequestParams {
    private String avatar_url;

    public UpdateEmailRequest() {
        method = "PUT";
    }

    public void putAvatarUrl(String avatarUrl) {
        this.avatar_url = avatarUrl;
    }
}
