/*
 * Copies intent extras into the autowired fields of a CarportStoreActivity. Each key is read in
 * its own null-safe block, so a missing intent or missing extras leaves every field at its
 * default. Boolean and int extras use the field's current value as the fallback. String extras are
 * assigned only when the key is present and its value is non-null.
 */
package com.aldemex.activity.module.property.bills

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CarportStoreActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    val substitute = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = substitute

    // Any target that is not a CarportStoreActivity, including null, fails here before any field
    // is touched.
    val activity = target as? CarportStoreActivity
        ?: throw IllegalStateException("The target that needs to be injected must be CarportStoreActivity, please check your code!")

    /**
     * isFirst
     */
    activity.intent?.extras?.apply {
      activity.isFirst = getBoolean("type", activity.isFirst)
    }

    /**
     * isCertification
     */
    activity.intent?.extras?.apply {
      activity.isCertification = getBoolean("extra", activity.isCertification)
    }

    /**
     * mParkingId
     */
    activity.intent?.extras?.apply {
      // A key that is present but maps to null leaves mParkingId unchanged.
      if (containsKey("parking_id")) {
        getString("parking_id")?.let { activity.mParkingId = it }
      }
    }

    /**
     * mParkingName
     */
    activity.intent?.extras?.apply {
      if (containsKey("parking_name")) {
        getString("parking_name")?.let { activity.mParkingName = it }
      }
    }

    /**
     * mProjectCode
     */
    activity.intent?.extras?.apply {
      if (containsKey("project_code")) {
        getString("project_code")?.let { activity.mProjectCode = it }
      }
    }

    /**
     * mCarNumber
     */
    activity.intent?.extras?.apply {
      if (containsKey("car_number")) {
        getString("car_number")?.let { activity.mCarNumber = it }
      }
    }

    /**
     * mCarId
     */
    activity.intent?.extras?.apply {
      // An absent "car_id" keeps the field's default of 0.
      activity.mCarId = getInt("car_id", activity.mCarId)
    }

    /**
     * mDepositType
     */
    activity.intent?.extras?.apply {
      if (containsKey("deposit_type")) {
        getString("deposit_type")?.let { activity.mDepositType = it }
      }
    }

    /**
     * mDelayId
     */
    activity.intent?.extras?.apply {
      if (containsKey("delay_id")) {
        getString("delay_id")?.let { activity.mDelayId = it }
      }
    }

    /**
     * mBalance
     */
    activity.intent?.extras?.apply {
      activity.mBalance = getInt("balance", activity.mBalance)
    }

    /**
     * fromRn
     */
    activity.intent?.extras?.apply {
      activity.fromRn = getBoolean("from_rn", activity.fromRn)
    }
  }
}
