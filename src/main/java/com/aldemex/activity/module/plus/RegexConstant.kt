/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.aldemex.activity.module.plus

object RegexConstant
