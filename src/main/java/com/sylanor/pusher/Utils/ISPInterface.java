/*
 * Supplies SharedPreferences by name and mode so that SPUtils can skip the Context-based lookup.
 */
package com.sylanor.pusher.Utils;

import android.content.SharedPreferences;

public interface ISPInterface {

    /**
     * 获取 SharedPreferences
     */
    SharedPreferences getSharedPreferences(String name, int type);
}
