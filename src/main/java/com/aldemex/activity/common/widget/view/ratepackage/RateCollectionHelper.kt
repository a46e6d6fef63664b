/*
 * Opens the rating dialog directly, without the prompt view, and reports whether it did.
 */
package com.aldemex.activity.common.widget.view.ratepackage

import android.content.Context
import androidx.fragment.app.FragmentActivity

object RateCollectionHelper {
    @JvmStatic
    fun showIfValid(
        context: Context?,
        evaluateId: Int?,
        url: String?,
        detail: Detail?,
    ): Boolean {
        // Returns true only when all four inputs are non-null and the context is a
        // FragmentActivity.
        context ?: return false
        evaluateId ?: return false
        url ?: return false
        detail ?: return false
        val activity = context as? FragmentActivity ?: return false
        RateBottomSheetDialog.newInstance(detail, evaluateId.toString(), url)
            .show(activity.supportFragmentManager, null)
        return true
    }
}
