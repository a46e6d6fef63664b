/*
 * Holds one conversation's search hit for display: its title, target id, portrait URL, matched
 * messages, the conversation and a match count. It is Parcelable, so it can be carried in a Parcel
 * between components. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: title, targetId, portraitUrl, messages, conversation, matchCount. Adding, removing
 * or reordering a field on one side without the other shifts every later read.
 */
package com.aldemex.activity.module.im.rc.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;

public class SealSearchConversationResult extends SearchConversationResult implements Parcelable {
    private String title;
    private String targetId;
    private String portraitUrl;
    private int matchCount;
    private ArrayList<Message> messages;
    private Conversation conversation;

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    /**
     * The overridden accessors use this class's own fields, and those fields are what gets written
     * to the Parcel.
     */
    @Override
    public Conversation getConversation() {
        return conversation;
    }

    @Override
    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public int getMatchCount() {
        return matchCount;
    }

    @Override
    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public SealSearchConversationResult() {
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and to size arrays of them, when
     * unparcelling.
     */
    public static final Parcelable.Creator<SealSearchConversationResult> CREATOR = new Parcelable.Creator<SealSearchConversationResult>() {
        @Override
        public SealSearchConversationResult createFromParcel(Parcel source) {
            return new SealSearchConversationResult(source);
        }

        @Override
        public SealSearchConversationResult[] newArray(int paramInt) {
            return new SealSearchConversationResult[paramInt];
        }
    };

    /**
     * Each read here must mirror the matching write in writeToParcel, position for position.
     */
    public SealSearchConversationResult(Parcel parcel) {
        setTitle(ParcelUtils.readFromParcel(parcel));
        setTargetId(ParcelUtils.readFromParcel(parcel));
        setPortraitUrl(ParcelUtils.readFromParcel(parcel));
        setMessages(ParcelUtils.readListFromParcel(parcel, Message.class));
        this.conversation = ParcelUtils.readFromParcel(parcel, Conversation.class);
        this.matchCount = ParcelUtils.readIntFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled contents hold no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getTargetId());
        ParcelUtils.writeToParcel(dest, getPortraitUrl());
        ParcelUtils.writeToParcel(dest, getMessages());
        ParcelUtils.writeToParcel(dest, conversation);
        // matchCount is boxed and written as an Integer, then read back as an int by
        // readIntFromParcel in the constructor, so both sides must agree on the type.
        ParcelUtils.writeToParcel(dest, Integer.valueOf(matchCount));
    }

}
