/*
 * Describes one content item whose keys Gson maps through SerializedName: text fields, an int
 * value, and image and icon strings with their lists. getKey returns the stored hashKey when it is
 * non-empty, otherwise an MD5 hex digest of name, title and subTitle joined together. getItemType
 * gives every item the same adapter view type.
 */
package com.aldemex.activity.model.response;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;

public class ServiceModel implements MultiItemEntity {

    @SerializedName("name")
    private String name;
    @SerializedName("unit")
    private String unit;
    @SerializedName("value")
    private int value;
    @SerializedName("link")
    private String link;
    @SerializedName("title")
    private String title;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("content")
    private String content;
    @SerializedName("image")
    private String image;
    @SerializedName("icon")
    private String icon;
    /**
     * The keys icon_list and image_list map onto camelCase fields; every other key equals its
     * field name.
     */
    @SerializedName("icon_list")
    private List<String> iconList;
    @SerializedName("image_list")
    private List<String> imageList;

    /**
     * Always 0, so a multi-type adapter treats every ServiceModel as one view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * While hashKey is null or empty, the digest is recomputed on each call. Null parts join as
     * the text null, so name "A", title null and subTitle "B" hash the string "AnullB".
     */
    public String getKey(){
        if(TextUtils.isEmpty(this.hashKey)){
            return hashKeyForDisk(this.name + this.title + this.subTitle);
        }

        return this.hashKey;
    }


    /**
     * Renders each byte as two lowercase hex digits, so a 16-byte MD5 digest becomes 32
     * characters. Byte 0x0A gives "a" and gets a leading 0 to become "0a".
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps a negative byte into 0..255; without it, byte -1 would print
            // as ffffffff instead of ff.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * key must be non-null. getBytes uses the platform default charset, so non-ASCII input can
     * hash differently where that default differs.
     */
    public static String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public int getValue() {
        return value;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getIconList() {
        return iconList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconList(List<String> iconList) {
        this.iconList = iconList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * Compares every content field except value and hashKey, so two items that differ only in
     * value count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceModel that = (ServiceModel) o;
        return Objects.equals(name, that.name) &&
                Objects.equals(unit, that.unit) &&
                Objects.equals(link, that.link) &&
                Objects.equals(title, that.title) &&
                Objects.equals(subTitle, that.subTitle) &&
                Objects.equals(content, that.content) &&
                Objects.equals(image, that.image) &&
                Objects.equals(icon, that.icon) &&
                Objects.equals(iconList, that.iconList) &&
                Objects.equals(imageList, that.imageList);
    }

    /**
     * Returned as is by getKey when non-empty; this class gives it no annotation and no accessor.
     */
    private String hashKey;
}
