/*
 * Serializable record of a stored image with name, size, path and times, plus an int hexCode that
 * can be split into two hex strings; createdTime is stamped at construction, and the other fields
 * keep their defaults until set.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.bean;

import com.ixdetec.bqmmplugin.rc.baseframe.db.annotation.Id;

import java.io.Serializable;
import java.util.Date;

public class ImageRecord implements Serializable{
	@Id
	private int id;
	private String name;
	private int hexCode;
	private int size;
	private String path;
	private Date modifiedTime;
	private Date createdTime;

	public ImageRecord() {
		this.createdTime = new Date();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getHexCode() {
		return hexCode;
	}

	public void setHexCode(int hexCode) {
		this.hexCode = hexCode;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setModifiedTime(Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	/**
	 * hexCode十六进制字符串的前两位
     */
	public String getHexPrefix(){
		// For hexCode 0x1a2b the hex string is "1a2b", so this returns "1a"; a hexCode from 0 to
		// 15 gives one digit, and substring then throws StringIndexOutOfBoundsException.
		return Integer.toHexString(hexCode).substring(0, 2);
	}

	/**
	 * hexCode十六进制字符串去掉前两位后的部分
     */
	public String getHexSuffix(){
		// With 0x1a2b this returns "2b"; a negative hexCode yields eight hex digits, so the suffix
		// has six.
		return Integer.toHexString(hexCode).substring(2);
	}
}
