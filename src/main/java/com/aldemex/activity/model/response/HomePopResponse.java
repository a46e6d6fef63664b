/*
 * Holds the home popup reply. data is a PopData, which extends UIData, so it has all of UIData's
 * display fields plus an id, priority, count, kind and a start and end time. config holds a single
 * int, time, and extra is an untyped Object that callers must inspect or cast themselves.
 */
package com.aldemex.activity.model.response;

import java.io.Serializable;

/**
 * Home popup (fd/api/popover/v1): the popup to show (a UIData with its queue settings), the
 * per-day display limit and extra data.
 */
public class HomePopResponse implements Serializable {
    private PopData data;
    private Config config;
    private Object extra;

    public PopData getData() {
        return data;
    }

    public Config getConfig() {
        return config;
    }

    public Object getExtra() {
        return extra;
    }

    /**
     * Because PopData extends UIData, code written for a UIData can show a PopData as it is.
     */
    public static class PopData extends UIData {
        private long id;
        private int priority;
        private int count;
        private int kind;
        private long start_time;
        private long end_time;

        public long getId() {
            return id;
        }

        public int getPriority() {
            return priority;
        }

        public int getCount() {
            return count;
        }

        public int getKind() {
            return kind;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }
    }

    public static class Config implements Serializable {
        private int time;

        public int getTime() {
            return time;
        }
    }
}
