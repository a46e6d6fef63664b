/*
 * An empty class with no fields or methods.
 */
package com.aldemex.activity.common.utils;

public class AsyncUtils {
}
