/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.norronex.activity.extension

object Common {
}
