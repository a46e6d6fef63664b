/*
 * Serializable holder for a banner entry: title, image and link URLs, a start and end time, a
 * nullable Boolean enabled flag and a list of EmojiPackage objects. Every field has a setter, but
 * only the package list can be read back, and it is stored and returned by reference as given.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AdBannerInfoBean implements Serializable {
	private String title;
	private String imageUrl;
	private List<EmojiPackage> packages;
	private String linkUrl;
	private Date startTime;
	private Date endTime;
	private Boolean enabled;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public List<EmojiPackage> getPackages() {
		return packages;
	}

	public void setPackages(List<EmojiPackage> packages) {
		this.packages = packages;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
}
