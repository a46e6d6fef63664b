/*
 * Shows one service task, looked up by its task number, as a list. A header holds the task's
 * status, text, address, appointment time, up to four photos and a score section, and the timeline
 * rows sit below it. On start the task number is read from the launching intent, the views are
 * bound and the detail request runs. Its result goes through bindTask, which stores it in the
 * taskDetail field and then refreshes the score section, the task info (with images and timeline)
 * and finally the action bar, all driven by the parsed status code. Urge, cancel and score each
 * send a request and, on success, reload the detail and set RESULT_OK. Scoring relies on shared
 * fields: the header rating bar's touch listener sets score and opens a comment dialog, that
 * dialog updates score and comment before scoreTask sends them, and scored then stops further
 * dialogs.
 */
package com.aldemex.activity.act.butler;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.aldemex.activity.act.community.ViewImageActivity;
import com.aldemex.activity.common.apiservice.ButlerApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.ui.BaseActivity2;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.widget.commonview.CommonToast;
import com.aldemex.activity.widget.commonview.EditTextWithInputLength;
import com.aldemex.activity.image.DisplayOptions;
import com.aldemex.activity.http.response.ApiResponse;
import com.aldemex.activity.utils.AppUtils;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.activity.utils.ImageLoader.ImageLoaderHelper;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.activity.utils.ViewUtils;
import com.aldemex.activity.widget.view.ConfirmDialog;
import com.aldemex.activity.widget.view.TitleLayout;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.log.Logger;
import com.aldemex.libvanke.net.HttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务详情Activity
 */
@NBSInstrumented
public class TaskDetailAct extends BaseActivity2 implements TraceFieldInterface {
    /**
     * Log tag used by the header rating bar's touch listener; the timeline adapter has its own.
     */
    private static final String TAG = TaskDetailAct.class.getSimpleName();

    /**
     * Read from the "task_no" intent extra. It is sent in every request, both as the call argument
     * and in the body map, and shown in the header.
     */
    private String taskNo;//任务编号
    /**
     * Latest loaded detail: null until the first load finishes, and replaced on every reload.
     * Status checks, staff lists, images and the rate lookup all read it at call time.
     */
    private ApiResponse.TaskDetail taskDetail;

    private ListView timelineListView;
    private LinearLayout buttonLayout;
    private TextView urgeTaskView;
    private TextView cancelTaskView;

    /**
     * Header inflated in bindViews and attached to the timeline list, so it scrolls together with
     * the rows.
     */
    private View headerView;
    private LinearLayout appointmentLayout;
    private TextView commentTipsView;
    private TextView taskNoView;
    private TextView statusView;
    private TextView createTimeView;
    private TextView contentView;
    private TextView placeView;
    private View imagesView;
    private View imagesBelowSpaceView;
    private ImageView image1View;
    private ImageView image2View;
    private ImageView image3View;
    private ImageView image4View;
    private TextView appointmentTimeView;
    private LinearLayout serviceTeamLayout;

    /**
     * A new adapter is created on every load. The urge and cancel dialogs call
     * notifyDataSetChanged on it, so a load must have finished before those buttons are used.
     */
    private TimelineAdapter timelineAdapter;

    /**
     * Created anew each time showCommentDialog runs; the submit and close handlers dismiss
     * whichever instance this field holds at that moment.
     */
    private Dialog commentDialog;
    /**
     * Star count chosen by the user, 0 until a touch or a dialog change sets it. It seeds the
     * dialog's rating bar and is sent by scoreTask.
     */
    private int score;
    /**
     * Filled from the dialog's input when submit is pressed, then sent as "msg" by scoreTask.
     */
    private String comment;
    /**
     * Header rating bar. showCommentDialog declares a local with the same name, so its handlers
     * reach this one through TaskDetailAct.this.
     */
    private RatingBar ratingBar;
    private LinearLayout scoreLayout;
    /**
     * Set only after a score request succeeds. Once true, releasing a touch on the header bar
     * locks the bar instead of opening the comment dialog.
     */
    private boolean scored;

    /**
     * The extra key here must match the one read in initViewsAndEvents.
     */
    public static void start(Context context, String taskNo) {
        Intent intent = new Intent(context, TaskDetailAct.class);
        intent.putExtra("task_no", taskNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_task_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // Views are bound before the load starts because the request callbacks write to them.
        taskNo = getIntent().getStringExtra("task_no");
        bindViews();
        loadTaskDetail(taskNo);
    }

    @Override
    public CharSequence getPageTitle() {
        return getString(R.string.task_detail);
    }

    private void bindViews() {
        timelineListView = (ListView) findViewById(R.id.timeLineListView);
        buttonLayout = (LinearLayout) findViewById(R.id.buttonLinearLayout);
        urgeTaskView = (TextView) findViewById(R.id.urgeTaskTextView);
        cancelTaskView = (TextView) findViewById(R.id.cancelTaskTextView);

        // Inflated without a parent and added as a list header here. This happens before
        // bindTimeline sets any adapter on the list.
        headerView = LayoutInflater.from(this).inflate(R.layout.act_task_detail_header, null);
        timelineListView.addHeaderView(headerView);

        ratingBar = (RatingBar) headerView.findViewById(R.id.ratingBar);
        commentTipsView = (TextView) headerView.findViewById(R.id.commentTipsTextView);
        taskNoView = (TextView) headerView.findViewById(R.id.taskNoTextView);
        // The number is shown straight from the intent, before any detail has loaded.
        taskNoView.setText(taskNo);
        statusView = (TextView) headerView.findViewById(R.id.statusTextView);
        createTimeView = (TextView) headerView.findViewById(R.id.createTimeTextView);
        contentView = (TextView) headerView.findViewById(R.id.contentTextView);
        placeView = (TextView) headerView.findViewById(R.id.placeTextView);
        imagesView = headerView.findViewById(R.id.imagesView);
        imagesBelowSpaceView = headerView.findViewById(R.id.act_task_detail_images_below_space);
        image1View = (ImageView) headerView.findViewById(R.id.imageView1);
        image2View = (ImageView) headerView.findViewById(R.id.imageView2);
        image3View = (ImageView) headerView.findViewById(R.id.imageView3);
        image4View = (ImageView) headerView.findViewById(R.id.imageView4);
        appointmentLayout = (LinearLayout) headerView.findViewById(R.id.appointmentLinearLayout);
        appointmentTimeView = (TextView) headerView.findViewById(R.id.appointmentTimeTextView);
        serviceTeamLayout = (LinearLayout) headerView.findViewById(R.id.serviceTeamLinearLayout);
        scoreLayout = (LinearLayout) headerView.findViewById(R.id.scoreLinearLayout);


        //取消任务
        cancelTaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // cancelTask is called without the text from this dialog; only the task number is
                // sent.
                ConfirmDialog.show(TaskDetailAct.this, getString(R.string.butler_cancel_task),
                        getString(R.string.butler_cancel_task_tips), 8,
                        new ConfirmDialog.InputCallback() {
                            @Override
                            public void onInput(String result) {
                                cancelTask();
                                // Refreshes the current rows at once; a successful cancel later
                                // reloads and builds a new adapter.
                                timelineAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //催单
        urgeTaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ConfirmDialog.show(TaskDetailAct.this, getString(R.string.butler_start_urge_task),
                        getString(R.string.butler_urge_task_tips), 0,
                        new ConfirmDialog.InputCallback() {
                            @Override
                            public void onInput(String result) {

                                // Empty input shows a prompt toast and sends nothing; the row
                                // refresh below runs in both cases.
                                if (TextUtils.isEmpty(result)) {
                                    CommonToast.show(TaskDetailAct.this, getString(R.string.please_input_something));
                                } else {
                                    urgeTask(result);
                                }
                                timelineAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * Fills the given container with staff views from taskDetail, so it requires a loaded detail.
     * It serves both the header's service-team row and the comment dialog's. A detail with no
     * staff hides the container; more than three adds a trailing "more" icon.
     */
    private void showStaffs(LinearLayout parentView) {
        // Clearing first keeps repeated calls, one per reload, from stacking duplicate items.
        parentView.removeAllViews();

        int size = taskDetail.getStaffs().size();
        //若无服务人员则隐藏
        if (size == 0) {
            parentView.setVisibility(View.GONE);
            return;
        }

        //计算要创建的客服项数目
        int itemCount = (size <= 0 || size >= 3) ? 3 : size;

        //内部创建客服项
        for (int i = 0; i < itemCount; i++) {
            View itemView = createStaffView(taskDetail.getStaffs().get(i));
            parentView.addView(itemView);
        }
        if (size > 3) {
            //需要创建更多客服项按钮
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.mipmap.more_topbar_noamal);
            parentView.addView(imageView);
        }

    }

    /**
     * Builds one vertical cell: a 60 dp round avatar with 16 dp side margins above a single-line
     * name. The name is limited to three ems, ellipsized at the end, and replaced by a fixed
     * placeholder text when empty.
     */
    public LinearLayout createStaffView(ApiResponse.TaskDetail.Staff staff) {
        int imageWidthAndHeight = DisplayUtil.dp2px(this, 60);
        int padding = DisplayUtil.dp2px(this, 16);
        //主容器
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams mainLPs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.setLayoutParams(mainLPs);

        //图标
        CircleImageView persen_phone_iamge = new CircleImageView(this);
        LinearLayout.LayoutParams im_div_LP = new LinearLayout.LayoutParams(imageWidthAndHeight, imageWidthAndHeight);
        im_div_LP.setMargins(padding, 0, padding, 0);
        persen_phone_iamge.setLayoutParams(im_div_LP);

        //文字
        TextView persen_phone_text = new TextView(this);
        LinearLayout.LayoutParams tv_div_LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        persen_phone_text.setGravity(Gravity.CENTER);
        tv_div_LP.setMargins(padding, padding, padding, 0);
        persen_phone_text.setMaxEms(3);
        persen_phone_text.setSingleLine();
        persen_phone_text.setEllipsize(TextUtils.TruncateAt.END);
        persen_phone_text.setTextColor(getResources().getColor(R.color.T1));
        persen_phone_text.setTextSize(15);
        persen_phone_text.setLayoutParams(tv_div_LP);

        String avatar_url = staff.getAvatar_url();
        String fullname = staff.getFullname();
        // Uses the same shared display options as the timeline row avatars.
        ImageLoader.getInstance().displayImage(avatar_url, persen_phone_iamge, DisplayOptions.getInstance().getOptions());
        persen_phone_text.setText(TextUtils.isEmpty(fullname) ? "昵称为空" : fullname);

        //添加至view树
        mainLayout.addView(persen_phone_iamge);
        mainLayout.addView(persen_phone_text);
        return mainLayout;
    }

    /**
     * Opens a full-width dialog at the top of the window for picking stars and writing a comment.
     * Its rating bar starts at the current score. Its change listener rewrites score and the input
     * hint: 3 gives the middle hint, below 3 the low hint and above 3 the high hint.
     */
    private void showCommentDialog() {

        final TitleLayout title_layout;
        final LinearLayout serviceTeamLayout;
        final RatingBar ratingBar;
        final EditTextWithInputLength inputEdit;

        commentDialog = new Dialog(this, R.style.dialog);
        commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commentDialog.setContentView(R.layout.act_task_detail_header_comment_dialog);
        // Outside touches don't close it, so leaving goes through the close button or the back
        // key, and both reset the header bar.
        commentDialog.setCanceledOnTouchOutside(false);

        title_layout = (TitleLayout) commentDialog.findViewById(R.id.title_layout);
        serviceTeamLayout = (LinearLayout) commentDialog.findViewById(R.id.serviceTeamLinearLayout);
        inputEdit = (EditTextWithInputLength) commentDialog.findViewById(R.id.commentEditTextWithInputLength);
        // INVISIBLE hides the tips block but keeps its space in the layout.
        commentDialog.findViewById(R.id.commentTipsRelativeLayout).setVisibility(View.INVISIBLE);

        title_layout.setTitle(getResources().getString(R.string.butler_title_give_a_mark));
        title_layout.setRightButton(getString(R.string.submit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Read at press time, so the field holds whatever was typed when submit was
                // tapped.
                comment = inputEdit.getInputContentString();  //保存编辑框文字
                // No stars is rejected. Three or more stars, or any text, sends the score and
                // closes the dialog. One or two stars with empty text asks for a comment and keeps
                // the dialog open. E.g. score 2 with text sends, score 2 without text does not.
                if (score == 0) {
                    CommonToast.show(TaskDetailAct.this, "请评星~");
                } else if (!TextUtils.isEmpty(comment) || score >= 3) {
                    scoreTask();
                    commentDialog.dismiss();
                } else if (TextUtils.isEmpty(comment) && score < 3) {
                    CommonToast.show(TaskDetailAct.this, getString(R.string.service_complain_say_something));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //左侧按钮：关闭对话框并重置评分
        title_layout.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Only the header bar is reset to 0; the score field keeps its value until the
                // next touch or dialog change.
                commentDialog.dismiss();
                TaskDetailAct.this.ratingBar.setRating(0);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //客服团队层
        showStaffs(serviceTeamLayout);
        //星级评价层
        ratingBar = (RatingBar) commentDialog.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Whole stars from the bar's float value; Math.round rounds halves up, so 2.5
                // becomes 3.
                score = Math.round(v);
                if (score == 3) {
                    inputEdit.setEditTextHint(R.string.butler_comment_middle_tips);
                }
                if (score < 3) {
                    inputEdit.setEditTextHint(R.string.butler_comment_low_tips);
                }
                if (score > 3) {
                    inputEdit.setEditTextHint(R.string.butler_comment_heigh_tips);
                }
            }
        });
        // Seeds the dialog's bar with the score picked on the header bar; e.g. 4 becomes "4" and
        // then 4.0f.
        ratingBar.setRating(Float.parseFloat("" + score));


        Window window = commentDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Top-left gravity, zero offsets and the display width make the dialog span the whole
        // screen width from the top edge.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        wl.x = 0;
        wl.y = 0;
        wl.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(wl);
        commentDialog.show();

        //取消对话框时重置评分
        commentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                TaskDetailAct.this.ratingBar.setRating(0);
            }
        });
    }

    //取消任务
    private void cancelTask() {
        // The task number is passed to the call and also put in the body map.
        ButlerApiService apiService = ApiClient.getInstance().create(ButlerApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("task_no", taskNo);

        mRxManager.subscribe(apiService.cancelTask(taskNo, params), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResult((HttpResult) result);
            }

            // On success the detail reloads so the status and buttons change. RESULT_OK is set so
            // a caller that started this screen for a result can refresh.
            protected void onResult(HttpResult response) {
                AppUtils.startApp(TaskDetailAct.this, "com.aldemex.activity", 990);
                loadTaskDetail(taskNo);
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
            }

            @Override
            public void onFail(Throwable e) {
                // Failures are only logged, and the page keeps its current state.
                Logger.e(e.getMessage());
            }
        });
    }

    //催单
    private void urgeTask(String msg) {
        ButlerApiService apiService = ApiClient.getInstance().create(ButlerApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("task_no", taskNo);
        // The text entered in the urge dialog is sent as "msg"; urgeTask is only reached with
        // non-empty text.
        params.put("msg", msg);

        mRxManager.subscribe(apiService.urgeTask(taskNo, params), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResult((HttpResult) result);
            }

            // Same success path as cancel, plus a success toast before the reload.
            protected void onResult(HttpResult response) {
                AppUtils.startApp(TaskDetailAct.this, "com.aldemex.activity", 990);
                CommonToast.show(TaskDetailAct.this, getString(R.string.butler_urge_task_success), R.mipmap.success_reminder);
                loadTaskDetail(taskNo);
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
            }

            @Override
            public void onFail(Throwable e) {
                Logger.e(e.getMessage());
            }
        });
    }

    /**
     * Fetches the detail for the given number and passes the data to bindTask. It runs on start
     * and after every successful action. On failure the action bar is hidden, so urge and cancel
     * are not offered while the status is unknown.
     */
    private void loadTaskDetail(String taskNo) {
        ButlerApiService service = ApiClient.getInstance().create(ButlerApiService.class);
        mRxManager.subscribe(service.getTaskDetail(taskNo), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResult((HttpResult) result);
            }

            protected void onResult(HttpResult<ApiResponse.TaskDetail> response) {
                bindTask(response.getData());
            }

            @Override
            public void onFail(Throwable e) {
                Logger.e(e.getMessage());
                buttonLayout.setVisibility(View.GONE);
            }
        });
    }

    //评分
    public void scoreTask() {
        // Sends task_no, the comment text as "msg" and the score field. It is called only from the
        // dialog's submit after that handler's checks.
        ButlerApiService apiService = ApiClient.getInstance().create(ButlerApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("task_no", taskNo);
        params.put("msg", comment);
        params.put("score", score);

        mRxManager.subscribe(apiService.scoreTask(taskNo, params), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                onResult((HttpResult) result);
            }

            protected void onResult(HttpResult response) {
                // Set before the reload, so later releases on the header bar lock it instead of
                // reopening the dialog.
                scored = true;
                CommonToast.show(TaskDetailAct.this, getResources()
                        .getString(R.string.butler_give_mark_success), R.mipmap.success_reminder);
                loadTaskDetail(taskNo);
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
            }

            @Override
            public void onFail(Throwable e) {
                Logger.e(e.getMessage());
            }
        });
    }

    /**
     * Codes 1009 to 1012. isOperable is its exact negation, and isServing is the same set without
     * 1012.
     */
    private boolean isProcessing(int status) {
        return status == 1009 || status == 1010 || status == 1011 || status == 1012;
    }

    private boolean isServing(int status) {
        return status == 1009 || status == 1010 || status == 1011;
    }

    /**
     * True for any code outside 1009 to 1012, including -1, so the action bar can show while urge
     * and cancel both stay hidden.
     */
    private boolean isOperable(int status) {
        return !(status == 1009 || status == 1010 || status == 1011 || status == 1012);
    }

    /**
     * Cancel codes 1001 to 1006 are a subset of the urge codes 1001 to 1008, so for 1007 and 1008
     * only urge shows.
     */
    private boolean isCancellable(int status) {
        return status == 1001 || status == 1002 || status == 1003 || status == 1004 || status == 1005 || status == 1006;
    }

    private boolean isUrgeable(int status) {
        return status == 1001 || status == 1002 || status == 1003 || status == 1004 || status == 1005 || status == 1006 || status == 1007 || status == 1008;
    }

    /**
     * Parses the status string, passing -1 as the fallback, and also returns -1 when nothing is
     * loaded. -1 matches none of the status sets.
     */
    private int getStatusCode() {
        return taskDetail != null ? StrUtil.parseInt(taskDetail.getStatus(), -1) : -1;
    }

    /**
     * 绑定任务
     */
    private void bindTask(ApiResponse.TaskDetail taskDetail) {
        // Stored before the null check, so a null result also clears the field and later status
        // checks give -1.
        this.taskDetail = taskDetail;
        if (taskDetail == null) {
            buttonLayout.setVisibility(View.GONE);
            CommonToast.show(this, "任务详情为空");
            return;
        }
        // Order matters here. updateScoreSection may hide the action bar, but updateButtons runs
        // last and sets the bar's final visibility from the status. bindAppointment, inside
        // bindTaskInfo, likewise decides the appointment row after the score section.
        updateScoreSection();
        bindTaskInfo();
        updateButtons();
    }

    /**
     * 根据已加载的数据更新按钮
     */
    private void updateButtons() {
        // Example: 1003 shows both urge and cancel with the bar visible, 1008 shows urge only, and
        // 1010 hides the whole bar.
        urgeTaskView.setVisibility(isUrgeable(getStatusCode()) ? View.VISIBLE : View.GONE);
        cancelTaskView.setVisibility(isCancellable(getStatusCode()) ? View.VISIBLE : View.GONE);
        buttonLayout.setVisibility(isOperable(getStatusCode()) ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新"分数"模块显示内容
     */
    private void updateScoreSection() {
        // For codes 1009 to 1011 the score block shows and the appointment row is hidden here.
        // bindAppointment runs later and shows the row again when a start time exists.
        if (isServing(getStatusCode())) {
            scoreLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            appointmentLayout.setVisibility(View.GONE);
        } else {
            scoreLayout.setVisibility(View.GONE);
            return;
        }

        //已完成状态时
        if (getStatusCode() == 1011) {
            serviceTeamLayout.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setIsIndicator(true);
            commentTipsView.setVisibility(View.VISIBLE);
            int rate = getAverageRate();
            ratingBar.setRating(rate);
            commentTipsView.setText(getString(R.string.thank_you_for_your_mark));
        }
        //待评价状态时
        if (getStatusCode() == 1009) {
            showStaffs(serviceTeamLayout);
            ratingBar.setOnTouchListener(touchListener);
        }
    }

    /**
     * Returns the last timeline rate that is non-null and not "0", or 0 when there is none, rather
     * than an average. E.g. rates [null, "4", "0", "3"] give 3, and ["0", null] give 0. An empty
     * timeline also shows a toast.
     */
    private int getAverageRate() {
        int rate = 0;

        // 取时间线中最后一个非零评分
        int size = taskDetail.getTimeline().size();
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                rate = taskDetail.getTimeline().get(i).getRate() != null && !taskDetail.getTimeline().get(i).getRate().equals("0") ?
                        Integer.parseInt(taskDetail.getTimeline().get(i).getRate()) : rate;
            }
        } else {
            CommonToast.show(this, "任务时间线为空");
        }

        return rate;
    }

    /**
     * 绑定任务的内容
     */
    private void bindTaskInfo() {
        // Both branches set the same text; only the color differs, with the "finish" color used
        // for codes 1009 to 1012.
        if (isProcessing(getStatusCode())) {
            statusView.setText(taskDetail.getStatus_name());
            statusView.setTextColor(ContextCompat.getColor(this, R.color.act_task_detail_finish));
        } else {
            statusView.setText(taskDetail.getStatus_name());
            statusView.setTextColor(ContextCompat.getColor(this, R.color.act_task_detail_not_finish));
        }
        createTimeView.setText(taskDetail.getCreated());
        contentView.setText(taskDetail.getDesc());
        placeView.setText(taskDetail.getAddress());
        bindAppointment();
        bindImages();
        bindTimeline();
    }

    /**
     * 绑定预约内容
     */
    private void bindAppointment() {
        // A null or empty start time hides the appointment row.
        String appointmentTime = taskDetail.getAppointment_start_time();
        if (TextUtils.isEmpty(appointmentTime)) {
            appointmentLayout.setVisibility(View.GONE);
        } else {
            appointmentLayout.setVisibility(View.VISIBLE);
            appointmentTimeView.setText(appointmentTime);
        }
    }

    /**
     * 加载图片
     */
    private void bindImages() {
        // A null or empty image list hides the image grid and the spacer below it.
        if (taskDetail.getImages() == null || taskDetail.getImages().size() == 0) {
            imagesView.setVisibility(View.GONE);
            imagesBelowSpaceView.setVisibility(View.GONE);
            return;
        }
        imagesView.setVisibility(View.VISIBLE);
        imagesBelowSpaceView.setVisibility(View.VISIBLE);
        // At most four images appear, but each click opens the viewer with the full list. Slots
        // without an image are INVISIBLE rather than GONE, so the filled slots keep their grid
        // positions.
        final List<String> images = taskDetail.getImages();
        if (images.size() >= 1) {
            image1View.setVisibility(View.VISIBLE);
            loadImage(this, image1View, images.get(0));
            image1View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Reads taskDetail at click time, so after a reload the viewer opens the
                    // latest list.
                    openImageViewer(TaskDetailAct.this, 0, false, taskDetail.getImages());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            image1View.setVisibility(View.INVISIBLE);
        }
        if (images.size() >= 2) {
            image2View.setVisibility(View.VISIBLE);
            loadImage(this, image2View, images.get(1));
            image2View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    openImageViewer(TaskDetailAct.this, 1, false, taskDetail.getImages());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            image2View.setVisibility(View.INVISIBLE);
        }
        if (images.size() >= 3) {
            image3View.setVisibility(View.VISIBLE);
            loadImage(this, image3View, images.get(2));
            image3View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    openImageViewer(TaskDetailAct.this, 2, false, taskDetail.getImages());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            image3View.setVisibility(View.INVISIBLE);
        }
        if (images.size() >= 4) {
            image4View.setVisibility(View.VISIBLE);
            loadImage(this, image4View, images.get(3));
            image4View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    openImageViewer(TaskDetailAct.this, 3, false, taskDetail.getImages());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            image4View.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the URL as a bitmap with DiskCacheStrategy.ALL, with the request bound to this
     * activity. The target wraps each loaded bitmap in a RoundedBitmapDrawable built from the
     * context's resources, gives it a 4 dp value converted to pixels, and sets it on the view.
     */
    private void loadImage(final Context context, final ImageView view, String url) {
        Glide.with(this)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .a()
                .a(0.1f)
                .a(R.drawable.shape_image_default)
                .into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.a(DisplayUtil.dp2px(context, 4));
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 打开图片浏览器
     */
    private void openImageViewer(Context context, int currentItem, boolean showDelete, List<String> photos) {
        // The viewer opens at current_item with deleting turned off. The cast to Serializable
        // needs the list's runtime type to implement it, or the cast fails.
        Intent intent = new Intent(context, ViewImageActivity.class);
        intent.putExtra("current_item", currentItem);
        intent.putExtra("show_delete", showDelete);
        intent.putExtra("photos", (Serializable) photos);
        startActivity(intent);
    }

    /**
     * 加载时间线
     */
    private void bindTimeline() {
        // Copying the items gives the adapter its own list, separate from the one held by the
        // detail object.
        List<ApiResponse.TaskDetail.TimelineItem> timeline = new ArrayList<>();
        timeline.addAll(taskDetail.getTimeline());

        timelineAdapter = new TimelineAdapter(timeline, this);
        timelineListView.setAdapter(timelineAdapter);
        timelineAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter for the timeline rows; each row keeps its looked-up views in a ViewHolder stored as
     * the view's tag.
     */
    public class TimelineAdapter extends BaseAdapter {
        private String TAG = "AdpTimeline";

        private List<ApiResponse.TaskDetail.TimelineItem> timeline;
        private Context context;

        public TimelineAdapter(List<ApiResponse.TaskDetail.TimelineItem> timeline, Context context) {
            this.timeline = timeline;
            this.context = context;
        }

        @Override
        public int getCount() {
            LogUtils.d(TAG, "时间线的条数:" + timeline.size());
            return timeline.size();
        }

        @Override
        public Object getItem(int i) {
            return timeline.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Position is used as the id, which matches hasStableIds returning false.
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Passing the parent with false gives the row the list's layout params without
                // attaching it.
                convertView = LayoutInflater.from(context).inflate(R.layout.act_task_detail_time_line_item, parent, false);
                viewHolder.avatarView = ViewUtils.findView(convertView, R.id.avatarImageView);
                viewHolder.topLineView = ViewUtils.findView(convertView, R.id.topLineView);
                viewHolder.bottomLineView = ViewUtils.findView(convertView, R.id.bottomLineView);
                viewHolder.nameView = ViewUtils.findView(convertView, R.id.nameAndSonoTextView);
                viewHolder.timeView = ViewUtils.findView(convertView, R.id.timeTextView);
                viewHolder.contentLayout = ViewUtils.findView(convertView, R.id.contentLinearLayout);
                viewHolder.ratingBar = ViewUtils.findView(convertView, R.id.ratingBar);
                viewHolder.eventView = ViewUtils.findView(convertView, R.id.eventTextView);
                viewHolder.imagesView = ViewUtils.findView(convertView, R.id.timeLineImagesView);
                viewHolder.image1View = ViewUtils.findView(convertView, R.id.imageView1);
                viewHolder.image2View = ViewUtils.findView(convertView, R.id.imageView2);
                viewHolder.image3View = ViewUtils.findView(convertView, R.id.imageView3);
                viewHolder.image4View = ViewUtils.findView(convertView, R.id.imageView4);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ApiResponse.TaskDetail.TimelineItem item = timeline.get(position);

            //设置线条
            viewHolder.topLineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            viewHolder.bottomLineView.setVisibility(position == timeline.size() - 1 ? View.GONE : View.VISIBLE);

            //设置头像
            String avatarUrl = item.avatar;
            ImageLoader.getInstance().displayImage(avatarUrl
                    , viewHolder.avatarView, DisplayOptions.getInstance().getOptions());

            //设置姓名
            String name = item.getTitle();
            viewHolder.nameView.setText(name);
            //设置时间
            viewHolder.timeView.setText(item.getTime());
            //设置内容
            if (StrUtil.isEmpty(item.msg) && !item.event.equals("score")) {
                viewHolder.contentLayout.setVisibility(View.GONE);
            } else {
                viewHolder.contentLayout.setVisibility(View.VISIBLE);
                if (!StrUtil.isEmpty(item.msg)) {
                    viewHolder.eventView.setVisibility(View.VISIBLE);
                    viewHolder.eventView.setText(item.msg);
                } else {
                    viewHolder.eventView.setVisibility(View.GONE);
                }
                //判断状态显示星星
                if (item.event.equals("score")) {
                    viewHolder.ratingBar.setVisibility(View.VISIBLE);
                    // A null rate shows zero stars; any other value is parsed as an integer.
                    int score = item.rate != null ? Integer.parseInt(item.rate) : 0;
                    viewHolder.ratingBar.setRating(score);
                } else {
                    viewHolder.ratingBar.setVisibility(View.GONE);
                }

            }
            //设置图片
            final List<String> images = timeline.get(position).getImages();
            if (images == null || images.size() <= 0) {
                viewHolder.imagesView.setVisibility(View.GONE);
            } else {
                viewHolder.imagesView.setVisibility(View.VISIBLE);
                if (images.size() >= 1) {
                    viewHolder.image1View.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().display(images.get(0), viewHolder.image1View);
                    viewHolder.image1View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            openImageViewer(context, 0, false, images);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                } else {
                    viewHolder.image1View.setVisibility(View.INVISIBLE);
                }
                if (images.size() >= 2) {
                    viewHolder.image2View.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().display(images.get(1), viewHolder.image2View);
                    viewHolder.image2View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            openImageViewer(context, 1, false, images);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                } else {
                    viewHolder.image2View.setVisibility(View.INVISIBLE);
                }
                if (images.size() >= 3) {
                    viewHolder.image3View.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().display(images.get(2), viewHolder.image3View);
                    viewHolder.image3View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            openImageViewer(context, 2, false, images);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                } else {
                    viewHolder.image3View.setVisibility(View.INVISIBLE);
                }
                if (images.size() >= 4) {
                    viewHolder.image4View.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().display(images.get(3), viewHolder.image4View);
                    viewHolder.image4View.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            openImageViewer(context, 3, false, images);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                } else {
                    viewHolder.image4View.setVisibility(View.INVISIBLE);
                }
            }

            return convertView;
        }

        class ViewHolder {
            ImageView avatarView;
            View topLineView;
            View bottomLineView;
            TextView nameView;
            TextView timeView;
            LinearLayout contentLayout;
            RatingBar ratingBar;
            TextView eventView;
            View imagesView;
            ImageView image1View;
            ImageView image2View;
            ImageView image3View;
            ImageView image4View;
        }
    }

    /**
     * Returns true for every event on the header bar, so the bar's own touch handling never runs
     * and the rating is set here instead. On release the star count comes from the touch x: temp =
     * (int) (x / width * 5), then score = temp + 1. E.g. with width 500, x 230 gives 2.3, then 2,
     * then score 3; x 40 gives score 1.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {//松开事件

                // 按触点在控件内的横向位置换算成星数
                float x = event.getX();

                int temp = (int) (x / ratingBar.getWidth() * 5);
                score = temp + 1;
                ratingBar.setRating(score);
                LogUtils.d(TAG, "被点击的星星数" + score);
                // Before a successful score, each release opens a new comment dialog seeded with
                // this score; after one, the bar is only locked.
                if (scored) {
                    ratingBar.setIsIndicator(true);
                } else {
                    showCommentDialog();
                }
                // Pressed state is set on down and cleared on up or cancel, since consuming the
                // events skips the view's own pressed handling.
                v.setPressed(false);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setPressed(true);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setPressed(false);
            }
            return true;
        }
    };

    /**
     * This override and the lifecycle overrides below it only report to the tracing hooks and
     * otherwise call the superclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
