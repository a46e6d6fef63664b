/*
 * Empty final class with no fields or methods.
 */
package com.aldemex.activity.module.main;

public final class MainPlaceholder {
}
