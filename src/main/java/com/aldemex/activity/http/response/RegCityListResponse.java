/*
 * Holds the reply's city list. Each City carries an id and a name as text, and getResult is null
 * when no list was sent.
 */
package com.aldemex.activity.http.response;

import java.util.List;

/** The cities that have projects (api/fenvotra/cities). */
public class RegCityListResponse extends BaseResponse {
    private List<City> result;

    public List<City> getResult() {
        return result;
    }

    public static class City {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
