/*
 * Copies intent extras of CarportUnpaidBillActivity into its @Autowired fields when ARouter
 * injects the activity. Each string key is copied only when the key is present and its value is
 * non-null, so an absent or null extra leaves the field unchanged. The two int keys are read
 * whenever extras exist, and the field's current value serves as the default. Any other target
 * type is rejected with an exception.
 */
package com.aldemex.activity.module.user.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CarportUnpaidBillActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val implTarget = `object` as? CarportUnpaidBillActivity
        if (implTarget != null) {
            val extras = implTarget.intent?.extras
            if (extras != null && extras.containsKey("projectCode")) {
                val ref: String? = extras.getString("projectCode")
                if (ref != null) {
                    implTarget.mProjectCode = ref
                }
            }
            val extras1 = implTarget.intent?.extras
            if (extras1 != null && extras1.containsKey("projectName")) {
                val ref: String? = extras1.getString("projectName")
                if (ref != null) {
                    implTarget.mProjectName = ref
                }
            }
            val extras2 = implTarget.intent?.extras
            if (extras2 != null && extras2.containsKey("parkingCode")) {
                val ref: String? = extras2.getString("parkingCode")
                if (ref != null) {
                    implTarget.mParkingCode = ref
                }
            }
            val extras3 = implTarget.intent?.extras
            if (extras3 != null && extras3.containsKey("parkingName")) {
                val ref: String? = extras3.getString("parkingName")
                if (ref != null) {
                    implTarget.mParkingName = ref
                }
            }
            val extras4 = implTarget.intent?.extras
            if (extras4 != null) {
                // Bundle.getInt returns the passed default when "id" is absent, so mId keeps its
                // prior value, 0 by default.
                val ret: Int = extras4.getInt("id", implTarget.mId)
                implTarget.mId = ret
            }
            val extras5 = implTarget.intent?.extras
            if (extras5 != null) {
                val ret: Int = extras5.getInt("source", implTarget.mSource)
                implTarget.mSource = ret
            }
            return
        } else {
            // Thrown also when the target is null, because the safe cast yields null.
            throw IllegalStateException("The target that needs to be injected must be CarportUnpaidBillActivity, please check your code!")
        }
    }
}
