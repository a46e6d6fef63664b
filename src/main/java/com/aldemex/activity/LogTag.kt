/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.aldemex.activity

object LogTag
