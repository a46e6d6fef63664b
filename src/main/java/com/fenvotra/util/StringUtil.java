package com.fenvotra.util;

import android.icu.text.Transliterator;

import java.math.BigDecimal;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Text helpers of the old app: blank checks, phone/mail checks, masking, sort keys and amounts.
 */
public class StringUtil {

	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static Transliterator toLatin;

	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean checkIsPhoneNum(String str) {
		return str != null && PHONE.matcher(str.trim()).matches();
	}

	public static boolean isEmail(String str) {
		return str != null && EMAIL.matcher(str.trim()).matches();
	}

	/** A six-digit code the app sends by SMS or mail and later compares with what the user types. */
	public static String getRandomVeriCode() {
		Random random = new Random();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			sb.append(random.nextInt(10));
		}
		return sb.toString();
	}

	/** Four random digits, put before ids in shared links. */
	public static String get4Random() {
		return String.format("%04d", new Random().nextInt(10000));
	}

	/**
	 * Masks a number: starNum characters before the last tailNum ones become '*'
	 * (e.g. 13812345678 with 4, 4 gives 138****5678). Too short a number is returned as is.
	 */
	public static String getNumWithStar(String num, int starNum, int tailNum) {
		if (num == null || num.length() < starNum + tailNum) {
			return num;
		}
		int head = num.length() - starNum - tailNum;
		StringBuilder sb = new StringBuilder(num.substring(0, head));
		for (int i = 0; i < starNum; i++) {
			sb.append('*');
		}
		sb.append(num.substring(head + starNum));
		return sb.toString();
	}

	/** Sort key of a (Chinese) name: its upper-case Latin spelling, used for the A-Z index. */
	public static String getEname(String name) {
		if (name == null) {
			return "";
		}
		String latin = name;
		try {
			if (toLatin == null) {
				toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
			}
			latin = toLatin.transliterate(name);
		} catch (Throwable e) {
			LogUtil.e(e);
		}
		return latin.replaceAll("\\s+", "").toUpperCase();
	}

	/** Parses a number rounded to scale decimals; blank or bad text gives 0. */
	public static float toFloat(String str, int scale) {
		if (isBlank(str)) {
			return 0f;
		}
		try {
			return new BigDecimal(str.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
		} catch (NumberFormatException e) {
			return 0f;
		}
	}

	/** An amount with two decimals, e.g. 123.4 gives "123.40". */
	public static String toFloatString(float value) {
		return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
