package com.aldemex.activity.model.response;

import java.io.Serializable;

/**
 * The home page popup answer: the popup to show (a UIData with its scheduling fields), the daily
 * pop limit and extra data. Any of the three may be null.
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
        /**
         * How many popups may show per day.
         */
        private int time;

        public int getTime() {
            return time;
        }
    }
}
