/*
 * Plain data holders for project responses. ProjectBasicData carries a project's basic facts and
 * is Serializable. ProjectSaleData carries one sale listing and turns its image_list into an
 * ImagesViewGroup.ImagesData whose detail URLs have their query strings removed.
 */
package com.aldemex.activity.module.home.model.response;

import android.net.Uri;

import com.aldemex.activity.common.widget.view.ImagesViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AroundResponse {

    public static class ProjectBasicData implements Serializable {
        public String project_code;
        public String project_name;
        public String address;
        public String project_stars;
        public String relative_distance;
        public String volume_rate;
        public String greening_rate;
        /**
         * These counts are boxed Integers, so each may be null when the value is absent, unlike
         * the primitive room counts below.
         */
        public Integer rent_num, sale_num, sino_goods_count;
    }

    public static class ProjectSaleData {
        public int room, living_room, kitchen, wash_room, balcony;
        public long created;
        public long open_date;
        public String project_code, project_name, shop_name, content, detail, icon, area, price;
        public List<String> image_list;

        public ImagesViewGroup.ImagesData getImagesData() {
            return new ImagesViewGroup.ImagesData(image_list) {
                @Override
                public List<String> getDetailUrls() {
                    List<String> list = new ArrayList<>();
                    // A null or empty mImageUrls falls back to the base getDetailUrls result
                    // instead of returning an empty list.
                    if (mImageUrls != null && !mImageUrls.isEmpty()) {
                        for (String url : mImageUrls) {
                            final Uri.Builder builder = Uri.parse(url).buildUpon();
                            // Dropping the query keeps scheme, host and path, so "img/a.jpg?w=200"
                            // becomes "img/a.jpg".
                            builder.clearQuery();
                            list.add(builder.build().toString());
                        }
                        return list;
                    } else {
                        return super.getDetailUrls();
                    }
                }
            };
        }
    }

}
