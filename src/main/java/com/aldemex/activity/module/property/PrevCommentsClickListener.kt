/*
 * Loads the previous comment page (direction -1, load type 2) through activity, which must be
 * assigned before any click.
 */
package com.aldemex.activity.module.property

import android.view.View

/**
 * 上一页评论点击
 */

class PrevCommentsClickListener : View.OnClickListener {
    lateinit var activity: NoticeDetailActivity

    override fun onClick(v: View) {
        activity.loadComments(-1, 2)
    }
}
