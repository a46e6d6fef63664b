package com.aldemex.activity.model.oldResponse;

/**
 * House bill check before a transfer: whether the house still has arrears.
 */
public class GetBillArrearageStatusResponse {
    private Bill bill;

    public Bill getBill() {
        return bill;
    }

    public static class Bill {
        private boolean is_arrearage;

        public boolean isIs_arrearage() {
            return is_arrearage;
        }
    }
}
