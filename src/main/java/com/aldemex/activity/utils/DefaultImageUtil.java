/*
 * Picks drawable resource ids for conversation and session avatars. Private conversations, and
 * sessions other than the community notice, go to getPlaceholderImageRes. It picks from the
 * "default_image_res" array by the id's last character, so a given id always maps to the same
 * placeholder.
 */
package com.aldemex.activity.utils;

import android.content.Context;
import android.content.res.TypedArray;

import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imlib.model.Conversation;

public class DefaultImageUtil {
    public static int getConversationImageRes(String uide, Conversation.ConversationType type){
        if (Conversation.ConversationType.PRIVATE.equals(type)){
            return getPlaceholderImageRes(uide);
        }else if (Conversation.ConversationType.GROUP.equals(type)){
            // Group chats get one fixed icon; every other conversation type gets the generic
            // placeholder.
            return R.drawable.icon_groupchat_default;
        }else {
            return R.drawable.bg_place_holder;
        }
    }

    public static int getSessionImageRes(String uide){
        // Compared against the localized community_message string, not a fixed id.
        if (App.getInstance().getString(R.string.community_message).equals(uide)){
            return R.mipmap.default_community_notification;
        }else {
            return getConversationImageRes(uide, Conversation.ConversationType.PRIVATE);
        }
    }

    //循环使用用于占位图片
    public static int getPlaceholderImageRes(String value){
        // Null or empty input uses char 0, which always selects index 0.
        char lastChar = StrUtil.isEmpty(value) ? 0 : value.charAt(value.length() - 1);

        int resId = 0;

        Context cxt = LibApplication.getInstance();
        // The array is found by name at run time; it must hold at least one entry, because the
        // index is taken modulo its length.
        TypedArray ar = cxt.getResources().obtainTypedArray(cxt.getResources().getIdentifier("default_image_res", "array", cxt.getPackageName()));

        // For example, a last char of '7' (code 55) with a 4-entry array gives index 3; recycle
        // must follow, and the array must not be used after it.
        resId = ar.getResourceId(lastChar % ar.length(), 0);
        ar.recycle();

        return resId;
    }
}
