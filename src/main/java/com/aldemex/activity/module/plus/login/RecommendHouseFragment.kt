/*
 * Lists the recommended houses from the activity-shared HouseVModel for single choice, with the
 * first house selected in advance. The right action submits every listed house, and is_main is
 * true only where a house's code matches the selected one. When the bind request emits, the
 * selected house is turned into a UserHouse and saved as the main house through UserHouseManager.
 * On success it starts the RouteCenter flow, refreshes config, posts to gotoMainActLiveData and
 * finishes the host activity. Back presses are swallowed while this screen is shown.
 */
package com.aldemex.activity.module.plus.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.extension.withViewReplacerMode1
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.model.oldResponse.RegisterHouse
import com.aldemex.activity.model.oldResponse.RegisterHouseSubmit
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.module.RouteCenter
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.GotoMainActSuccessData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.module.user.UserHouseManager
import com.aldemex.activity.module.newHome.project.MixProjectActivity
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.LibApplication
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils
import com.aldemex.libvanke.varyview.IInteractorView

class RecommendHouseFragment : BaseNavFragment() {

    private val viewModel: HouseVModel by activityViewModels()

    /**
     * Holds the current choice. It is reset to the first house each time a list is published and
     * replaced when an item is tapped. It is null when the list is empty.
     */
    private var selectedHouse: RegisterHouse.ResultBean.HousesBean? = null

    override
    fun getContentViewLayoutID(): Int {
        return R.layout.fragment_recommend_house
    }

    override fun getLoadingTargetView(): View? {
        return view?.findViewById<RecyclerView>(R.id.rv_house)
    }

    override fun initViewsAndEvents() {
        val fragment = this
        val apiService =
            LiveModel.Builder().build(this, ChaosApiService::class.java).getService()
        // The request is created once, so the click handler sends on the same object that the
        // observer at the end of this method listens to.
        val submitHouseList = apiService.bindHouseList(RegisterHouseSubmit.RegisterHouseSubmitList())

        mainText = getString(R.string.rg_recommend_house_main_title)
        subText = getString(R.string.rg_recommend_house_sub_title)
        rightLabel = getString(R.string.rg_recommend_right_action_text)
        rightVisible = true
        rightEnabled = true
        leftVisible = false

        // Every house is submitted, not only the selected one. For example, houses A and B with B
        // selected send is_main false for A and true for B. Matching is by code, so any house
        // sharing the selected code is also marked main.
        rightClickListener = {
            val value = viewModel.getHouses().value.orEmpty()
            val arr = RegisterHouseSubmit.RegisterHouseSubmitList()
            arr.houses = value.map {
                RegisterHouseSubmit().apply {
                    type = it.type
                    code = it.code
                    setIs_main(selectedHouse?.code == it.code)
                    setInvite_code(it.invite_code)
                }
            }
            submitHouseList.withViewReplacerMode1(fragment).showLoading(true).send(arr)
        }

        requireView().findViewById<TextView>(R.id.text_wrong).setOnClickListener {
            navController.navigate(R.id.action_2_wrong_list)
        }

        requireView().findViewById<TextView>(R.id.text_others).setOnClickListener {
            startActivity(Intent(activity, MixProjectActivity::class.java))
        }

        val adapter = object : QuickAdapter<RegisterHouse.ResultBean.HousesBean>(R.layout.item_recommend_house) {
            override fun convert(helper: BaseViewHolder, item: RegisterHouse.ResultBean.HousesBean?) {
                if (helper == null) return
                if (item == null) return
                helper.setText(R.id.text_title, item.project_name).setText(R.id.text_sub, item.name)
                val btn = helper.getView<QMUIRoundButton>(R.id.tag)
                when (item.identity) {
                    0 -> {
                        btn.text = "业主"
                        btn.setBackgroundColor(Color.parseColor("#998FB7"))
                    }
                    1 -> {
                        btn.text = "家属"
                        btn.setBackgroundColor(Color.parseColor("#84B193"))
                    }
                    2 -> {
                        btn.text = "租客"
                        btn.setBackgroundColor(Color.parseColor("#5D8AA3"))
                    }
                }

                val check = helper.getView<CheckBox>(R.id.icon_select)
                // The check state comes from equality with the current selection, so only the
                // selected row shows as checked.
                check.isChecked = getSelectedHouse() == item
            }
        }.also {
            it.setOnItemClickListener { adapter, _, position ->
                selectedHouse = adapter.getItem(position) as? RegisterHouse.ResultBean.HousesBean
                // A full refresh is needed because the row that was checked before must be redrawn
                // unchecked as well.
                adapter.notifyDataSetChanged()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_house).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(it.context, 20))
        }

        // Each new list resets the selection to its first entry, or null if the list is empty, and
        // then gives the adapter a mutable copy.
        viewModel.getHouses().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            selectedHouse = it.getOrNull(0)
            adapter.setNewInstance(it.toMutableList())
        }

        // This is observed with the fragment itself as lifecycle owner, not viewLifecycleOwner.
        // Any emission starts the main-house save, using whatever house is selected at that
        // moment.
        submitHouseList.observe(this) {
            setMainHouse(buildUserHouse(selectedHouse))
        }
    }

    private fun setMainHouse(currentHouse: UserHouse) {
        // This check stops a house with no code from being saved. A toast is shown and nothing is
        // sent.
        if (StrUtil.isEmpty(currentHouse.code)) {
            ToastUtils.getInstance().showText("主房屋为空")
            return
        }
        UserHouseManager.setMainHouseAndSave(
            activity,
            this,
            rxManager,
            currentHouse,
            object : UserHouseManager.SimpleCallback() {
                override fun onSuccess() {
                    Logger.logMessage("App", "set main house success")
                    if (LibApplication.isDebug()) {
                        onDebugBuild()
                    }
                    // After the save, routing starts with flow type 1 and identity type 2. The
                    // host activity is used as the progress view, so it must implement
                    // IInteractorView for this cast to succeed.
                    RouteCenter.Builder.create(activity, rxManager).withFlowType(1)
                        .withIdentityType(2)
                        .withProgressView(activity as IInteractorView).build()
                        .start()
                    ConfigModule.refreshConfig(true)
                    // Posts a success flag so that observers of gotoMainActLiveData can react, and
                    // then closes the host activity.
                    UserContext.gotoMainActLiveData.setData(GotoMainActSuccessData(true))
                    activity?.finish()
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                }

                fun onDebugBuild() {
                }
            },
        )
    }

    fun getSelectedHouse() = selectedHouse

    /**
     * Copies the selected house field by field. With a null selection every field is null and
     * identity falls back to 0.
     */
    private fun buildUserHouse(selectItem: RegisterHouse.ResultBean.HousesBean?): UserHouse {
        val userHouse = UserHouse()
        userHouse.buildingCode = selectItem?.building_code
        userHouse.code = selectItem?.code
        userHouse.name = selectItem?.name
        userHouse.projectName = selectItem?.project_name
        userHouse.type = selectItem?.type
        userHouse.projectCode = selectItem?.project_code
        userHouse.inviteCode = selectItem?.invite_code
        userHouse.buildingName = selectItem?.building_name
        userHouse.identity = selectItem?.identity ?: 0
        return userHouse
    }

    override fun loadData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner, so back presses are
        // blocked only while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back navigation is blocked on this screen
                }
            },
        )
    }
}
