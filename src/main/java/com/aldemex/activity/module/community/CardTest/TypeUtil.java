/*
 * Empty generic class with one type parameter and no members.
 */
package com.aldemex.activity.module.community.CardTest;

public class TypeUtil<T> {

}
