package com.aldemex.activity.common.data;

import android.content.Intent;

/**
 * Keeps the last pay result the cashier handed back to the older bill screens (saved before they
 * open the success screen or reload their lists).
 */
public final class IntentDataHolder {
    private static Intent payResult;

    private IntentDataHolder() {
    }

    public static void save(Intent data) {
        payResult = data;
    }

    public static void handlePayResult(Intent data) {
        save(data);
    }
}
