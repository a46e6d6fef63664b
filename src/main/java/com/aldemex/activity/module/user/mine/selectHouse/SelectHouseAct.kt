/*
 * Shows the houses of one building so the user can pick one, then checks the picked house with the
 * server. City, project and building name and code come in through the launching intent. A
 * "city>project>building" header sits above the list. Houses are loaded by building code on start
 * and on each pull-to-refresh. Tapping a row records its position and posts the house code for
 * verification. On success a route flow starts and the main screen is signalled. Error code 2
 * opens a screen listing the house's owners, and any other error shows a toast.
 */
package com.aldemex.activity.module.user.mine.selectHouse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.net.RxHandleException
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.model.oldResponse.BuildingHouse
import com.aldemex.activity.model.oldResponse.PostVerifyHouseResponse
import com.aldemex.activity.module.RouteCenter
import com.aldemex.activity.module.plus.config.GotoMainActSuccessData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.module.property.WrongProInfoActivity
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils

import kotlinx.android.synthetic.main.activity_select_house.*

import java.io.Serializable
import java.util.LinkedHashMap

class SelectHouseAct : BaseCoordinatorLayoutActivity() {

    /**
     * These four are assigned only in initViewsAndEvents, where a missing extra becomes an empty
     * string, so reading them before that call throws.
     */
    private lateinit var mProjectName: String
    private lateinit var mCityName: String
    private lateinit var mBuildingName: String
    private lateinit var mBuildingCode: String
    private lateinit var mAdapter: QuickAdapter<BuildingHouse>
    /**
     * initViewsAndEvents resets this to -1, meaning no row tapped yet, and each tap then
     * overwrites it with the tapped position.
     */
    private var selectedPosition: Int = 0
    private val mRequestCode = 9999

    companion object {
        /**
         * Null arguments are stored as null extras, and initViewsAndEvents turns them into empty
         * strings.
         */
        fun start(
            context: Context,
            cityName: String?,
            projectName: String?,
            buildingName: String?,
            buildingCode: String?
        ) {
            val intent = Intent(context, SelectHouseAct::class.java)
            intent.putExtra("city_name", cityName)
            intent.putExtra("project_name", projectName)
            intent.putExtra("building_name", buildingName)
            intent.putExtra("building_code", buildingCode)
            context.startActivity(intent)
        }
    }

    override fun getChildContentViewLayoutId() = R.layout.activity_select_house

    override fun getLoadingTargetView(): View {
        return findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listView)
    }

    override fun getTopTitle(): CharSequence {
        return getString(R.string.select_house)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        mCityName = intent.getStringExtra("city_name") ?: ""
        mProjectName = intent.getStringExtra("project_name") ?: ""
        mBuildingName = intent.getStringExtra("building_name") ?: ""
        mBuildingCode = intent.getStringExtra("building_code") ?: ""
        selectedPosition = -1
        initView()
        // initView must run before loadHouses, because the load's success callback writes into
        // mAdapter, which is a lateinit assigned in initView.
        loadHouses()
    }

    private fun initView() {
        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.setOnRefreshListener {
            loadHouses()
        }

        val inflater = LayoutInflater.from(this)
        // The header is inflated without a parent and attached to the adapter later with
        // addHeaderView.
        val view = inflater.inflate(R.layout.common_header, null)
        val location = view.findViewById<View>(R.id.hintTextView) as TextView
        location.text = buildLocationText()

        val dataList = arrayListOf<BuildingHouse>()
        mAdapter = object : QuickAdapter<BuildingHouse>(R.layout.adapter_common_item_with_checkbox, dataList) {
            override fun convert(holder: BaseViewHolder, item: BuildingHouse) {
                holder.setText(R.id.content_tv, item.name)
                // Each row shows only the house name, with the status icon hidden and the arrow
                // icon shown.
                holder.setGone(R.id.status_iv, true)
                holder.setVisible(R.id.more_iv, true)
            }
        }
        // Every tap sends a verification request, including repeat taps on the same row.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            selectedPosition = position
            mAdapter.notifyDataSetChanged()
            // The item is cast to a nullable type, so a null item shows a retry toast instead of
            // sending a request.
            val item = adapter.getItem(position) as BuildingHouse?
            if (item != null) {
                verifyHouse(item)
            } else {
                ToastUtils.getInstance().showToast("选择房屋信息有误，请重试")
            }
        }

        mAdapter.addHeaderView(view)
        val listView = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listView)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = mAdapter
    }

    /**
     * Only the city is tested for emptiness. For example, city A, project P and building B give
     * "A>P>B", while an empty city gives "P>B".
     */
    private fun buildLocationText() = if (StrUtil.isEmpty(mCityName)) {
        "$mProjectName>$mBuildingName"
    } else {
        "${mCityName}>$mProjectName>$mBuildingName"
    }

    private fun loadHouses() {
        val userService = HttpManager.getInstance().getApi(UserApiService::class.java)
        // Both callbacks stop the refresh and load-more indicators, so a pull-to-refresh never
        // stays spinning after the request ends.
        mRxManager.add(userService.getHouseListByBuilding(mBuildingCode), object :
            RxSubscriber<HttpResult<List<BuildingHouse>>>(this) {
            override fun onSuccess(result: HttpResult<List<BuildingHouse>>) {
                mRefreshLayout.finishRefresh()
                mRefreshLayout.finishLoadMore()
                // setNewInstance replaces the whole list rather than appending to it, so each
                // refresh shows only the latest result.
                mAdapter.setNewInstance(result.getData() as MutableList<BuildingHouse>)
            }

            // On failure the previously shown houses stay in the list.
            override fun onFail(e: Throwable?) {
                mRefreshLayout.finishRefresh()
                mRefreshLayout.finishLoadMore()
            }

            override fun getLoadType() = 1

        })
    }

    fun verifyHouse(house: BuildingHouse) {
        val userService = HttpManager.getInstance().getApi(UserApiService::class.java)
        val postData = LinkedHashMap<String, Any>()
        // The house code is the only field sent for verification.
        postData["house_code"] = house.code
        mRxManager.add(userService.verifyHouse(postData), object :
            RxSubscriber<HttpResult<PostVerifyHouseResponse.Result>>(this) {
            override fun onSuccess(result: HttpResult<PostVerifyHouseResponse.Result>) {
                // On success a route flow is built with flow type 1 and identity type 2 and
                // started, and then the main-screen live data is posted with true.
                RouteCenter.Builder.create(this@SelectHouseAct, mRxManager)
                    .withFlowType(1)
                    .withIdentityType(2)
                    .withProgressView(this@SelectHouseAct)
                    .build()
                    .start()
                UserContext.gotoMainActLiveData.postData(GotoMainActSuccessData(true))
            }

            override fun onFail(e: Throwable) {
                // error code 2 carries the owner list of the house in its body
                if (RxHandleException.getApiErrorCode(e) == 2) {
                    // If the error body cannot be read or carries no owner list, an empty list is
                    // passed on, so the owner screen still opens.
                    val ownerList = RxHandleException.getApiErrorData(e, PostVerifyHouseResponse::class.java)?.result?.ownerList
                        ?: listOf()
                    openWrongProInfo(house.code, house.name, ownerList)
                } else {
                    // Any other error shows the exception's message, or a fixed fallback text when
                    // that message is empty.
                    var msg = e.message
                    if (StrUtil.isEmpty(msg)) {
                        msg = "验证房屋失败"
                    }
                    ToastUtils.getInstance().showToast(msg)
                }
            }

            override fun getLoadType() = 1
            // This subscriber shows its own toast in onFail, and isShowToast is overridden to
            // return false alongside it.
            override fun isShowToast() = false
        })
    }

    private fun openWrongProInfo(
        houseCode: String,
        houseName: String,
        houseOwnerList: List<PostVerifyHouseResponse.Result.OwnerInfo>
    ) {
        val intent = Intent(this, WrongProInfoActivity::class.java)
        val bundle = Bundle()
        // The cast requires the runtime list to be Serializable. WrongProInfoActivity receives the
        // list under "OwnerList", along with the house code and name as separate extras.
        bundle.putSerializable("OwnerList", houseOwnerList as Serializable)
        intent.putExtras(bundle)
        intent.putExtra("house_code", houseCode)
        intent.putExtra("house_name", houseName)
        startActivity(intent)
    }

}
