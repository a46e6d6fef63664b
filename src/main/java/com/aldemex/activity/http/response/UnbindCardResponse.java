package com.aldemex.activity.http.response;

/** The reply to a one-card's unbinding (the screen reloads the list; nothing is read). */
public class UnbindCardResponse extends BaseResponse {
}
