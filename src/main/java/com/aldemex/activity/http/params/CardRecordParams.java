/*
 * Builds a GET to the card's months path set by setCardNum; the dates and per_page travel in the
 * query, and sending before setCardNum fails for lack of a path.
 */
package com.aldemex.activity.http.params;

/** A one-card's spending per month between two dates (yyyy-MM-dd), by its card number. */
public class CardRecordParams extends BaseRequestParams {
    private String begin_date;
    private String end_date;
    /**
     * Being an int, it is always sent, as per_page=0 when unset, while unset dates are null and
     * skipped.
     */
    private int per_page;

    public CardRecordParams() {
        method = "GET";
    }

    public void setBeginDate(String beginDate) {
        this.begin_date = beginDate;
    }

    public void setEndDate(String endDate) {
        this.end_date = endDate;
    }

    public void setCardNum(String cardNum) {
        api = "api/fenvotra/users/me/fucards/" + cardNum + "/months";
    }

    public void setPerPage(int perPage) {
        this.per_page = perPage;
    }
}
