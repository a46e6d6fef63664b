/*
 * Caches reply models as JSON files. getJsonStr serialises a model with Gson, and createFile
 * writes the text as UTF-8, creating folders as needed. readJson reads the text back, and
 * getResultModel rebuilds the model, giving null on empty or malformed text.
 */
package com.fenvotra.util;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Saves reply models as JSON text files (an offline cache of lists) and reads them back.
 */
public class FileOperator {

	private static final Gson gson = new Gson();

	public static String getJsonStr(Object object) {
		return gson.toJson(object);
	}

	public static <T> T getResultModel(String json, Class<T> clzss) {
		if (json == null || json.length() == 0) {
			return null;
		}
		try {
			return gson.fromJson(json, clzss);
		} catch (Exception e) {
			LogUtil.e(e);
			return null;
		}
	}

	public static void createFile(String dir, String fileName, String content) {
		try {
			File d = new File(dir);
			if (!d.exists()) {
				d.mkdirs();
			}
			// Replaces any existing file of that name instead of appending to it.
			FileOutputStream out = new FileOutputStream(new File(d, fileName));
			try {
				out.write(content.getBytes("UTF-8"));
			} finally {
				// Closing in finally releases the file handle even when the write fails.
				out.close();
			}
		} catch (Exception e) {
			LogUtil.e(e);
		}
	}

	/** The file's text, or null when it cannot be read. */
	public static String readJson(String path) {
		try {
			FileInputStream in = new FileInputStream(path);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
				// The bytes are gathered first and decoded once, so a UTF-8 character split across
				// two 4096-byte reads stays whole.
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
