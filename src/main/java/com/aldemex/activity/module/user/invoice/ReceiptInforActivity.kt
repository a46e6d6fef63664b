/*
 * Shows one invoice application: the total amount, the invoice kind, the title, the email and a
 * tappable row for each invoice PDF. Initial values come from the launch extras and are shown
 * first by showSummary. loadReceiptInfor then fetches page 1 of up to 20 invoices for
 * mInvoiceAppNum, and applyInfor overwrites amount, title and email and rebuilds the PDF rows.
 */
package com.aldemex.activity.module.user.invoice

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ReceiptApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.model.response.ReceiptInforResponse
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew

import java.util.HashMap

@Route(path = "/app/ReceiptInforActivity")
class ReceiptInforActivity : BaseCoordinatorLayoutActivity() {
    lateinit var statusTv: TextView
    lateinit var totalAmountTv: TextView
    lateinit var receiptTypeTv: TextView
    lateinit var titleTv: TextView// 抬头
    lateinit var emailTv: TextView
    lateinit var pdfListLayout: LinearLayout

    /**
     * Seeded from the extras and replaced by the server's values in applyInfor.
     */
    var totalAmount: String? = ""
    var receiptType: Int = 1
    var custcreName: String? = ""// 发票抬头
    var custcreEmail: String? = ""// 发送邮箱

    @Autowired
    @JvmField
    var mInvoiceAppNum: String? = ""

    /**
     * Never changed, so only the first page of 20 invoices is requested.
     */
    var page: Int = 1


    override fun getChildContentViewLayoutId(): Int = R.layout.activity_receipt_infor

    override fun getTopTitle(): CharSequence = "发票信息"

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setRefreshLayoutEnable(false)
        statusTv = findViewById(R.id.receipt_status_tv)
        totalAmountTv = findViewById(R.id.total_amount_tv)
        receiptTypeTv = findViewById(R.id.receipt_type_tv)
        titleTv = findViewById(R.id.receipt_title_tv)
        emailTv = findViewById(R.id.receipt_email_tv)
        pdfListLayout = findViewById(R.id.pdf_list_ll)

        // Shows whatever the fields hold at this point, before the network result arrives.
        showSummary()
        loadReceiptInfor()
    }

    // 活动传参
    override fun getBundleExtras(extras: Bundle) {
        super.getBundleExtras(extras)
        try {
            // getInt returns 0 when "type" is missing.
            receiptType = extras.getInt("type")
            totalAmount = extras.getString("total_money")
            // A non-empty value from the injected "id" wins; otherwise the "invoice_app_num" extra
            // is used.
            mInvoiceAppNum = if (TextUtils.isEmpty(mInvoiceAppNum)) extras.getString("invoice_app_num") else mInvoiceAppNum
            custcreEmail = extras.getString("custcre_email")
            custcreName = extras.getString("custcre_name")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //显示摘要信息
    private fun showSummary() {
        // The amount is shown here as received, with no symbol; applyInfor later shows it with a
        // yuan symbol and a cents-to-yuan conversion.
        totalAmountTv.text = totalAmount
        receiptTypeTv.text = ReceiptUtils.getInvoiceKindName(receiptType)
        emailTv.text = custcreEmail// 设置邮箱
        titleTv.text = custcreName// 设置抬头
    }

    //显示发票pdf列表
    fun showPdfList(list: List<ReceiptInforResponse.InvoicePDFListBean>) {
        // 清空布局
        if (pdfListLayout.childCount != 0) {
            pdfListLayout.removeAllViews()
        }
        for (item in list) {
            // mContentLayout supplies layout params only; the row is attached to pdfListLayout
            // below.
            val pdfItem = LayoutInflater.from(this).inflate(R.layout.adp_item_receipt_infor, mContentLayout, false)
            // total_advalorem is a cents string converted to yuan for display.
            pdfItem.findViewById<TextView>(R.id.total_amount_tv).text = "发票额" + getString(R.string.currency_symbol_yuan) + DigitalUtil.stringCentsToYuan(item.total_advalorem)
            pdfItem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //跳转浏览pdf
                    val url = RouteUtil.buildRouteWithQuery("/user/invoice/pdf",
                            "pdf_url",
                            item.pdf_url)
                    RouteManager.routeTo(v?.context, url)
                }

            })
            pdfListLayout.addView(pdfItem)
        }
    }

    // 获得发票信息
    fun loadReceiptInfor() {
        val url = HttpManager.getInstance().createService(ReceiptApiService::class.java)
        val map: MutableMap<String, Any?> = HashMap()
        map.put("invoice_app_num", mInvoiceAppNum)
        map.put("page", page)
        map.put("page_size", 20)
        mRxManager.add(url.postReceiptInfor(map), object : RxSubscriber<HttpResultNew<ReceiptInforResponse>>() {
            override fun onSuccess(hrn: HttpResultNew<ReceiptInforResponse>) {
                // A null payload is ignored, so the summary from the extras stays on screen.
                if (hrn.getData() != null) {
                    applyInfor(hrn.getData())
                }
            }

            override fun getLoadType(): Int = 1

            override fun onFail(e: Throwable?) {

            }
        })
    }

    // 显示发票信息
    fun applyInfor(inf: ReceiptInforResponse) {
        this.totalAmount = inf.total_amt
        this.custcreName = inf.custcre_name
        this.custcreEmail = inf.custcre_email

        totalAmountTv.text = getString(R.string.currency_symbol_yuan) + DigitalUtil.stringCentsToYuan(totalAmount)
        titleTv.text = custcreName
        // An empty email shows the placeholder "暂未填写" instead of a blank.
        emailTv.text = if (TextUtils.isEmpty(custcreEmail)) "暂未填写" else custcreEmail

        showPdfList(inf.invoice_list)
    }

    override fun isARouterParamInjectHere(): Boolean = true

}
