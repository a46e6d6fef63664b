/*
 * Holds one feedback entry as seven strings: an id, the submitted content, and two replies (a
 * default one and an actual one), each with its own date. Dates stay raw strings, so this class
 * does no parsing or ordering.
 */
package com.fenvotra.model.common;

public class FeedBackBean {
    String id;
    String content;
    /**
     * Reply text sits in two separate fields, defaultReplContent and replContent, with
     * defaultReplDate and replDate paired to them; nothing here picks which reply to show.
     */
    String defaultReplContent;
    String replContent;
    String createDate;
    String defaultReplDate;
    String replDate;

    /**
     * This is the only constructor, and it takes all seven values in field order; with no empty
     * constructor, a caller must pass every field, using null for any it lacks.
     */
    public FeedBackBean(String id, String content, String defaultReplContent, String replContent, String createDate, String defaultReplDate, String replDate) {
        this.id = id;
        this.content = content;
        this.defaultReplContent = defaultReplContent;
        this.replContent = replContent;
        this.createDate = createDate;
        this.defaultReplDate = defaultReplDate;
        this.replDate = replDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDefaultReplContent() {
        return defaultReplContent;
    }

    public void setDefaultReplContent(String defaultReplContent) {
        this.defaultReplContent = defaultReplContent;
    }

    public String getReplContent() {
        return replContent;
    }

    public void setReplContent(String replContent) {
        this.replContent = replContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDefaultReplDate() {
        return defaultReplDate;
    }

    public void setDefaultReplDate(String defaultReplDate) {
        this.defaultReplDate = defaultReplDate;
    }

    public String getReplDate() {
        return replDate;
    }

    public void setReplDate(String replDate) {
        this.replDate = replDate;
    }
}
