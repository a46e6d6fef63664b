/*
 * Declares an empty final class with no fields or methods.
 */
package com.aldemex.activity.common.utils;

public final class ComponentPlaceholder {
}
