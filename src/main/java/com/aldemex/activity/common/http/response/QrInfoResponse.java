/*
 * Holds a single public url string.
 */
package com.aldemex.activity.common.http.response;

public class QrInfoResponse {
    public String url;
}
