package com.aldemex.activity.module;

/**
 * Implementations register through AppModel.addData to receive clearCache, logout and onMainHouseChanged.
 */
public interface IData {
    void clearCache();
    void logout();

    /** The main house changed (AppModel.onMainHouseChanged); holders of house-bound data drop it. */
    default void onMainHouseChanged() {
    }
}
