package com.fenvotra.util;

import android.util.Base64;

import com.google.gson.Gson;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Order and payment data travel 3DES-encrypted: the key comes from the server (Get3DesKey) and is
 * kept here; data is JSON, encrypted with DESede/ECB/PKCS5Padding and sent as Base64.
 */
public class OrderEncrypt {

	private static final Gson gson = new Gson();
	private static byte[] secretKey;

	public static void initSecretKey(String key) {
		secretKey = key == null ? null : Arrays.copyOf(key.getBytes(), 24);
	}

	private static Cipher cipher(int mode) throws Exception {
		Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(secretKey, "DESede"));
		return c;
	}

	/** The object as encrypted JSON in Base64; null without a key. */
	public static String encryptData(Object data) {
		if (secretKey == null) {
			return null;
		}
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(gson.toJson(data).getBytes("UTF-8"));
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			LogUtil.e(e);
			return null;
		}
	}

	public static <T> T dencryptData(String data, Class<T> clzss) {
		if (secretKey == null || data == null) {
			return null;
		}
		try {
			byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.DEFAULT));
			return gson.fromJson(new String(plain, "UTF-8"), clzss);
		} catch (Exception e) {
			LogUtil.e(e);
			return null;
		}
	}
}
