/*
 * Serializable category: a name and code, an icon URL, a nullable Boolean enabled flag and the
 * EmojiPackage list it groups, which is stored and returned by reference. The icon and enabled
 * values have setters only.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.bean;

import java.io.Serializable;
import java.util.List;

public class PackageCategoryBean implements Serializable {
	private String name;
	private String code;
	private List<EmojiPackage> packages;
	private String iconUrl;
	private Boolean enabled;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public List<EmojiPackage> getPackages() {
		return packages;
	}

	public void setPackages(List<EmojiPackage> packages) {
		this.packages = packages;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
}
