/*
 * An empty final class with no fields or methods.
 */
package com.aldemex.activity.common.widget.view;

public final class EmptyMarkerThree {

}
