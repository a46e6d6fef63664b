/*
 * Puts a swappable assets layout inside a home list row. onCreateViewHolder wraps the row in
 * home_component_base with padding and returns a MutableBaseViewHolder. bindContent inflates the
 * layout of currentAdapter into parent_layout and registers an observer on the user token. On each
 * token delivery that observer calls refreshContent, which hands the holder to
 * currentAdapter.convert. currentAdapter sits in the companion, so every AssetsComponent shares
 * it, and a change to it only shows after the next bind.
 */
package com.aldemex.activity.module.newHome.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.model.oldResponse.UserToken
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.component.adapter.DefaultAssetsComponentAdapter
import com.aldemex.activity.module.newHome.component.adapter.LayoutAdapter
import com.aldemex.activity.module.newHome.component.adapter.MutableBaseViewHolder
import com.aldemex.activity.module.newHome.component.adapter.NeighborPlanAdapter
import com.aldemex.activity.module.newHome.component.adapter.PublicAdapter
import com.aldemex.activity.module.newHome.component.adapter.PublicAndNeighborAdapter
import com.aldemex.activity.module.newHome.component.adapter.PublicAndSecondAdapter
import com.aldemex.activity.module.newHome.component.adapter.PublicAndSecondAndNeighborAdapter
import com.aldemex.activity.module.newHome.component.adapter.SecondHandAdapter
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.plus.config.UserContext

class AssetsComponent : BaseHomeComponent() {
    /**
     * Holds the observer from the latest bind, so the next bind can remove it before adding its
     * own.
     */
    private var tokenObserver: Observer<UserToken?>? = null

    override fun getLayoutRes() = R.layout.default_assets_layout

    override fun getItemViewType(): Int =
        HomeDataType.ASSETS.value

    override fun bindContent(helper: BaseViewHolder, item: HomeData) {
        // Binding does nothing unless the context is a LifecycleOwner and the holder is the
        // MutableBaseViewHolder made in onCreateViewHolder.
        if (helper.itemView.context is LifecycleOwner && helper is MutableBaseViewHolder) {
            helper.clear()
            val contentView: FrameLayout? = helper.getViewOrNull(R.id.parent_layout)
            contentView?.removeAllViews()
            // Inflating against contentView with attachToRoot false gives the view its layout
            // params from parent_layout, and addView then attaches it once the old children are
            // gone.
            val view = LayoutInflater.from(context).inflate(currentAdapter?.getLayoutId()?:0, contentView, false)
            contentView?.addView(view)
            (helper.itemView.context as LifecycleOwner).apply {
                // Each bind replaces the previous observer, so only the latest holder is refreshed
                // on a token change.
                tokenObserver?.let { UserContext.instance.userTokenLiveData.removeObserver(it) }
                val observer = Observer<UserToken?> { token ->
                    refreshContent(this@AssetsComponent, helper, item, token)
                }
                tokenObserver = observer
                // The observer is tied to the context's lifecycle, so LiveData drops it when that
                // owner is destroyed. If the LiveData already holds a value, LiveData delivers it
                // once the owner is active, which triggers the first refresh.
                UserContext.instance.userTokenLiveData.observe(this, observer)
            }
        }
    }

    /**
     * Every holder built here is a MutableBaseViewHolder, which bindContent needs before it will
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_component_base, parent, false) as LinearLayout
        view.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        // getLayoutRes is inflated straight into the padded LinearLayout, so the assets layout
        // sits inside the base row.
        LayoutInflater.from(parent.context).inflate(getLayoutRes(), view)
        return MutableBaseViewHolder(view)
    }

    companion object {

        val defaultAdapter: LayoutAdapter = DefaultAssetsComponentAdapter()

        val neighborPlanAdapter: LayoutAdapter = NeighborPlanAdapter()
        val secondHandAdapter: LayoutAdapter = SecondHandAdapter()
        val publicAndNeighborAdapter: LayoutAdapter = PublicAndNeighborAdapter()

        val publicAndSecondAdapter: LayoutAdapter = PublicAndSecondAdapter()
        val publicAndSecondAndNeighborAdapter: LayoutAdapter =
            PublicAndSecondAndNeighborAdapter()

        val publicAdapter: LayoutAdapter = PublicAdapter()


        /**
         * One value is shared by all components and rows, and reassigning it picks which prebuilt
         * adapter lays out the next bind.
         */
        var currentAdapter: LayoutAdapter = defaultAdapter

        /** Back to the default layout, before a new mix of sources picks its adapter. */
        fun reset() {
            currentAdapter = defaultAdapter
        }

        /**
         * Called from the token observer. convert runs only when the component has an adapter
         * whose data is non-null, and it receives component.layoutId.
         */
        fun refreshContent(
            component: AssetsComponent,
            holder: MutableBaseViewHolder,
            data: HomeData,
            token: UserToken?
        ) {
            // hasValidHouse is called only for a logged-in user.
            if (ZZEContext.getInstance().isLoggedIn()) {
                ZZEContext.getInstance().hasValidHouse()
            }
            if (component.getAdapter() != null && component.getAdapter()!!.data != null) {
                currentAdapter?.convert(holder, data, component.layoutId)
            }
        }
    }

}
