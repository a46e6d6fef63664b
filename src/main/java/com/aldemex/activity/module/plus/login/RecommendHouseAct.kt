/*
 * Fetches the recommended house list as soon as the screen starts. A non-empty list goes into the
 * shared HouseVModel. An empty list or a failed request refreshes config, opens NewMainActivity
 * and finishes this activity.
 */
package com.aldemex.activity.module.plus.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.model.oldResponse.RegisterHouse
import com.aldemex.activity.module.main.NewMainActivity
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew

class RecommendHouseAct : BaseCommonActivity() {
    /**
     * The view model is scoped to this activity, so fragments that call activityViewModels get
     * this same instance and see the list set below.
     */
    private val viewModel: HouseVModel by viewModels()

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_recommend_house
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        val apiService = HttpManager.getInstance().getApi(ChaosApiService::class.java)
        mRxManager.add(
            apiService.recommendHouseList(),
            object : RxSubscriber<HttpResultNew<RegisterHouse.ResultBean>>(this) {
                override fun onSuccess(t: HttpResultNew<RegisterHouse.ResultBean>?) {
                    // A null response, null data or a null houses list all become an empty list,
                    // so each of them takes the same path to the main screen as an empty result.
                    val houses = t?.data?.houses.orEmpty()
                    if (houses.isEmpty()) {
                        ConfigModule.refreshConfig(true)
                        startActivity(Intent(this@RecommendHouseAct, NewMainActivity::class.java))
                        finish()
                    } else {
                        viewModel.getHouses().setData(houses)
                    }
                }

                // A failed request is handled like an empty list: no error toast is shown, because
                // isShowToast returns false, and the user goes straight on to the main screen.
                override fun onFail(throwable: Throwable?) {
                    ConfigModule.refreshConfig(true)
                    startActivity(Intent(this@RecommendHouseAct, NewMainActivity::class.java))
                    finish()
                }

                override fun isShowToast(): Boolean = false

                override fun getLoadType(): Int = 1
            },
        )
    }
}
