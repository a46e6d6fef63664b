/*
 * Holds a list of word entries, each with a string id, name and result text and an int
 * classification id.
 */
package com.aldemex.activity.model.response;

import java.util.List;

public class SensitiveWordResponse{

    public static class SensitiveWord{
        public String id;
        public String name;
        public int classification_id;
        public String resultText;
    }

    public List<SensitiveWord> words;
}
