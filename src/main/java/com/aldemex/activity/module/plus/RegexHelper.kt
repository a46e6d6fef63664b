/*
 * Validates passwords with a regex that is compiled lazily once and then reused.
 */
package com.aldemex.activity.module.plus

object RegexHelper {

    private val passwordPattern by lazy { createPasswordRegex() }

    private fun createPasswordRegex(): Regex {
        // "abc12345" matches; "abcdefgh" fails for lack of a digit; anything over 16 characters
        // fails.
        return Regex("^(?=.*[0-9])(?=.*[a-zA-Z])(.{8,16})$")
    }

    fun isValidPassword(password: String): Boolean {
        return passwordPattern.matches(password)
    }

}
