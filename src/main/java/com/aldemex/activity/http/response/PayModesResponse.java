package com.aldemex.activity.http.response;

import java.util.List;

/** The pay modes the user may pay a mall order with ("wechat", "yufu_bankcard", "yufu_fucard"). */
public class PayModesResponse extends BaseResponse {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return String.valueOf(result);
    }
}
