package com.aldemex.activity.http.response;

/** The user's housekeeper (result null: none). */
public class GetButlerMyKeeperResponse extends BaseResponse {
    private Object result;

    public Object getResult() {
        return result;
    }
}
