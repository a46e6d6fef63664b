package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * What the mission service (mars/ mission ver2) asks the app to show: ui_type 101 notice pop, 102
 * points pop, 103 toast, 104 mission done; the pops use the title, content, images, tips and
 * buttons.
 */
public class UIData implements Serializable {

    private int ui_type;
    private long message_id;
    private String title;
    private String content;
    @SerializedName(value = "image_url", alternate = "imageUrl")
    private String imageUrl;
    @SerializedName(value = "image_big_title", alternate = "imageBigTitle")
    private String imageBigTitle;
    @SerializedName(value = "image_small_title", alternate = "imageSmallTitle")
    private String imageSmallTitle;
    @SerializedName(value = "can_close", alternate = "canClose")
    private boolean canClose;
    private Link tips;
    private List<Link> button_list;

    public int getUi_type() {
        return ui_type;
    }

    public long getMessage_id() {
        return message_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageBigTitle() {
        return imageBigTitle;
    }

    public String getImageSmallTitle() {
        return imageSmallTitle;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public Link getTips() {
        return tips;
    }

    public List<Link> getButton_list() {
        return button_list;
    }

    /** A text with the route it opens (tips line, pop buttons). */
    public static class Link implements Serializable {
        private String text;
        private String route;

        public String getText() {
            return text;
        }

        public String getRoute() {
            return route;
        }
    }
}
