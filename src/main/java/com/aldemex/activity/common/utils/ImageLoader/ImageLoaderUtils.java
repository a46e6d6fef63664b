/*
 * A final class with no members, so it can't be subclassed.
 */
package com.aldemex.activity.common.utils.ImageLoader;

public final class ImageLoaderUtils {
}
