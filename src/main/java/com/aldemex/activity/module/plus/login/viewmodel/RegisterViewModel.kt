/*
 * Holds a registration screen's state as separate StrictLiveData holders for loading, form inputs,
 * error text, button states, a resend countdown and the bound user. Nothing here changes them, so
 * the code that sets and observes these holders drives the flow.
 */
package com.aldemex.activity.module.plus.login.viewmodel

import androidx.lifecycle.ViewModel
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.module.plus.BindUser

class RegisterViewModel : ViewModel() {

    /**
     * Each holder is created lazily on first access and then kept for the ViewModel's lifetime.
     */
    val loading: StrictLiveData<Boolean> by lazy { StrictLiveData() }
    val mobile: StrictLiveData<String> by lazy { StrictLiveData() }
    val password: StrictLiveData<String> by lazy { StrictLiveData() }
    val confirmPassword: StrictLiveData<String> by lazy { StrictLiveData() }
    val agreementChecked: StrictLiveData<Boolean> by lazy { StrictLiveData() }
    val errorMessage: StrictLiveData<String> by lazy { StrictLiveData() }
    val submitEnabled: StrictLiveData<Boolean> by lazy { StrictLiveData() }

    val verifyCode: StrictLiveData<String> by lazy { StrictLiveData() }
    val passwordVisible: StrictLiveData<Boolean> by lazy { StrictLiveData() }

    val countdown: StrictLiveData<Int> by lazy { StrictLiveData() }
    val resendEnabled: StrictLiveData<Boolean> by lazy { StrictLiveData() }

    val bindUser: StrictLiveData<BindUser> by lazy { StrictLiveData() }

}
