/*
 * Plain data holder whose field names match snake_case keys directly, with no annotations.
 */
package com.aldemex.activity.common.http.response;

public class BotPref {
    public long id;
    public String im_id;
    public boolean bot_enabled;
    public long created_at;
    public long updated_at;
}
