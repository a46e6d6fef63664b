/*
 * Holds only the IConvert interface, which turns a CacheResult into file bytes and reads one back.
 */
package com.sylanor.okrxcache_core;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 缓存内容与文件之间的转换
 */
public final class Convert {

    private Convert() {
    }

    public interface IConvert {
        byte[] getBytes(CacheResult cacheResult);

        /**
         * type 为缓存数据的类型；读取失败时返回 null
         */
        CacheResult setResult(File file, Type type);
    }
}
