/*
 * Filters log messages by a process-wide level and passes the rest to a replaceable delegate,
 * which by default writes to Android's Log. The static debug, info and error methods all read the
 * single instance in SingletonHolder, so setting level or delegate affects every caller. The level
 * starts at OFF, so nothing is logged until setLevel is called.
 */
package com.dalvoza.vrble;

import android.util.Log;

public class Logger {
  public interface LoggerDelegate {
    void d(String tag, String msg);
    void i(String tag, String msg);
    void e(String tag, String msg);
  }

  public static class DefaultLoggerDelegate implements LoggerDelegate {
    @Override
    public void d(String tag, String msg) {
      Log.d(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
      Log.i(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
      Log.e(tag, msg);
    }
  }

  private Logger() { }

  public static class SingletonHolder {
    public static final Logger instance = new Logger();

    public static Logger getInstance() {
      return instance;
    }
  }

  public enum LogLevel {
    DEBUG, INFO, ERROR, OFF
  }

  public LogLevel level = LogLevel.OFF;
  public LoggerDelegate delegate = new DefaultLoggerDelegate();

  public static void setLevel(LogLevel level) {
    synchronized (Logger.class) {
      SingletonHolder.getInstance().level = level;
    }
  }

  public static void debug(String tag, String msg) {
    // Enum order is DEBUG < INFO < ERROR < OFF, and a message passes when the set level is at or
    // below its own: with INFO set, debug is dropped (INFO.compareTo(DEBUG) is 1) while info and
    // error pass.
    if (SingletonHolder.getInstance().level.compareTo(LogLevel.DEBUG) <= 0) {
      SingletonHolder.getInstance().delegate.d(tag, msg);
    }
  }

  public static void info(String tag, String msg) {
    if (SingletonHolder.getInstance().level.compareTo(LogLevel.INFO) <= 0) {
      SingletonHolder.getInstance().delegate.i(tag, msg);
    }
  }

  public static void error(String tag, String msg) {
    if (SingletonHolder.getInstance().level.compareTo(LogLevel.ERROR) <= 0) {
      SingletonHolder.getInstance().delegate.e(tag, msg);
    }
  }
}
