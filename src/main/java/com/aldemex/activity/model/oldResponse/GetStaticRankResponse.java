/*
 * Carries a ranking reply. Result holds the rank, people count, project name, a description and
 * project and national totals, all as strings named like the snake_case keys.
 */
package com.aldemex.activity.model.oldResponse;

public class GetStaticRankResponse extends Response {
    public Result result;

    /**
     * Prints the wrapper text with Result's default Object string, since Result has no toString,
     * or "null" when it is unset.
     */
    @Override
    public String toString() {
        return "GetStaticRankResponse{" +
                "Result=" + result +
                '}';
    }

    public class Result {
        public String ranking;
        public String people_num;
        public String project_name;
        public String sunshine_desc;
        public String project_times;
        public String project_sum;
        public String national_sum;
    }

}
