/*
 * Saves, reads and removes one login token in shared preferences under a single key. A login is
 * reported only when the app runs in debug mode and the stored token is non-empty, so a missing
 * token or a non-debug build gives false.
 */
package com.aldemex.activity.module.UIIntegration

import android.text.TextUtils
import com.aldemex.activity.App
import com.aldemex.libvanke.util.VkSPUtils

object TokenLoginUtil {
    private const val SP_LOGIN_TOKEN = "sp_login_token"

    /**
     * App条件满足且本地存有登录token时返回true
     */
    fun isLoggedIn(): Boolean {
        val token = VkSPUtils.getInstance().getString(SP_LOGIN_TOKEN)
        return App.getInstance().isDebug && !TextUtils.isEmpty(token)
    }
    /**
     * 记住登录的token
     */
    fun saveToken(token: String) {
        VkSPUtils.getInstance().put(SP_LOGIN_TOKEN, token)
    }
    /**
     * 清除登录用的token
     */
    fun clearToken() {
        VkSPUtils.getInstance().remove(SP_LOGIN_TOKEN)
    }
}
