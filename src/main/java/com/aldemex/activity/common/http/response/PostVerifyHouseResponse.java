/*
 * Response whose result holds a list of owner entries, each with a full name and a mobile string.
 * Gson annotations bind the JSON keys result, owner_info and fullname to the fields. All three
 * classes are Serializable inner classes.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostVerifyHouseResponse extends Response implements Serializable {

    @SerializedName("result")
    public Result result;

    public class Result implements Serializable {

        @SerializedName("owner_info")
        public List<OwnerInfo> ownerList;

        public class OwnerInfo implements Serializable {
            @SerializedName("fullname")
            public String fullName;
            public String mobile;

        }
    }
}
