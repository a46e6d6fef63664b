package com.fenvotra.util;

/**
 * Title of an activity as listed: its tag in brackets before the title, e.g. "【亲子】Sports day".
 */
public class FunctionUtil {

	public static String formatContent(String tag, String title) {
		if (StringUtil.isBlank(tag)) {
			return title == null ? "" : title;
		}
		return "【" + tag + "】" + (title == null ? "" : title);
	}
}
