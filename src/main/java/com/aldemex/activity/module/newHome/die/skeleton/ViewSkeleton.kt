/*
 * Replaces a view in its parent with an inflated placeholder layout, then later puts the original
 * view back in the same position. show removes rootView and inserts the placeholder at the same
 * index with rootView's layout params. It remembers both the parent and the placeholder. hide
 * looks up the placeholder in that parent and swaps rootView back in.
 */
package com.aldemex.activity.module.newHome.die.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ViewSkeleton : SkeletonInterface{
    private var enabled: Boolean = true

    private var rootView: View? = null
    private var parentGroup: ViewGroup? = null

    private var replaceLayoutId: Int? = null
    /**
     * Set by show and read by hide to find the view it has to remove.
     */
    private var replacementView: View? = null

    fun setRootView(rootView: View): ViewSkeleton {
        this.rootView = rootView
        return this
    }

    fun setReplaceLayoutId(id: Int): ViewSkeleton {
        this.replaceLayoutId = id
        return this
    }

    fun show() {
        val rootView = this.rootView ?: throw IllegalArgumentException("Please bind the view")
        val replaceLayoutId = this.replaceLayoutId ?: throw IllegalArgumentException("Please set the replace layout id")

        val context = rootView.context
        val parent = rootView.parent
        // A view with no parent, or one not found in its parent, stays where it is and no swap
        // happens.
        if (parent != null) {
            replacementView = LayoutInflater.from(context).inflate(replaceLayoutId, null)
            parentGroup = parent as ViewGroup
            val viewIndex = parent.indexOfChild(rootView)
            if (viewIndex != -1) {
                parentGroup?.removeViewAt(viewIndex)
                parentGroup?.addView(replacementView, viewIndex, rootView.layoutParams)
            }
        }
    }

    fun hide() {
        val rootView = this.rootView ?: throw IllegalArgumentException("Please bind the view")
        val replaceLayoutId = this.replaceLayoutId ?: throw IllegalArgumentException("Please set the replace layout id")

        // Returns quietly when show never inflated a placeholder.
        val replacementView = this.replacementView ?: return

        val viewIndex = parentGroup?.indexOfChild(replacementView) ?: -1
        if (viewIndex != -1) {
            parentGroup?.removeViewAt(viewIndex)
            parentGroup?.addView(rootView, viewIndex)
        }
    }
}
