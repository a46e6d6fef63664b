/*
 * Wraps one nullable ticket string, which equality and hashing compare.
 */
package com.aldemex.activity.six.bean

data class SmsTicket(
    val ticket: String?
)
