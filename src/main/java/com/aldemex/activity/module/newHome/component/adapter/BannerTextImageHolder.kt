/*
 * Caches the image, title and subtitle views of a banner_text_layout item, found once when each
 * holder is created.
 */
package com.aldemex.activity.module.newHome.component.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.aldemex.activity.R

class BannerTextImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.iv)
    val titleView: TextView = view.findViewById(R.id.tv)
    val subTitleView: TextView = view.findViewById(R.id.sub_title)
}
