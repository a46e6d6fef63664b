// Stand-in for Umeng analytics (com.umeng.analytics; Umeng repository only): page and event
// analytics that record nothing.
package com.umeng.analytics;

import android.content.Context;
import java.util.Map;

/**
 * Every call here does nothing, unlike Umeng, which records pages and events and sends them.
 */
public final class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL, E_DUM_NORMAL, E_UM_GAME, E_DUM_GAME }

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private MobclickAgent() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
