/*
 * Keeps the logged-in user's id in a static field, read once from default storage when the class
 * loads and written back on every set; clearing stores an empty string.
 */
package com.aldemex.libvanke.util;

import androidx.annotation.NonNull;

public class LoginUserIdUtil {

    public final static String USER_ID_KEY = LoginUserIdUtil.class.getSimpleName() + "current_user_id";

    public static String userId = VkSPUtils.getDefaultInstance().getStringWithDefault(USER_ID_KEY, "");

    public static void clearUserId() {
        setUserId("");
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(@NonNull String id) {
        userId = id;
        VkSPUtils.getDefaultInstance().putStringAsync(USER_ID_KEY, id);
    }
}
