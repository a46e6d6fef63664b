/*
 * Writes CacheResult objects to JSON bytes and reads them back from a cache file. The Gson
 * instance has a hierarchy adapter for BasePopModel, so BasePopModel and its subclasses inside
 * cached results go through that adapter both ways. Reading streams the file through a JsonReader.
 */
package com.aldemex.activity.common.PopupManager.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.aldemex.activity.common.PopupManager.PopupModel.BasePopModel;
import com.aldemex.activity.common.PopupManager.utils.gsonAdapter.PopModelGsonAdapter;
import com.sylanor.okrxcache_core.CacheResult;
import com.sylanor.okrxcache_core.Convert.IConvert;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Type;

public class PopModelConvert implements IConvert {

    private Gson mGson;

    public PopModelConvert(){
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeHierarchyAdapter(BasePopModel.class,new PopModelGsonAdapter());
        mGson = builder.create();
    }

    @Override
    public byte[] getBytes(CacheResult cacheResult) {
        // Uses the platform default charset, the same one FileReader uses when setResult reads the
        // file.
        return mGson.toJson(cacheResult).getBytes();
    }

    @Override
    public CacheResult setResult(File file, Type type) {

        //使用流的形式进行解析
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);
            JsonReader jsonReader = mGson.newJsonReader(fileReader);
            // With a type, the token is CacheResult parameterized by it, so the payload is parsed
            // into that type. With null, the raw CacheResult is used.
            TypeToken typeToken = type != null ?TypeToken.getParameterized(CacheResult.class,type)
                    :TypeToken.get(CacheResult.class);
            TypeAdapter adapter = mGson.getAdapter(typeToken);
            CacheResult cacheResult = (CacheResult)adapter.read(jsonReader);
            return cacheResult;
        } catch (Exception e) {
            // Any open or parse failure is printed and the method falls through to return null.
            // The reader is still closed in finally.
            e.printStackTrace();
        }finally {
            if (fileReader != null){
                try {
                    fileReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }
}
