/*
 * A memberless marker annotation that is retained only in source code.
 */
package com.aldemex.activity.widget.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Corner {
}
