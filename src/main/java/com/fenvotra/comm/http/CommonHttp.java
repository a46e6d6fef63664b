/*
 * Sends blocking HTTP requests with java.net.HttpURLConnection: doGet builds a query string,
 * doPost writes a UTF-8 JSON body, and both share open for the timeouts and read for the reply.
 * Every exception is logged and turned into a null return. Because the calls block, they must run
 * off the main thread.
 */
package com.fenvotra.comm.http;

import com.fenvotra.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Blocking HTTP calls of the nao layer: a GET with query parameters, or a POST of a JSON body.
 * Each returns the reply body as text, or null when the call fails.
 */
public class CommonHttp {

	/**
	 * The same 30-second limit applies to both connecting and reading.
	 */
	private static final int TIMEOUT = 30 * 1000;
	private static final String CHARSET = "UTF-8";

	public static String doGet(String url, Map<String, String> params) {
		StringBuilder sb = new StringBuilder(url);
		try {
			if (params != null && !params.isEmpty()) {
				sb.append(url.contains("?") ? '&' : '?');
				boolean first = true;
				for (Map.Entry<String, String> e : params.entrySet()) {
					if (!first) {
						sb.append('&');
					}
					first = false;
					// Both key and value are form-encoded, so a space becomes '+'. A null value is
					// sent as "k=". The parameters follow the map's iteration order.
					sb.append(URLEncoder.encode(e.getKey(), CHARSET)).append('=')
							.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), CHARSET));
				}
			}
			HttpURLConnection conn = open(sb.toString());
			conn.setRequestMethod("GET");
			return read(conn);
		} catch (Exception e) {
			LogUtil.e(e);
			return null;
		}
	}

	public static String doPost(String url, String json) {
		try {
			HttpURLConnection conn = open(url);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json;charset=" + CHARSET);
			// A null body is sent as zero bytes, not as the text "null".
			byte[] body = json == null ? new byte[0] : json.getBytes(CHARSET);
			OutputStream os = null;
			try {
				os = conn.getOutputStream();
				os.write(body);
				// The stream must be closed before read, because the request is only complete once
				// the body has been written.
				os.close();
			} catch (Exception e) {
				// On a write failure, the stream and connection are released here and the error is
				// rethrown, so the outer catch returns null.
				if (os != null) {
					try {
						os.close();
					} catch (Exception ignored) {
					}
				}
				conn.disconnect();
				throw e;
			}
			// Logs the URL and body only after the write has succeeded.
			LogUtil.d("post " + url + " " + json);
			return read(conn);
		} catch (Exception e) {
			LogUtil.e(e);
			return null;
		}
	}

	private static HttpURLConnection open(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	private static String read(HttpURLConnection conn) throws Exception {
		try {
			int code = conn.getResponseCode();
			// For a status of 400 or more, reads the error stream, so a server error body comes
			// back as text just like a success and the caller cannot tell them apart.
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			// The error stream can be null when the reply has no body, and then the result is
			// null.
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			// The body is always decoded as UTF-8, whatever charset the reply declares.
			String text = out.toString(CHARSET);
			LogUtil.d("reply " + code + " " + text);
			return text;
		} finally {
			// The finally block disconnects on every path, including the early null return and any
			// read error.
			conn.disconnect();
		}
	}
}
