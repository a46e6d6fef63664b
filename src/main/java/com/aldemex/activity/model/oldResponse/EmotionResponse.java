/*
 * Namespace for two Gson models: an EmotionPackage holding its URL and a list of Emotion items,
 * each with an id, title, URL and type mapped from snake_case keys.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmotionResponse {
    public static class Emotion {
        @SerializedName("emotion_id")
        public int emotionId;

        @SerializedName("emotion_title")
        public String emotionTitle;

        @SerializedName("emotion_url")
        public String emotionUrl;

        @SerializedName("emotion_type")
        public int emotionType;
    }

    public static class EmotionPackage {
        @SerializedName("package_id")
        public int packageId;

        @SerializedName("package_url")
        public String packageUrl;

        /**
         * Null when the key is absent, not an empty list.
         */
        @SerializedName("emotion_list")
        public List<Emotion> emotionList;
    }
}
