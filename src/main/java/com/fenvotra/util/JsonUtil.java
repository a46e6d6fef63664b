package com.fenvotra.util;

import com.google.gson.Gson;

/**
 * Serialises request models to the JSON body posted by the nao layer.
 */
public class JsonUtil {

	private static final Gson gson = new Gson();

	public static String toJson(Object obj) {
		return gson.toJson(obj);
	}
}
