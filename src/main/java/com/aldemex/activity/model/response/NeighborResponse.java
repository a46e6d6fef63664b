/*
 * Plain data holder for a neighbor ranking result: one summary block plus a list of users, with
 * every value kept as a public String field.
 */
package com.aldemex.activity.model.response;

import java.util.List;

public class NeighborResponse {
  public NeighborTopData top;
  public List<NeighUserData> users;

  public static class NeighborTopData {
    public String url;
    public String project_name;
    public String project_times;
    public String project_sum;
    public String national_sum;
    public String ranking;
    public String people_num;
  }

  public static class NeighUserData {
    public String avatar;
    public String nickname;
    public String rate;
    public String ranking;
    public String amount;
  }
}
