/*
 * Lets the user pick a project. It locates the device and loads the city list at the same time,
 * matches the located city name against that list, shows the matched city in the header and
 * fetches that city's projects into the list below the header. Both callbacks call getCity with
 * whatever the other has produced so far, so whichever result arrives second can select the city.
 * A city picked by hand through the header (returned in onActivityResult) replaces it the same
 * way, and every change of city clears the list and fetches again. The injected type chooses the
 * title and whether tapping a project opens its carport list.
 */
package com.aldemex.activity.module.user.mine

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.CommonApiService
import com.aldemex.activity.common.itfc.VsCallback
import com.aldemex.activity.common.location.LocationResult
import com.aldemex.activity.common.location.LocationUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.model.oldResponse.GetCityListResponse
import com.aldemex.activity.model.oldResponse.ProjectListResponse
import com.aldemex.libvanke.constant.ConstantValue
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.permission.PermissionAction
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils
import java.util.ArrayList

/**
 * ARouter resolves this path to the activity, and the generated injector fills its type field.
 */
@Route(path = "/app/CarportProjectSelectActivity")
@Keep
class CarportProjectSelectActivity : BaseToolbarActivity() {
    /**
     * The ARouter injector overwrites this with the "type" Int extra, and it stays
     * SELECT_COMMUNITY when the intent has no such extra.
     */
    @JvmField
    @Autowired
    var type: Int = SELECT_COMMUNITY

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.act_project_select
    }

    override fun getTopTitle(): CharSequence? {
        // Only SELECT_CARPORT_COMMUNITY gets the carport title; SELECT_COMMUNITY and any other
        // value get the generic title.
        return if (type == SELECT_CARPORT_COMMUNITY) getString(R.string.select_carport_project) else getString(R.string.select_project);
    }

    /**
     * These views belong to the header inflated in initView, not to the activity layout, and are
     * lateinit, so reading them before initView throws.
     */
    lateinit var mHeaderView: View
    lateinit var mCityLinearLayout: LinearLayout
    lateinit var mCityTextView: TextView
    lateinit var mRelocationLinearLayout: LinearLayout
    lateinit var mRelocationTextView: TextView
    lateinit var mAllProjectTextView: TextView
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: QuickAdapter<ProjectListResponse.Result>

    private var mLocationUtil: LocationUtil? = null
    /**
     * Holds the last fix accepted by checkLocation. While it is null, longitude and latitude send
     * empty strings.
     */
    private var mCurrentLocation: LocationResult? = null
    /**
     * Stays null until a city is matched or picked, and while it is null loadProjectList only
     * shows a warning.
     */
    private var mSelectedCity: GetCityListResponse.Result? = null

    /**
     * Starts as an empty list so the city picker can open before the request returns. loadCityList
     * then replaces it with the server data, which may be null.
     */
    private var mCityList: MutableList<GetCityListResponse.Result>? = null

    override fun isARouterParamInjectHere(): Boolean {
        return true
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        mRecyclerView = findViewById(R.id.recycler_view)
        showRightImgMenu(R.mipmap.topbar_search, View.OnClickListener {
            CarportProjectSearchActivity.startWithType(this, type)
        })
        // initView must run before locate and loadCityList, because their callbacks reach
        // updateSelectedCity, which writes the header views and the adapter.
        initView()

        mCityList = ArrayList()
        mLocationUtil = LocationUtil()
        locate()
        loadCityList()
    }

    private fun initView() {
        // Inflated without a parent because addHeaderView attaches it to the adapter later.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.act_project_select_header, null, false)
        mCityTextView = ActUtil.findViewInView<View>(mHeaderView, R.id.cityTextView) as TextView
        mCityLinearLayout = ActUtil.findViewInView<View>(mHeaderView, R.id.cityLinearLayout) as LinearLayout
        mRelocationLinearLayout = ActUtil.findViewInView<View>(mHeaderView, R.id.relocationLinearLayout) as LinearLayout
        mRelocationTextView = ActUtil.findViewInView<View>(mHeaderView, R.id.relocationTextView) as TextView
        mAllProjectTextView = ActUtil.findViewInView<View>(mHeaderView, R.id.allProjectTextView) as TextView
        // Stays hidden until a non-empty project list arrives, and is hidden again on every change
        // of city.
        mAllProjectTextView.visibility = View.GONE

        mCityLinearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Hands the current city list to the picker. The choice comes back through
                // onActivityResult under REQUEST_CODE_SELECT_CITY.
                CitySelectAct.start(this@CarportProjectSelectActivity, REQUEST_CODE_SELECT_CITY, mCityList)
            }
        })

        mRelocationLinearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Runs the same flow as startup: it restarts a running locator, otherwise it
                // checks the permission and starts it.
                locate()
            }
        })


        mAdapter = object : QuickAdapter<ProjectListResponse.Result>(R.layout.project_item, ArrayList()) {
            override fun convert(helper: BaseViewHolder, item: ProjectListResponse.Result) {
                // Maps the item's stage code to a display name before binding it next to the
                // project name.
                val stage: String? = ConstantValue.ProjectStage.getStageName(item.stage)
                helper.setText(R.id.content_tv, item.name)
                        .setText(R.id.stageTextView, stage)
            }
        }
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // getItem gives null for a position outside the data, which lands in the same
                // toast branch as an item with no code.
                var item: ProjectListResponse.Result? = mAdapter.getItem(position)
                if (item == null || item.code == null) {
                    ToastUtils.getInstance().showToast("选择的项目编号为空")
                } else {
                    // 2 equals SELECT_CARPORT_COMMUNITY, so in that mode tapping a project does
                    // nothing.
                    if (type != 2) {
                        CarportListActivity.launch(this@CarportProjectSelectActivity, item.code!!, item.name)
                    }
                }
            }
        })
        mAdapter.addHeaderView(mHeaderView)
        mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        mRecyclerView.setAdapter(mAdapter)
    }

    private fun loadCityList() {
        val mCommonApiService: CommonApiService = HttpManager.getInstance().create(CommonApiService::class.java)
        // The request is registered with mRxManager, and its subscriber is bound to this activity.
        mRxManager.add(mCommonApiService.getCityList(), object : RxSubscriber<HttpResultNew<List<GetCityListResponse.Result>>>(this) {
            override fun getLoadType(): Int {
                return 1
            }

            // On failure nothing is shown, and mCityList keeps its earlier value.
            override fun onFail(e: Throwable) {}
            override fun onSuccess(hrn: HttpResultNew<List<GetCityListResponse.Result>>) {
                mCityList = hrn.getData()?.toMutableList()
                // If location has already succeeded, this selects the located city; otherwise
                // getCity returns null and the selection waits for onLocationSuccess.
                updateSelectedCity(getCity(mCurrentLocation, mCityList))
            }
        })
    }

    private fun loadProjectList() {
        if (mSelectedCity == null) {
            ToastUtils.getInstance().showToastRes(R.string.warn_select_city_before_project)
        } else {
            val mCommonApiService: CommonApiService = HttpManager.getInstance().create(CommonApiService::class.java)
            // Sends the selected city's code and name plus the coordinates, which are empty
            // strings when there is no fix.
            mRxManager.add(mCommonApiService.getProjectList(mSelectedCity?.code, mSelectedCity?.name, longitude, latitude, 200, 1),
                    object : RxSubscriber<HttpResult<List<ProjectListResponse.Result>>>(this@CarportProjectSelectActivity) {
                        override fun onSuccess(result: HttpResult<List<ProjectListResponse.Result>>) {
                            val list: List<ProjectListResponse.Result>? = result.getData()
                            // A null or empty result leaves the list empty, as updateSelectedCity
                            // already cleared it, and keeps the all-projects label hidden.
                            if (list == null || list.size == 0) {
                                ToastUtils.getInstance().showToast("项目数据为空")
                            } else {
                                mAllProjectTextView.visibility = View.VISIBLE
                                mAdapter.setNewData(list)
                            }
                        }

                        override fun getLoadType(): Int {
                            return 1
                        }

                        override fun onFail(e: Throwable) {
                            ToastUtils.getInstance().showToast("获取项目失败")
                        }
                    })
        }
    }

    private fun locate() {
        // A running locator is only restarted. The permission is not checked again and
        // onLocationStart is not logged.
        if (mLocationUtil!!.started) {
            mLocationUtil!!.restart()
            return
        }
        onLocationStart()

        AppUtils.checkPermission(this,
                object : PermissionAction.ApplyPermissionResultListener() {
                    override fun applyResult(granted: Boolean, permission: String?) {
                        if (granted) {
                            mLocationUtil!!.start(object : VsCallback<LocationResult> {
                                override fun onSuccess(result: LocationResult) {
                                    // The callback can arrive after the activity is destroyed, and
                                    // returning here keeps it from touching views or showing
                                    // toasts.
                                    if (isDestroyed) return
                                    // A fix without a city name counts as a failure and asks the
                                    // user to choose a city by hand.
                                    if (checkLocation(result)) {
                                        onLocationSuccess(result)
                                    } else {
                                        onLocationFail(getString(R.string.warn_locate_error_self_select_city))
                                    }
                                    onLocationFinish()
                                }

                                override fun onFail(e: Exception) {
                                    if (isDestroyed) return
                                    onLocationFail(e.message)
                                    onLocationFinish()
                                }
                            })
                        } else {
                            // A denied permission takes the same failure path, with its own
                            // message.
                            onLocationFail(getString(R.string.warn_permission_locate_self_select_city))
                            onLocationFinish()
                        }
                    }
                }
                , Manifest.permission.ACCESS_FINE_LOCATION)
    }


    private fun onLocationSuccess(result: LocationResult) {
        mCurrentLocation = result
        Logger.debug(TAG, "定位经纬度 ${mCurrentLocation?.getLatitude()},${mCurrentLocation?.getLongitude()}")
        // Selects a city only if the city list has loaded and holds a name exactly equal to the
        // located one.
        updateSelectedCity(getCity(mCurrentLocation, mCityList))
        mRelocationLinearLayout.isEnabled = true
    }

    private fun checkLocation(location: LocationResult?): Boolean {
        return location != null && !StrUtil.isEmpty(location.getCityName())
    }

    private fun updateSelectedCity(city: GetCityListResponse.Result?) {
        // A null city is ignored, so the previous selection and its list stay as they are.
        if (city == null) return
        mSelectedCity = city
        mCityTextView.text = city.name
        // Clearing the list first keeps the old city's projects from showing if the new request
        // fails or returns nothing.
        mAdapter.setNewData(ArrayList())
        mAllProjectTextView.visibility = View.GONE
        loadProjectList()
    }

    private fun onLocationStart() {
        Logger.debug(TAG, "onLocationStart")
    }

    private fun onLocationFinish() {
        Logger.debug(TAG, "onLocationFinish")
    }

    private fun onLocationFail(info: String?) {
        // The toast is posted to the UI thread, so it is shown there whichever thread invokes the
        // callback.
        com.aldemex.libvanke.util.AppUtils.runOnUiThread(object : Runnable {
            override fun run() {
                ToastUtils.getInstance().showToast(info)
            }
        })
    }

    private val longitude: String
        private get() {
            // For example, a fix with longitude 113.9 becomes "113.9", and no fix becomes "".
            return if (mCurrentLocation == null) "" else mCurrentLocation?.getLongitude().toString()
        }

    private val latitude: String
        private get() {
            return if (mCurrentLocation == null) "" else mCurrentLocation?.getLatitude().toString()
        }

    /**
     * Returns the first city whose name equals the located city name exactly. For example, with a
     * located name "A" and the list [B, A, A], it returns the first A. It returns null if the fix
     * has no city name, the list is null or empty, or no name matches.
     */
    private fun getCity(currentLocation: LocationResult?, cityList: List<GetCityListResponse.Result>?): GetCityListResponse.Result? {
        if (checkLocation(currentLocation) && cityList != null && cityList.size != 0) {
            for (result in cityList) {
                if (result.name == currentLocation?.getCityName()) {
                    return result
                }
            }
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SELECT_CITY && resultCode == Activity.RESULT_OK && data != null) {
            // The picker must return a Serializable "city" extra. A missing extra casts to null
            // and shows the failure toast.
            val city: GetCityListResponse.Result? = data.getSerializableExtra("city") as GetCityListResponse.Result?
            if (city != null) {
                updateSelectedCity(city)
            } else {
                ToastUtils.getInstance().showToast("城市选择失败")
            }
        }
    }

    /**
     * Releases the locator and empties the city list before the base teardown.
     */
    override fun onDestroy() {
        if (mLocationUtil != null) {
            mLocationUtil!!.release()
        }
        if (mCityList != null) {
            mCityList!!.clear()
        }
        super.onDestroy()
    }

    companion object {
        private val TAG: String = ProjectSelectAct::class.java.getSimpleName()
        const val SELECT_COMMUNITY = 1
        const val SELECT_CARPORT_COMMUNITY = 2

        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, CarportProjectSelectActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        private const val REQUEST_CODE_SELECT_CITY = 100
    }
}
