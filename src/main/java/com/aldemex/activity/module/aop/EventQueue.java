/*
 * Declares a generic class with one type parameter and no members.
 */
package com.aldemex.activity.module.aop;

public class EventQueue<T> {
}
