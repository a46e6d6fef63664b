/*
 * Groups two Gson-mapped types and has no instance state of its own: an Emotion describes one item
 * by id, type, title and URL, and an EmotionPackage bundles a package id and URL with its list of
 * emotions.
 */
package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmotionResponse {
    public static class Emotion {
        @SerializedName("emotion_id")
        public int emotionId;
        @SerializedName("emotion_type")
        public int emotionType;
        @SerializedName("emotion_title")
        public String emotionTitle;
        @SerializedName("emotion_url")
        public String emotionUrl;
    }

    public static class EmotionPackage {
        @SerializedName("package_id")
        public int packageId;
        @SerializedName("package_url")
        public String packageUrl;

        @SerializedName("emotion_list")
        public List<Emotion> emotionList;
    }
}
