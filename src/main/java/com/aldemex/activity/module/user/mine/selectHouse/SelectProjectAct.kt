/*
 * Lets the user pick a city, either from the device location or from SelectCityAct, and then pick
 * a project in that city, which opens SelectBuildingAct. Startup begins a location request and a
 * city-list request at once, and they may finish in either order. Whichever finishes last matches
 * the located city name against cityList through getCity. applySelectedCity then stores
 * selectedCity, clears the rows and calls loadProjects, which fills the adapter. Pull-to-refresh
 * and the city chosen in SelectCityAct (returned under cityRequestCode) both go back through
 * loadProjects.
 */
package com.aldemex.activity.module.user.mine.selectHouse

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.CommonApiService
import com.aldemex.activity.common.itfc.VsCallback
import com.aldemex.activity.common.location.LocationResult
import com.aldemex.activity.common.location.LocationUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.model.oldResponse.GetCityListResponse
import com.aldemex.activity.model.oldResponse.ProjectListResponse
import com.aldemex.libvanke.constant.ConstantValue
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.permission.PermissionAction
import com.aldemex.libvanke.util.AppUtils
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils
import kotlinx.android.synthetic.main.activity_select_project.*

/**
 * Desc: 项目列表选择项目
 *
 */
@Route(path = "/app/SelectProjectAct")
class SelectProjectAct : BaseCoordinatorLayoutActivity() {
    // Starts as a blank Result, not null. onRefresh treats a null name here as "no city chosen
    // yet".
    private var selectedCity: GetCityListResponse.Result = GetCityListResponse.Result()
    private val tag: String = SelectProjectAct::class.java.simpleName
    // Callers dereference this with !!. Every assignment in this class stores a non-null list, so
    // before loadCityList succeeds it is just empty.
    private var cityList: MutableList<GetCityListResponse.Result>? = ArrayList()
    private lateinit var adapter: QuickAdapter<ProjectListResponse.Result>
    private lateinit var headerView: View
    private lateinit var allProjectTv: TextView

    private lateinit var locationUtil: LocationUtil
    // Last successful fix. It supplies the coordinates sent with getProjectList, and lets
    // loadCityList resolve the city if the fix arrived before the list.
    private var location: LocationResult? = null

    private lateinit var streetNameTv: TextView
    private lateinit var relocationLl: LinearLayout
    // Matched in onActivityResult to recognise the result coming back from SelectCityAct.
    private val cityRequestCode: Int = 100

    override fun containRefreshLayout(): Boolean {
        return true
    }

    override fun getChildContentViewLayoutId(): Int {
        return R.layout.activity_select_project
    }

    override fun getLoadingTargetView(): View {
        return projectRecyclerView
    }

    override fun getTopTitle(): CharSequence {
        return getString(R.string.select_project)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        supportActionBar!!.setHomeAsUpIndicator(R.mipmap.topbar_close_black)
        // initAdapter also inflates the header, so relocationLl, streetNameTv and allProjectTv
        // exist before any location or network callback touches them.
        initAdapter()
        bindClickListeners()
        initRefreshLayout()
        bindAdapter()

        // Location and the city list load asynchronously. Each completion path handles the case
        // where the other has not arrived yet.
        locationUtil = LocationUtil()
        startLocation()
        //初始化城市数据列表
        loadCityList()
    }

    // Returns the first entry whose name equals the located city name exactly. For example, a fix
    // reporting "A" matches an entry named "A" but not "A City". A null result (empty name, empty
    // list or no match) makes applySelectedCity do nothing.
    private fun getCity(result: LocationResult, cityList: List<GetCityListResponse.Result>): GetCityListResponse.Result? {
        if (StrUtil.isEmpty(result.getCityName())) {
            return null
        }
        if (cityList.isNotEmpty()) {
            for (city in cityList) {
                if (city.name == result.getCityName()) {
                    return city
                }
            }
        }
        return null
    }

    private fun getLatitude(): String {
        // Empty string when there is no fix yet; getProjectList then receives "" for both
        // coordinates.
        return location?.getLatitude()?.toString() ?: ""
    }

    private fun getLongitude(): String {
        return location?.getLongitude()?.toString() ?: ""
    }

    private fun initAdapter() {
        adapter = object : QuickAdapter<ProjectListResponse.Result>(R.layout.project_item, ArrayList()) {
            override fun convert(helper: BaseViewHolder, item: ProjectListResponse.Result) {
                // Each row shows the trimmed project name, the stage label mapped from item.stage,
                // and the more_iv arrow.
                val projectStrId: String = ConstantValue.ProjectStage.getStageName(item.stage)
                val name = item.name
                helper.setText(R.id.content_tv, name?.trim())
                helper.setText(R.id.stageTextView, projectStrId)
                helper.setVisible(R.id.more_iv, true)
            }
        }
        adapter.setOnItemClickListener { baseAdapter: BaseQuickAdapter<*, *>, view, position ->
            this@SelectProjectAct.onProjectItemClick(baseAdapter, view, position)
        }
        initHeaderView()
        adapter.addHeaderView(headerView)
        projectRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun onProjectItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only a project with a code can be opened. Its name is also force-unwrapped, so it must
        // be present alongside the code.
        val project = adapter.getItem(position) as ProjectListResponse.Result
        if (project.code != null) {
            // Uses the city name shown in the label, which applySelectedCity keeps in step with
            // selectedCity.
            val cityName: String = selectCityNameTv.text as String
            SelectBuildingAct.start(this, cityName, project.name!!, project.code!!)
        } else {
            ToastUtils.getInstance().showToast("选择的项目编号为空")
        }
    }

    private fun onLocationFail(errorMsg: String?) {
        // Unlike the other toasts in this class, this one is posted through
        // AppUtils.runOnUiThread.
        AppUtils.runOnUiThread {
            showToast(errorMsg)
        }
    }

    private fun onLocationFinish() {
        Logger.log(tag, "onLocationFinish")
    }

    private fun onLocationStart() {
        Logger.log(tag, "onLocationStart")
    }

    private fun onLocationSuccess(result: LocationResult) {
        location = result
        // Passing true makes the first project's name appear in streetNameTv. If cityList is still
        // empty, getCity returns null and nothing loads until loadCityList catches up.
        applySelectedCity(getCity(result, cityList!!), true)
        // Re-enables the relocation row so the user can request a new fix.
        relocationLl.isEnabled = true
    }

    private fun onRelocationClick(view: View) {
        startLocation()
    }

    private fun onSearchClick(view: View) {
        startActivity(Intent(this, SearchProjectAct::class.java))
    }

    private fun onSelectCityClick(view: View) {
        // Passes whatever cityList holds now, which may be empty if the city request has not
        // completed.
        SelectCityAct.start(this, cityRequestCode, cityList!!);
    }

    private fun onCancelClick(view: View) {
        // Clears the text; searchEt itself is not focusable and only opens SearchProjectAct.
        searchEt.setText(null)
    }

    override fun showToast(text: String?) {
        ToastUtils.getInstance().showToast(text)
    }

    fun initHeaderView() {
        val layoutInflater = LayoutInflater.from(this)
        // Inflated with no parent because the adapter attaches it as a list header.
        headerView = layoutInflater.inflate(R.layout.header_act_select_project, null, false)
        allProjectTv = headerView.findViewById(R.id.allProjectTv)
        relocationLl = headerView.findViewById(R.id.relocationLl)
        streetNameTv = headerView.findViewById(R.id.streetNameTv)

        // Stays hidden until loadProjects receives a non-empty list.
        allProjectTv.visibility = View.GONE
        relocationLl.setOnClickListener { v -> this.onRelocationClick(v) }
    }

    fun initRefreshLayout() {
        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Without a chosen city, refresh is cancelled. finishRefresh must still be called,
                // or the refresh indicator would keep spinning.
                if (selectedCity == null || selectedCity.name == null) {
                    ToastUtils.getInstance().showToastRes(R.string.warn_select_city_before_project)
                    mRefreshLayout.finishRefresh()
                    return
                }
                // Refresh passes false, so streetNameTv keeps the value set by the last
                // location-driven load.
                loadProjects(false)
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {

            }
        })
    }

    fun bindClickListeners() {
        searchEt.setOnClickListener { v -> onSearchClick(v) }
        // With focus disabled, taps reach the click listener instead of opening the keyboard, so
        // the field behaves like a button.
        searchEt.setFocusable(false)
        searchEt.setFocusableInTouchMode(false)
        selectCityLl.setOnClickListener { v -> onSelectCityClick(v) }
        cancelTv.setOnClickListener { v -> onCancelClick(v) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Expects the chosen city as a Serializable extra named "city". Passing false leaves the
        // street label unchanged, since the city did not come from location.
        if (requestCode == cityRequestCode && resultCode == RESULT_OK && data != null) {
            val selectedCity = data.getSerializableExtra("city") as GetCityListResponse.Result
            applySelectedCity(selectedCity, false)
        }
    }

    override fun onDestroy() {
        // Stops the location client started in startLocation.
        locationUtil.release()
        // The list is checked before clearing.
        if (!cityList.isNullOrEmpty()) {
            cityList?.clear()
        }
        super.onDestroy()
    }

    fun loadCityList() {
        val apiService: CommonApiService = HttpManager.getInstance().getApi(CommonApiService::class.java) as CommonApiService
        mRxManager.add(apiService.cityList, object : RxSubscriber<HttpResultNew<List<GetCityListResponse.Result>>>(this@SelectProjectAct) {
            override fun getLoadType(): Int {
                return 1
            }

            // On failure, cityList keeps its previous value, so getCity and SelectCityAct keep
            // working with it.
            override fun onFail(e: Throwable) {

            }

            override fun onSuccess(rsp: HttpResultNew<List<GetCityListResponse.Result>>) {
                Logger.log("城市列表", rsp.getData().toString())
                // A null payload becomes an empty list, which keeps the later !! dereferences of
                // cityList valid.
                cityList = rsp.getData()?.toMutableList() ?: ArrayList()
                // Covers the order where the fix arrived first and onLocationSuccess found no
                // match in the still-empty list.
                if (location != null && cityList != null) {
                    applySelectedCity(getCity(location!!, cityList!!), false)
                }
            }
        })
    }

    //请求项目列表信息
    fun loadProjects(needUpdateLocationTv: Boolean) {
        if (selectedCity == null && selectedCity.name != null) {
            ToastUtils.getInstance().showToastRes(R.string.warn_select_city_before_project)
            return
        }
        val apiService: CommonApiService = HttpManager.getInstance().getApi(CommonApiService::class.java) as CommonApiService
        mRxManager.add(apiService.getProjectList(selectedCity.code, selectedCity.name, getLongitude(), getLatitude(), 200, 1), object : RxSubscriber<HttpResult<List<ProjectListResponse.Result>>>(this@SelectProjectAct) {
            override fun onSuccess(rsp: HttpResult<List<ProjectListResponse.Result>>) {
                // Called on both success and failure so a pull-to-refresh always ends.
                mRefreshLayout.finishRefresh()
                val projects = rsp.getData() as MutableList<ProjectListResponse.Result>
                // On an empty result the adapter is left as it was. That is already cleared when
                // reached through applySelectedCity, but still shows the old rows after a refresh.
                if (projects.isEmpty()) {
                    ToastUtils.getInstance().showToast("项目数据为空")
                } else {
                    allProjectTv.visibility = View.VISIBLE
                    adapter.setNewInstance(projects)
                    if (needUpdateLocationTv) {
                        // Only location-driven loads write the first project's name into the
                        // header's street label.
                        streetNameTv.text = projects[0].name
                    }
                }
            }

            override fun getLoadType(): Int {
                return 1
            }

            override fun onFail(e: Throwable) {
                mRefreshLayout.finishRefresh()
                ToastUtils.getInstance().showToast("获取项目失败")
            }
        })
    }

    fun startLocation() {
        // After the first start, later calls, such as the relocation row, restart the existing
        // client instead of asking for permissions again.
        if (locationUtil.started) {
            locationUtil.restart()
            return
        }
        onLocationStart()
        com.aldemex.activity.common.utils.AppUtils.checkPermissions(this, object : PermissionAction.ApplyPermissionResultListener() {
            override fun applyResult(hasPermission: Boolean, permissionName: String?) {
                if (hasPermission) {
                    locationUtil.start(object : VsCallback<LocationResult> {
                        override fun onFail(e: Exception) {
                            // Results arriving after the activity is destroyed are dropped, so no
                            // toast or view update touches a dead screen.
                            if (!isDestroyed) {
                                onLocationFail(e.message)
                                onLocationFinish()
                            }
                        }

                        override fun onSuccess(result: LocationResult?) {
                            if (!isDestroyed) {
                                // A fix without a city name counts as a failure, and the toast
                                // asks the user to pick a city manually.
                                if (!StrUtil.isEmpty(result?.getCityName())) {
                                    onLocationSuccess(result!!)
                                } else {
                                    onLocationFail(getString(R.string.warn_locate_error_self_select_city))
                                }
                                onLocationFinish()
                            }
                        }
                    })
                } else {
                    onLocationFail(getString(R.string.warn_permission_locate_self_select_city))
                    onLocationFinish()
                    // When permission is denied, the header shows this text in place of a street
                    // name.
                    streetNameTv.text = "未获取定位"
                }
            }

            override fun onExplainCancel() {
                super.onExplainCancel()
                Logger.log("onExplainCancel()", "权限状态")
                // Declining the permission explanation sends the user straight to manual city
                // selection, whose result returns through onActivityResult.
                SelectCityAct.start(this@SelectProjectAct, cityRequestCode, cityList!!)
            }

            override fun onExplainSure() {
                super.onExplainSure()
                Logger.log("onExplainSure()", "权限状态")
            }

            override fun onSettingCancel(permissionName: String) {
                super.onSettingCancel(permissionName)
                // Declining to open settings takes the same fallback as declining the explanation.
                SelectCityAct.start(this@SelectProjectAct, cityRequestCode, cityList!!)

            }

            override fun onSettingSure(permissionName: String) {
                super.onSettingSure(permissionName)
                Logger.log("onSettingSure()", "权限状态")
            }

        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun bindAdapter() {
        projectRecyclerView.adapter = adapter
    }

    fun applySelectedCity(newCity: GetCityListResponse.Result?, needUpdateLocationTv: Boolean) {
        // A null city leaves the previous selection and rows untouched. Otherwise the label is
        // updated, old rows and the allProjectTv header are cleared, and projects are fetched for
        // the new city.
        if (newCity != null) {
            selectedCity = newCity
            selectCityNameTv.text = newCity.name
            allProjectTv.visibility = View.GONE
            adapter.setNewInstance(ArrayList())
            loadProjects(needUpdateLocationTv)
        }
    }
}
