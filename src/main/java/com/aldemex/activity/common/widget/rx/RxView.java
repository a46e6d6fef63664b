/*
 * Declares an empty final class, RxView, with no fields or methods.
 */
package com.aldemex.activity.common.widget.rx;

@SuppressWarnings("unused")
public final class RxView {
}
