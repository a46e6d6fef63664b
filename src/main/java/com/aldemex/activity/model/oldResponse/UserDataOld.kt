/*
 * Pairs user info with a token; either may be null.
 */
package com.aldemex.activity.model.oldResponse

class UserDataOld(
        val user: UserInfo?,
        val token: UserToken?
)
