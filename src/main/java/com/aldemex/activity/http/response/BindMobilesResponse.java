package com.aldemex.activity.http.response;

import java.util.ArrayList;

/** The phone numbers a house's owner left on record, their first seven digits each. */
public class BindMobilesResponse extends BaseResponse {
    private ArrayList<String> result;
    private int code;

    public int getCode() {
        return code;
    }

    public ArrayList<String> getResult() {
        return result;
    }
}
