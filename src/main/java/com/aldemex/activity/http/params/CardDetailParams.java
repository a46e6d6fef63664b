package com.aldemex.activity.http.params;

/**
 * A page of a one-card's trades between two dates (yyyy-MM-dd), by its card number: the newer
 * service's trade list (api/fenvotra/users/me/fucards/{card}/trade).
 */
public class CardDetailParams extends BaseRequestParams {
    private String begin_date;
    private String end_date;
    private String current_page;
    private String per_page;

    public CardDetailParams() {
        method = "GET";
    }

    public void setCardNum(String cardNum) {
        api = "api/fenvotra/users/me/fucards/" + cardNum + "/trade";
    }

    public void setBeginDate(String beginDate) {
        this.begin_date = beginDate;
    }

    public void setEndDate(String endDate) {
        this.end_date = endDate;
    }

    public void setPageNo(String pageNo) {
        this.current_page = pageNo;
    }

    public void setPageLength(String pageLength) {
        this.per_page = pageLength;
    }
}
