/*
 * Declares cache clearing and logout for any implementing data holder.
 */
package com.aldemex.activity.model;

public interface IData {

    public void clearCache();
    public void logout();

}
