/*
 * The activity shows the user's virtual address with buttons to copy it or ask for a new one, plus
 * an ad strip. initViewsAndEvents calls initData, which observes the shared address LiveData in
 * UserContext to toggle the views and build the address text, then starts the ad request. A
 * successful regeneration writes the new address back into that same LiveData, so the observer
 * renders it again, and posts a change event on LiveEventBus. The loaded ad is kept in adData so
 * that onResume can report it again.
 */
package com.aldemex.activity.module.newHome

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.dataManager.MissionDataManager
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setVisible
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.model.liveEvent.HomeVirtualAddrChangeEvent
import com.aldemex.activity.model.response.VirtualAddrResponse
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.RewardHelper
import com.aldemex.activity.module.newHome.model.AdData
import com.aldemex.activity.module.newHome.model.AddressData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.module.plus.express.ExpressActivity
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.ToastUtils
import kotlinx.android.synthetic.main.dialog_virtual_address.*

@Route(path = "/user/virtual_address")
class VirtualAddressActivity : BaseCommonActivity(){
    // Label put in front of the address text; it starts from the "prefix" intent extra and is
    // replaced once the observer receives address data.
    var prefix = ""
    // Built by the observer and later changed in place by requestUpdateVirtualAddress; it stays
    // null until the observer sees non-null data.
    var addressData: AddressData? = null
    @JvmField
    var adData: AdData? = null

    private fun initData() {
        intent?.getStringExtra("prefix")?.let {
            prefix = it
        }

        val virAddr = intent?.getStringExtra("vir_addr")
        val virtualTitle = virtual_title
        val addressTv = address_tv
        val moreTips = more_tips
        val copyAddr = copy_addr
        val updateAddr = update_addr

        // The observer shows these five views only while the emitted address data is non-null and
        // hides them otherwise.
        val list = listOf<View>(
            virtualTitle, addressTv, moreTips, copyAddr, updateAddr
        )

        UserContext.instance.addressDataLiveData.observe(this, object : Observer<AddressData?> {
            override fun onChanged(t: AddressData?) {

                list.forEach {
                    it.setVisible(t != null)
                }
                t?.let {
                    // Keeps its own AddressData built from the emitted fields, and the update path
                    // later changes this object in place.
                    addressData =
                        AddressData(
                            it.province,
                            it.city,
                            it.area,
                            it.fullAddress,
                            it.title,
                            it.virtualAddress
                        )
                    // The observer overwrites any prefix taken from the intent extra, so once
                    // address data arrives the label is built from province, city, area and the
                    // main house's building name; if there is no main house the building name part
                    // is left empty.
                    prefix =
                        t.province + t.city + t.area + (ZZEContext.getInstance().mainHouse?.buildingName ?: "")
                    // For example, province "A", city "B", area "C", building "D" and full address
                    // "X" give the text "ABCD X".
                    address_tv.text = "$prefix ${t.fullAddress}"
                }
            }

        })

        ad_view.setTipVisible(true)
        ad_view.setOnItemClick { d ->
            UmengManager.trackEventWithParams(this, "97", mapOf("ad_id" to "${d?.id}"))
        }
        // The loaded ad is kept so that onResume can send event "98" for it again.
        ad_view.setOnLoadedListener { d  ->
            adData  = d
            UmengManager.trackEventWithParams(this, "98", mapOf("ad_id" to "${d?.id}"))
        }

        requestAds()
    }

    fun copyToClipboard( content: String) {
        // If the system service is not a ClipboardManager, the safe cast gives null and nothing is
        // copied, but the toast, tracking and reward below still run.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE)
            .let {
                it as? ClipboardManager
            }
        val clip = ClipData.newPlainText("Label", content)
        clipboard?.setPrimaryClip(clip)
        this.showToast("已复制至粘贴板")
        UmengManager.trackEvent(this, "11")
        RewardHelper.virtualAddress(rxManager)
    }

    private fun requestUpdateVirtualAddress(){
        val service =
            HttpManager.getInstance().getApi(UserApiService::class.java)
        // Tied to mRxManager, and the override below returns load type 1.
        mRxManager.subscribe(service.updateVirtualAddress(), object : RxSubscriber<HttpResultNew<VirtualAddrResponse>>(this){
            override fun onSuccess(resultNew: HttpResultNew<VirtualAddrResponse>) {
                // Uses whatever prefix is current, so the text posted in the event is the full
                // label, not only the new address.
                address_tv.text = "$prefix ${resultNew.getData().fullAddress}"
                LiveEventBus.get(HomeVirtualAddrChangeEvent::class.java)
                    .post(HomeVirtualAddrChangeEvent(address_tv.text.toString()))
                //弹出toast
                ToastUtils.instance.showText(getString(R.string.remain_chance, resultNew.getData().remainChance))
                // When no address data has arrived yet, the new address is only shown and is never
                // stored in UserContext.
                addressData?.let {
                    it.fullAddress = resultNew.getData().fullAddress
                    it.virtualAddress  = resultNew.getData().virtualAddress
                    UserContext.instance.addressDataLiveData.value = it
                }
            }

            // Failures are ignored, and the old address text stays on screen.
            override fun onFail(throwable: Throwable) {

            }

            override fun getLoadType(): Int {
                return 1
            }

        })
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initData()

        // Fires the mission trigger every time the activity's views are set up.
        MissionDataManager.getInstance().triggerMission("services:virtual_address.view")
        close_btn.setOnClickListener { v ->
            UmengManager.trackEvent(this, "12")
            finish() }
        copy_addr.setOnClickListener { v ->
            copyToClipboard(address_tv.text.toString())
        }
        update_addr.setOnClickListener { v ->
            UmengManager.trackEvent(v.context, "9")
            requestUpdateVirtualAddress()
        }
        mail_tv.setOnClickListener {
            startActivity(Intent(this, ExpressActivity::class.java))
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.dialog_virtual_address
    }

    override fun onResume() {
        super.onResume()
        // The event is sent on every resume, but only after the ad view has reported a loaded ad.
        adData?.let {
            if(it.loaded){
                UmengManager.trackEventWithParams(this, "98", mapOf("ad_id" to it.id.toString()))
            }
        }
    }

    @SuppressLint("CheckResult")
    fun requestAds(){
        // Requests ads with argument 9. Only a non-null, non-empty list reaches ad_view. A null or
        // empty result, or a failure, leaves the view as it was.
        val service = HttpManager.getInstance().getApi(OnewoGateService::class.java)
        mRxManager.subscribe(
            service.getAdData(9),
            object : RxSubscriber<HttpResultNew<List<AdData>>>() {
                override fun onSuccess(adDataHttpResultNew: HttpResultNew<List<AdData>>) {
                    if(adDataHttpResultNew.getData() != null){
                        val data = adDataHttpResultNew.getData()
                        if(data!!.isNotEmpty()){
                            ad_view.setAds(data)
                        }
                    }
                }

                override fun onFail(throwable: Throwable) {
                }


            })
    }
}
