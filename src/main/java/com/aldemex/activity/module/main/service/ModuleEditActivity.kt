/*
 * Shows a four-column grid of all service menus and a grid of the user's own menus, with an edit
 * mode for adding, removing and reordering the user's menus. Both grids are filled from
 * ModuleTabManager's LiveData, which loadAllMenus feeds first from the cache and then from the
 * network. In edit mode, tapping an all-menu item appends it to recentItems, and tapping a recent
 * item removes it. Done sends the ids of the recent menus to the server in their on-screen order.
 * Cancel, or back while editing, leaves edit mode and republishes the cached menus, and the
 * observers then rebuild both lists.
 */
package com.aldemex.activity.module.main.service

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.ternary
import com.aldemex.activity.common.extension.visibleIf
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.libvanke.base.BaseActivity
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.Logger

class ModuleEditActivity : BaseActivity() {

    /**
     * Changed only through changeEditing, which keeps this flag, the header buttons and both
     * adapters' edit state in step.
     */
    var editing = false
        private set

    private val allAdapter: ModuleEditAdapter by lazy { createAllAdapter() }
    private val recentAdapter: ModuleEditAdapter by lazy { createRecentAdapter() }

    /**
     * These lists hold the same TabModule objects the adapters display. Changing added on one of
     * them shows in the grids after refreshAdapters.
     */
    private val allItems = ArrayList<TabModule>()
    private val recentItems = ArrayList<TabModule>()

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_module_edit
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.text_cancel).setOnClickListener {
            // Cancel is visible only while editing, so this toggle turns editing off.
            changeEditing(!editing)
            // Discards unsaved edits by reloading the cached menus
            ModuleTabManager.reloadCachedMenus()
        }

        findViewById<TextView>(R.id.text_edit).setOnClickListener {
            changeEditing(!editing)
        }

        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }

        findViewById<QMUIRoundButton>(R.id.btn_done).setOnClickListener {
            doneEditing()
        }
    }

    /**
     * Back and Edit show only outside edit mode, and Cancel and Done only inside it.
     */
    private fun updateEditViews(editing: Boolean) {
        findViewById<ImageView>(R.id.image_back).visibleIf(!editing)
        findViewById<TextView>(R.id.text_edit).visibleIf(!editing)

        findViewById<TextView>(R.id.text_cancel).visibleIf(editing)
        findViewById<QMUIRoundButton>(R.id.btn_done).visibleIf(editing)

        allAdapter.changeEditing(editing)
        recentAdapter.changeEditing(editing)
    }

    private fun changeEditing(editing: Boolean) {
        this.editing = editing
        updateEditViews(editing)
        // In edit mode the title says items can be long-pressed and dragged to sort. Otherwise it
        // says only the first four are shown.
        findViewById<TextView>(R.id.text_recent_title)?.text =
            editing.ternary("我的服务(长按拖动可排序)", "我的服务(展示前4个)")
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        bindClickListeners()

        allAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TabModule

            // In edit mode a tap adds a menu only once. An item already marked added is ignored;
            // otherwise the same object is appended to recentItems, so it appears in the recent
            // grid and shows as checked in the all grid.
            if (allAdapter.editing) {
                if (item.added) {
                    return@setOnItemClickListener
                }
                item.added = true
                recentItems.add(item)
                refreshAdapters()
            } else {
                // Outside edit mode a tap opens the item's link, or shows a toast if the item has
                // none.
                if (!item.link.isNullOrEmpty()) {
                    RouteManager.route(this, item.link)
                } else {
                    showToast("敬请期待")
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_all).apply {
            layoutManager = GridLayoutManager(this@ModuleEditActivity, 4)
            adapter = allAdapter
        }

        // This full-width, 88dp, centered hint is shown in the recent grid while it has no items.
        recentAdapter.setEmptyView(TextView(this).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = DisplayUtil.dpToPx(88f)
            background = ColorDrawable(Color.TRANSPARENT)
            text = "- 点击右上角“编辑”，自定义我的服务 -"
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.text_white_second))
        })
        recentAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as TabModule
            if (recentAdapter.editing) {
                // Type 2 is ModuleEditAdapter.TYPE_DIVIDER, so taps on dividers are ignored.
                if (item.itemType == 2) {
                    return@setOnItemClickListener
                }
                // Removal clears added on the tapped item and on every all-menu entry with the
                // same id. The two lists are rebuilt from separate LiveData and can hold separate
                // objects for the same menu.
                item.added = false
                // position indexes recentItems directly because recentAdapter was given that list
                // through setNewInstance.
                recentItems.removeAt(position)
                allAdapter.data.forEach {
                    if (it.id == item.id) {
                        it.added = false
                    }
                }
                refreshAdapters()
            } else {
                if (!item.link.isNullOrEmpty()) {
                    RouteManager.route(this, item.link)
                } else {
                    showToast("敬请期待")
                }
            }
        }

        findViewById<RecyclerView>(R.id.recycler_recent).apply {
            val lm = GridLayoutManager(this@ModuleEditActivity, 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Each menu takes one of the four columns, while a divider returns 4 and so
                    // occupies a row of its own.
                    override fun getSpanSize(position: Int): Int {
                        // A divider fills the whole row
                        return (recentAdapter.getItem(position).itemType == ModuleEditAdapter.TYPE_DIVIDER)
                            .ternary(4, 1)
                    }
                }
            }
            layoutManager = lm
            this.adapter = recentAdapter
        }

        // Both header titles follow the config's service_name, and the all-menus title prefixes
        // it.
        ModuleTabManager.configLiveData.observe(this) { config ->
            val serviceName = config.service_name ?: ""
            findViewById<TextView>(R.id.text_title).text = serviceName
            findViewById<TextView>(R.id.text_all_menus).text = "全部$serviceName"
        }

        ModuleTabManager.myMenusLiveData.observe(this) { myMenus ->
            val all = myMenus.map {
                TabModule().apply {
                    id = it.id
                    title = it.title
                    link = it.link
                    icon = it.icon
                }
            }

            // recentItems is refilled in place, so the list given to recentAdapter stays the
            // object the click handlers edit.
            recentItems.clear()
            recentItems.addAll(myMenus)
            recentAdapter.setNewInstance(recentItems)
        }

        ModuleTabManager.allMenusLiveData.observe(this) { allMenus ->
            Logger.log("asd", "all menus $allMenus")
            val all = allMenus.map {
                TabModule().apply {
                    id = it.id
                    title = it.title
                    link = it.link
                    icon = it.icon
                }
            }

            allItems.clear()
            allItems.addAll(allMenus)
            // Each all-menu item is marked added when its id is among the current recent menus.
            // This relies on my menus being published before all menus, which both loadCachedMenus
            // and LoadServiceConfigSubscriber do.
            val recentIds = recentItems.map { it.id }
            allItems.forEach {
                it.added = recentIds.contains(it.id)
            }
            allAdapter.setNewInstance(allMenus)
        }
        // Called after the observers are registered. It publishes any cached menus, then requests
        // fresh ones.
        ModuleTabManager.loadAllMenus()
    }

    /**
     * Both grids are fully redrawn because one tap can change the added mark in the all grid and
     * the contents of the recent grid together.
     */
    private fun refreshAdapters() {
        allAdapter.notifyDataSetChanged()
        recentAdapter.notifyDataSetChanged()
    }

    /**
     * Runs only while editing, since Done is visible only then.
     */
    private fun doneEditing() {
        allAdapter.data.shuffled()

        // Dividers are dropped, and the remaining ids keep their on-screen order, which reflects
        // any drags.
        val myMenus = recentAdapter.data
            .filter { it.itemType == ModuleEditAdapter.TYPE_MENU }
            .map { it.id }
        ModuleTabManager.updateMyMenus(myMenus)

        // Edit mode ends at once, without waiting for the save request to finish.
        changeEditing(!editing)
    }

    private fun createAllAdapter(): ModuleEditAdapter {
        return ModuleEditAdapter()
    }

    /**
     * With addMode false, the recent grid shows clear marks and allows dragging in edit mode.
     */
    private fun createRecentAdapter(): ModuleEditAdapter {
        return ModuleEditAdapter().apply {
            addMode = false
        }
    }

    override fun onBackPressed() {
        // While editing, back behaves like Cancel: it leaves edit mode and restores the cached
        // menus instead of closing the screen.
        if (editing) {
            findViewById<TextView>(R.id.text_cancel).performClick()
        } else {
            super.onBackPressed()
        }
    }
}
