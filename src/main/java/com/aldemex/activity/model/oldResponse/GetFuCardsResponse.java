package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The user's pay cards (fu cards / unit cards). card_type 1 and 2 name the card kinds the screens
 * label differently; card_balance is in cents.
 */
public class GetFuCardsResponse {

    public List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        public String card_no;
        public String card_sign_id;
        public String card_balance;
        public int card_type;

        public String getCard_no() {
            return card_no;
        }

        public String getCard_sign_id() {
            return card_sign_id;
        }

        public String getCard_balance() {
            return card_balance;
        }

        public int getCard_type() {
            return card_type;
        }
    }
}
