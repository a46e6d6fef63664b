package com.fenvotra.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Text of a dictation result: {"ws":[{"cw":[{"w":"word"},..]},..]}, the first candidate of each word.
 */
public class JsonParser {

	public static String parseIatResult(String json) {
		StringBuilder ret = new StringBuilder();
		try {
			JSONArray words = new JSONObject(json).getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
				ret.append(items.getJSONObject(0).getString("w"));
			}
		} catch (Exception e) {
			LogUtil.e(e);
		}
		return ret.toString();
	}
}
