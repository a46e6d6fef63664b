package com.aldemex.activity.common.itfc;

/**
 * Decides whether one element is kept when a list is filtered.
 */
public interface CommonFilter<T> {
    boolean accept(T element);
}
