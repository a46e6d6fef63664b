/*
 * Declares an empty final class with no members in the route package.
 */
package com.aldemex.activity.common.route;

public final class RouteUtils {
}
