/*
 * Shows one service task: a header with number, status, time, content, images, address and
 * feedback state, a timeline list below it, and a button that opens task creation prefilled from
 * this task when the status is 5. Each onResume requests the task by mTaskNo. On success the task
 * goes through showTaskResult to renderResult, which rebuilds the header, replaces the timeline
 * data and then re-checks the button. initViewsAndEvents must run before any load, because the
 * render methods use the lateinit views and adapter. A failed request leaves whatever was last
 * rendered on screen.
 */
package com.aldemex.activity.module.property.task

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.ImgRecyclerAdapter
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteDispatch
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.common.utils.DefaultImageUtil
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.DrawableUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.model.oldResponse.ButlerTaskDetailResponse
import com.aldemex.activity.model.response.ServiceHomeResponse
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew

@Route(path = "/property/fwj/detail")
class ServiceTaskDetailActivity : BaseToolbarActivity() {


    /**
     * Filled from the "id" extra that start() writes, and read again on every onResume.
     */
    @Autowired(name = "id")
    @JvmField
    var mTaskNo: String? = null

    /**
     * addTransferButton treats the child at index 1 of this container as the transfer button.
     */
    lateinit var layoutContainer: LinearLayout

    lateinit var recyclerView: RecyclerView

    /**
     * bindHeader gives this adapter a header view, so timeline item layout positions start at 1.
     */
    lateinit var timelineAdapter: QuickAdapter<ButlerTaskDetailResponse.Result.Timeline>

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_service_task_detail
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        layoutContainer = findViewById(R.id.child_content_layout)

        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@ServiceTaskDetailActivity)
        }
        timelineAdapter = object :
            QuickAdapter<ButlerTaskDetailResponse.Result.Timeline>(R.layout.service_task_timeline_item) {
            // With 3 items at positions 1 to 3, position 1 hides its top divider and position 3,
            // which equals data.size, hides its bottom divider. A single item hides both dividers.
            override fun convert(helper: BaseViewHolder, item: ButlerTaskDetailResponse.Result.Timeline) {
                // position 0 is the header, so timeline items start at 1
                val position = helper.layoutPosition
                helper.getView<View>(R.id.top_divide_view).visibility = if (position == 1) View.INVISIBLE else View.VISIBLE
                helper.getView<View>(R.id.bottom_divide_view).visibility =
                    if (position == timelineAdapter.data.size) View.INVISIBLE else View.VISIBLE
                helper.setText(R.id.name_tv, item.title)
                // item.time is a string and is parsed to a Long before formatting, unlike the
                // header, which passes result.time directly.
                helper.setText(R.id.time_tv, TimeUtil.formatMillis(DigitalUtil.parseLongSafe(item.time), "MM月dd日 HH:mm"))
                ImageLoaderProxy.getInstance().displayImage(
                    item.avatar,
                    helper.getView<ImageView>(R.id.head_img),
                    DefaultImageUtil.getDefaultImageRes(item.creator)
                )
                // Entries with status 8 show feedback inline. A feedback_result of 1 picks the
                // dissatisfied icon and any other value picks the satisfied one.
                if (DigitalUtil.parseIntSafe(item.status) == 8) {
                    helper.setVisible(R.id.evaluate_layout, true)
                    helper.setImageResource(
                        R.id.evaluate_img,
                        if (item.feedback_result == 1) R.mipmap.icon_service_dissatisfied else R.mipmap.icon_service_satisfied
                    )
                    helper.setText(R.id.evaluate_tv, item.feedback_content)
                } else {
                    helper.setVisible(R.id.evaluate_layout, false)
                }
            }
        }
        // Binding here lets the later header and data calls redraw this list.
        timelineAdapter.bindToRecyclerView(recyclerView)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume and again on each return, for example from task creation or the
        // feedback route, so the screen shows fresh data.
        loadTaskDetail(mTaskNo)
    }

    fun loadTaskDetail(taskNo: String?) {

        val apiService = HttpManager.getInstance().create(KeeperApiService::class.java)

        // The subscription is registered with mRxManager. onFail is empty, so a failed request
        // changes nothing on screen.
        mRxManager.add(apiService.getServiceTaskDetail(taskNo),
            object :
                RxSubscriber<HttpResultNew<ServiceHomeResponse.ServiceTaskDetailResponse>>(this) {
                override fun onFail(e: Throwable?) {
                    // failures are ignored
                }

                override fun onSuccess(hrn: HttpResultNew<ServiceHomeResponse.ServiceTaskDetailResponse>?) {
                    // renderResult ignores a null task, so an empty result leaves the previous
                    // render in place.
                    showTaskResult(this@ServiceTaskDetailActivity, hrn!!.getData().task)
                }
            })
    }

    fun addTransferButton(result: ButlerTaskDetailResponse.Result) {
        // Removed before the status check, so a button added by an earlier load goes once the
        // task has left status 5.
        if (layoutContainer.getChildAt(1) != null) {
            layoutContainer.removeViewAt(1)
        }
        // A status of "5" parses to 5 and the button is added. "6" or an unparsable value returns
        // with the slot already emptied.
        if (DigitalUtil.parseIntSafe(result.getStatus()) != 5) {
            return
        }
        val buttonLayout = LayoutInflater.from(this).inflate(
            R.layout.bottom_one_button_layout, layoutContainer, false
        )

        buttonLayout.findViewById<TextView>(R.id.tv).apply {
            text = "转成维修任务"
            setOnClickListener {
                // Passes 2 together with this task's desc, images and id to build the
                // task-creation intent.
                startActivity(
                    TaskCreateAct.newTaskIntentWithContent(
                        this@ServiceTaskDetailActivity,
                        2,
                        result.desc, result.images, result.id
                    )

                )
            }
        }
        // Inserting at index 1 matches the removal check above, so the next call removes this
        // button and repeated loads never stack buttons.
        layoutContainer.addView(buttonLayout, 1)
    }

    override fun getTopTitle(): CharSequence {
        return "任务详情"
    }

    /**
     * Renders in a fixed order: header, then timeline, then button. A null result leaves every
     * view unchanged.
     */
    fun renderResult(result: ButlerTaskDetailResponse.Result?) {
        result ?: return
        bindHeader(result)
        bindTimeline(result)
        addTransferButton(result)
    }

    override fun getLoadingTargetView(): View? {
        // Points the loading view at the list, which exists only after initViewsAndEvents.
        return recyclerView
    }

    override fun getBundleExtras(extras: Bundle?) {
        super.getBundleExtras(extras)
        // Overwrites mTaskNo with the "id" extra, or with null when the key is absent.
        mTaskNo = extras!!.getString("id")
    }

    companion object {

        /**
         * Static entry point that forwards to the activity's renderResult.
         */
        @JvmStatic
        fun showTaskResult(
            activity: ServiceTaskDetailActivity,
            result: ButlerTaskDetailResponse.Result?
        ) {
            activity.renderResult(result)
        }

        /**
         * The "id" extra set here is read back into mTaskNo by the injector and by
         * getBundleExtras.
         */
        @JvmStatic
        fun start(context: Context, taskNo: String?) {
            val intent = Intent(context, ServiceTaskDetailActivity::class.java)
            intent.putExtra("id", taskNo)
            context.startActivity(intent)
        }
    }

    fun bindHeader(result: ButlerTaskDetailResponse.Result) {
        // Clearing first makes each reload replace the header instead of adding another one.
        timelineAdapter.removeAllHeaderView()
        val headerView =
            LayoutInflater.from(this).inflate(R.layout.task_detail_head_layout, recyclerView, false)
        val headerHolder = BaseViewHolder(headerView)
        headerHolder.setText(R.id.task_no_tv, result.id)
        headerHolder.setText(R.id.status_tv, result.status_name)
        headerHolder.setText(R.id.time_tv, TimeUtil.formatMillis(result.time, "MM月dd日 HH:mm"))
        headerHolder.setText(R.id.content_tv, result.content)
        val imgRecyclerView = headerHolder.getView<RecyclerView>(R.id.img_recycler_view)
        // The image strip is hidden when the list is null or empty. Otherwise a new
        // ImgRecyclerAdapter is bound on each render.
        if (result.images == null || result.images.isEmpty()) {
            imgRecyclerView.visibility = View.GONE
        } else {
            ImgRecyclerAdapter(result.images).bindToRecyclerView(imgRecyclerView)
        }
        headerHolder.setText(R.id.address_tv, result.address)
        bindEvaluateLayout(headerView, result)
        timelineAdapter.addHeaderView(headerView)
    }

    /**
     * A feedback_status of 1 shows a prompt that opens feedback_url through RouteDispatch. A value
     * of 2 shows the result title, description and icon. Any other value hides the whole block.
     */
    fun bindEvaluateLayout(
        headerView: View,
        result: ButlerTaskDetailResponse.Result
    ) {
        val evaluateLayout = headerView.findViewById<View>(R.id.evaluate_layout)
        if (result.feedback_status == 1 || result.feedback_status == 2) {
            evaluateLayout.visibility = View.VISIBLE
            if (result.feedback_status == 1) {
                ActUtil.findViewInView<View>(evaluateLayout, R.id.evaluate_not_layout).visibility = View.VISIBLE
                ActUtil.findViewInView<View>(evaluateLayout, R.id.evaluate_has_layout).visibility = View.GONE
                // Builds the rounded background at runtime, passing color V4_F6 and 18.
                ActUtil.findViewInView<View>(evaluateLayout, R.id.evaluate_tv).background = DrawableUtil.createRoundedDrawable(
                    this,
                    R.color.V4_F6, 18
                )
                ActUtil.findViewInView<View>(evaluateLayout, R.id.evaluate_not_layout).setOnClickListener {
                    RouteDispatch.getInstance()
                        .openRouteLegacy(it.getContext(), result.feedback_url)
                }
            } else {
                ActUtil.findViewInView<View>(evaluateLayout, R.id.evaluate_not_layout).visibility = View.GONE
                ActUtil.findViewInView<View>(evaluateLayout, R.id.evaluate_has_layout).visibility = View.VISIBLE
                val titleTextView = ActUtil.findViewInView<View>(evaluateLayout, R.id.evaluate_result_tv) as TextView
                val contentTextView = ActUtil.findViewInView<View>(evaluateLayout, R.id.evaluate_info_tv) as TextView
                titleTextView.text = result.feedback_result_text
                contentTextView.text = result.feedback_result_desc
                // Uses the same mapping as the timeline: 1 puts the dissatisfied icon above the
                // title, and any other value puts the satisfied icon there.
                if (result.feedback_result == 1) {
                    titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.mipmap.icon_service_dissatisfied, 0, 0
                    )
                } else {
                    titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.mipmap.icon_service_satisfied, 0, 0
                    )
                }
            }
        } else {
            evaluateLayout.visibility = View.GONE
        }
    }

    fun bindTimeline(result: ButlerTaskDetailResponse.Result) {
        // setNewData replaces the whole list, so no entries remain from a previous load.
        timelineAdapter.setNewData(result.getTimeline())
    }
}
