/*
 * Holds a recycler row's text and image views, found once by id when the holder is created.
 */
package com.aldemex.activity.module.newHome.component.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldemex.activity.R

class TextImageHolder(view: View) : RecyclerView.ViewHolder(view) {

    var textView: TextView = view.findViewById(R.id.tv)
    var imageView: ImageView = view.findViewById(R.id.image)
}
