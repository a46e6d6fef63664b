/*
 * Holds one process-wide crash-screen configuration in a static field that starts as a default
 * CaocConfig and is replaced wholesale by setConfig.
 */
package com.aldemex.libvanke.crash;

import com.aldemex.libvanke.crash.config.CaocConfig;

import java.io.Serializable;

/**
 * 崩溃页的全局配置：CaocConfig.Builder.install() 写入，createFromDefaults() 读取
 */
public final class CustomActivityOnCrash {

    private static CaocConfig config = new CaocConfig();

    private CustomActivityOnCrash() {
    }

    public static CaocConfig getConfig() {
        return config;
    }

    public static void setConfig(CaocConfig config) {
        CustomActivityOnCrash.config = config;
    }

    /**
     * 崩溃页事件的监听者，随配置一起保存
     */
    public interface EventListener extends Serializable {
    }
}
