/*
 * An empty ViewModel declared as a singleton object; it holds no state.
 */
package com.aldemex.activity.module.user.mine

import androidx.lifecycle.ViewModel

object NoticeOpenFlagLiveData : ViewModel() {
}
