/*
 * A record of public fields whose names match snake_case keys; the timestamps are raw longs.
 */
package com.aldemex.activity.model.oldResponse;

public class BotPref {
    public long id;
    public String im_id;
    public boolean bot_enabled;
    public long created_at;
    public long updated_at;
}
