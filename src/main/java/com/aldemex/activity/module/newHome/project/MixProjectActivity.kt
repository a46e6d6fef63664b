/*
 * Lets the user choose a project near them. It asks for the device location and fetches the city
 * list in parallel, matches the located city by name against that list, and loads that city's
 * projects into a list. locationResultLdt and cityResultLdt both feed merge, whose observer passes
 * the matched city to updateSelectedCity; that method stores cityCode and cityName and calls
 * loadProject. A city picked by hand in CitySelectAct comes back through onActivityResult into the
 * same updateSelectedCity. Tapping a project opens BuildingSelectAct with the stored city name,
 * and search passes on the city code and coordinates.
 */
package com.aldemex.activity.module.newHome.project

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.CommonApiService
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.itfc.VsCallback
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.livedata.addMultipleSource
import com.aldemex.activity.common.location.DefaultLocationResult
import com.aldemex.activity.common.location.LatLng
import com.aldemex.activity.common.location.LocationResult
import com.aldemex.activity.common.location.LocationUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.model.oldResponse.GetCityListResponse
import com.aldemex.activity.module.newHome.die.ProjectItem
import com.aldemex.activity.module.user.mine.BuildingSelectAct
import com.aldemex.activity.module.user.mine.CitySelectAct
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.permission.PermissionAction
import com.aldemex.libvanke.util.ToastUtils

@Keep
@Route(path = "/app/MixProjectActivity")
class MixProjectActivity : BaseToolbarActivity() {

    //true 时可以通过返回键关闭
    private val canClose: Boolean by lazy {
        // Falls back to true when the activity has no intent or the extra is absent, so the screen
        // closes normally by default.
        intent?.getBooleanExtra("canClose", true) ?: true
    }

    /**
     * Must match the check in onActivityResult, or a city picked in CitySelectAct is ignored.
     */
    private val REQUEST_CODE_SELECT_CITY: Int = 100

    val locationUtil: LocationUtil by lazy {
        LocationUtil()
    }

    val locationResultLdt: StrictLiveData<LocationResult> by lazy {
        StrictLiveData()
    }

    val cityResultLdt: StrictLiveData<List<GetCityListResponse.Result>> by lazy {
        StrictLiveData()
    }

    //定位结果或城市列表变化时，重新匹配当前城市
    val merge: MediatorLiveData<GetCityListResponse.Result?> by lazy {
        MediatorLiveData<GetCityListResponse.Result?>().apply {
            // The block reads the current value of both sources, so whichever emits last re-runs
            // the match against the latest value of the other.
            addMultipleSource(locationResultLdt, cityResultLdt) {
                getCity(locationResultLdt.value, cityResultLdt.value)
            }
        }
    }

    /**
     * Returns null until both a location with a city name and a city list exist; the match is an
     * exact name comparison that returns the first hit. For example, a located city "X" with no
     * list entry named "X" gives null.
     */
    private fun getCity(
        locationResult: LocationResult?,
        list: List<GetCityListResponse.Result>?
    ): GetCityListResponse.Result? {
        val address = locationResult?.getCityName() ?: return null
        val cityList = list ?: return null
        return cityList.find { it.name == address }
    }

    private var cityCode: String? = null;
    private var cityName: String? = null;

    public override fun getChildContentViewLayoutID(): Int = R.layout.activity_mix_project

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setCloseToolbar()
        findViewById<TextView>(R.id.text_locate).setOnClickListener {
            locate()
        }
        findViewById<RecyclerView>(R.id.recycler_all).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_all).layoutManager = LinearLayoutManager(this)
        findViewById<TextView>(R.id.text_city).setOnClickListener {
            // Hands over the already loaded cities, or an empty list if the request has not
            // returned yet.
            CitySelectAct.start(
                this,
                REQUEST_CODE_SELECT_CITY,
                this@MixProjectActivity.cityResultLdt.value ?: emptyList()
            )
        }
        findViewById<TextView>(R.id.text_search).setOnClickListener {
            val intent = Intent(this, MixPrjSearchActivity::class.java)
            intent.putExtra("data", cityCode)
            // Uses DefaultLocationResult's coordinates when no location has been posted yet.
            val loc = locationResultLdt.value ?: DefaultLocationResult()
            intent.putExtra("extra", LatLng(loc.getLatitude(), loc.getLongitude()))
            startActivity(intent)
        }

        // Both requests start together; merge only yields a city once both have posted a value.
        locate()
        loadCityList()
        locationResultLdt.observe(this) {
            // Closes the dialog that applyResult opened, for real fixes and fallback defaults
            // alike.
            dismissProgressDialog()
            // Street plus street number when a street exists, otherwise the full address; a null
            // street number is treated as empty.
            val address = it?.getStreet()?.let { addr -> addr + (it?.getStreetNumber() ?: "") }
                ?: ""
            // For example, street "A Rd" with a null number shows "A Rd"; with no street the full
            // address is shown instead.
            findViewById<TextView>(R.id.text_addr).text =
                address.orEmpty().ifEmpty { it?.getAddress().orEmpty() }
        }

        merge.observe(this) {
            updateSelectedCity(it)
        }
    }

    private fun loadCityList() {
        val service: CommonApiService =
            HttpManager.getInstance().getApi(CommonApiService::class.java)
        mRxManager.add(
            service.cityList,
            object : RxSubscriber<HttpResultNew<List<GetCityListResponse.Result>>>() {
                override fun getLoadType(): Int {
                    return 1;
                }

                override fun onFail(e: Throwable) {
                    // Posting an empty list on failure still lets merge recompute; it then finds
                    // no city and nothing is loaded.
                    cityResultLdt.setData(emptyList())
                }

                override fun onSuccess(response: HttpResultNew<List<GetCityListResponse.Result>>?) {
                    // The payload may be null, and getCity then returns null.
                    cityResultLdt.setData(response?.getData())
                }
            })
    }

    private var pageNo: Int = 1
    private val adapter: QuickAdapter<ProjectItem> by lazy {
        object : QuickAdapter<ProjectItem>(R.layout.item_mix_project) {
            override fun convert(holder: BaseViewHolder, item: ProjectItem) {
                holder?.setText(R.id.text_prj, item?.name)
            }
        }.apply {
            // The safe cast skips anything that is not a ProjectItem instead of throwing.
            setOnItemClickListener { adapter, _, position ->
                (adapter.getItem(position) as? ProjectItem)?.let { gotoSelectBuilding(it) }
            }
        }
    }

    private fun gotoSelectBuilding(data: ProjectItem) {
        // cityName is whatever updateSelectedCity stored last, so it can be null if no city was
        // ever matched or picked.
        BuildingSelectAct.launch(this, cityName, data.name, data.code)
    }

    /**
     * Coordinates come from the last posted location, or from DefaultLocationResult when none
     * exists.
     */
    private fun loadProject(cityCode: String) {
        val service: OnewoGateService =
            HttpManager.getInstance().getApi(OnewoGateService::class.java)
        val locationResult = locationResultLdt.value
        val location = locationResult ?: DefaultLocationResult()
        val params = mutableMapOf<String, Any?>()
        params["cityCode"] = cityCode
        params["isInnerDisc"] = 1
        params["lat"] = location.getLatitude()
        params["lng"] = location.getLongitude()
        mRxManager.add(
            service.loadNearProject(params),
            object : RxSubscriber<HttpResultNew<List<ProjectItem>>?>(this@MixProjectActivity) {
                override fun getLoadType(): Int {
                    return 0
                }

                // Failure leaves the list showing the previous city's projects.
                override fun onFail(e: Throwable?) {
                }

                override fun onSuccess(response: HttpResultNew<List<ProjectItem>>?) {
                    // Replaces the whole list, so results from an earlier city do not remain.
                    adapter.setList(response?.getData()?.toMutableList())
                }
            }
        )
    }

    private fun locate() {
        // A repeat request only restarts the running locator; it skips the permission check and no
        // progress dialog is shown.
        if (locationUtil.started) {
            locationUtil.restart();
            return
        }
        AppUtils.checkPermissions(
            this,
            object : PermissionAction.ApplyPermissionResultListener() {
                override fun applyResult(hasPermission: Boolean, permissionName: String) {
                    // The dialog is shown before branching because every branch posts to
                    // locationResultLdt, whose observer dismisses it.
                    showProgressDialog()
                    if (hasPermission) {
                        //已经有了权限
                        locationUtil.start(object : VsCallback<LocationResult> {
                            override fun onFail(e: Exception?) {
                                // A failed fix still posts a default, so the dialog closes and
                                // loadProject has coordinates to send.
                                locationResultLdt.setData(DefaultLocationResult())
                            }

                            override fun onSuccess(result: LocationResult?) {
                                Log.i("asd", "onSuccess: ${result?.getCityName()} ${result?.getAddress()}")
                                locationResultLdt.setData(result)
                            }
                        })
                    } else {
                        // If permission is denied, a default is posted so the screen keeps working
                        // without location.
                        locationResultLdt.setData(DefaultLocationResult())
                    }
                }

                override fun onExplainCancel() {
                    super.onExplainCancel()
                    // Cancelling the explanation also posts a default, so the progress dialog is
                    // not left open.
                    locationResultLdt.setData(DefaultLocationResult())
                }
            },
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    }

    /**
     * The project list is where the loading state is shown.
     */
    override fun getLoadingTargetView(): View {
        return findViewById<RecyclerView>(R.id.recycler_all)
    }

    public override fun getTopTitle(): CharSequence {
        return ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is ignored unless it is this request, it succeeded and it carries data.
        if (requestCode == REQUEST_CODE_SELECT_CITY && resultCode == Activity.RESULT_OK && data != null) {
            val extra = data.getSerializableExtra("city") as? GetCityListResponse.Result
            // The toast appears when the "city" extra is missing or is not a
            // GetCityListResponse.Result.
            extra?.let { updateSelectedCity(it) } ?: ToastUtils.getInstance().show("城市选择失败")
        }
    }

    /**
     * A null city, meaning no match, does nothing. Otherwise paging goes back to the first page,
     * the city is stored and shown, and its projects are reloaded.
     */
    private fun updateSelectedCity(city: GetCityListResponse.Result?) {
        city?.let {
            pageNo = 1
            cityCode = it.code
            cityName = it.name
            findViewById<TextView>(R.id.text_city).text = it.name
            loadProject(it.code)
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When canClose is false, the back press is swallowed and the activity stays open.
        if (canClose) {
            super.onBackPressed()
        }
    }

}
