package com.aldemex.activity.http.response;

import java.util.ArrayList;
import java.util.List;

/** The user's one-cards; the reply is their list, which the screens read as result.data. */
public class GetServiceUnitedCardFeeResponse extends BaseResponse {
    private List<UnitCardData> result;

    public Result getResult() {
        return new Result(result);
    }

    public static class Result {
        private final List<UnitCardData> data;

        Result(List<UnitCardData> data) {
            this.data = data == null ? new ArrayList<>() : data;
        }

        public List<UnitCardData> getData() {
            return data;
        }
    }
}
