/*
 * Holds the log tag that HistoryMessagesCallback passes to RLog.
 */
package com.aldemex.activity.module.im.ui;

public class ConversationManager {

    static final String TAG = "ConversationManager";
}
