/*
 * Binds each (title, icon resource) pair to a row: the second element sets the tip icon, and the
 * first sets the tip text and decides whether the row's divider shows. A null item changes nothing
 * in the row.
 */
package com.aldemex.activity.module.newHome.die

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.aldemex.activity.R
import com.aldemex.libvanke.adapter.CommonAdapter
import com.aldemex.libvanke.adapter.ViewHolder

class MessageDialogAdapter protected constructor() : CommonAdapter<Pair<String, Int>>(null, 0) {
    override fun convert(viewHolder: ViewHolder?, item: Pair<String, Int>?, position: Int) {
        // The icon is applied only when the pair carries a resource id, so a null second element
        // leaves whatever image the view already had.
        val image = item?.second
        if (image != null) viewHolder?.convertView?.findViewById<ImageView>(R.id.tip_iv)?.setImageResource(image)

        val title = item?.first
        if (title != null) {
            viewHolder?.convertView?.findViewById<TextView>(R.id.tip_tv)?.text = title
            // Only the row whose title equals this literal hides its divider; INVISIBLE keeps the
            // divider's space, so row heights stay equal.
            if ("扫一扫" == title) {
                viewHolder?.convertView?.findViewById<View>(R.id.divide)?.setVisibility(View.INVISIBLE)
            } else {
                // Both branches set visibility, so the divider's state never depends on what the
                // view showed before.
                viewHolder?.convertView?.findViewById<View>(R.id.divide)?.setVisibility(View.VISIBLE)
            }
        }
    }
}
