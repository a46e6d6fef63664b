/*
 * Shows a parking payment success screen, filled in one of three ways: from a PayOrderData object,
 * or from a bill passed as plain strings, with or without a remaining balance. Each companion
 * starter puts its values into an Intent under fixed keys, and initViewsAndEvents reads them back
 * under the same keys. It picks a branch by whether "data" is present. After filling the rows it
 * vibrates and reports the paid amount and type through RewardHelper.pay. Key spellings, including
 * "order_pirce", must match exactly between writer and reader.
 */
package com.aldemex.activity.module.property.bills

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.module.common.RewardHelper
import com.aldemex.activity.module.common.model.response.PayOrderData
import kotlin.jvm.JvmStatic

class CarportPaySuccessActivity : BaseToolbarActivity() {

    override fun getChildContentViewLayoutID(): Int = R.layout.act_carport_success

    override fun getTopTitle(): CharSequence? = null

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        this.setCloseToolbar()
        val carport = intent.getStringExtra("carport")
        // The safe cast yields null for startWithBill and startWithRemain, which never put "data",
        // and that null selects the string-extra branch below.
        val data = intent.getSerializableExtra("data") as? PayOrderData

        findViewById<TextView>(R.id.title_tv).text = intent.getStringExtra("title")
        if (data != null) {
            findViewById<TextView>(R.id.carport_value).text = carport
            // userPayAmt is an integer amount in cents, converted to yuan before it is formatted
            // into the yuan_of string.
            findViewById<TextView>(R.id.price_value).text = getString(R.string.yuan_of, DigitalUtil.intCentsToYuan(data.userPayAmt))
            // This branch shows the moment the screen opens, not a time passed by the caller.
            findViewById<TextView>(R.id.time_value).text = TimeUtil.formatNow(null)
            findViewById<TextView>(R.id.order_value).text = data.orderId
            // Car and store groups are both hidden here, while price_group keeps whatever
            // visibility the layout gives it.
            findViewById<Group>(R.id.car_group).visibility = View.GONE
            findViewById<Group>(R.id.store_group).visibility = View.GONE
        }
        if (data == null) {
            findViewById<TextView>(R.id.carport_value).text = carport
            findViewById<Group>(R.id.car_group).visibility = View.VISIBLE
            findViewById<TextView>(R.id.car_value).text = intent.getStringExtra("name")
            findViewById<TextView>(R.id.time_value).text = intent.getStringExtra("time")
            // A remaining balance switches the page from the price row to the stored-value rows
            if (!TextUtils.isEmpty(intent.getStringExtra("remain"))) {
                findViewById<Group>(R.id.store_group).visibility = View.VISIBLE
                findViewById<Group>(R.id.price_group).visibility = View.GONE
                findViewById<TextView>(R.id.remain_value).text = intent.getStringExtra("remain")
            } else {
                findViewById<Group>(R.id.price_group).visibility = View.VISIBLE
                findViewById<Group>(R.id.store_group).visibility = View.GONE
            }
            // store_value and price_value both receive the bill total, and the choice above leaves
            // only one of their groups visible.
            findViewById<TextView>(R.id.store_value).text = intent.getStringExtra("order_pirce")
            findViewById<TextView>(R.id.price_value).text = intent.getStringExtra("order_pirce")
            findViewById<TextView>(R.id.order_value).text = intent.getStringExtra("order_id")
        }

        // The toolbar back arrow and the done button both just close this screen.
        mToolbar.setNavigationOnClickListener {
            finish()
        }
        findViewById<QMUIRoundButton>(R.id.btn_done).setOnClickListener {
            finish()
        }

        Shaker.vibrate(this, 1)

        // The price is the order's cents value, or else the bill total string parsed as an
        // integer. A missing extra is turned into an empty string before parsing.
        val eventPrice = (data?.userPayAmt ?: DigitalUtil.parseIntSafe(intent?.getStringExtra("order_pirce") ?: ""))
        // The type falls back from the order's bizType to the "type" extra, and then to an empty
        // string.
        val eventType = data?.bizType ?: intent.getStringExtra("type") ?: ""
        RewardHelper.pay(
            rxManager,
            "",
            eventPrice.toString(),
            eventType.toString()
        )
    }

    companion object {

        /**
         * Puts the order under "data", so the screen takes the order-object branch and formats the
         * amount from cents.
         */
        @JvmStatic
        fun startWithPayOrder(
            context: Context,
            title: String,
            parkingName: String?,
            payResponse: PayOrderData
        ) {
            val intent = Intent(context, CarportPaySuccessActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("carport", parkingName)
            intent.putExtra("data", payResponse)
            context.startActivity(intent)
        }

        /**
         * Puts no "remain" extra, so the screen shows the price row with the bill total.
         */
        @JvmStatic
        fun startWithBill(
            context: Context,
            title: String,
            parkingName: String?,
            carName: String,
            createdTime: String,
            billTotal: String,
            waterNum: String,
            type: String
        ) {
            val intent = Intent(context, CarportPaySuccessActivity::class.java)
            intent.putExtra("carport", parkingName)
            intent.putExtra("name", carName).putExtra("time", createdTime)
                .putExtra("order_pirce", billTotal)
                .putExtra("order_id", waterNum)
                .putExtra("title", title)
                .putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * A non-empty remain shows the stored-value rows, while an empty string falls back to the
         * price row, as with startWithBill.
         */
        @JvmStatic
        fun startWithRemain(
            context: Context,
            title: String,
            parkingName: String?,
            carName: String,
            createdTime: String,
            billTotal: String,
            waterNum: String,
            remain: String,
            type: String
        ) {
            val intent = Intent(context, CarportPaySuccessActivity::class.java)
            intent.putExtra("carport", parkingName)
            intent.putExtra("name", carName).putExtra("time", createdTime)
                .putExtra("order_pirce", billTotal)
                .putExtra("order_id", waterNum)
                .putExtra("remain", remain)
                .putExtra("title", title)
                .putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
