package com.aldemex.activity.http.response;

import java.io.Serializable;

/** One of the user's one-cards: its number and balance (card_balance in fen). */
public class UnitCardData implements Serializable {
    private String card_no;
    private String card_balance;

    public String getCard_no() {
        return card_no;
    }

    /** The balance in yuan. */
    public Float getBalance() {
        return card_balance == null ? 0f : Long.parseLong(card_balance) / 100f;
    }
}
