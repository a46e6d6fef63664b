/*
 * Holds access and refresh tokens with user and scope; expires defaults to zero if omitted.
 */
package com.aldemex.activity.six.bean

data class TokenData(
    val accessToken : String,
    val refreshToken : String,
    val expires : Long =  0L,
    val expiresIn : Long?,
    val userID : String,
    val scope : String,
    val tokenType : String?,
    val providerUserID : String?
)
