/*
 * Plain holder pairing a message with a route string; it has no logic.
 */
package com.aldemex.activity.module.user.model.response;

public class UserLevelTip {
    public String message;
    public String route;
}
