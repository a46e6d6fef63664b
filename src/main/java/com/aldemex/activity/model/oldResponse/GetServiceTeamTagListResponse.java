package com.aldemex.activity.model.oldResponse;

import java.util.List;

/**
 * Service team filter tags: the job names the member list can be filtered by.
 */
public class GetServiceTeamTagListResponse extends Response {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<String> jobs;

        public List<String> getJobs() {
            return jobs;
        }
    }
}
