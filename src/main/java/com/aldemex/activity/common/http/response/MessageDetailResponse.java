/*
 * Extends Response with a single MessagesResponse.Message as its result, reusing the list entry
 * type for one message's detail.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

/**
 * 消息详情
 */
public class MessageDetailResponse extends Response {
    private MessagesResponse.Message result;

    public MessagesResponse.Message getResult() {
        return result;
    }

    public void setResult(MessagesResponse.Message result) {
        this.result = result;
    }
}
