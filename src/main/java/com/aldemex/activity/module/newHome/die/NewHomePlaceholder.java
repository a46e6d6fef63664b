/*
 * Empty final class with no fields or methods.
 */
package com.aldemex.activity.module.newHome.die;

public final class NewHomePlaceholder {
}
