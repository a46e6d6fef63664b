/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.aldemex.activity.common.widget.commonview;

public class SnackbarTips {
}
