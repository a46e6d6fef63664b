/*
 * Plain holder for an advert's id, image, redirect URL and title.
 */
package com.aldemex.activity.model.response;

public class AccessAdData {

    public String id;
    public String image;
    public String redirect_url;
    public String title;
}
