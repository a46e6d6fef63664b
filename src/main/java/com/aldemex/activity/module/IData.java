package com.aldemex.activity.module;

/**
 * Implementations register through AppModel.addData to receive clearCache and logout.
 */
public interface IData {
    void clearCache();
    void logout();
}
