package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The service modules of the main house's project, kept for the service tabs: its groups
 * ("business" on top of the butler page, "service" below), each a list of functions (a code such
 * as ZFC1002, a name, an optional page address).
 */
public class GetServiceFunctionsResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<Group> items;

        public List<Group> getItems() {
            return items;
        }

        public static class Group implements Serializable {
            private String code;
            private List<Item> items;

            public String getCode() {
                return code;
            }

            public List<Item> getItems() {
                return items;
            }

            public static class Item implements Serializable {
                private String code;
                private String name;
                private String url;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
