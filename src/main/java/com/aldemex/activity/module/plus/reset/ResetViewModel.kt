/*
 * Holds the reset flow's shared values in StrictLiveData fields, each created lazily on first
 * access and shared by every fragment that gets this model through activityViewModels.
 */
package com.aldemex.activity.module.plus.reset

import androidx.lifecycle.ViewModel
import com.aldemex.activity.common.livedata.StrictLiveData

class ResetViewModel : ViewModel() {
    val mobile by lazy { createMobileLiveData() }

    private fun createMobileLiveData(): StrictLiveData<String> {
        return StrictLiveData()
    }

    val passwordData by lazy { createPasswordLiveData() }

    private fun createPasswordLiveData(): StrictLiveData<String> {
        return StrictLiveData()
    }

    val twoPhaseCode by lazy { createTwoPhaseCodeLiveData() }

    private fun createTwoPhaseCodeLiveData(): StrictLiveData<String> {
        return StrictLiveData()
    }

    /**
     * ResetPwdFragment reads this on back, and only Activity.RESULT_OK makes back navigate up
     * instead of finishing the activity.
     */
    val resultCode by lazy { createResultLiveData() }

    private fun createResultLiveData(): StrictLiveData<Int> {
        return StrictLiveData()
    }
}
