/*
 * Serializable record for one emoji, keyed by the int id carrying the framework's @Id annotation
 * and tied to its package through packageCode, which EmojiDetail compares with
 * EmojiPackage.getPackageName to find a downloaded package. Besides plain accessors it carries
 * several image addresses and a checked flag for selection state; fileName can be set but has no
 * getter here.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.bean;

import com.ixdetec.bqmmplugin.rc.baseframe.db.annotation.Id;

import java.io.Serializable;

public class Emoji implements Serializable{
	/**
	 * 表情id
	 */
	@Id
	private int id;

    /**
     * 原生文字
     */
    private String name;
    /**
     * 表情code
     */
    private String code;
    /**
     * 表情url
     */
    private String imageUrl;
	/**
	 * gif地址
	 */
	private String gifUrl;

	/**
	 * png地址
	 */
	private String pngUrl;

    /**
     * 所属表情包code
     */
    private String packageCode;

	/**
	 * 选中或未被选中
	 */
	private boolean checked;
    
    /**
     * 表情描述
     */
    private String description;
	/**
	 * 表情title
 	*/
	private String title;
	/**
	 * 文件名称
	 */
	private String fileName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * EmojiDetail passes this value as the emoji code when it reports a successful preview.
	 */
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
    /**
     * EmojiDetail passes this to reportPreviewEvent as well, but that method only puts the URL
     * into a failure report.
     */
    public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getGifUrl() {
		return gifUrl;
	}

	public void setGifUrl(String gifUrl) {
		this.gifUrl = gifUrl;
	}

	public String getPngUrl() {
		return pngUrl;
	}

	public void setPngUrl(String pngUrl) {
		this.pngUrl = pngUrl;
	}

	public String getPackageCode() {
		return packageCode;
	}
	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
