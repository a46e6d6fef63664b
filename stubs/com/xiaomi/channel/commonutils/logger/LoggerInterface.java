// Stand-in for Xiaomi Push (com.xiaomi.mipush.sdk; vendor jar only): a log sink.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable throwable);
}
