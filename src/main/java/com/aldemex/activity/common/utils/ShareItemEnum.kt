package com.aldemex.activity.common.utils

import com.aldemex.activity.R

/** The share targets ShareDialog lists: the constant's name is the label shown under its icon. */
enum class ShareItemEnum(val icon: Int) {
    微信(R.mipmap.share_wx),
    朋友圈(R.mipmap.share_wx_circle)
}
