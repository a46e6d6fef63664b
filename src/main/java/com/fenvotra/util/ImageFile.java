/*
 * Holds one image request: the URL, the target and maximum sizes, display flags and the decoded
 * bitmap once it is loaded. getSdCachPath maps the URL to its disc cache file, using the same name
 * MyFileNameGenerator produces, so both point at one file.
 */
package com.fenvotra.util;

import android.graphics.Bitmap;

import com.fenvotra.config.SystemConfig;

/**
 * An image named by its URL, with the size it is to be shown at; its local cache file is
 * FILE_IMG_CASH_PATH/MD5(url).cach.
 */
public class ImageFile {

	/**
	 * The image URL; it alone decides the cache file name, so changing it points the object at a
	 * different file.
	 */
	private String path;
	private int width;
	private int height;
	private int maxWidth;
	private int maxHeight;
	private int size;
	private int index;
	private boolean squeeze;
	private boolean corner;
	/**
	 * Filled in by whoever loads the image; nothing in this class decodes or recycles it.
	 */
	private Bitmap imageBitmap;

	public ImageFile() {
	}

	public ImageFile(String path) {
		this.path = path;
	}

	/**
	 * Joins the cache folder, the 32-hex-digit MD5 of the URL and ".cach", so equal URLs always
	 * share one cache file.
	 */
	public String getSdCachPath() {
		return SystemConfig.FILE_IMG_CASH_PATH + "/" + MD5Util.getMD5Str(path) + ".cach";
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isSqueeze() {
		return squeeze;
	}

	public void setSqueeze(boolean squeeze) {
		this.squeeze = squeeze;
	}

	public boolean isCorner() {
		return corner;
	}

	public void setCorner(boolean corner) {
		this.corner = corner;
	}

	public Bitmap getImageBitmap() {
		return imageBitmap;
	}

	public void setImageBitmap(Bitmap imageBitmap) {
		this.imageBitmap = imageBitmap;
	}
}
