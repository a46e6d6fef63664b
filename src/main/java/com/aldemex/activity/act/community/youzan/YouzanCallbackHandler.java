package com.aldemex.activity.act.community.youzan;

/**
 * The app's handler of the shop page's events, handed to the shop SDK's web bridge.
 */
public class YouzanCallbackHandler {
}
