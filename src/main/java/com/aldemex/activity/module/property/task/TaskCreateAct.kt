/*
 * Lets a user compose and submit a property service request whose form and submission path depend
 * on an integer type read from the launching intent. During setup the type is validated, with 1 as
 * the fallback. initData then turns it into a title, a hint and visibility flags for the photo,
 * bucket, appointment time, tips and amount sections, and those flags are applied to the views.
 * Sending branches by type: complaints pass a content precheck first, rent and sell post only the
 * text, commissions first query a status, and the rest upload photos and then create a task. All
 * task creations share one callback that moves on only when the server returns task data, and the
 * companion object builds launch intents, sending some types to other screens.
 */
package com.aldemex.activity.module.property.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.CommonUtil
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.DurationTimePicker
import com.aldemex.activity.common.utils.RepeatClickUtil
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.utils.VKPhotoPickerHelper
import com.aldemex.activity.common.utils.ViewUtils
import com.aldemex.activity.common.utils.component.ImageUploadUtil
import com.aldemex.activity.common.widget.view.CashierInputFilter
import com.aldemex.activity.common.widget.view.LimitEditText
import com.aldemex.activity.model.oldResponse.CommissionTaskResponse
import com.aldemex.activity.model.oldResponse.Task
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.property.util.TaskUtil
import com.aldemex.activity.module.user.UserModel
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * 创建物业服务任务
 */
@Route(path = "/property/task/create")
class TaskCreateAct : BaseTopBarActivity() {

    /**
     * Title chosen by initData from type; getTopTitle returns it, and it stays null until initData
     * runs.
     */
    private var pageTitle: String? = null

    /**
     * Initial body text; the ARouter injector sets it, getBundleExtras sets it again from the
     * "content" extra, and setup copies it into the editor when it is not empty.
     */
    @JvmField
    @Autowired(name = "content")
    var mInitContent: String? = null
    /**
     * Photo paths passed in through the "photo_list" extra; setup appends them to selectedImages
     * so they are uploaded with the task.
     */
    @JvmField
    var photoList: ArrayList<String>? = null
    private lateinit var photoPickerHelper: VKPhotoPickerHelper

    /**
     * Created in initViewsAndEvents and cleared in onDestroy; onViewClicked dereferences it with
     * !!, so the time row must not be clicked before setup.
     */
    private var timePicker: DurationTimePicker? = null
    /**
     * Appointment bounds in yyyy-MM-dd HH:mm:ss, empty until a range is picked; buildTaskParams
     * sends them only when both are non-empty.
     */
    private var appointmentStartTime: String = ""
    private var appointmentEndTime: String = ""

    /**
     * 显示页面信息
     */
    private var photoVisibility = 0
    /**
     * Flags holding View.VISIBLE or View.GONE, filled by initData and applied to their layouts in
     * initViewsAndEvents; bucketVisibility also decides whether buildTaskParams adds the bucket
     * suffix.
     */
    private var bucketVisibility = 0
    private var timeVisibility = 0
    private var tipsVisibility = 0
    private var moneyVisibility = 0

    /**
     * Request kind. readTypeFromIntent later replaces any injected value with the intent's "type"
     * extra, which defaults to 1, and also uses 1 when isValidType rejects the value.
     */
    @JvmField
    @Autowired
    var type = 0

    /**
     * Editor hint; only type 6 keeps a non-empty injected value, and initData overwrites it for
     * every other valid type.
     */
    @JvmField
    @Autowired
    var hint: String? = null
    private lateinit var contentEditText: LimitEditText
    private lateinit var hasBucketSwitch: Switch
    private lateinit var selectTimeLayout: RelativeLayout
    private lateinit var selectTimeInfo1Text: TextView
    private lateinit var selectTimeInfo2Text: TextView
    private lateinit var moneyEdit: EditText
    private lateinit var moneyLayout: RelativeLayout
    private lateinit var addPhotoLayout: LinearLayout
    private lateinit var hasBucketLayout: RelativeLayout
    private lateinit var tipsText: TextView
    private lateinit var selectTimeIcon: ImageView

    /**
     * Paths uploaded on send; each photo picker result replaces the whole list.
     */
    private lateinit var selectedImages: ArrayList<String>// 选择的图片路径集合

    /**
     * API proxy from HttpManager; precheckContent, createTask and submitRentOrSell recreate it
     * before their calls.
     */
    private var apiService: KeeperApiService = HttpManager.getInstance().create(KeeperApiService::class.java)

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.act_task_create
    }

    override fun isARouterParamInjectHere(): Boolean {
        return true
    }

    override fun getTopTitle(): CharSequence? {
        return pageTitle
    }

    override fun hasSenseDigit(): Boolean {
        return true
    }

    /**
     * Reads "content" and "photo_list" directly from the bundle; a missing "content" key sets
     * mInitContent to null, discarding any injected value.
     */
    override fun getBundleExtras(bundle: Bundle) {
        super.getBundleExtras(bundle)
        mInitContent = bundle.getString("content")
        photoList = bundle.getStringArrayList("photo_list")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.initStatusBar(this, null)
        super.onCreate(savedInstanceState)
    }

    /**
     * Hides the keyboard whenever the screen leaves the foreground, since setup opens it
     * automatically.
     */
    override fun onPause() {
        super.onPause()
        AppUtils.hideSoftInput(this)
    }

    /**
     * Maps type to the title, the hint and which optional sections show. Types other than 1–6 and
     * 9 match no branch and leave everything unset, so readTypeFromIntent must run first. For
     * example, type 9 shows photos, time, tips and amount, while type 4 hides all five sections.
     */
    private fun initData() {
        when (type) {
            2 -> {
                pageTitle = getString(R.string.repair_service)
                hint = getString(R.string.service_tip_repair)
                photoVisibility = View.VISIBLE
                bucketVisibility = View.GONE
                timeVisibility = View.VISIBLE
                tipsVisibility = View.GONE
                moneyVisibility = View.GONE
            }
            6 -> {
                pageTitle = getString(R.string.help_service)
                // Only the help type keeps a hint passed by the caller; an empty or missing hint
                // gets the default help tip.
                if (hint == null || hint!!.isEmpty()) {
                    hint = getString(R.string.service_tip_help)
                }
                photoVisibility = View.GONE
                bucketVisibility = View.GONE
                timeVisibility = View.GONE
                tipsVisibility = View.GONE
                moneyVisibility = View.GONE
            }
            5 -> {
                pageTitle = getString(R.string.complain)
                hint = getString(R.string.service_tip_complain)
                photoVisibility = View.VISIBLE
                bucketVisibility = View.GONE
                timeVisibility = View.GONE
                tipsVisibility = View.GONE
                moneyVisibility = View.GONE
            }
            1 -> {
                pageTitle = getString(R.string.water_service)
                hint = getString(R.string.service_tip_water)
                photoVisibility = View.GONE
                bucketVisibility = View.VISIBLE
                timeVisibility = View.VISIBLE
                tipsVisibility = View.GONE
                moneyVisibility = View.GONE
            }
            4 -> {
                pageTitle = getString(R.string.service_second_hand_house_sell)
                hint = getString(R.string.service_tip_house_sell)
                photoVisibility = View.GONE
                bucketVisibility = View.GONE
                timeVisibility = View.GONE
                tipsVisibility = View.GONE
                moneyVisibility = View.GONE
            }
            3 -> {
                pageTitle = getString(R.string.service_house_rent)
                hint = getString(R.string.service_tip_house_rent)
                photoVisibility = View.GONE
                bucketVisibility = View.GONE
                timeVisibility = View.GONE
                tipsVisibility = View.GONE
                moneyVisibility = View.GONE
            }
            9 -> {
                pageTitle = getString(R.string.commission)
                hint = getString(R.string.commission_hint)
                photoVisibility = View.VISIBLE
                bucketVisibility = View.GONE
                timeVisibility = View.VISIBLE
                tipsVisibility = View.VISIBLE
                moneyVisibility = View.VISIBLE
            }
        }
    }

    /**
     * Accepts 1 to 6 and 9. Types 7 and 8, which newTaskIntent routes to other activities, are
     * rejected here and would become 1.
     */
    private fun isValidType(type: Int): Boolean {
        return (type == 6
                || type == 1
                || type == 2
                || type == 5
                || type == 3
                || type == 4
                || type == 9)
    }

    /**
     * Binds the views, settles the type, then configures the form in a fixed order. initData must
     * run after readTypeFromIntent and before the title, hint and visibility flags are applied.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        contentEditText = findViewById<View>(R.id.content_let) as LimitEditText
        hasBucketSwitch = findViewById<View>(R.id.has_bucket_switch) as Switch
        selectTimeLayout = findViewById<View>(R.id.select_time_rl) as RelativeLayout
        selectTimeInfo1Text = findViewById<View>(R.id.select_time_info1_tv) as TextView
        selectTimeInfo2Text = findViewById<View>(R.id.select_time_info2_tv) as TextView
        addPhotoLayout = findViewById<View>(R.id.add_photo_ll) as LinearLayout
        hasBucketLayout = findViewById<View>(R.id.has_bucket_rl) as RelativeLayout
        tipsText = findViewById<View>(R.id.tips_tv) as TextView
        selectTimeIcon = findViewById<View>(R.id.select_time_icon_iv) as ImageView
        moneyLayout = findViewById<View>(R.id.money_rl) as RelativeLayout
        moneyEdit = findViewById<View>(R.id.money_edit) as EditText
        selectTimeLayout.setOnClickListener { view: View -> onViewClicked(view) }
        readTypeFromIntent()
        // For a test house code, help (6) and complaint (5) requests are replaced by the tips
        // screen with type "3", and this activity closes before any further setup.
        if (UserModel.isTestCode(ZZEContext.getInstance().houseCode)) {
            if (type == 6 || type == 5) {
                RouteManager.routeTo(this, RouteUtil.buildRouteWithParam("/common/tips",
                        "type", "3"))
                finish()
                return
            }
        }
        initData()
        setTopBarTitle(pageTitle)
        // Toggling the bucket switch only vibrates; buildTaskParams reads its state later.
        hasBucketSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            Shaker.vibrate(this, 0)
        }
        topBarHelper.setDividerVisible(false)
        // RepeatClickUtil debounces the send button, so a quick double tap does not submit twice.
        setRightButtonRes(R.string.btn_send, object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!RepeatClickUtil.isRepeatClick()) {
                    onSendClicked()
                }
            }
        })
        selectedImages = ArrayList()
        addPhotoLayout.visibility = photoVisibility
        hasBucketLayout.visibility = bucketVisibility
        selectTimeLayout.visibility = timeVisibility
        tipsText.visibility = tipsVisibility
        moneyLayout.visibility = moneyVisibility

        // Caps typed amounts at 999.99 and shows a toast about the limit when input would go past
        // it.
        val cashier = CashierInputFilter(999.99, true)
        cashier.setListener(object : CashierInputFilter.Listener {
            override fun onMaxExceeded() {
                ToastUtils.getInstance().show("佣金最高可输入999.99元")
            }
        })
        moneyEdit.filters = arrayOf<InputFilter>(cashier)

        // 初始化预约时间
        if (TextUtils.isEmpty(appointmentStartTime)) {
            // At first setup appointmentStartTime is empty, so the row shows the prompt text; both
            // bounds are reset just below.
            selectTimeInfo2Text.text = "请选择"
        } else {
            selectTimeLayout.isClickable = (false)
            selectTimeInfo2Text.text = TimeUtil.formatTimeRangeStrings(appointmentStartTime, appointmentEndTime)
        }
        timePicker = DurationTimePicker()
        appointmentStartTime = ""
        appointmentEndTime = ""

        // Send starts disabled, and the watcher enables it only while the editor holds text.
        setSendButtonState(false)

        contentEditText.setHint(hint)
        contentEditText.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                setSendButtonState(editable.isNotEmpty())
            }
        })

        if (!StrUtil.isEmpty(mInitContent)) {
            contentEditText.setText(mInitContent)
            contentEditText.setSelection(mInitContent!!.length)
        } else {
            contentEditText.setText("")
        }

        // Caller photos are added before the picker exists, and the first picker result clears
        // them.
        if (photoList != null && !photoList!!.isEmpty()) {
            selectedImages.addAll(photoList as ArrayList<String>)
        }

        //获得焦点并弹出软键盘
        contentEditText.post {
            // Posted so that focus and the keyboard are requested after the view is laid out.
            if (contentEditText != null) {
                contentEditText.editTextView.requestFocus()
            }
            AppUtils.showSoftInputDelayed(this, this.contentEditText.editTextView)
        }

        val photosLayout: BGASortableNinePhotoLayout = findViewById(R.id.snpl_moment_add_photos)
        // The picker is limited to four photos, and each result replaces selectedImages with the
        // returned paths.
        photoPickerHelper = VKPhotoPickerHelper.Builder(this, photosLayout,
                object : VKPhotoPickerHelper.PhotoPickerCallback<List<String>> {
                    override fun onResult(photoPaths: List<String>) {
                        selectedImages.clear()
                        selectedImages.addAll(photoPaths)
                    }
                })
                .setMaxCount(4)
                .build()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (timePicker != null)
            timePicker = null
    }

    /**
     * Forwards activity results so the photo picker receives the photos chosen in the screens it
     * launched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoPickerHelper.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 选择预约时间
     */
    private fun onViewClicked(view: View) {
        // Opens the duration picker and stores the chosen range twice: as server-format strings
        // for the request and as a display string on the row.
        when (view.id) {
            R.id.select_time_rl -> timePicker!!.show(this@TaskCreateAct, "", object : DurationTimePicker.OnTimeSelectListener {
                override fun onTimeSelect(start: Calendar, end: Calendar) {
                    appointmentStartTime = TimeUtil.formatDate(start.time, "yyyy-MM-dd HH:mm:ss")
                    appointmentEndTime = TimeUtil.formatDate(end.time, "yyyy-MM-dd HH:mm:ss")
                    selectTimeInfo2Text.text = TimeUtil.formatTimeRangeDates(start.time, end.time)
                }
            })
        }
    }

    private fun onSendClicked() {
        // Empty content stops every path with a toast; otherwise the type picks the submit flow.
        if (StrUtil.isEmpty(contentEditText.text.toString())) {
            ToastUtils.getInstance().show(getString(R.string.please_input_something))
        } else {
            if (type == 5) {
                submitComplaint()
            } else if (type == 3 || type == 4) {
                submitRentOrSell()
            } else if (type == 9) {
                submitCommission()
            } else {
                submitGeneralTask()
            }
        }
    }

    private fun setSendButtonState(b: Boolean) {
        setRightButtonEnabled(b)
    }

    /**
     * Uploads the images, then posts them with the content to a precheck request. It discards the
     * precheck result but keeps the uploaded names, then creates the task. An error at any step
     * ends the chain before creation.
     */
    private fun submitComplaint() {
        val c = ImageUploadUtil.uploadFeedbackImages(selectedImages)
                .flatMap(object : Function<List<String>, ObservableSource<List<String>>> {
                    override fun apply(images: List<String>): ObservableSource<List<String>> {
                        return precheckContent(images)
                                .map(object : Function<HttpResult<*>, List<String>> {
                                    override fun apply(result: HttpResult<*>): List<String> {
                                        return images
                                    }
                                })
                    }
                })
                .flatMap { images -> createTask(images) }

        mRxManager.add(c, createSubmitCallback())
    }

    /**
     * Commission tasks first fetch a status from getHomeDeliveryStatus; handleCreateResult then
     * decides whether to upload and create or to stop.
     */
    private fun submitCommission() {
        val observable = apiService.getHomeDeliveryStatus()
                .flatMap { result -> handleCreateResult(result) }

        mRxManager.add(observable, createSubmitCallback())
    }

    /**
     * Uploads the selected images, then creates the task with the names the upload returns.
     */
    private fun submitGeneralTask() {
        val observable = ImageUploadUtil.uploadFeedbackImages(selectedImages)
                .flatMap { images -> createTask(images) }

        mRxManager.add(observable, createSubmitCallback())
    }

    /**
     * 提交前校验内容
     */
    private fun precheckContent(images: List<String>?): Observable<HttpResult<*>> {
        // Builds the check request with is_post set to false, and adds images only when the list
        // is non-empty.
        apiService = HttpManager.getInstance().create(KeeperApiService::class.java)
        val params = HashMap<String, Any>()

        params["content"] = contentEditText.text.toString()
        params["is_post"] = false
        if (images != null && images.isNotEmpty()) {
            params["images"] = images
        }
        return apiService.submitComplaint(params)
    }

    /**
     * 创建任务
     */
    private fun createTask(images: List<String>?): Observable<HttpResult<Task>> {
        // Parameters come from the form state at call time, which is after the uploads finish.
        val params = buildTaskParams(images)
        apiService = HttpManager.getInstance().create(KeeperApiService::class.java)
        return apiService.createTask(params)
    }

    /**
     * Assembles the string map for task creation from the main house, the form fields and the
     * launching intent.
     */
    private fun buildTaskParams(images: List<String>?): Map<String, String> {
        val house: UserHouse = ZZEContext.getInstance().mainHouse
        val params = HashMap<String, String>()

        params["project_code"] = house.projectCode
        params["house_code"] = house.code
        params["address"] = house.name
        params["title"] = getTaskTitle()

        var content = contentEditText.text.toString()
        // 桶选项可见时，根据开关状态处理内容
        if (bucketVisibility == View.VISIBLE) {
            // Only type 1 shows the bucket row, so only that type gets the switch-based suffix.
            content = TaskUtil.withBucketSuffix(content, hasBucketSwitch.isChecked)
        }
        // For type 9 with an amount entered, the amount is formatted by DigitalUtil and appended
        // to the content through the commission_money format string.
        if (type == 9 && !TextUtils.isEmpty(moneyEdit.text)) {
            val money = DigitalUtil.formatStringAmount(moneyEdit.text.toString())
            content = content + String.format(getString(R.string.commission_money), money)
        }

        params["content"] = content

        // A picked range is sent as is. Type 9 without a range sends the current time as both
        // start and end, and other types send no times.
        if ("" != appointmentStartTime && "" != appointmentEndTime) {
            params["appointment_start_time"] = appointmentStartTime
            params["appointment_end_time"] = appointmentEndTime
        } else if (type == 9 && "" == appointmentStartTime && "" == appointmentEndTime) {
            val ins: Calendar = Calendar.getInstance()
            val str = TimeUtil.formatDate(ins.time, "yyyy-MM-dd HH:mm:ss")
            params["appointment_start_time"] = str
            params["appointment_end_time"] = str
        }

        // Uploaded names are turned into URLs and joined with commas, so two images become
        // "url1,url2".
        if (images != null && images.isNotEmpty()) {
            params["images"] = CommonUtil.joinStrings(ImageUploadUtil.buildUrls(images).toTypedArray(), ",")
        }

        // fwjTaskId is set by newTaskIntentWithContent and forwarded only when non-empty.
        val fwjTaskId = intent.getStringExtra("fwjTaskId")
        if (!TextUtils.isEmpty(fwjTaskId)) {
            params["fwj_task_id"] = fwjTaskId!!
        }

        return params
    }

    /**
     * Title sent to the server. Types 3 and 4 use house_rent and house_sale, which differ from the
     * page-title strings in initData, and unknown types fall back to the help title.
     */
    private fun getTaskTitle(): String {
        return when (type) {
            6 -> {
                getString(R.string.help_service)
            }
            1 -> {
                getString(R.string.water_service)
            }
            2 -> {
                getString(R.string.repair_service)
            }
            5 -> {
                getString(R.string.complain)
            }
            3 -> {
                getString(R.string.house_rent)
            }
            4 -> {
                getString(R.string.house_sale)
            }
            9 -> {
                getString(R.string.commission)
            }
            else -> {
                getString(R.string.help_service)
            }
        }
    }

    /**
     * Shared by all task-creation flows, and only a result carrying data counts as success. The
     * empty HttpResult values emitted by handleVerifyFailure and handleCommissionStatus therefore
     * end here without navigation, after their toasts.
     */
    private fun createSubmitCallback(): RxSubscriber<HttpResult<Task>> {
        return object : RxSubscriber<HttpResult<Task>>(this@TaskCreateAct) {
            override fun onSuccess(taskHttpResult: HttpResult<Task>?) {
                if (taskHttpResult != null && taskHttpResult.getData() != null) {
                    reportUmengTaskType()

                    // Type 9 goes to the success page, 3 and 4 just close, and all other types
                    // open the task list before closing.
                    when (type) {
                        9 -> {
                            readyGo(CreateTaskSuccessActivity::class.java)
                            finish()
                        }
                        3, 4 -> {
                            finish()
                        }
                        else -> {
                            RouteManager.routeTo(this@TaskCreateAct, RouteUtil.buildRoute("/property/task/list"))
                            finish()
                        }
                    }
                }
            }

            override fun getLoadType(): Int {
                return 1
            }

            override fun onFail(e: Throwable) {}
            override fun isShowToast(): Boolean {
                return true
            }
        }
    }

    private fun readTypeFromIntent() {
        type = intent.getIntExtra("type", 1)
        if (!isValidType(type)) {
            type = 1
        }
    }

    private fun createTaskAfterUpload(images: List<String>?): ObservableSource<HttpResult<Task>> {
        return createTask(images)
    }

    /**
     * Reads the commission status. A missing payload ends with a verification-failure toast,
     * status 0 uploads images and creates the task, and any other status ends with
     * handleCommissionStatus and an empty result.
     */
    private fun handleCreateResult(result: HttpResult<*>?): ObservableSource<HttpResult<Task>> {
        if (result == null || result.getData() == null) {
            return Observable.just(HttpResult<Task>()).subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap { r -> handleVerifyFailure(r) }
        }
        // The payload is cast to CommissionTaskResponse; any other data type throws
        // ClassCastException and fails the chain.
        val rs = result.getData() as CommissionTaskResponse
        if (rs.status == 0) {
            return ImageUploadUtil.uploadFeedbackImages(selectedImages)
                    .flatMap({ images -> createTaskAfterUpload(images) })
        }
        return Observable.just(result.getData() as CommissionTaskResponse)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap { res -> handleCommissionStatus(res) }
    }

    /**
     * Logs an analytics event named by type; types 3, 4 and 9 log "unknown".
     */
    private fun reportUmengTaskType() {
        var task = "unknown"
        when (type) {
            1 -> task = "53"
            2 -> task = "52"
            5 -> task = "55"
            6 -> task = "54"
            else -> {
            }
        }
        UmengManager.logEventByName(this, task)
    }

    /**
     * Rent and sell requests send only the text, with no images, times or house fields. On success
     * the activity returns RESULT_OK to its caller and closes, and on failure it shows a toast.
     */
    private fun submitRentOrSell() {
        apiService = HttpManager.getInstance().create(KeeperApiService::class.java)
        val content: String = contentEditText.text.toString()
        val params = HashMap<String, Any>()
        params["content"] = content

        val rsb = object : RxSubscriber<HttpResult<*>>(this@TaskCreateAct) {
            override fun onSuccess(result: HttpResult<*>) {
                val data = Intent()
                setResult(Activity.RESULT_OK, data)
                finish()
            }

            override fun getLoadType(): Int {
                return 1
            }

            override fun onFail(e: Throwable) {
                ToastUtils.getInstance().show("提交失败!")
            }
        }
        // onSendClicked calls this only for types 3 and 4, which choose between the two endpoints.
        if (type == 4) {
            mRxManager.add(apiService.sellHouse(params), rsb)
        } else if (type == 3) {
            mRxManager.add(apiService.rentHouse(params), rsb)
        }

    }

    companion object {
        /**
         * Starts the screen that newTaskIntent picks for the given type.
         */
        @JvmStatic
        fun startCreate(context: Context, type: Int) {
            val intent = newTaskIntent(context, type)
            context.startActivity(intent)
        }

        /**
         * Type 7 opens FwjTaskCreateActivity, type 8 opens IllegalParkReportActivity, and every
         * other type opens this activity. The type always goes into the "type" extra.
         */
        @JvmStatic
        fun newTaskIntent(context: Context?, type: Int): Intent {
            val intent: Intent
            if (type == 7) {
                intent = Intent(context, FwjTaskCreateActivity::class.java)
            } else if (type == 8) {
                intent = Intent(context, IllegalParkReportActivity::class.java)
            } else {
                intent = Intent(context, TaskCreateAct::class.java)
            }
            intent.putExtra("type", type)
            return intent
        }

        /**
         * Adds content, a copy of the images as "photo_list", and fwjTaskId to the intent from
         * newTaskIntent, each only when non-empty.
         */
        @JvmStatic
        fun newTaskIntentWithContent(context: Context?, type: Int, content: String?, images: List<String>?, fwjTaskId: String?): Intent {
            val imgs = ArrayList<String>()
            if (images != null && images.isNotEmpty())
                imgs.addAll(images)

            val intent = newTaskIntent(context, type)
            if (!StrUtil.isEmpty(content)) {
                intent.putExtra("content", content)
            }
            if (images != null && !images.isEmpty()) {
                intent.putStringArrayListExtra("photo_list", imgs)
            }

            if (!TextUtils.isEmpty(fwjTaskId)) {
                intent.putExtra("fwjTaskId", fwjTaskId)
            }
            return intent
        }

        /**
         * Statuses 2, 1 and 3 each show a toast, with 3 using the server message; other values
         * show nothing. Every path emits an empty result, so no task is created.
         */
        private fun handleCommissionStatus(rs: CommissionTaskResponse): ObservableSource<HttpResult<Task>> {
            if (rs.status == 2) { // 次数已经达到限制
                ToastUtils.getInstance().show("次数已经达到限制")
            } else if (rs.status == 1) {//用户不可见
                ToastUtils.getInstance().show("用户不可见")
            } else if (rs.status == 3) {
                ToastUtils.getInstance().show(rs.message)
            }
            return Observable.just(HttpResult<Task>())
        }

        /**
         * Shows a verification-failure toast and passes the empty result on, which the submit
         * callback treats as no success.
         */
        private fun handleVerifyFailure(result: HttpResult<Task>): ObservableSource<HttpResult<Task>> {
            ToastUtils.getInstance().show("校验失败")
            return Observable.just(result)
        }
    }
}
