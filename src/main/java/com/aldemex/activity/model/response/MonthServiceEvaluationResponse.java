/*
 * Monthly service ratings, kept as strings, plus per-star vote counts whose helpers give each
 * star's share of all votes.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

public class MonthServiceEvaluationResponse {
    //服务评分
    public String star; //  1 - 5 服务评分
    public String greening; //  1 - 5 景观绿化
    public String safety; //  1 - 5 安全维护
    public String sanitation; //  1 - 5 卫生清洁
    public String attitude; //  1 - 5 服务态度
    public String device; //  1 - 5 设施维护
    public int is_scored; //  是否已评价：0未评价，1已评价
    public String user_star;
    public StarCountBean star_count;

    public static class StarCountBean {
        /**
         * The keys 1 to 5 are not valid Java names, so each count is mapped explicitly.
         */
        @SerializedName("1")
        public int star_1;
        @SerializedName("2")
        public int star_2;
        @SerializedName("3")
        public int star_3;
        @SerializedName("4")
        public int star_4;
        @SerializedName("5")
        public int star_5;

        public int getTotal() {
            return star_1 + star_2 + star_3 + star_4 + star_5;
        }

        /**
         * Returns num as a share of all votes in hundredths of a percent. Counts summing to 20
         * with num 5 give 2500, and the cast truncates, so 1 of 3 gives 3333. A zero total returns
         * 0 instead of dividing.
         */
        public int getProgress(int num) {
            int total = getTotal();
            if (total == 0) return 0;
            return (int) (10000d * num / total);
        }
    }
}
