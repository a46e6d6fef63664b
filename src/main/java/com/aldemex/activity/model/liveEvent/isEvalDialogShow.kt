package com.aldemex.activity.model.liveEvent

import android.view.ViewGroup

/**
 * Whether the keeper evaluation dialog may show, and the view it is anchored to.
 */
data class isEvalDialogShow(val shouldShow: Boolean, val anchorView: ViewGroup)
