/*
 * Plain holder of a system notice's text, time and link fields.
 */
package com.aldemex.activity.module.im.message;

public class SysNotice {
	public String title;
	public String content;
	public long time;
	public String image_uri;
	public String uri;
	public String extra;
}
