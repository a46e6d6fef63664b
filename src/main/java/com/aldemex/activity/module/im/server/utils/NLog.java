package com.aldemex.activity.module.im.server.utils;

import com.aldemex.libvanke.util.Logger;

/** Log lines of the IM user and group store. */
public class NLog {
    public static void log(String tag, String message) {
        Logger.log(tag, message);
    }
}
