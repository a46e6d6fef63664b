/*
 * Holds a list of sensitive word entries, each with an id, name, classification id and result
 * text.
 */
package com.aldemex.activity.model;

import java.util.List;

public class SensitiveWordResponse {

    public static class SensitiveWord {
        public String id;
        public String name;
        public int classification_id;
        public String resultText;
    }

    public List<SensitiveWord> words;
}
