/*
 * Holds one text string; the static create method builds a Title with the given text.
 */
package com.aldemex.activity.module.community.CardTest.data;

public class Title {
    public String text;

    public static Title create(String text) {
        Title title = new Title();
        title.text = text;
        return title;
    }
}
