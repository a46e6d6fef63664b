package com.aldemex.activity.http.response;

import java.io.Serializable;

/** A launch page: its image and the action a tap on it opens. */
public class LaunchPageResponse extends BaseResponse {

    public static class LaunchPageItem implements Serializable {
        public String image;
        public String actionType;
        public String actionId;
    }
}
