package com.aldemex.activity.data.db.table;

/**
 * A statistics mark of one account, stamped with its day (yyyyMMdd), kept in table
 * "UMENG_DBBEAN".
 */
public class UmengDBBean {

    private Long id;
    private String accountId;
    private String timeStamp;

    public UmengDBBean(Long id, String accountId, String timeStamp) {
        this.id = id;
        this.accountId = accountId;
        this.timeStamp = timeStamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
