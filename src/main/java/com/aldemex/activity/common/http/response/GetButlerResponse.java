/*
 * Extends Response with a Result describing one contact: identity fields, an IM id, a list of IM
 * user entries and a list of function names. Result defines value equality over all of these, and
 * both toString methods render the data as text, the inner one as JSON.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.common.utils.ListUtil;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.StrUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 智能管家响应实体
 */
public class GetButlerResponse extends Response {

    /**
     * toString prints the Result, which serializes itself through JsonUtil.toJson.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // A null result prints as Result=null; otherwise the inner JSON text is embedded between
        // the braces.
        return "GetButlerResponse{" +
                "Result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so a Result built with new in Java code needs an enclosing
     * GetButlerResponse instance.
     */
    public class Result implements Serializable {
        public int id;
        public String fullname;
        public String nickname;
        public String avatar;
        public String mobile;
        @SerializedName("im_id")
        public String imId;
        @SerializedName("im_user_list")
        public List<ImUserInfo> imUserList;
        public List<String> functions; //管家功能

        /**
         * Compares every field, including both lists through ListUtil.isEqual, so two results that
         * differ in any single field are unequal. hashCode is not overridden, so hash-based
         * collections will not honour this equality.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            } else if (obj instanceof Result) {
                Result result = (Result) obj;
                // The int id check comes first, and && short-circuits, so results with different
                // ids are rejected before any string or list comparison runs.
                return id == result.id
                        && StrUtil.isEqual(fullname, result.fullname)
                        && StrUtil.isEqual(nickname, result.nickname)
                        && StrUtil.isEqual(avatar, result.avatar)
                        && StrUtil.isEqual(mobile, result.mobile)
                        && StrUtil.isEqual(imId, result.imId)
                        && ListUtil.isEqual(functions, result.functions)
                        && ListUtil.isEqual(imUserList, result.imUserList);
            } else {
                return false;
            }
        }

        @Override
        public String toString() {
            // Returns whatever JsonUtil.toJson produces for this instance; the outer toString
            // embeds this text.
            return JsonUtil.toJson(this);
        }
    }

}
