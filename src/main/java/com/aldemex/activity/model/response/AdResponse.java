/*
 * Wraps a list of adverts, each with an id, a numeric type, several images and a redirect URL.
 */
package com.aldemex.activity.model.response;

import java.util.List;

public class AdResponse {

    public List<AdData> data;

    public static class AdData {

        public String id;
        public int type;
        public List<String> images;
        public String redirect_url;

    }
}
