/*
 * Response model carrying a single url string and nothing else.
 */
package com.aldemex.activity.model.oldResponse;

public class QrInfoResponse {
    public String url;
}
