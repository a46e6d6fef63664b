package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

/**
 * Cities that have projects; pinyin orders and groups them in the city picker.
 */
public class GetCityListResponse implements Serializable {

    public static class Result implements Serializable {
        public String code;
        public String name;
        public String pinyin;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
