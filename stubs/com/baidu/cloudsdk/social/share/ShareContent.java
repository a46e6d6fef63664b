// Stand-in for the Baidu social SDK's share payload (com.baidu.cloudsdk.social.share.ShareContent),
// not served by Maven Central.
package com.baidu.cloudsdk.social.share;

import android.location.Location;
import android.net.Uri;

public class ShareContent {
    private String title;
    private String content;
    private String linkUrl;
    private Uri imageUri;
    private boolean needLocation;
    private Location location;

    public void setNeedLoacation(boolean needLocation) {
        this.needLocation = needLocation;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
