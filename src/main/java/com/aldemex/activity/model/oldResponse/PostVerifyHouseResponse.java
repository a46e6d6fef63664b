/*
 * Models a house verification reply. Result lists the owners under "owner_info", and each
 * OwnerInfo carries a mobile number and a full name read from "fullname".
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostVerifyHouseResponse extends Response implements Serializable {

    @SerializedName(value = "result")
    public Result result;

    public class Result implements Serializable {

        /**
         * Null rather than empty when "owner_info" is absent, so check it before reading its size.
         */
        @SerializedName(value = "owner_info")
        public List<OwnerInfo> ownerList;

        public class OwnerInfo implements Serializable {

            public String mobile;

            @SerializedName(value = "fullname")
            public String fullName;
        }
    }
}
