/*
 * Carries one conversation's search hit (title, content, summary, matched messages, conversation
 * and match count) and lets it travel between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the six fields in the same order, because a Parcel is
 * read back by position, not by name.
 */
package com.aldemex.activity.module.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;

/**
 * Keeps its own conversation and matchCount fields; the overridden getters and setters read and
 * write these rather than any state held by the SearchConversationResult base.
 */
public class SealSearchConversationResult extends SearchConversationResult implements Parcelable {

    private String summary;
    private String content;
    private String title;
    private ArrayList<Message> messages;
    private int matchCount;
    private Conversation conversation;

    /**
     * Empty instance to be filled through the setters; every field starts null or zero.
     */
    public SealSearchConversationResult() {
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    /**
     * Reads fields in exactly the order writeToParcel wrote them: title, content, summary,
     * messages, conversation, matchCount. A new field must go at the same position in both
     * methods, or every later read picks up the wrong data.
     */
    public SealSearchConversationResult(Parcel in) {
        this.setTitle(ParcelUtils.readFromParcel(in));
        this.setContent(ParcelUtils.readFromParcel(in));
        this.setSummary(ParcelUtils.readFromParcel(in));
        this.setMessages(ParcelUtils.readListFromParcel(in, Message.class));
        this.conversation = ParcelUtils.readFromParcel(in, Conversation.class);
        this.matchCount = ParcelUtils.readIntFromParcel(in);

    }

    /**
     * Required by the Android Parcelable contract; the platform uses it to recreate single
     * instances and typed arrays when unparceling.
     */
    public static final Creator<SealSearchConversationResult> CREATOR = new Creator<SealSearchConversationResult>() {

        @Override
        public SealSearchConversationResult createFromParcel(Parcel source) {
            return new SealSearchConversationResult(source);
        }

        @Override
        public SealSearchConversationResult[] newArray(int size) {
            return new SealSearchConversationResult[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getTitle());
        ParcelUtils.writeToParcel(dest, this.getContent());
        ParcelUtils.writeToParcel(dest, this.getSummary());
        ParcelUtils.writeToParcel(dest, this.getMessages());
        ParcelUtils.writeToParcel(dest, conversation);
        ParcelUtils.writeToParcel(dest, matchCount);

    }
}
