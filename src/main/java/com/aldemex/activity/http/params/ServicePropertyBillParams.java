package com.aldemex.activity.http.params;

/**
 * The older bill list's query: the house's bills from begin_date to end_date (yyyy-MM), the path of the
 * newer PropertyApiService.getBills.
 */
public class ServicePropertyBillParams extends BaseRequestParams {
    private String begin_date;
    private String end_date;
    private Integer page;

    public ServicePropertyBillParams() {
        api = "api/fenvotra/yz/bills";
        method = "GET";
    }

    public void setBeginDate(String beginDate) {
        this.begin_date = beginDate;
    }

    public void setEndDate(String endDate) {
        this.end_date = endDate;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
