/*
 * Holds one card's id, title, sub_title, image and url as strings, plus an int type.
 */
package com.aldemex.activity.model.response;

public class XCardResponse {

    public String id;
    public String title;
    public String sub_title;
    public String image;
    public String url;
    public int type;
}
