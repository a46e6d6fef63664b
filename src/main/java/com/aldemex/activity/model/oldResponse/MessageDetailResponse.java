/*
 * Uses MessagesResponse.Message as the result of a single-message reply. One message here
 * therefore has the same fields and getMap as an entry of a message list.
 */
package com.aldemex.activity.model.oldResponse;

public class MessageDetailResponse extends Response {

    private MessagesResponse.Message result;

    public MessagesResponse.Message getResult() {
        return result;
    }

    public void setResult(MessagesResponse.Message result) {
        this.result = result;
    }

}
