package com.fenvotra.util;

import java.security.MessageDigest;

/**
 * MD5 of text as 32 lower-case hex digits: passwords are sent this way, and cache files are named by it.
 */
public class MD5Util {

	public static String getMD5Str(String str) {
		if (str == null) {
			return "";
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			LogUtil.e(e);
			return "";
		}
	}
}
