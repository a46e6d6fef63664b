/*
 * Static facade over the orhanobut Logger library: each method forwards a message, optional format
 * arguments and an optional tag to the debug, info or error level, and t(tag) sets the tag for
 * that one call only. Nothing is printed until setLoggingEnabled has added an adapter. Each
 * further call adds another adapter, and each line is then written once per adapter.
 */
package com.aldemex.libvanke.util;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

public final class Logger {

    public static void logWithTagFormat(String tag, String format, Object... args) {
        // String.valueOf turns a null format into the text "null" rather than passing null on.
        com.orhanobut.logger.Logger.t(tag).d(String.valueOf(format), args);
    }

    public static void logDebug(String message, Object... args) {
        com.orhanobut.logger.Logger.d(message, args);
    }

    public static void logMessage(String tag, String message) {
        com.orhanobut.logger.Logger.t(tag).i(message);
    }

    public static void logThrowableWithMessage(String tag, String message, Throwable throwable) {
        com.orhanobut.logger.Logger.t(tag).e(throwable, message);
    }

    public static void logThrowable(String message, Throwable throwable) {
        com.orhanobut.logger.Logger.e(throwable, message);
    }

    /**
     * valueNames is used as the format string, so args fill its placeholders.
     */
    public static void logArgs(String valueNames, Object... args) {
        com.orhanobut.logger.Logger.d(valueNames, args);
    }

    public static void log(String message) {
        com.orhanobut.logger.Logger.d(message);
    }

    public static void log(String tag, String message) {
        com.orhanobut.logger.Logger.t(tag).d(message);
    }

    public static void log(String tag, String format, Object... args) {
        com.orhanobut.logger.Logger.t(tag).d(format, args);
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }

    public static void debug(String message) {
        com.orhanobut.logger.Logger.d(message);
    }

    public static void debug(String tag, String message) {
        com.orhanobut.logger.Logger.t(tag).d(message);
    }

    public static void info(String message) {
        com.orhanobut.logger.Logger.i(message);
    }

    public static void info(String tag, String message) {
        com.orhanobut.logger.Logger.t(tag).i(message);
    }

    public static void error(String message) {
        com.orhanobut.logger.Logger.e(message);
    }

    public static void error(String tag, String message) {
        com.orhanobut.logger.Logger.t(tag).e(message);
    }

    /**
     * 配置log工作
     *
     * @param isEnable 是否启用log
     */
    public static void setLoggingEnabled(String logTag, boolean isEnable) {
        // No thread info and no stack frames are shown. Output goes through CustomLogCatStrategy,
        // which prefixes the tag with a changing digit.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false) // Don't show thread info
                .methodCount(0)
                .methodOffset(7)
                .logStrategy(new CustomLogCatStrategy())
                .tag(logTag)        // Global tag for every log
                .build();
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // isEnable is captured when this runs, so all priorities and tags are let through
                // or blocked together.
                return isEnable;
            }
        });
    }
}
