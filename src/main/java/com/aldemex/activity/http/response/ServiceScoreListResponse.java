/*
 * Holds the score list read from a reply, one item per month. Each item is Serializable, so one
 * can be written out whole.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/** The user's monthly service scores: month, own stars (0: none), the project's average and the comment. */
public class ServiceScoreListResponse extends BaseResponse {
    private List<ServiceScoreItem> result;

    public List<ServiceScoreItem> getResult() {
        return result;
    }

    public static class ServiceScoreItem implements Serializable {
        private String recored;
        private int star;
        /**
         * A boxed Double, unlike the int star, so a missing average reads as null rather than 0,
         * and unboxing it then throws.
         */
        private Double avg_star;
        private String content;

        public String getRecored() {
            return recored;
        }

        public int getStar() {
            return star;
        }

        public Double getAvg_star() {
            return avg_star;
        }

        public String getContent() {
            return content;
        }
    }
}
