/*
 * Pairs a message with a route; obtain builds a new one from both values in a single call.
 */
package com.aldemex.activity.model.response;

public class PageTip {
    public String message;
    public String route;

    public static PageTip obtain(String msg, String action) {
        PageTip tip = new PageTip();
        tip.message = msg;
        tip.route = action;
        return tip;
    }
}
