/*
 * Data holder for a reply with a ranked list of users and a summary block. Every field is a
 * String, including counts, rankings and rates, so callers must parse any numbers themselves.
 */
package com.aldemex.activity.module.community.model.response;

import java.util.List;

public class NeighborResponse {
    public List<NeighUserData> users;
    public NeighborTopData top;

    public static class NeighUserData {
        public String ranking;
        public String avatar;
        public String nickname;
        public String amount;
        public String rate;
    }

    public static class NeighborTopData {
        public String people_num;
        public String project_sum;
        public String ranking;
        public String national_sum;
        public String project_times;
        public String url;
        public String project_name;
    }
}
