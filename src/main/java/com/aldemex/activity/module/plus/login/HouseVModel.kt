/*
 * Holds the houses list shared by fragments of one activity, created lazily on the first getHouses
 * call and returned as the same instance each time.
 */
package com.aldemex.activity.module.plus.login

import androidx.lifecycle.ViewModel
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.model.oldResponse.RegisterHouse

class HouseVModel : ViewModel() {
    private val housesLiveData: StrictLiveData<List<RegisterHouse.ResultBean.HousesBean>> by lazy {
        createHousesLiveData()
    }

    private fun createHousesLiveData(): StrictLiveData<List<RegisterHouse.ResultBean.HousesBean>> {
        return StrictLiveData()
    }

    fun getHouses(): StrictLiveData<List<RegisterHouse.ResultBean.HousesBean>> {
        return housesLiveData
    }

}
