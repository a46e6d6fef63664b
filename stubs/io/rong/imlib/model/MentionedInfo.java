// Stand-in for RongCloud IM SDK's MentionedInfo (io.rong.imlib.model; RongCloud repository only):
// who a message mentions.
package io.rong.imlib.model;

import java.util.List;

/**
 * Holds a mention's type, user ids and text exactly as constructed, without setters.
 */
public class MentionedInfo {
    public enum MentionedType { NONE, ALL, PART }

    private MentionedType type;
    private List<String> userIdList;
    private String mentionedContent;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList;
        this.mentionedContent = mentionedContent;
    }

    public MentionedType getType() {
        return type;
    }

    public List<String> getMentionedUserIdList() {
        return userIdList;
    }

    public String getMentionedContent() {
        return mentionedContent;
    }
}
