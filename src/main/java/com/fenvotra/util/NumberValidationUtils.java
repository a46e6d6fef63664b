package com.fenvotra.util;

/**
 * Checks an amount typed by the user.
 */
public class NumberValidationUtils {

	/** Digits only, not starting with 0, greater than 0 (e.g. "12"). */
	public static boolean isPositiveInteger(String str) {
		return str != null && str.matches("[1-9]\\d*");
	}

	/** A decimal greater than 0 with a fraction part (e.g. "0.5", "12.30"). */
	public static boolean isPositiveDecimal(String str) {
		return str != null && str.matches("(0|[1-9]\\d*)\\.\\d+") && Double.parseDouble(str) > 0;
	}
}
