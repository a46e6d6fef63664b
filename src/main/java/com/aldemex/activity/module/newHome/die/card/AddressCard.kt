/*
 * Shows the user's virtual address on a home-screen card and opens VirtualAddressActivity with it
 * when tapped. A request built once in init is sent on first attach and on each refresh. Its
 * result is posted to UserContext.addressDataLiveData, and the card's own observer of that shared
 * LiveData calls updateAddress. updateAddress fills the text and sets the prefix and virAddr
 * fields that the click handler reads. Errors post null, which puts the card back in its
 * placeholder state.
 */
package com.aldemex.activity.module.newHome.die.card

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import com.kanyun.kace.KaceViewUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.VKHomeExceptionAction
import com.aldemex.activity.module.newHome.VirtualAddressActivity
import com.aldemex.activity.module.newHome.model.AddressData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.net.request.LiveRequest
import com.aldemex.libvanke.util.DisplayUtil

class AddressCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleView(context, attrs), CardInterface {
    /**
     * The context must be a ViewModelStoreOwner, or this cast throws when the card is constructed.
     */
    private val apiModel = LiveModel.Builder().build(context as ViewModelStoreOwner, ChaosApiService::class.java)
    private var prefix = ""
    private var virAddr = ""

    private lateinit var request: LiveRequest<HttpResultNew<AddressData>>

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.home_component_address, this, false)
        val layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(DisplayUtil.dp2px(8f), DisplayUtil.dp2px(4f), DisplayUtil.dp2px(8f), DisplayUtil.dp2px(4f))
        addView(view, layoutParams)

        request = apiModel.getService().getVirtualAddress()
        // On error null is posted, so the observer below shows "--" and clears virAddr, which
        // turns clicks into no-ops.
        request.exceptionAction(VKHomeExceptionAction())
            .showLoading(false)
            .onError { UserContext.addressDataLiveData.postData(null) }
        UserContext.addressDataLiveData.observe(this, { addressData ->
            updateAddress(addressData)
        })

        setOnClickListener {
            // virAddr stays empty until an address with a fullAddress arrives, so taps before that
            // or after an error do nothing.
            if (virAddr.isEmpty()) {
                return@setOnClickListener
            }
            UmengManager.onEvent(view.context, "8")
            val intent = Intent(view.context, VirtualAddressActivity::class.java)
            intent.putExtras(bundleOf("prefix" to prefix, "vir_addr" to virAddr))
            context.startActivity(intent)
        }
        // Placeholder text that stays until the first result or error reaches updateAddress.
        KaceViewUtils.findViewById(this, R.id.name_tv, TextView::class.java).setText("虚拟地址: --")
    }

    override fun applyBackground(drawable: Drawable) {
        background = drawable
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        refresh()
    }

    fun updateAddress(addressData: AddressData?) {
        val tv = KaceViewUtils.findViewById(this, R.id.name_tv, TextView::class.java)
        tv.text = "虚拟地址: ${addressData?.fullAddress ?: "--"}"
        // Missing parts, or a null addressData, are skipped.
        prefix = "${addressData?.province.orEmpty()}${addressData?.city.orEmpty()}${addressData?.area.orEmpty()}${ZZEContext.getInstance().getProjectName()}"
        virAddr = addressData?.fullAddress ?: ""
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Responses are not written to the view here; they go through the shared LiveData, so the
        // card's text is only set by the addressDataLiveData observer registered in init.
        request.observe(this, {
            UserContext.addressDataLiveData.postData(it.getData())
        })
    }

    override fun refresh() {
        request.send()
    }
}
