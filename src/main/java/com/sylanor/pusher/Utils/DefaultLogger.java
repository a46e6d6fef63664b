/*
 * Forwards each ILogger level to the matching LogUtils call, passing the tag and message through
 * unchanged.
 */
package com.sylanor.pusher.Utils;

import com.blankj.utilcode.util.LogUtils;

public class DefaultLogger implements ILogger {
    @Override
    public void d(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        LogUtils.i(tag, msg);
    }
}
