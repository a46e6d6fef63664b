package com.aldemex.activity.common.dataManager

import androidx.lifecycle.MutableLiveData

/**
 * App-wide state shared between screens. loginState holds whether the WeChat account is bound;
 * it starts false so readers can unbox it.
 */
object GlobalStore {
    val loginState: MutableLiveData<Boolean> = MutableLiveData(false)
}
