package com.aldemex.activity.http.params;

import java.util.List;

/** A complaint to the project: its text, its pictures' keys, and whether it is posted to the community too. */
public class ComplaintParams extends BaseRequestParams {
    private String content;
    private boolean is_post;
    private List<String> images;

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_post(boolean isPost) {
        this.is_post = isPost;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
