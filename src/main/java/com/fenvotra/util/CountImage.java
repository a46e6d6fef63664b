/*
 * Finds a display size for an image that fits inside a maximum box. getImgInfo reads the original
 * width and height from a file name marked with "WH", and getImgInfoNoPath takes them directly.
 * Both shrink the size with the same loop: the factor grows by 0.2 each step, and the original
 * size divided by the factor is truncated until both sides fit. isNumeric checks the name fields
 * before they are parsed.
 */
package com.fenvotra.util;

public class CountImage {
	/**
	 * 判断字符串是否是整数
	 */
	public static boolean isNumeric(String str) {
		if (str == null || str.equals("")) {
			return false;
		}
		// Scans from the last character back to the first and accepts only ASCII '0' to '9', so
		// "-5" or "1.5" give false. A digit string beyond int range passes here, but
		// Integer.parseInt then throws.
		for (int i = str.length(); --i >= 0;) {
			int chr = str.charAt(i);
			if (chr < 48 || chr > 57)
				return false;
		}
		return true;
	}

	/**
	 * return {width,height}
	 */
	public static int[] getImgInfo(String path, int maxWidth, int maxHeight) {
		int[] result = new int[2];
		// The "_" check is on the whole path, while the "WH" check below looks only at the file
		// name after the last "/".
		if (path == null || !path.contains("_")) {
			return null;
		} else {
			String img = path.substring(path.lastIndexOf("/") + 1);
			// 不包含WH 那么不处理图片的长度和宽度
			if (!img.contains("WH")) {
				return null;
			}// 图片尺寸则为后两个
			else {
				// Example: "a_640_480_WH.jpg" splits into "a", "640", "480" and "WH.jpg", giving
				// width 640 and height 480.
				String[] names = img.split("_");
				if (names.length < 3) {
					return null;
				} else {
					if (isNumeric(names[1]) && isNumeric(names[2])) {
						result[0] = Integer.parseInt(names[1]);
						result[1] = Integer.parseInt(names[2]);
						// 设置图片尺寸
						boolean flag = true;
						float factor = 1f;// 伸缩因子
						int tempW = result[0], tempH = result[1];
						while (flag) {
							if (tempW <= maxWidth && tempH <= maxHeight) {
								result[0] = tempW;
								result[1] = tempH;
								flag = false;
								break;
							}
							// Each step divides the original size, not the last result. For
							// example, 1000x500 in a 300x300 box needs a factor of about 3.4,
							// giving 294x147; a size that already fits comes back unchanged.
							factor += 0.2;
							tempW = (int) (result[0] / factor);
							tempH = (int) (result[1] / factor);
						}
						return result;
					} else {
						return null;
					}
				}
			}
		}
	}

	/**
	 * return {width,height}
	 */
	public static int[] getImgInfoNoPath(int mWidth, int mHeight, int maxWidth,
			int maxHeight) {
		// A zero in any dimension gives null rather than entering the shrink loop.
		if (mWidth == 0 || mHeight == 0 || maxWidth == 0 || maxHeight == 0) {
			return null;
		}
		int[] result = { mWidth, mHeight };// 图片原始尺寸
		// 设置图片尺寸
		boolean flag = true;
		float factor = 1f;// 伸缩因子
		int tempW = result[0], tempH = result[1];
		while (flag) {
			if (tempW <= maxWidth && tempH <= maxHeight) {
				result[0] = tempW;
				result[1] = tempH;
				flag = false;
				break;
			}
			factor += 0.2;
			tempW = (int) (result[0] / factor);
			tempH = (int) (result[1] / factor);
		}
		return result;
	}
}
