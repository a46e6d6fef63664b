/*
 * Holds one queued banner's text, link, extra value and click callback.
 */
package com.aldemex.baseui.notification

import android.view.View

data class RewardViewItem(
    val content: String?,
    val url: String?,
    val extra: String?,
    val clickListener: View.OnClickListener?
)
