/*
 * Annotation kept only in source, with no members, so nothing of it reaches the compiled class.
 */
package com.aldemex.activity.common.widget.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Corner {
}
