/*
 * Maps a string to one of the drawables listed in the default_image_res array resource, so a given
 * name keeps getting the same default picture. The avatar and portrait overloads ignore any
 * conversation type and share this lookup, while getDefaultCommunityImage ignores its seed.
 */
package com.aldemex.activity.common.utils;

import android.content.Context;
import android.content.res.TypedArray;

import com.aldemex.activity.R;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.util.StrUtil;

/**
 * 默认图片工具类
 * 根据字符串选取默认图片
 */
public class DefaultImageUtil {
    /**
     * 统一默认图片获取接口
     */
    public static int getDefaultImageRes(String targetSeed) {
        // 根据id抽取图片索引
        char firstChar;
        if (StrUtil.isEmpty(targetSeed)) {
            firstChar = 0;
        } else {
            // The last character's code picks the entry modulo the array length. For example,
            // "user7" ends in '7' (55), which with five entries gives index 0. An empty or null
            // seed uses code 0, the first entry, and the array needs at least one entry.
            firstChar = targetSeed.charAt(targetSeed.length() - 1);
        }

        // 根据数组长度取模，确保永远在有效范围内
        Context context = LibApplication.getInstance();
        int resourceId = context.getResources().getIdentifier("default_image_res", "array", context.getPackageName());
        TypedArray list = context.getResources().obtainTypedArray(resourceId);
        int arrCount = list.length();
        int defaultIndex = firstChar % arrCount;
        int res = list.getResourceId(defaultIndex, 0);
        list.recycle();

        return res;
    }

    /** The default avatar of a user (or of a conversation of the given type) picked by its name. */
    public static int getDefaultAvatar(String name) {
        return getDefaultImageRes(name);
    }

    public static int getDefaultAvatar(String name, io.rong.imlib.model.Conversation.ConversationType type) {
        return getDefaultImageRes(name);
    }

    public static int getDefaultPortrait(String name, io.rong.imlib.model.Conversation.ConversationType type) {
        return getDefaultImageRes(name);
    }

    public static int getDefaultCommunityImage(String targetSeed){
        return R.mipmap.default_community_notification;
    }

}
