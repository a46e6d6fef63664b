package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Holds five notification on/off flags, with the fleamarket key mapped to fleaMarket, and copies
 * them through obtain.
 */
public class NoticeSetting {
    @SerializedName("system")
    public boolean system;
    public boolean activity;
    @SerializedName("fleamarket")
    public boolean fleaMarket;
    public boolean post;
    public boolean bot;

    /**
     * Returns a new instance with every flag copied, so changing the copy leaves info unchanged;
     * info must be non-null.
     */
    public static NoticeSetting obtain(NoticeSetting info) {
        NoticeSetting infoNew = new NoticeSetting();
        infoNew.system = info.system;
        infoNew.activity = info.activity;
        infoNew.fleaMarket = info.fleaMarket;
        infoNew.post = info.post;
        infoNew.bot = info.bot;
        return infoNew;
    }
}
