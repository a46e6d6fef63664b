/*
 * Declares Binder, an empty class with a no-argument constructor.
 */
package com.aldemex.activity.dsl

class Binder()
