/*
 * A plain holder with public fields as well as setters; its DAO is registered with the schema. An
 * instance is built either by the four-argument constructor or by the empty one followed by the
 * setters.
 */
package com.aldemex.activity.data.db.table;

/**
 * The one splash (launch page) ad kept in table "SPLASH_DB": its id, expiry, image and target url.
 */
public class SplashDB {

    public long launch_page_id;
    public long expires;
    public String image;
    public String url;

    public SplashDB(long launch_page_id, long expires, String image, String url) {
        this.launch_page_id = launch_page_id;
        this.expires = expires;
        this.image = image;
        this.url = url;
    }

    /**
     * Leaves the numbers at 0 and the strings null until the setters fill them.
     */
    public SplashDB() {
    }

    public long getLaunch_page_id() {
        return launch_page_id;
    }

    public void setLaunch_page_id(long launch_page_id) {
        this.launch_page_id = launch_page_id;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
