/*
 * Logging contract with debug, error and info levels, each taking a tag and a message.
 */
package com.sylanor.pusher.Utils;

public interface ILogger {

    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);
}
