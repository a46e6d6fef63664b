// Stand-in for JPush's tag/alias operation result (cn.jpush.android.api).
package cn.jpush.android.api;

import java.util.Set;

/**
 * Nothing here assigns the fields, so each getter returns null or 0.
 */
public class JPushMessage {
    private String alias;
    private Set<String> tags;
    private int errorCode;
    private int sequence;

    public String getAlias() { return alias; }
    public Set<String> getTags() { return tags; }
    public int getErrorCode() { return errorCode; }
    public int getSequence() { return sequence; }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", errorCode=" + errorCode + ", sequence=" + sequence + '}';
    }
}
