/*
 * Holds one account's unread count. After construction only the id changes, and its DAO sets that
 * id from the row id after an insert.
 */
package com.aldemex.activity.data.db.table;

/**
 * An IM unread count of one account, kept in table "IMUNREAD_COUNT_DB".
 */
public class IMUnreadCountDB {

    private Long id;
    private String accountId;
    private int count;

    public IMUnreadCountDB(Long id, String accountId, int count) {
        this.id = id;
        this.accountId = accountId;
        this.count = count;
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

    public int getCount() {
        return count;
    }
}
