package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of an activity's attendees; count is the total on the server.
 */
public class GetComuActivityJoinPeopleResponse {

    public static class Result implements Serializable {
        public int count;
        public List<PeopleItem> items;
    }
}
