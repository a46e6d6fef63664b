/*
 * Banner response with a type string and a list of normal banners, each carrying an image, URL,
 * title and a linked activity id.
 */
package com.aldemex.activity.model.response;

import java.util.List;

public class BannerResponse {
    public String type;

    public List<BannerData> normal;

    public static class BannerData {
        public String id;
        public String image;
        public String url;
        public String title;

        public BannerActivityData activity;
    }

    public static class BannerActivityData {
        public int id;
    }

}
