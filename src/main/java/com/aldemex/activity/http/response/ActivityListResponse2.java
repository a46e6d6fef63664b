package com.aldemex.activity.http.response;

/** A page of the activities the user joined, as the mine lists read it. */
public class ActivityListResponse2 extends ActivityListResponse {
}
