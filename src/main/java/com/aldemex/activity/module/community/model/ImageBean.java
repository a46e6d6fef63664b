/*
 * Holds a list of background choices, each with a cover and a thumb address and a selection flag.
 * The accessors use different names from the fields: getActivity and setActivity read and write
 * backgrounds, getLarge and setLarge map to cover, and getThumbnail and setThumbnail map to thumb.
 */
package com.aldemex.activity.module.community.model;

import java.util.List;

public class ImageBean {

    private List<BackgroundBean> backgrounds;

    public List<BackgroundBean> getActivity() {
        return backgrounds;
    }

    public void setActivity(List<BackgroundBean> backgrounds) {
        this.backgrounds = backgrounds;
    }

    /**
     * Labels the list "activity" to match the accessor name rather than the field.
     */
    @Override
    public String toString() {
        return "ImageBean{" +
                "activity=" + backgrounds +
                '}';
    }

    public static class BackgroundBean {
        private String cover;
        private String thumb;
        /**
         * Plain mutable state. Nothing here keeps the flag set on only one background in the list.
         */
        private boolean isSelected;

        public String getLarge() {
            return cover;
        }

        public void setLarge(String large) {
            this.cover = large;
        }

        public String getThumbnail() {
            return thumb;
        }

        public void setThumbnail(String thumbnail) {
            this.thumb = thumbnail;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public String toString() {
            return "BackgroundBean{" +
                    "cover='" + cover + '\'' +
                    ", thumbnail='" + thumb + '\'' +
                    ", isSelected=" + isSelected +
                    '}';
        }
    }
}
