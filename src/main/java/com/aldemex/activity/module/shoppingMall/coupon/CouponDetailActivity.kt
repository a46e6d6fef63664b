/*
 * Shows one coupon's QR code, value, validity period, title and usage rule. Setup looks up the
 * views first and then takes one of two paths. If a serialized list item arrives as the "coupon"
 * extra, it is bound at once. If only a "coupon_id" extra arrives, that id is posted to the coupon
 * detail API and the response is bound. Both paths end in bindCouponData, which accepts either
 * bean type, and a toast is shown when neither extra is present.
 */
package com.aldemex.activity.module.shoppingMall.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.CouponApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.QRCodeUtil
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.model.oldResponse.GetCouponListResponse
import com.aldemex.activity.model.oldResponse.PostCouponDetailResponse
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult

@Route(path = "/app/CouponDetailActivity")
class CouponDetailActivity : BaseToolbarActivity() {

    companion object {
        private const val COUPON_ID = "coupon_id"

        /**
         * Puts the id under the same key that initViewsAndEvents and the ARouter injector read, so
         * an activity started this way takes the network path.
         */
        @JvmStatic
        fun startAct(context: Context, couponId: String) {
            val intent = Intent(context, CouponDetailActivity::class.java)
            intent.putExtra(COUPON_ID, couponId)
            context.startActivity(intent)
        }
    }

    lateinit var contentText: TextView
    @Autowired(name = COUPON_ID)
    @JvmField
    var couponID: String? = null
    lateinit var qrImage: ImageView
    lateinit var qrCodeText: TextView
    lateinit var valueText: TextView
    lateinit var useTimeText: TextView
    lateinit var useTipsText: TextView
    lateinit var couponCodeText: TextView
    lateinit var copyButtonText: TextView
    lateinit var couponTimeText: TextView

    /**
     * A null id sends no request. The id is sent as "coupon_item_id", and on success the response
     * body is bound. Failures are ignored, so the views keep their layout defaults.
     */
    fun loadCouponDetail(couponId: String?) {
        if (couponId != null) {
            val service = HttpManager.getInstance().create(CouponApiService::class.java)
            val params = HashMap<String, String>()
            params["coupon_item_id"] = couponId

            mRxManager.subscribe(
                service.postCouponDetail(params),
                object : RxSubscriber<HttpResult<PostCouponDetailResponse.ResultBean>>() {

                    override fun getLoadType(): Int {
                        return 1
                    }

                    override fun onSuccess(result: HttpResult<PostCouponDetailResponse.ResultBean>) {
                        bindCouponData(result.data)
                    }

                    override fun onFail(e: Throwable?) {
                    }
                }
            )
        }
    }

    /**
     * Both bean branches read the same fields. The value is "¥" followed by the price when type is
     * 1, and the name otherwise; for example, type 1 with price 20 gives "¥20". Any other object,
     * including null, gives empty strings for every field.
     */
    private fun bindCouponData(coupon: Any?) {
        val id: String
        val qrCode: String?
        val value: String?
        val date: String
        val title: String?
        val rule: String
        when (coupon) {
            is GetCouponListResponse.ResultBean -> {
                id = "${coupon.coupon_item_id}"
                qrCode = coupon.qr_code
                value = if (coupon.type == 1) "¥" + coupon.price else coupon.name
                // Formats the start and end times with the pattern yyyy.MM.dd and joins them with
                // " - ".
                date = "${TimeUtil.formatDate(
                    coupon.start_time,
                    "yyyy.MM.dd"
                )} - ${
                TimeUtil.formatDate(
                    coupon.end_time,
                    "yyyy.MM.dd"
                )
                }"
                title = coupon.title
                rule = coupon.rule.orEmpty()
            }
            is PostCouponDetailResponse.ResultBean -> {
                id = "${coupon.coupon_item_id}"
                qrCode = coupon.qr_code
                value = if (coupon.type == 1) "¥" + coupon.price else coupon.name
                date = "${TimeUtil.formatDate(
                    coupon.start_time,
                    "yyyy.MM.dd"
                )} - ${
                TimeUtil.formatDate(
                    coupon.end_time,
                    "yyyy.MM.dd"
                )
                }"
                title = coupon.title
                rule = coupon.rule.orEmpty()
            }
            else -> {
                id = ""
                qrCode = ""
                value = ""
                date = ""
                title = ""
                rule = ""
            }
        }

        showQrCode(qrCode)
        valueText.text = value
        useTimeText.text = date
        contentText.text = title
        qrCodeText.text = id
        // An empty rule leaves the tip view's existing text in place instead of clearing it.
        if (rule != "") {
            useTipsText.text = rule
        }
    }

    /**
     * Renders the string as a 500×500 QR bitmap into qrImage, so qrImage must already have been
     * bound by initViewsAndEvents.
     */
    fun showQrCode(data: String?) {
        val mDrawable = QRCodeUtil.createQRCode(data, 500, 500)
        qrImage.setImageBitmap(mDrawable)
    }

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_coupon_detail
    }

    override fun getTopTitle(): CharSequence? = null

    /**
     * The views must be found before any binding, because bindCouponData and showQrCode write to
     * these lateinit fields. The "coupon" extra takes precedence over the id extra.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        contentText = findViewById(R.id.tvCouponContent)
        valueText = findViewById(R.id.tvCouponValue)
        useTimeText = findViewById(R.id.tvCouponUseTime)
        qrImage = findViewById(R.id.imageQR)
        qrCodeText = findViewById(R.id.tvQRCode)
        useTipsText = findViewById(R.id.tvCouponUseTips)
        couponCodeText = findViewById(R.id.coupon_code_tv)
        copyButtonText = findViewById(R.id.copy_btn_tv)
        couponTimeText = findViewById(R.id.coupon_time_tv)
        if (intent.hasExtra("coupon")) {
            bindCouponData(intent.getSerializableExtra("coupon") as GetCouponListResponse.ResultBean?)
        } else if (intent.hasExtra(COUPON_ID)) {
            // Re-reads the id from the intent, overwriting whatever the injector set, and then
            // fetches the detail.
            couponID = intent.getStringExtra(COUPON_ID)
            loadCouponDetail(couponID)
        } else {
            showToast("优惠券信息有误")
        }
    }
}
