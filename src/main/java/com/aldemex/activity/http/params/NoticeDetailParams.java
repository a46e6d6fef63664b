package com.aldemex.activity.http.params;

/** One community notice: the newer service's detail path (fd/api/announcements/{id}/detail), which also counts the reader. */
public class NoticeDetailParams extends BaseRequestParams {

    public NoticeDetailParams() {
        method = "GET";
    }

    public void setAnnounceId(String announceId) {
        api = "fd/api/announcements/" + announceId + "/detail";
    }
}
