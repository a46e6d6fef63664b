/*
 * Holds one conversation-context row and is fixed once built: only the constructor sets its seven
 * fields, and the getters read them. That is why its DAO always builds a new object rather than
 * refilling one. Two contexts built with the same key map to the same row.
 */
package com.aldemex.activity.data.db.table;

/**
 * Context of a second-hand (flea market) IM conversation, kept in table "FLEA_MARKET_CONTEXT_DB"
 * under the key "imUserId_targetId_conversationType".
 */
public class FleaMarketContextDB {

    private String key;
    private String accountId;
    private String targetId;
    private int conversationType;
    private int targetFalconId;
    private long goodsId;
    private int refreshType;

    /**
     * The parameters follow the order in which the DAO reads the columns; for example goodsId is
     * sixth and comes from offset+5.
     */
    public FleaMarketContextDB(String key, String accountId, String targetId, int conversationType,
                               int targetFalconId, long goodsId, int refreshType) {
        this.key = key;
        this.accountId = accountId;
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.targetFalconId = targetFalconId;
        this.goodsId = goodsId;
        this.refreshType = refreshType;
    }

    public String getKey() {
        return key;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public int getTargetFalconId() {
        return targetFalconId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getRefreshType() {
        return refreshType;
    }
}
