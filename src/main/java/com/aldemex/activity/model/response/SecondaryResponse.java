package com.aldemex.activity.model.response;

import java.util.List;

/**
 * Second-hand market replies: a goods item of a card and the comments it shows.
 */
public class SecondaryResponse {

    /** One goods item: its id, the comments shown on its card (newest first) and how many there are in all. */
    public static class SecondaryGoodData {
        public long goodsId;
        public List<SecondaryComment> comments;
        public int commentCount;
    }

    /** A comment on a goods item: who wrote it and what. */
    public static class SecondaryComment {
        public String reviewerNickName;
        public String comment;
    }
}
