/*
 * A home card that shows service shortcuts in a five-column grid on a rounded light grey panel.
 * Grid items come from the service2 list of UserStore's config LiveData, which is observed when
 * refresh() is called. A tap routes straight to the item's url and logs New5_350 with that url and
 * the item's name, without a street check.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.GridView
import com.blankj.utilcode.util.LogUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setRoundedBackground
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.util.DisplayUtil

class FunctionCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseCardView(context, attrs) {
    private val itemAdapter: FunctionCardItemAdapter by lazy { createItemAdapter(context) }

    init {
        val cardView = LayoutInflater.from(context).inflate(R.layout.card_gridview, this, false)
        // The background has a 12f corner radius on a light grey fill.
        cardView.setRoundedBackground(
            cornerRadius = 12f,
            backgroundColor = Color.parseColor("#F5F6F8")
        )
        addView(cardView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The 12dp margin is set on all four sides of the panel.
            val margin = DisplayUtil.dp2px(12f)
            setMargins(margin, margin, margin, margin)
        })

        val gridView = findViewById<GridView>(R.id.grid_view)
        // The 10dp value serves as both the horizontal padding and the row and column spacing.
        val padding = DisplayUtil.dp2px(10f)
        gridView.setPadding(padding, 0, padding, 0)
        gridView.numColumns = 5
        gridView.verticalSpacing = padding
        gridView.horizontalSpacing = padding


        gridView.adapter = itemAdapter

        // 处理点击事件
        gridView.setOnItemClickListener { parent, view, position, id ->
            val item = itemAdapter.getItem(position)
            RouteManager.routeTo(context, item.url)
            UmengManager.logLogEventWithParams(context, LogEvent.New5_350, mapOf(
                "url" to item.url,
                "title" to item.name
            ))
        }
    }

    private fun createItemAdapter(context: Context) : FunctionCardItemAdapter {
        return FunctionCardItemAdapter(context)
    }

    override fun refresh() {
        super.refresh()
        // The card is the LifecycleOwner here, so updates are tied to its lifecycle.
        UserStore.viewModel.configLiveData.observe(this) {
            LogUtils.d("FunctionCard", " UserStore.viewModel.configLiveData.observe")
            // A null config is skipped and the grid keeps its current items.
            if(it != null) {
                itemAdapter.setData(it.service2)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}
