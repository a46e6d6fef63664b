/*
 * Shows a list of photo paths or URLs as fixed-size square thumbnails loaded through Glide. The
 * activity pushes a whole new list with setPhotos. Each row is an ImageView created in code, so no
 * item layout file is involved.
 */
package com.aldemex.activity.module.user.account

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class CertPhotoAdapter : RecyclerView.Adapter<CertPhotoAdapter.ViewHolder>() {

    private val photoPaths = mutableListOf<String>()

    /**
     * The list is replaced rather than appended, and it is copied into the adapter's own list. A
     * full refresh is signalled because individual changes are not tracked.
     */
    fun setPhotos(list: List<String>) {
        photoPaths.clear()
        photoPaths.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = photoPaths.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val ctx = parent.context
        // This converts 101 dp to pixels. At a density of 3.0 that gives 303 px per side, and the
        // 4 dp margin becomes 12 px.
        val size = (101 * ctx.resources.displayMetrics.density).toInt()
        val margin = (4 * ctx.resources.displayMetrics.density).toInt()
        val iv = ImageView(ctx).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = RecyclerView.LayoutParams(size, size).apply {
                setMargins(margin, margin, margin, margin)
            }
        }
        return ViewHolder(iv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Glide is bound to the view's context, so loads follow that context's lifecycle. Each
        // rebind starts a new load into the recycled view.
        Glide.with(holder.imageView.context).load(photoPaths[position]).into(holder.imageView)
    }

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
