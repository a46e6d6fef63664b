/*
 * Copies the launching intent's extras into CarFeeTipActivity's injectable fields: "data" as a
 * Parcelable CarBills, "name" and "project_code" as strings, and "id" as an int. A field keeps its
 * current value when its extra is absent or null. The activity opts into this injection through
 * isARouterParamInjectHere.
 */
package com.aldemex.activity.module.user.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.aldemex.activity.model.response.CarBills

class `CarFeeTipActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = (ARouter.getInstance().navigation(SerializationService::class.java))
        
		// Any other target type fails fast with IllegalStateException.
		val activity = target as? CarFeeTipActivity
                ?:throw IllegalStateException("The target that needs to be injected must be CarFeeTipActivity, please check your code!")
        activity.intent?.let {
            it.getParcelableExtra<CarBills>("data")?.also {
                activity.carBills = it
            }
        }
        activity.intent?.extras?.takeIf { it.containsKey("name") }?.let { extras ->
            extras.getString("name")?.also {
                activity.carNumber = it
            }
        }
        activity.intent?.extras?.let { extras ->
            activity.carId = extras.getInt("id", activity.carId)
        }
        activity.intent?.extras?.takeIf { it.containsKey("project_code") }?.let { extras ->
            extras.getString("project_code")?.also {
                activity.mProjectCode = it
            }
        }
    }
}
