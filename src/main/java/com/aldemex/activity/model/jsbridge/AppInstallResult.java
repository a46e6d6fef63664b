/*
 * Wraps one boolean flag; @Keep stops shrinkers from removing or renaming it.
 */
package com.aldemex.activity.model.jsbridge;

import androidx.annotation.Keep;

/**
 * 应用是否安装结果
 */
@Keep
public class AppInstallResult {
    public AppInstallResult(boolean ret) {
        this.ret = ret;
    }

    boolean ret;
}
