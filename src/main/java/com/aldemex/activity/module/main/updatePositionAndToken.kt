/*
 * Pairs a nullable PushRefreshTokenEvent with a nullable UserToken in one value.
 */
package com.aldemex.activity.module.main

import com.aldemex.activity.model.PushRefreshTokenEvent
import com.aldemex.activity.model.oldResponse.UserToken

data class updatePositionAndToken(
    val push: PushRefreshTokenEvent?,
    val token: UserToken?
)
