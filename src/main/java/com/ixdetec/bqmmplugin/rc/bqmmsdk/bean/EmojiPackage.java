/*
 * Serializable description of an emoji package: identity (int @Id, code, packageName), display
 * text, artwork and share URLs, timestamps, price and free flags, ordering, visibility, locale,
 * and its list of Emoji objects. The fields from downloadUrl on carry the framework's @Transient
 * annotation, which sets them apart from the rest for that framework. Accessors read and write
 * fields directly with no checks or copying, and several fields, such as updatedTime, count,
 * priceText and free, can only be written here.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.bean;

import com.ixdetec.bqmmplugin.rc.baseframe.db.annotation.Id;
import com.ixdetec.bqmmplugin.rc.baseframe.db.annotation.Transient;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class EmojiPackage implements Serializable{

	/**
	 * 表情包id
	 */
	@Id
	private int id;

    /**
     * EmojiDetail matches this against Emoji.getPackageCode to decide whether the package is
     * already downloaded, and also uses it for the EmojiSdk.getPackagesByCode and DownloadStatus
     * lookups.
     */
    private String packageName;

    private String author;
    
    private String description;
    
    /**
     * EmojiDetail shows this value as the package's info text under the author.
     */
    private String coverUrl;
    
    private String bannerUrl;
    
    private String tagline;

    private Date createdTime;

    private Date updatedTime;

    /**
     * Boxed, so it can stay null when no count was supplied, unlike the primitive fields that
     * default to 0.
     */
    private Integer count;

    private String priceText;
    
    private String detailUrl;
    
    /**
     * EmojiDetail hands this value to ImageLoader as the source of the package icon.
     */
    private String code;
    
    private boolean free;
    
    private List<Emoji> emojis;
    
    private String shareTitle;
	
	private String shareUrl;
	private String shareImageUrl;
	/**
	 * EmojiDetail shows its new-package marker when this is 1 and hides it when 0; any other value
	 * leaves the marker as it was.
	 */
	private int sortOrder;
	private boolean hidden;
	private String language;
	private String region;
	@Transient
	private String downloadUrl;
	/**
	 * EmojiDetail uses this as a downloaded marker: it sets "1" once the package is found locally,
	 * and onResume skips its store lookup when the value already equals "1".
	 */
	@Transient
	private String version;
	@Transient
	private float rating;
	@Transient
	private String extra;

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getCode() {
		return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public String getTagline() {
		return tagline;
	}

	public void setTagline(String tagline) {
		this.tagline = tagline;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public void setUpdatedTime(Date updatedTime) {
		this.updatedTime = updatedTime;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setPriceText(String priceText) {
		this.priceText = priceText;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
    
    public void setFree(boolean free) {
		this.free = free;
    }


    public List<Emoji> getEmojis() {
        return emojis;
    }

    public void setEmojis(List<Emoji> emojis) {
        this.emojis = emojis;
    }
    
    public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getShareImageUrl() {
		return shareImageUrl;
	}

	public void setShareImageUrl(String shareImageUrl) {
		this.shareImageUrl = shareImageUrl;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

 	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public float getRating() {
		return rating;
	}

	public void setRating(float rating) {
		this.rating = rating;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
