/*
 * Copies the route extras into CarMonthCardActivity's annotated fields by key, before the screen
 * reads them. Each field keeps its current value when the intent, its extras or the key is
 * missing.
 */
package com.aldemex.activity.module.user.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CarMonthCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than CarMonthCardActivity throws IllegalStateException.
        val substitute = target as? CarMonthCardActivity
            ?: throw IllegalStateException("The target that needs to be injected must be CarMonthCardActivity, please check your code!")
        // String fields take the extra only when it is non-null, so an absent key leaves the
        // field's default.
        substitute.mParkingId = substitute.intent?.extras?.getString("parking_id")
            ?: substitute.mParkingId
        substitute.mEndDate =
            substitute.intent?.extras?.getString("end_date") ?: substitute.mEndDate
        substitute.mDelayStartDate =
            substitute.intent?.extras?.getString("delay_start_date") ?: substitute.mDelayStartDate
        substitute.mStatusStartDate =
            substitute.intent?.extras?.getString("status_start_date") ?: substitute.mStatusStartDate
        substitute.mStatusEndDate =
            substitute.intent?.extras?.getString("status_end_date") ?: substitute.mStatusEndDate
        // Int and Boolean reads pass the current value as the default, so a missing key leaves the
        // field unchanged.
        substitute.mStatusCode = substitute.intent?.extras?.getInt("status_code", substitute.mStatusCode)
            ?: substitute.mStatusCode
        substitute.mStatusName = substitute.intent?.extras?.getInt("status_name", substitute.mStatusName)
            ?: substitute.mStatusName
        substitute.mTypeName =
            substitute.intent?.extras?.getString("type_name") ?: substitute.mTypeName
        substitute.mParkingName =
            substitute.intent?.extras?.getString("parking_name") ?: substitute.mParkingName
        substitute.mProjectCode =
            substitute.intent?.extras?.getString("project_code") ?: substitute.mProjectCode
        substitute.mCarNumber =
            substitute.intent?.extras?.getString("car_number") ?: substitute.mCarNumber
        substitute.mCarId = substitute.intent?.extras?.getInt("car_id", substitute.mCarId)
            ?: substitute.mCarId
        substitute.mDepositType =
            substitute.intent?.extras?.getString("deposit_type") ?: substitute.mDepositType
        substitute.mDelayId = substitute.intent?.extras?.getString("delay_id") ?: substitute.mDelayId
        substitute.monthlyFee = substitute.intent?.extras?.getInt("monthly_fee", substitute.monthlyFee) ?: substitute.monthlyFee
        substitute.mAvailPackageString = substitute.intent?.extras?.getString("avail_package") ?: substitute.mAvailPackageString
        substitute.fromRn = substitute.intent?.extras?.getBoolean("from_rn", substitute.fromRn) ?: substitute.fromRn
    }
}
