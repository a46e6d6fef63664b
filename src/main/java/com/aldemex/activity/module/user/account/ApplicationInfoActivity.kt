/*
 * Shows the signed-in user's account application details for one house: the house name, the role,
 * the masked phone and ID number, and a grid of certificate photos. The house code travels in the
 * launching intent. initView wires the grid to the adapter and then fetches the profile once. The
 * reply fills every view through showProfile.
 */
package com.aldemex.activity.module.user.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.aldemex.activity.R
import com.aldemex.activity.databinding.ActivityApplicationInfoBinding
import com.aldemex.activity.six.activity.BaseActivity
import com.aldemex.activity.six.bean.UserProfileData
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.apiService
import com.aldemex.libvanke.six.base.BaseViewModel

class ApplicationInfoActivity : BaseActivity<BaseViewModel, ActivityApplicationInfoBinding>() {

    companion object {
        @JvmStatic
        fun startAct(context: Context, houseCode: String?) {
            context.startActivity(Intent(context, ApplicationInfoActivity::class.java).apply {
                putExtra("house_code", houseCode)
            })
        }
    }

    /**
     * This is read on first access, which is inside loadData, so the intent is available by then.
     * A missing extra becomes an empty string.
     */
    private val houseCode by lazy { intent.getStringExtra("house_code") ?: "" }

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.topBar
            .addLeftImageButton(R.drawable.arrow_left, R.id.qmui_topbar_item_left_back)
            .setOnClickListener { onBackPressed() }

        mViewBind.photosRecycler.layoutManager = GridLayoutManager(this, 3)
        mViewBind.photosRecycler.adapter = certPhotoAdapter

        // The adapter is already attached before the reply arrives, so showProfile only has to
        // hand it the photo list.
        loadData()
    }

    private fun loadData() {
        mViewModel.request({
            apiService.queryUserProfile(houseCode)
        }, {
            // A null result skips showProfile entirely, so the views keep their layout defaults.
            it?.apply {
                showProfile(it)
            }
        })
    }

    /**
     * This is a property initializer, so it runs at construction even though it is declared after
     * initView, and the adapter exists before initView assigns it.
     */
    private val certPhotoAdapter = CertPhotoAdapter()

    private fun showProfile(data: UserProfileData) {
        mViewBind.houseInfoTv.text = data.houseName ?: ""
        mViewBind.roleTv.text = identityTypeName(data.identityType ?: 0)
        mViewBind.nameTv.text = data.realName ?: ""
        mViewBind.phoneTv.text = maskPhone(data.mobile ?: "")
        mViewBind.idCardTv.text = maskIdCard(data.identityCard ?: "")

        certPhotoAdapter.setPhotos(data.certMaterials ?: emptyList())

        // A null or non-positive application id hides both views. For example, applicationId = 12
        // shows them, while null gives 0 and hides them.
        val isApply = (data.applicationId ?: 0L) > 0
        mViewBind.statusTv.visibility = if (isApply) View.VISIBLE else View.GONE
        mViewBind.descTv.visibility = if (isApply) View.VISIBLE else View.GONE
    }

    /**
     * Unknown codes map to an empty label. A null identityType arrives here as 0.
     */
    private fun identityTypeName(type: Int): String = when (type) {
        0 -> "业主·产权登记人"
        1 -> "业主·家属"
        2 -> "租户"
        else -> ""
    }

    private fun maskPhone(phone: String): String {
        // This keeps the first three digits and everything from index 7 on, so "13812345678"
        // becomes "138****5678". Strings shorter than 11 characters are shown unmasked.
        return if (phone.length >= 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone
    }

    private fun maskIdCard(idCard: String): String {
        // This keeps the first and last three characters around eleven stars, so an 18-character
        // number such as "110101199001011234" becomes "110***********234". Strings shorter than 15
        // characters are shown unmasked.
        return if (idCard.length >= 15) idCard.substring(0, 3) + "***********" + idCard.substring(idCard.length - 3) else idCard
    }
}
