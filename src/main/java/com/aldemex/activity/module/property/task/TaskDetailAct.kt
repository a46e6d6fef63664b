/*
 * Shows one butler task: a header with status, description, address, appointment time, up to four
 * images and staff avatars, then a ListView timeline, with cancel, urge, pay and star-rating
 * actions. Data enters through loadTask, which fetches the task and hands it to bindTask. bindTask
 * stores it in taskResult, and statusCode is parsed from it on every read. updateScoreSection,
 * bindContent and updateButtons then use that code to set what is visible. initView must run
 * before any binding, because the bind methods dereference the views it looks up with !!. Cancel,
 * urge and score submissions each call the server, then reload the task and set RESULT_OK. Reloads
 * also happen in onResume while needReload is set, and when request code 1 returns RESULT_OK.
 */
package com.aldemex.activity.module.property.task

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.ConfigDataManager
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.common.utils.BroadcastUtil
import com.aldemex.activity.common.utils.DefaultImageUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.ImagePickAndPreViewUtil
import com.aldemex.activity.common.widget.AdCardView
import com.aldemex.activity.common.widget.commonview.CommonToast
import com.aldemex.activity.widget.commonview.EditTextWithInputLength
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.common.widget.view.RatingStarLottie
import com.aldemex.activity.common.widget.view.TagGroup
import com.aldemex.activity.common.widget.view.TitleLayout
import com.aldemex.activity.model.oldResponse.ButlerTaskDetailResponse
import com.aldemex.activity.module.newHome.model.AdData
import com.aldemex.activity.module.property.util.TaskUtil
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils

import java.util.ArrayList
import java.util.HashMap

/**
 * When the screen is opened by this route, ARouter fills taskNo and viewStatus. initViewsAndEvents
 * also reads the same "id" and "view_status" extras from the intent, so both fields are set when
 * the screen is started through launch as well.
 */
@Route(path = "/property/task/detail")
public class TaskDetailAct constructor() : BaseToolbarActivity() {

    /**
     * Task number used as the path argument and the "task_no" parameter of every request. initView
     * writes it into the header once, so changing it later does not update that text.
     */
    @Autowired(name = "id") public var taskNo: String? = null

    // 控制显示评分气泡
    @Autowired(name = "view_status")
    public var viewStatus: Int = 0

    public var ratingBar: RatingStarLottie? = null
    /**
     * Star count chosen by the user; 0 means no choice, which the dialog's submit button rejects.
     * submitComment sends it as "score", and setTagsForScore uses it to pick the tag set.
     */
    public var score: Int = 0
    /**
     * Sent as "msg" by submitComment. The dialog's submit handler builds it from the edit text and
     * the selected tags joined with "&".
     */
    public var comment: String? = null
    public var commentTipsLayout: RelativeLayout? = null
    public var commentTipsText: TextView? = null
    /**
     * showCommentDialog creates a new Dialog on every call, so the submit and back-arrow handlers
     * always dismiss the newest one.
     */
    public var commentDialog: Dialog? = null

    public var statusText: TextView? = null
    public var createTimeText: TextView? = null
    public var contentText: TextView? = null
    public var placeText: TextView? = null
    public var timeLineList: ListView? = null

    /**
     * bindTimeline recreates it on each bind. The cancel and urge confirm handlers call
     * notifyDataSetChanged on it, which needs a task to have been bound first.
     */
    public var timelineAdapter: TaskDetailAct.AdpTimeline? = null
    public var imagesView: View? = null
    public var imagesBelowSpace: View? = null
    public var headerImage1: ImageView? = null
    public var headerImage2: ImageView? = null
    public var headerImage3: ImageView? = null
    public var headerImage4: ImageView? = null
    public var appointmentLayout: LinearLayout? = null
    public var appointmentTimeText: TextView? = null
    public var serviceTeamLayout: LinearLayout? = null
    public var cancelTaskText: TextView? = null
    public var urgeTaskText: TextView? = null
    public var bottomLayout: LinearLayout? = null
    public var buttonLayout: LinearLayout? = null

    public var payLayout: LinearLayout? = null
    public var scoreLayout: LinearLayout? = null

    /**
     * Last value passed to bindTask, possibly null. statusCode, canPay and the bind helpers read
     * it, several through !!, so those must only run after a non-null task is bound.
     */
    public var taskResult: ButlerTaskDetailResponse.Result? = null
    /**
     * Set after a successful score submission. For status 1009 it turns the header rating bar from
     * an input into a read-only display of the timeline rating.
     */
    public var commentSubmitted = false

    // 组件-------------------------------------------------------------------------------------

    private fun initView() {
        // Finds the fixed views and inflates the header layout. The header is added to the
        // ListView so it scrolls together with the timeline rows, and its child views are looked
        // up from that inflated view rather than from the activity.
        timeLineList = findViewById<ListView>(R.id.time_line_lv)
        buttonLayout = findViewById<LinearLayout>(R.id.button_ll)
        bottomLayout = findViewById<LinearLayout>(R.id.bottom_ll)
        payLayout = findViewById<LinearLayout>(R.id.pay_ll)
        urgeTaskText = findViewById<TextView>(R.id.urge_task_tv)
        cancelTaskText = findViewById<TextView>(R.id.cancel_task_tv)
        // 构造头部
        val view = LayoutInflater.from(this).inflate(R.layout.act_task_detail_header, null)
        timeLineList!!.addHeaderView(view)
        ratingBar = view.findViewById<RatingStarLottie>(R.id.lottie_rating_bar)
        commentTipsLayout = view.findViewById<RelativeLayout>(R.id.comment_tips_rl)
        commentTipsText = view.findViewById<TextView>(R.id.comment_tips_tv)

        val taskNoText = view.findViewById<TextView>(R.id.task_no_tv)
        // Shows the task number from the intent right away, before any task data has loaded.
        taskNoText!!.setText(taskNo)
        statusText = view.findViewById<TextView>(R.id.status_tv)
        createTimeText = view.findViewById<TextView>(R.id.create_time_tv)
        contentText = view.findViewById<TextView>(R.id.content_tv)
        placeText = view.findViewById<TextView>(R.id.place_tv)
        imagesView = view.findViewById(R.id.imagesView)
        imagesBelowSpace = view.findViewById(R.id.act_task_detail_images_below_space)
        headerImage1 = view.findViewById<ImageView>(R.id.imageView1)
        headerImage2 = view.findViewById<ImageView>(R.id.imageView2)
        headerImage3 = view.findViewById<ImageView>(R.id.imageView3)
        headerImage4 = view.findViewById<ImageView>(R.id.imageView4)
        appointmentLayout = view.findViewById<LinearLayout>(R.id.appointment_ll)
        appointmentTimeText = view.findViewById<TextView>(R.id.appointment_time_tv)
        serviceTeamLayout = view.findViewById<LinearLayout>(R.id.service_team_ll)
        scoreLayout = view.findViewById<LinearLayout>(R.id.score_ll)

        // 事件监听
        cancelTaskText!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Cancelling needs confirmation first. The notifyDataSetChanged after cancelTask
                // only redraws the current rows; the new timeline arrives when the cancel request
                // succeeds and loadTask rebinds the task.
                DialogUtil.showConfirmDialog(this@TaskDetailAct, getString(R.string.butler_cancel_task), getString(R.string.butler_cancel_task_tips), object : DialogUtil.Callback {
                    public override fun onConfirm(content: String?) {
                        cancelTask()
                        timelineAdapter!!.notifyDataSetChanged()
                    }

                    public override fun onCancel() {
                    }
                })
            }
        })

        urgeTaskText!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The text typed into this dialog becomes the urge message. Empty input shows a
                // toast and sends no request, but the adapter is still refreshed.
                DialogUtil.showDialogWithInput(this@TaskDetailAct, getString(R.string.butler_start_urge_task), getString(R.string.butler_urge_task_tips), getString(R.string.ensure), getString(R.string.cancel), "请输入补充内容", object : DialogUtil.Callback {
                    public override fun onConfirm(content: String?) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance()!!.show(getString(R.string.please_input_something));
                        } else {
                            urgeTask(content)
                        }
                        timelineAdapter!!.notifyDataSetChanged()
                    }

                    public override fun onCancel() {
                    }
                })
            }
        })

        payLayout!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Setting needReload makes onResume fetch the task again when the user comes back
                // from the amount screen. The boolean tells that screen whether the current status
                // is 1009.
                needReload = true
                TaskAmountActivity.launch(this@TaskDetailAct, taskNo, statusCode == 1009);
            }

        });
    }

    /**
     * Posts the task number, comment and score to scoreTask. On success it sets commentSubmitted,
     * shows a toast, reloads the task so the header shows the rating read-only, and sets RESULT_OK
     * for the caller. Failures are only logged, and the dialog has already closed by then.
     */
    public fun submitComment() {
        val apiClient = HttpManager.getInstance()!!.create(KeeperApiService::class.java)!!
        val params = HashMap<String, Any?>()
        params.put("task_no", taskNo)
        params.put("msg", comment)
        params.put("score", score)
        mRxManager!!.add(apiClient!!.scoreTask(taskNo, params), object : RxSubscriber<HttpResult<*>>() {
            public override fun onSuccess(result: HttpResult<*>) {
                commentSubmitted = true
                ToastUtils.getInstance()!!.showTextWithIcon(getResources()!!.getString(R.string.butler_give_mark_success), R.mipmap.toast_right)
                loadTask(taskNo)
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
            }

            public override fun onFail(e: Throwable) {
                Logger.error(e.message)
            }
        });
    }

    /**
     * Receives fresh data from loadTask. A null task hides the action row and shows a toast, while
     * the previously bound views stay as they were. Otherwise the score section is set first, then
     * the content, then the buttons. Later steps can overwrite what earlier ones set:
     * bindAppointmentTime shows the appointment row based only on the time value.
     */
    public fun bindTask(result: ButlerTaskDetailResponse.Result?) {
        taskResult = result
        if (result == null) {
            buttonLayout!!.setVisibility(android.view.View.GONE);
            CommonToast.show(this, "任务详情为空");
        } else {
            updateScoreSection()
            bindContent()
            updateButtons()
        }
    }

    /**
     * Hides the appointment row when the start time is null or empty; otherwise it shows the raw
     * string.
     */
    public fun bindAppointmentTime() {
        val appointmentTime = taskResult!!.getAppointment_start_time()
        if (TextUtils.isEmpty(appointmentTime)) {
            appointmentLayout!!.setVisibility(android.view.View.GONE);
        } else {
            appointmentLayout!!.setVisibility(android.view.View.VISIBLE);
            appointmentTimeText!!.setText(appointmentTime);
        }
    }

    /**
     * The bottom bar shows when the task is open (any status outside 1009–1012) or payable. The
     * button row shows only when the task is open. Cancel uses isUrgeable (1001–1006) and urge
     * uses canUrge (1001–1008). Example: status 1007 shows urge but not cancel. Status 1009, when
     * payment is allowed, shows only the pay row. An unparseable status (-1) counts as open, so
     * the row shows with neither cancel nor urge.
     */
    public fun updateButtons() {
        if (isStatusOpen(statusCode) || canPay(statusCode)) {
            bottomLayout!!.setVisibility(android.view.View.VISIBLE);
        } else {
            bottomLayout!!.setVisibility(android.view.View.GONE);
        }
        if (isStatusOpen(statusCode)) {
            buttonLayout!!.setVisibility(android.view.View.VISIBLE);
        } else {
            buttonLayout!!.setVisibility(android.view.View.GONE);
        }
        if (canUrge(statusCode)) {
            urgeTaskText!!.setVisibility(android.view.View.VISIBLE);
        } else {
            urgeTaskText!!.setVisibility(android.view.View.GONE);
        }
        if (isUrgeable(statusCode)) {
            cancelTaskText!!.setVisibility(android.view.View.VISIBLE);
        } else {
            cancelTaskText!!.setVisibility(android.view.View.GONE);
        }

        if (canPay(statusCode)) {
            payLayout!!.setVisibility(android.view.View.VISIBLE);
        } else {
            payLayout!!.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Only statuses 1009–1011 get the score section. Any other status returns early, which also
     * skips the viewStatus auto-prompt at the end.
     */
    public fun updateScoreSection() {
        if (isScorable(statusCode)) {
            scoreLayout!!.setVisibility(android.view.View.VISIBLE);
        } else {
            scoreLayout!!.setVisibility(android.view.View.GONE);
            return;
        }
        // For scorable tasks the button and appointment rows are hidden here. bindAppointmentTime
        // runs later in bindTask and sets the appointment row again from the time value.
        buttonLayout!!.setVisibility(android.view.View.GONE);
        appointmentLayout!!.setVisibility(android.view.View.GONE);
        // For 1011 the stars are read-only and show the last non-zero rate from the timeline. A
        // rate of 5 or more also reveals the ad card. Status 1010 matches neither this branch nor
        // the 1009 branch, so it leaves the rating bar as it was.
        if (statusCode == 1011) {
            serviceTeamLayout!!.setVisibility(android.view.View.GONE);
            ratingBar!!.setRatingStarLottieEnable(false);
            commentTipsLayout!!.setVisibility(android.view.View.VISIBLE);
            commentTipsText!!.setVisibility(android.view.View.VISIBLE);
            val rate = getTimelineRate()
            ratingBar!!.showRating(rate, false);
            commentTipsText!!.setText(getString(R.string.thank_you_for_your_mark));
            if (rate >= 5) {
                showAd()
            }
        }
        if (statusCode == 1009) {
            // For 1009 the staff are shown in the header. Until a comment has been submitted,
            // tapping a star stores the count in score and opens the comment dialog, which starts
            // with that count.
            fillStaffs(serviceTeamLayout);
            if (commentSubmitted) {
                val rate = getTimelineRate()
                ratingBar!!.showRating(rate, true);
                ratingBar!!.setRatingStarLottieEnable(false);
            } else {
                ratingBar!!.setOnRatingStarLottieChangeListener(object : RatingStarLottie.OnRatingStarLottieChangeListener {
                    override fun onRatingChanged(number: Int) {
                        score = number
                        Logger.debug(TAG, "被点击的星星数" + score)
                        showCommentDialog()
                    }
                });
            }
        }
        // 自动提示评分
        if (viewStatus == 1) {
            showCommentDialog()
            viewStatus = 0
        }
    }

    public fun fillStaffs(layout: LinearLayout?) {
        // 填充工作人员
        layout!!.removeAllViews();
        // Clears the layout first, so repeated binds do not stack staff views.
        val staffsCount = taskResult!!.getStaffs().size
        if (staffsCount == 0) {
            layout.setVisibility(android.view.View.GONE);
        } else {
            // staffsCount is at least 1 here, so this is the smaller of staffsCount and 3.
            // Example: five staff give three views plus the "more" icon below; two staff give two
            // views and no icon.
            val showCount = if ((staffsCount > 0) && (staffsCount < 3)) staffsCount else 3
            for (k in 0 until showCount) {
                layout.addView(createStaffView(taskResult!!.getStaffs().get(k) as ButlerTaskDetailResponse.Result.Staff));
            }
            if (staffsCount > 3) {
                val moreImageView = ImageView(this)
                moreImageView.setImageResource(R.mipmap.more_topbar_noamal)
                layout.addView(moreImageView)
            }
        }
    }

    /**
     * Fills the four fixed header slots from the task images. Slots beyond the list size become
     * INVISIBLE rather than GONE, so the filled slots keep their positions. Example: two images
     * fill slots 1 and 2 and leave 3 and 4 blank. A null or empty list hides the whole image block
     * and the spacer below it.
     */
    public fun bindImages() {
        val images = taskResult!!.getImages()
        if (images == null || images.size == 0) {
            imagesView!!.setVisibility(android.view.View.GONE);
            imagesBelowSpace!!.setVisibility(android.view.View.GONE);
            return
        } else {
            imagesView!!.setVisibility(android.view.View.VISIBLE);
            imagesBelowSpace!!.setVisibility(android.view.View.VISIBLE);
        }
        if (images.size >= 1) {
            headerImage1!!.setVisibility(android.view.View.VISIBLE);
            loadImage(headerImage1, images.get(0))
            headerImage1!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The handler reads taskResult when clicked, so after a reload it previews the
                    // latest list. It passes the full list with the tapped index, so images beyond
                    // the fourth are still reachable in the preview.
                    previewImages(this@TaskDetailAct, 0, false, taskResult!!.getImages());
                }
            });
        } else {
            headerImage1!!.setVisibility(android.view.View.INVISIBLE);
        }
        if (images.size >= 2) {
            headerImage2!!.setVisibility(android.view.View.VISIBLE);
            loadImage(headerImage2, images.get(1));
            headerImage2!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    previewImages(this@TaskDetailAct, 1, false, taskResult!!.getImages());
                }
            });
        } else {
            headerImage2!!.setVisibility(android.view.View.INVISIBLE);
        }
        if (images.size >= 3) {
            headerImage3!!.setVisibility(android.view.View.VISIBLE);
            loadImage(headerImage3, images.get(2));
            headerImage3!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    previewImages(this@TaskDetailAct, 2, false, taskResult!!.getImages());
                }
            });
        } else {
            headerImage3!!.setVisibility(android.view.View.INVISIBLE);
        }
        if (images.size >= 4) {
            headerImage4!!.setVisibility(android.view.View.VISIBLE);
            loadImage(headerImage4, images.get(3));
            headerImage4!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    previewImages(this@TaskDetailAct, 3, false, taskResult!!.getImages());
                }
            });
        } else {
            headerImage4!!.setVisibility(android.view.View.INVISIBLE);
        }
    }

    /**
     * The status text is always the server's status name. Only its colour depends on isFinished
     * (1009–1012).
     */
    public fun bindContent() {
        if (isFinished(statusCode)) {
            statusText!!.setText(taskResult!!.getStatus_name());
            statusText!!.setTextColor(ContextCompat.getColor(this, R.color.act_task_detail_finish));
        } else {
            statusText!!.setText(taskResult!!.getStatus_name());
            statusText!!.setTextColor(ContextCompat.getColor(this, R.color.act_task_detail_not_finish));
        }
        createTimeText!!.setText(taskResult!!.getCreated());
        contentText!!.setText(taskResult!!.getDesc());
        placeText!!.setText(taskResult!!.getAddress());
        // bindTimeline runs on every bind and replaces the adapter, so the timeline is rebuilt
        // after each reload.
        bindAppointmentTime()
        bindImages()
        bindTimeline()
    }

    public fun bindTimeline() {
        // Copies the timeline entries into a new list for the adapter to hold.
        val dataList = ArrayList<ButlerTaskDetailResponse.Result.Timeline>()
        dataList.addAll(taskResult!!.getTimeline())
        timelineAdapter = AdpTimeline(dataList, this)
        timeLineList!!.setAdapter(timelineAdapter);
        timelineAdapter!!.notifyDataSetChanged();
    }

    /**
     * Posts the urge message. On success it sends broadcast 990 under "com.aldemex.activity"
     * through BroadcastUtil, shows a toast, reloads the task and sets RESULT_OK. Failures are only
     * logged.
     */
    public fun urgeTask(content: String?) {
        val apiClient = HttpManager.getInstance()!!.create(KeeperApiService::class.java)!!
        val params = HashMap<String, Any?>()
        params.put("task_no", taskNo)
        params.put("msg", content)
        mRxManager!!.add(apiClient!!.urgeTask(taskNo, params), object : RxSubscriber<HttpResult<*>>() {
            public override fun onSuccess(result: HttpResult<*>) {
                BroadcastUtil.sendBroadcast(this@TaskDetailAct, "com.aldemex.activity", 990)
                ToastUtils.getInstance()!!.showTextResWithIcon(R.string.butler_urge_task_success, R.mipmap.toast_right)
                loadTask(taskNo)
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
            }

            public override fun onFail(e: Throwable) {
                Logger.error(e.message)
            }
        });
    }

    public override fun getChildContentViewLayoutID(): Int {
        return R.layout.act_task_detail;
    }

    public override fun getTopTitle(): CharSequence {
        return getString(R.string.task_detail);
    }

    public override fun hasSenseDigit(): Boolean {
        return true;
    }

    /**
     * Builds one staff column: a 60dp avatar with 16dp side margins above a single-line name
     * capped at three ems and cut with an ellipsis. DefaultImageUtil picks the avatar placeholder
     * from the full name, and an empty name shows a fixed placeholder label instead.
     */
    public fun createStaffView(staff: ButlerTaskDetailResponse.Result.Staff): LinearLayout {
        val headerSize = DisplayUtil.dp2px(this, 60f);
        val margin = DisplayUtil.dp2px(this, 16f);
        val staffLayout = LinearLayout(this);
        staffLayout.setOrientation(LinearLayout.VERTICAL);
        staffLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        staffLayout.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        val headerImage = QMUIRadiusImageView2(this);
        val imageParams = LinearLayout.LayoutParams(headerSize, headerSize);
        imageParams.setMargins(margin, 0, margin, 0);
        headerImage.setLayoutParams(imageParams);
        val nameText = TextView(this);
        val textColor = this.getResources()!!.getColor(R.color.T1);
        val textParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        nameText.setGravity(Gravity.CENTER);
        textParams.setMargins(margin, margin, margin, 0);
        nameText.setMaxEms(3);
        nameText.setSingleLine();
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setTextColor(textColor);
        nameText.setTextSize(15f);
        nameText.setLayoutParams(textParams);
        // 加载头像和文字
        val headerUrl = staff.getAvatar_url();
        val name = staff.getFullname();
        ImageLoaderProxy.getInstance().loadWithPlaceholder(headerUrl, headerImage, DefaultImageUtil.getDefaultImageRes(staff.getFullname()));
        nameText.setText(if (TextUtils.isEmpty(name)) "昵称为空" else name);
        staffLayout.addView(headerImage);
        staffLayout.addView(nameText);
        return staffLayout;
    }

    /**
     * Reads taskNo and viewStatus (default 0) from the intent and builds the views. It does not
     * load the task: setting needReload makes the first onResume call loadTask.
     */
    public override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        val intent = getIntent()
        taskNo = getIntent().getStringExtra("id")
        viewStatus = intent.getIntExtra("view_status", 0)
        initView()
        needReload = true;
        UmengManager.logEventNameWithParams(this, "172", null);
    }

    /**
     * Follows the same request pattern as urgeTask but sends no message. Success broadcasts,
     * reloads the task and sets RESULT_OK; failure is only logged.
     */
    public fun cancelTask() {
        val apiClient = HttpManager.getInstance()!!.create(KeeperApiService::class.java)!!
        val params = HashMap<String, Any?>()
        params.put("task_no", taskNo)
        mRxManager!!.add(apiClient!!.cancelTask(taskNo, params), object : RxSubscriber<HttpResult<*>>() {
            public override fun onSuccess(result: HttpResult<*>) {
                BroadcastUtil.sendBroadcast(this@TaskDetailAct, "com.aldemex.activity", 990)
                loadTask(taskNo)
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
            }

            public override fun onFail(e: Throwable) {
                Logger.error(e.message)
            }
        });
    }

    /**
     * The imageView must be non-null because of the !!. bg_place_holder is shown while the image
     * loads.
     */
    public fun loadImage(imageView: ImageView?, url: String) {
        ImageLoaderProxy.getInstance().loadWithPlaceholder(url, imageView!!, R.drawable.bg_place_holder);
    }

    /**
     * Returns the rate of the last timeline entry whose rate is non-null and not "0", or 0 when no
     * entry has one. Example: rates [null, "4", "0", "3"] return 3. An empty timeline shows a
     * toast and returns 0. Rates are converted with Integer.parseInt.
     */
    public fun getTimelineRate(): Int {
        val size = taskResult!!.getTimeline().size
        var result = 0
        if (size != 0) {
            for (i in 0..size - 1) {
                if ((taskResult!!.getTimeline().get(i)).getRate() != null && !(taskResult!!.getTimeline().get(i)).getRate().equals("0")) {
                    result = Integer.parseInt((taskResult!!.getTimeline().get(i)).getRate())
                }
            }
        } else {
            ToastUtils.getInstance()!!.show("任务时间线为空");
        }
        return result
    }

    /**
     * Fetches the task detail for the given number and passes the payload, possibly null, to
     * bindTask. A failure logs the error and hides the action row, leaving earlier bound content
     * on screen. Load type 1 is handed to RxSubscriber.
     */
    public fun loadTask(taskNo: String?) {
        val apiClient = HttpManager.getInstance()!!.create(KeeperApiService::class.java)!!
        mRxManager!!.add(apiClient!!.getButlerTaskDetail(taskNo), object : RxSubscriber<HttpResult<ButlerTaskDetailResponse.Result>>() {
            public override fun onSuccess(result: HttpResult<ButlerTaskDetailResponse.Result>) {
                bindTask(result.getData());
            }

            public override fun getLoadType(): Int {
                return 1;
            }

            public override fun onFail(e: Throwable) {
                Logger.error(e.message)
                buttonLayout!!.setVisibility(android.view.View.GONE);
            }
        });
    }

    /**
     * Parsed again on every read from the stored task's status string through StrUtil.parseInt,
     * defaulting to -1. With no task it is also -1, so every status check sees -1 before the first
     * successful load.
     */
    public val statusCode: Int
        get() = if (taskResult != null) StrUtil.parseInt(taskResult!!.getStatus(), -1) else -1

    /**
     * Open means any code other than 1009–1012, including -1.
     */
    public fun isStatusOpen(statusCode: Int): Boolean {
        return statusCode != 1009 && statusCode != 1010 && statusCode != 1011 && statusCode != 1012;
    }

    /**
     * Request code 1 with RESULT_OK reloads the task; every other result is ignored.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                loadTask(taskNo);
            }
        }
    }

    /**
     * needReload is cleared right after the request starts, so each time the flag is set it causes
     * exactly one reload.
     */
    public override fun onResume() {
        super.onResume();
        if (needReload) {
            loadTask(taskNo)
            needReload = false;
        }
    }

    /**
     * Controls the cancel button. It covers 1001–1006, which is a subset of what canUrge accepts.
     */
    public fun isUrgeable(statusCode: Int): Boolean {
        return statusCode == 1001
                || statusCode == 1002
                || statusCode == 1003
                || statusCode == 1004
                || statusCode == 1005
                || statusCode == 1006;
    }

    /**
     * Used only for the status text colour. It matches the four codes that isStatusOpen treats as
     * not open.
     */
    public fun isFinished(statusCode: Int): Boolean {
        return statusCode == 1009
                || statusCode == 1010
                || statusCode == 1011
                || statusCode == 1012;
    }

    /**
     * Set by initViewsAndEvents and before opening the amount screen; onResume consumes it.
     */
    public var needReload: Boolean = false;

    /**
     * All three must hold: the title is empty or TaskUtil maps it to service type 2,
     * ConfigDataManager reports maintenance, and the status is 1009 or 1011. It dereferences
     * taskResult, so it must only be called after a task is bound.
     */
    public fun canPay(statusCode: Int): Boolean {
        return (StrUtil.isEmpty(taskResult!!.title) || TaskUtil.getServiceType(taskResult!!.title) == 2) && ConfigDataManager.getInstance()!!.isMaintenance() && (statusCode == 1009 ||    // 已完成的缴费
                statusCode == 1011)// 已评价的缴费
    }

    /**
     * Unlike isFinished, this leaves out 1012, so a 1012 task gets no score section.
     */
    public fun isScorable(statusCode: Int): Boolean {
        return statusCode == 1009
                || statusCode == 1010
                || statusCode == 1011;
    }

    /**
     * Controls the urge button for codes 1001–1008.
     */
    public fun canUrge(statusCode: Int): Boolean {
        return statusCode == 1001
                || statusCode == 1002
                || statusCode == 1003
                || statusCode == 1004
                || statusCode == 1005
                || statusCode == 1006
                || statusCode == 1007
                || statusCode == 1008;
    }

    /**
     * Reveals the ad container and loads the card with argument 34, with its tip hidden. Each
     * tapped ad logs event "173" with "ad_id" set to the ad's id; a null ad is logged as the text
     * "null".
     */
    public fun showAd() {
        findViewById<View>(R.id.ad_layout).setVisibility(android.view.View.VISIBLE);
        val cardView = findViewById<AdCardView>(R.id.ad_card)
        cardView!!.setTipVisible(false);
        cardView.loadAds(34);
        cardView.setOnItemClick(object : Function1<AdData?, Unit> {
            override fun invoke(adData: AdData?): Unit {
                val params = HashMap<String, String>()
                params.put("ad_id", "${adData?.id}");
                UmengManager.logEventNameWithParams(this@TaskDetailAct, "173", params);
                return Unit
            }
        });
    }

    /**
     * Builds a new full-width, top-aligned dialog on each call. It starts with the current score,
     * the staff list, and the tag choices for that score. Tapping outside does not close it.
     */
    public fun showCommentDialog() {
        commentDialog = Dialog(this, R.style.dialog);//创建Dialog并设置样式主题
        commentDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        commentDialog!!.setContentView(R.layout.act_task_detail_header_comment_dialog);//设置页面

        commentDialog!!.setCanceledOnTouchOutside(false);
        //设置窗口位置和大小
        val dialogWindow = commentDialog!!.getWindow()
        val lp = dialogWindow!!.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.TOP;
        val titleLayout = commentDialog!!.findViewById<TitleLayout>(R.id.title_layout)
        val staffLayout = commentDialog!!.findViewById<LinearLayout>(R.id.service_team_ll)
        val commentEditTextWithInputLength = commentDialog!!.findViewById<EditTextWithInputLength>(R.id.commentEditTextWithInputLength)
        val tipsText = commentDialog!!.findViewById<TextView>(R.id.text_tips)
        val tagGroup = commentDialog!!.findViewById<TagGroup>(R.id.tags)
        val tipsLayout = commentDialog!!.findViewById<View>(R.id.comment_tips_rl)
        tipsLayout!!.setVisibility(android.view.View.GONE)
        // Holds the tags checked in this dialog instance. It is cleared whenever the star count
        // changes, because the tag set is replaced at that point.
        val selectTags = ArrayList<String>()

        tagGroup!!.setClickChangeable(true)
        tagGroup!!.setOnTagIsCheckedListener(object : TagGroup.OnTagIsCheckedListener {
            override fun onTagChecked(tag: String, isChecked: Boolean) {
                if (isChecked) {
                    selectTags!!.add(tag)
                } else {
                    selectTags!!.remove(tag)
                }
            }

        })
        titleLayout!!.setTitle(getResources().getString(R.string.butler_title_give_a_mark));
        titleLayout.setRightText(getString(R.string.submit), object : View.OnClickListener {
            override fun onClick(v: View?) {
                comment = commentEditTextWithInputLength.getInputContentString();
                // Zero stars is rejected. For 3 stars or fewer, at least one tag or some text is
                // required, and the tags go before the text. Above 3 nothing is required and the
                // text goes first. Example: score 2 with tags [A, B] and text "late" sends
                // "A&B&late"; score 5 with the same input sends "late&A&B". A rejected submit
                // returns before dismiss, so the dialog stays open.
                if (score == 0) {
                    CommonToast.show(this@TaskDetailAct, "请评星~")
                    return
                } else {
                    if (score <= 3) {
                        // 三星
                        if (selectTags!!.size == 0 && TextUtils.isEmpty(comment)) {
                            ToastUtils.getInstance()!!.show("请选择对应标签或者填写其他内容");
                            return
                        }
                        val tagsStr = joinTags(selectTags)
                        if (TextUtils.isEmpty(comment)) {
                            comment = tagsStr
                        } else if (!TextUtils.isEmpty(tagsStr)) {
                            comment = tagsStr + "&" + comment
                        }
                        submitComment()
                    } else {
                        // 超过三星则拼接评论和标签
                        val tagsStr = joinTags(selectTags)
                        if (TextUtils.isEmpty(comment)) {
                            comment = tagsStr
                        } else if (!TextUtils.isEmpty(tagsStr)) {
                            comment = comment + "&" + tagsStr
                        }
                        submitComment()
                    }
                    // The dialog closes as soon as the request starts, not when it finishes, so it
                    // closes even if the submission later fails.
                    commentDialog!!.dismiss()
                }
            }
        });
        titleLayout.setLeftImgClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The back arrow closes the dialog and resets the header stars to 0 without
                // animation. score itself keeps the value the user picked.
                commentDialog!!.dismiss()
                ratingBar!!.showRating(0, false)
            }
        });
        // 添加工作人员
        fillStaffs(staffLayout);
        val lottieRatingBar = commentDialog!!.findViewById<RatingStarLottie>(R.id.lottie_rating_bar)
        // Changing the stars clears the selected tags and sets the hint: the low hint below 3, the
        // middle hint at 3, and the high hint above 3. Above 3 the tips text is also hidden. The
        // tag set is then reloaded for the new score.
        lottieRatingBar!!.setOnRatingStarLottieChangeListener(object : RatingStarLottie.OnRatingStarLottieChangeListener {
            override fun onRatingChanged(number: Int) {
                selectTags!!.clear()
                score = number
                tipsText!!.setVisibility(android.view.View.VISIBLE)

                if (score == 3) {
                    commentEditTextWithInputLength.setEditTextHint(R.string.butler_comment_middle_tips);
                }

                if (score < 3) {
                    commentEditTextWithInputLength.setEditTextHint(R.string.butler_comment_low_tips);
                }

                if (score > 3) {
                    tipsText.setVisibility(android.view.View.GONE)
                    commentEditTextWithInputLength.setEditTextHint(R.string.butler_comment_heigh_tips);
                }

                setTagsForScore(tagGroup)
            }
        });
        // Starts the dialog's stars, tag set and tips text from the current score, so stars tapped
        // in the header carry over.
        lottieRatingBar!!.showRating(score, true)
        setTagsForScore(tagGroup)
        tipsText!!.setVisibility(if (score > 3) android.view.View.GONE else android.view.View.VISIBLE)
        commentDialog!!.show()
        // Fires only when the dialog is cancelled, for example by the system back key. The dismiss
        // calls in the submit and back-arrow handlers do not trigger it. It resets the header
        // stars to 0 with the second argument set to true.
        commentDialog!!.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface?) {
                ratingBar!!.showRating(0, true)
            }
        })
    }

    /**
     * Opens the preview screen at the given index over the whole list.
     */
    public fun previewImages(context: Context, position: Int, isModify: Boolean, imgUrls: ArrayList<String>?) {
        startActivity(ImagePickAndPreViewUtil.getPreviewIntent(context, position, imgUrls));
    }

    /**
     * Joins the strings with "&" and no leading or trailing separator. Example: [A, B, C] gives
     * "A&B&C"; an empty list gives an empty string.
     */
    public fun joinTags(list: List<String>): String {
        val tagsStr = StringBuilder()
        for (str in list) {
            if (!TextUtils.isEmpty(tagsStr)) {
                tagsStr.append("&")
            }
            tagsStr.append(str)
        }
        return tagsStr.toString()
    }

    /**
     * Picks one of six string arrays. The three-star set covers scores up to 3, including 0; the
     * four-star set covers 4; the five-star set covers anything above 4. The special variants
     * apply when a task is bound and TaskUtil.isSpecialTask returns true for it.
     */
    public fun setTagsForScore(tagGroup: TagGroup?) {
        val isSpecial = taskResult != null && TaskUtil.isSpecialTask(taskResult!!);
        val score = this.score;
        if (score <= 3) {
            tagGroup!!.setTags(*getResources()!!.getStringArray(if (isSpecial) R.array.three_star_tags else R.array.three_star_tags_for_other))
        } else if (score == 4) {
            tagGroup!!.setTags(*getResources()!!.getStringArray(if (isSpecial) R.array.four_star_tags else R.array.four_star_tags_for_other))
        } else {
            tagGroup!!.setTags(*getResources()!!.getStringArray(if (isSpecial) R.array.five_star_tags else R.array.five_star_tags_for_other))
        }
    }

    // 列表---------------------------------------------------------------------------------------
    public inner class AdpTimeline : BaseAdapter {
        /**
         * The rows shown by the adapter; bindTimeline supplies its own copy of the timeline.
         */
        public var timelines: List<ButlerTaskDetailResponse.Result.Timeline>? = null
        public var context: Context? = null
        public var tag: String = "AdpTimeline";

        public constructor(timelines: List<ButlerTaskDetailResponse.Result.Timeline>, context: Context) : super() {
            this.timelines = timelines
            this.context = context
        }

        public override fun getCount(): Int {
            // Logs the row count every time the list asks for it.
            Logger.debug(tag, "时间线的条数:" + timelines!!.size)
            return timelines!!.size
        }

        public override fun getItem(position: Int): Any {
            return timelines!![position];
        }

        public override fun getItemId(position: Int): Long {
            return position.toLong();
        }

        /**
         * Reuses the Holder stored in convertView's tag when a view is recycled. A new row
         * inflates the item layout and caches its child views in a Holder set as the tag. The
         * connector line above a row is hidden on the first row and the one below on the last, so
         * a single-entry timeline shows neither.
         */
        public override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            var holder: Holder? = null
            if (convertView == null) {
                holder = Holder()
                convertView = LayoutInflater.from(context).inflate(R.layout.act_task_detail_time_line_item, parent, false)
                holder.avatarView = ActUtil.findViewInView<View>(convertView, R.id.avatarImageView) as ImageView?
                holder.topLineView = ActUtil.findViewInView<View>(convertView, R.id.topLineView)
                holder.bottomLineView = ActUtil.findViewInView<View>(convertView, R.id.bottomLineView)
                holder.nameText = ActUtil.findViewInView<View>(convertView, R.id.nameAndSonoTextView) as TextView?
                holder.timeText = ActUtil.findViewInView<View>(convertView, R.id.time_tv) as TextView?
                holder.contentLayout = ActUtil.findViewInView<View>(convertView, R.id.contentLinearLayout) as LinearLayout?
                holder.ratingBar = ActUtil.findViewInView<View>(convertView, R.id.ratingBar) as RatingBar?
                holder.eventText = ActUtil.findViewInView<View>(convertView, R.id.eventTextView) as TextView?
                holder.timelineImagesView = ActUtil.findViewInView<View>(convertView, R.id.timeLineImagesView)
                holder.timelineImage1 = ActUtil.findViewInView<View>(convertView, R.id.imageView1) as ImageView?
                holder.timelineImage2 = ActUtil.findViewInView<View>(convertView, R.id.imageView2) as ImageView?
                holder.timelineImage3 = ActUtil.findViewInView<View>(convertView, R.id.imageView3) as ImageView?
                holder.timelineImage4 = ActUtil.findViewInView<View>(convertView, R.id.imageView4) as ImageView?
                convertView!!.setTag(holder);
            } else {
                holder = convertView.getTag() as Holder?
            }
            // 设置数据
            val timeline = timelines!![position]
            // 是否为顶部
            holder!!.topLineView!!.setVisibility(if (position == 0) android.view.View.GONE else android.view.View.VISIBLE)
            // 是否为底部
            holder!!.bottomLineView!!.setVisibility(if (position == timelines!!.size - 1) android.view.View.GONE else android.view.View.VISIBLE)
            // 头像
            val headerImageUrl = timeline!!.avatar
            // The avatar placeholder comes from DefaultImageUtil, using the entry's creator.
            ImageLoaderProxy.getInstance().loadWithPlaceholder(headerImageUrl, holder.avatarView, DefaultImageUtil.getDefaultImageRes(timeline.creator));
            // 名字
            val title = timeline.getTitle()
            holder.nameText!!.setText(title);
            // 时间
            holder.timeText!!.setText(timeline.getTime());
            // 中间的评论和分部分
            if (!StrUtil.isEmpty(timeline.msg) || (timeline.event != null && timeline.event.equals("score"))) {
                // The middle block appears when there is a message or the event is "score". Inside
                // it, the message and the stars are shown or hidden separately, and a score event
                // with a null rate shows 0 stars.
                holder.contentLayout!!.setVisibility(android.view.View.VISIBLE);
                if (!StrUtil.isEmpty(timeline.msg)) {
                    holder.eventText!!.setVisibility(android.view.View.VISIBLE);
                    holder.eventText!!.setText(timeline.msg)
                } else {
                    holder.eventText!!.setVisibility(android.view.View.GONE);
                }
                if (timeline.event.equals("score")) {
                    holder.ratingBar!!.setVisibility(android.view.View.VISIBLE);
                    val rateInt = if (timeline.rate != null) Integer.parseInt(timeline.rate) else 0
                    holder.ratingBar!!.setRating(rateInt.toFloat());
                } else {
                    holder.ratingBar!!.setVisibility(android.view.View.GONE);
                }
            } else {
                holder.contentLayout!!.setVisibility(android.view.View.GONE);
            }
            // 图片
            val images = timeline.getImages()
            // Uses the same four-slot rule as bindImages. Each click previews this entry's own
            // image list at the tapped index. Listeners are set again on each bind, so recycled
            // rows open the images of the entry they currently show.
            if (images != null && images.size > 0) {
                holder!!.timelineImagesView!!.setVisibility(android.view.View.VISIBLE);
                if (images.size >= 1) {
                    holder!!.timelineImage1!!.setVisibility(android.view.View.VISIBLE);
                    ImageLoaderProxy.getInstance().load(images[0], holder.timelineImage1!!)
                    holder!!.timelineImage1!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            previewImages(context!!, 0, false, images as ArrayList<String>?);
                        }
                    });
                } else {
                    holder.timelineImage1!!.setVisibility(android.view.View.INVISIBLE);
                }

                if (images.size >= 2) {
                    holder.timelineImage2!!.setVisibility(android.view.View.VISIBLE);
                    ImageLoaderProxy.getInstance().load(images[1], holder.timelineImage2!!)
                    holder.timelineImage2!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            previewImages(context!!, 1, false, images as ArrayList<String>?);
                        }
                    });
                } else {
                    holder.timelineImage2!!.setVisibility(android.view.View.INVISIBLE);
                }
                if (images.size >= 3) {
                    holder.timelineImage3!!.setVisibility(android.view.View.VISIBLE);
                    ImageLoaderProxy.getInstance().load(images[2], holder.timelineImage3!!)
                    holder.timelineImage3!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            previewImages(context!!, 2, false, images as ArrayList<String>?);
                        }
                    });
                } else {
                    holder.timelineImage3!!.setVisibility(android.view.View.INVISIBLE);
                }
                if (images.size >= 4) {
                    holder.timelineImage4!!.setVisibility(android.view.View.VISIBLE);
                    ImageLoaderProxy.getInstance().load(images[3], holder.timelineImage4!!)
                    holder.timelineImage4!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            previewImages(context!!, 3, false, images as ArrayList<String>?);
                        }
                    });
                } else {
                    holder.timelineImage4!!.setVisibility(android.view.View.INVISIBLE);
                }
            } else {
                holder.timelineImagesView!!.setVisibility(android.view.View.GONE);
            }
            return convertView!!;
        }

        /**
         * Row ids are just positions, so they change when the list changes.
         */
        public override fun hasStableIds(): Boolean {
            return false;
        }

        // 列表组件
        public inner class Holder {

            /**
             * Row views, looked up once when a row is inflated and reused while the view is
             * recycled.
             */
            public var topLineView: View? = null
            public var avatarView: ImageView? = null
            public var bottomLineView: View? = null
            public var nameText: TextView? = null
            public var timeText: TextView? = null
            public var ratingBar: RatingBar? = null
            public var eventText: TextView? = null
            public var contentLayout: LinearLayout? = null
            public var timelineImagesView: View? = null
            public var timelineImage1: ImageView? = null
            public var timelineImage2: ImageView? = null
            public var timelineImage3: ImageView? = null
            public var timelineImage4: ImageView? = null
        }
    }

    companion object {

        /**
         * Tag used by the debug log in the header rating listener.
         */
        public val TAG: String = "TaskDetailAct"

        @JvmStatic
        public fun launch(context: Context, taskNo: String?) {
            launchWithStatus(context, taskNo, 0);
        }

        @JvmStatic
        public fun launchWithStatus(context: Context, taskNo: String?, viewStatus: Int) {
            val intent = Intent(context, TaskDetailAct::class.java);
            intent.putExtra("id", taskNo);
            intent.putExtra("view_status", viewStatus);
            context.startActivity(intent)
        }
    }

}
