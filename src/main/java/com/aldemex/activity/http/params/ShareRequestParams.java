package com.aldemex.activity.http.params;

/** Asks the mall's pay-success figures of the signed-in user (carries only the token header). */
public class ShareRequestParams extends BaseRequestParams {
}
