/*
 * Holds no members and, with its private constructor, cannot be instantiated.
 */
package com.aldemex.activity.widget.rx;

public final class RxView { private RxView() { }

}
