/*
 * A BaseEvent carrying a card sign id string; the implicit super() call leaves the code at
 * CODE_SUCCESS.
 */
package com.aldemex.activity.model.event;

public class CardPayResultEvent extends BaseEvent {
    private String cardSignId;

    public CardPayResultEvent(String cardSignId) {
        this.cardSignId = cardSignId;
    }

    public String getCardSignId() {
        return cardSignId;
    }
}
