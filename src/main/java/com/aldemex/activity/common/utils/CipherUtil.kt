package com.aldemex.activity.common.utils

import com.aldemex.activity.common.extension.encryptAesBase64

/**
 * Encrypts the password fields of the account requests (login, register, reset, bind) the way the
 * app sends the other sensitive fields of those requests: AES/CBC, then Base64
 * ([String.encryptAesBase64]).
 */
object CipherUtil {

    @JvmStatic
    fun encrypt(text: String?): String = text.orEmpty().encryptAesBase64()

    @JvmStatic
    fun encryptPassword(password: String?): String = encrypt(password)
}
