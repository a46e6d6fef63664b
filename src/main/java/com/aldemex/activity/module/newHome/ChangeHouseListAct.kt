/*
 * Lists the user's houses and lets them make a different one the main house. initViewsAndEvents
 * attaches houseAdapter to the RecyclerView and asks UserModel to refresh houses. The refresh
 * callback replaces houseList and hands that same list to the adapter, so a click position indexes
 * houseList directly. Tapping a non-main row calls switchHouse, which asks UserHouseManager to
 * make it the main house and closes the screen on success, while the more button opens
 * MixProjectActivity.
 */
package com.aldemex.activity.module.newHome

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.constant.Identity
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.itfc.VsCallback
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.module.newHome.project.MixProjectActivity
import com.aldemex.activity.module.user.UserHouseManager
import com.aldemex.activity.module.user.UserModel
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils
import kotlinx.android.synthetic.main.activity_change_house_list.*

class ChangeHouseListAct : BaseTopBarActivity() {
    // 房屋列表
    private var houseList: MutableList<UserHouse> = ArrayList()
    // Binds one UserHouse per row, taking the role badge text and background from identity, the
    // sub-title from name and the title from projectName, and showing either a current-house
    // marker or an arrow depending on isMain.
    private val houseAdapter: QuickAdapter<UserHouse> =
        object : QuickAdapter<UserHouse>(R.layout.item_change_house) {
            override fun convert(holder: BaseViewHolder, item: UserHouse) {
                // Non-Aldemex projects show neither the role badge nor the sub-title line. Both
                // views are hidden together.
                holder.setGone(R.id.roleRBtn, !item.isAldemexProject)
                holder.setGone(R.id.text_sub, !item.isAldemexProject)
                holder.setText(R.id.roleRBtn, Identity.getIdentityLabel(context, item.identity))
                holder.setBackgroundResource(
                    R.id.roleRBtn,
                    Identity.getIdentityBackground(context, item.identity)
                )
                holder.setText(R.id.text_sub, item.name)
                holder.setText(R.id.text_title, item.projectName)
                // Exactly one of the marker and the arrow is visible per row, so the main house
                // shows no arrow, and the click listener ignores a tap on it.
                holder.setVisible(R.id.isCurrentHouseTv, item.isMain)
                holder.setVisible(R.id.icon_arrow, !item.isMain)
            }
        }

    // A house with an empty code only shows a toast and sends no request. Otherwise the result
    // arrives through SimpleCallback: success logs an analytics event by name and finishes, while
    // failure defers to the base callback and leaves the screen open.
    private fun switchHouse(currentHouse: UserHouse) {
        if (StrUtil.isEmpty(currentHouse.code)) {
            ToastUtils.getInstance().showText("主房屋为空")
            return
        }
        UserHouseManager.setMainHouse(this, this, mRxManager, currentHouse,
            object : UserHouseManager.SimpleCallback() {
                override fun onSuccess() {
                    UmengManager.logEventByName(
                        this@ChangeHouseListAct,
                        "130"
                    )
                    finish()
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                }
            })
    }

    public override fun getTopTitle(): String {
        return "切换地址"
    }

    public override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_change_house_list
    }

    public override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setCloseToolbar()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(ItemDecorationUtil.createItemDecoration(this, 20)) //添加分割线
        recyclerView.adapter = houseAdapter
        // Row i maps to houseList[i] because the adapter holds that same list, and a tap while the
        // list is empty just closes the screen.
        houseAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            if (houseList.isEmpty()) {
                finish()
            } else if (!houseList[i].isMain) {
                switchHouse(houseList[i])
            }
        }

        btn_more.setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    this@ChangeHouseListAct,
                    MixProjectActivity::class.java
                )
            )
        }
        UserModel.getInstance().refreshHousesWithCallback(this, mRxManager, true,
            object : VsCallback<List<UserHouse>?> {
                // A null result becomes an empty list. onFail below does nothing, so a failed
                // refresh leaves the initial empty list showing.
                override fun onSuccess(data: List<UserHouse>?) {
                    houseList = data.orEmpty().toMutableList()
                    houseAdapter.setList(houseList)
                }

                override fun onFail(e: Exception) {
                }
            })
    }
}
