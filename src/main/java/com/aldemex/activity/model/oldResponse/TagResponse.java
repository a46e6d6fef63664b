package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

/**
 * Post topics (tags) offered when publishing and shown on a post.
 */
public class TagResponse {

    public static class Tag implements Serializable {
        public int id;
        public String name;
        public int sort;
        public String image;
        public String color;
    }
}
