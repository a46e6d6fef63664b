/*
 * Adds progress state to the defaults; progressFormat expects two integer arguments.
 */
package com.sylanor.pusher.notify.builder;

public class ProgressBuilder extends BaseBuilder{
    // 进度条属性
    public int progress = 0;
    public int max = 0;
    public boolean indeterminate = false;
    public String progressFormat = "进度:%d/%d";

}
