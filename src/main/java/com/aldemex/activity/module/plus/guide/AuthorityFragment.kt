/*
 * Shows the permission explanation page. Its button requests storage write permission without a
 * dialog, stores the answer, then opens NewMainActivity and closes the host activity. Setting up
 * the page already marks show_authority as true.
 */
package com.aldemex.activity.module.plus.guide

import android.Manifest
import android.content.Intent
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseCommonFragment
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.module.main.NewMainActivity
import com.aldemex.libvanke.permission.PermissionAction
import com.aldemex.libvanke.util.VkSPUtils
import kotlinx.android.synthetic.main.fragment_authority.*

/**
 * 权限说明页
 */
class AuthorityFragment : BaseCommonFragment() {

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_authority
    }

    override fun getLoadingTargetView(): Nothing? {
        return null
    }

    override fun initViewsAndEvents() {
        // Counts permission results. It is local to this call, so it starts at zero each time the
        // views are set up, and the first result already reaches the threshold of 1.
        var index = 0
        btn_next.setOnClickListener {
            AppUtils.checkPermissionWithOutDialog(activity, object :
                PermissionAction.ApplyPermissionResultListener() {
                override fun onResult(isAllow: Boolean, perName: String?) {
                    // Stores true under "<permission>_is_ask" when the permission was refused and
                    // false when it was granted; a null name gives the key "null_is_ask".
                    VkSPUtils.getInstance().putBoolean("${perName}_is_ask", !isAllow)
                    index++
                    if (index >= 1) {
                        startActivity(Intent(activity, NewMainActivity::class.java))
                        activity?.finish()
                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        VkSPUtils.getInstance().putBoolean("show_authority", true)
    }

}
