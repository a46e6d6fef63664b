// Stand-in for RongCloud IM SDK's ReadReceiptInfo (io.rong.imlib.model; RongCloud repository only):
// whether a sent message asked for read receipts, whether this user answered, and who read it.
package io.rong.imlib.model;

import java.util.HashMap;

public class ReadReceiptInfo {
    private boolean readReceiptMessage;
    private boolean respond;
    private HashMap<String, Long> respondUserIdList;

    public boolean isReadReceiptMessage() {
        return readReceiptMessage;
    }

    public void setIsReadReceiptMessage(boolean readReceiptMessage) {
        this.readReceiptMessage = readReceiptMessage;
    }

    public boolean hasRespond() {
        return respond;
    }

    public void setHasRespond(boolean respond) {
        this.respond = respond;
    }

    public HashMap<String, Long> getRespondUserIdList() {
        return respondUserIdList;
    }

    public void setRespondUserIdList(HashMap<String, Long> respondUserIdList) {
        this.respondUserIdList = respondUserIdList;
    }
}
