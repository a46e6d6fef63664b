/*
 * Caches the image and round ad button of an inflated banner_item_layout view, looked up once when
 * each holder is created.
 */
package com.aldemex.activity.module.newHome.component.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R

class BannerImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.img)
    val adButton: QMUIRoundButton = view.findViewById(R.id.ad_tv)
}
