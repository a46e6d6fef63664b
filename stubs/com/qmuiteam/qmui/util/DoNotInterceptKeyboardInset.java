package com.qmuiteam.qmui.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for QMUI 1.x's marker (absent from the served qmui 2.0.1): a window-inset layout so marked
 * leaves the keyboard's bottom inset to its children. Nothing in the served QMUI reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DoNotInterceptKeyboardInset {
}
