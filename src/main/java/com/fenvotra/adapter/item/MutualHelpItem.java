/*
 * Holds one mutual-help post as serializable data: title, time, description, comment and like
 * counts, and image links, each set and read through a plain setter and getter.
 */
package com.fenvotra.adapter.item;

import java.util.List;

public class MutualHelpItem implements java.io.Serializable {
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	private String time;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * The count is kept as a string, so arithmetic on it needs parsing first.
	 */
	private String commentSize;

	public String getCommentSize() {
		return commentSize;
	}

	public void setCommentSize(String commentSize) {
		this.commentSize = commentSize;
	}
	/**
	 * Also a string count, like commentSize.
	 */
	private String upSize;

	public String getUpSize() {
		return upSize;
	}

	public void setUpSize(String upSize) {
		this.upSize = upSize;
	}
	/**
	 * Null until set; the list passed in is stored as is, not copied.
	 */
	private List<String> images;

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}
}
