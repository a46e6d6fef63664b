/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.norronex.activity.extension

class LimitAction
