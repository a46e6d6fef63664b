package com.aldemex.activity.http.response;

import com.aldemex.activity.model.oldResponse.ShareInfo;

/** What a page shares: title, description, picture and link. */
public class ShareInfoResponse extends BaseResponse {
    private ShareInfo result;

    public ShareInfo getResult() {
        return result;
    }
}
