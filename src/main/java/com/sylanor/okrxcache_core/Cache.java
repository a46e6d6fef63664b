/*
 * Disk cache that keeps one CacheResult per key as a file in an okrxcache folder under the app
 * cache directory. Each file is named by the lowercase hex MD5 of the key's UTF-8 bytes. Content
 * goes through an IConvert; by default a Gson one writes JSON and reads it back as a CacheResult
 * of the requested data type. load gives null for a missing or unreadable file. save creates the
 * folder first and prints write failures instead of throwing.
 */
package com.sylanor.okrxcache_core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.security.MessageDigest;

/**
 * 磁盘缓存：每个 key 一个文件（应用缓存目录下的 okrxcache），内容经 IConvert 读写，默认为 Gson
 */
public class Cache {

    /**
     * NOMEMORY：先给磁盘缓存再给网络结果（不做内存缓存）；ONLYNETWORK：只走网络，不读写缓存
     */
    public enum CacheStragry {
        NOMEMORY, ONLYNETWORK
    }

    private final File dir;
    private final Convert.IConvert convert;

    Cache(Context context, Convert.IConvert convert) {
        this.dir = new File(context.getCacheDir(), "okrxcache");
        this.convert = convert != null ? convert : new GsonConvert();
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two hex digits after masking to 0..255, so the 16-byte digest
                // yields a 32-character name.
                sb.append(String.format("%02x", b & 0xff));
            }
            return new File(dir, sb.toString());
        } catch (Exception e) {
            // Wraps the checked digest and encoding exceptions into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    CacheResult load(String key, Type type) {
        File file = file(key);
        return file.exists() ? convert.setResult(file, type) : null;
    }

    void save(String key, CacheResult result) {
        // If the folder cannot be created, the result is simply not saved.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // FileOutputStream truncates an existing file, so a new result replaces the old one for
        // the same key.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(convert.getBytes(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean remove(String key) {
        // Returns false when nothing was stored for the key.
        return file(key).delete();
    }

    private static class GsonConvert implements Convert.IConvert {
        private final Gson gson = new Gson();

        @Override
        public byte[] getBytes(CacheResult cacheResult) {
            try {
                return gson.toJson(cacheResult).getBytes("UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public CacheResult setResult(File file, Type type) {
            // For example, type String gives CacheResult<String>, so data comes back as a String.
            // A null type reads a raw CacheResult, and data is left to Gson's generic maps and
            // lists.
            Type resultType = type != null ? TypeToken.getParameterized(CacheResult.class, type).getType() : CacheResult.class;
            try (Reader reader = new FileReader(file)) {
                return gson.fromJson(reader, resultType);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
