/*
 * Declares an empty final class with no members or behavior.
 */
package com.aldemex.activity.module.common;

public final class EmptyStub {
}
