package com.aldemex.activity.model.liveEvent

/**
 * LiveEventBus event posted once a login has been stored.
 */
class AfterLogin
