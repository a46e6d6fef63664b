/*
 * Lets the user rate a finished task with stars and an optional comment, then submits the rating
 * to the server. Each rating change updates score and sets a comment hint for the low, middle or
 * high range. The title's right button validates the input and calls submitScore. Four quick-reply
 * text views copy their text into the comment field. A successful submission shows a toast, sets
 * RESULT_OK and finishes the screen.
 */
package com.aldemex.activity.act.butler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ButlerApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseTitleActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.libvanke.api.ServiceFactory;
import com.aldemex.libvanke.net.ApiResponse;
import com.aldemex.libvanke.util.Logger;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class TaskCommentAct extends BaseTitleActivity implements TraceFieldInterface {

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.commentEditText)
    EditText commentEditText;

    private String taskNo;
    /**
     * The star rating rounded to a whole number. A value of 0 means nothing has been rated yet and
     * blocks submission.
     */
    private int score;

    public static void start(Context mContext, String task_no) {
        Intent intent = new Intent(mContext, TaskCommentAct.class);
        intent.putExtra("task_no", task_no);
        mContext.startActivity(intent);
    }

    @Override
    public CharSequence getTopTitle() {
        return "服务满意度评价";
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.act_task_comment;
    }

    @Override
    protected void initViewsAndEvents() {
        // Read straight from the intent, so the screen must be launched with extras; start always
        // supplies task_no.
        taskNo = getIntent().getExtras().getString("task_no");

        // Checks run in this order: no rating is rejected first, then an empty comment with a
        // score of 1 or 2. A score of 3 or more submits even with no text.
        setRightButton(R.string.ensure, R.color.V4_Z1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                String content = commentEditText.getText().toString();
                if (score == 0) {
                    ToastUtils.show(TaskCommentAct.this,"请评星~");
                }else {
                    // a low score needs a written comment
                    if (TextUtils.isEmpty(content) && score < 3) {
                        ToastUtils.show(TaskCommentAct.this, getString(R.string.service_complain_say_something));
                    } else {
                        submitScore();
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float starNumber, boolean fromUser) {
                // Math.round rounds halves up, so 2.5 stars becomes 3 and gets the middle hint,
                // and 0.5 becomes 1.
                score = Math.round(starNumber);
                if (score == 3) {
                    commentEditText.setHint(R.string.butler_comment_middle_tips);
                }
                // A score of 0 also falls into this low range and gets the low-score hint.
                if (score < 3) {
                    commentEditText.setHint(R.string.butler_comment_low_tips);
                }
                if (score > 3) {
                    commentEditText.setHint(R.string.butler_comment_heigh_tips);
                }
            }
        });
        // score+"" is parsed back to a float, so the bar is set to the current score, which is 0
        // on first setup. This runs after the listener is attached.
        ratingBar.setRating(Float.parseFloat(score+""));
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    /**
     * The task number goes both into the request body and as a separate argument to scoreTask.
     * Only the success path finishes the screen, so after a failure, which is only logged, the
     * user stays on the screen and can press confirm again.
     */
    public void submitScore(){
        ButlerApiService butlerApiService = ServiceFactory.getInstance().create(ButlerApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("task_no",taskNo);
        map.put("msg",commentEditText.getText().toString());
        map.put("score",score);

        mRxManager.subscribe(butlerApiService.scoreTask(taskNo,map), new RxSubscriber<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                handleResult(data);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable throwable) {
                Logger.log(throwable.getMessage());
            }

            // Runs for every onSuccess response without inspecting its contents, then returns
            // RESULT_OK with an empty intent.
            protected void handleResult(ApiResponse data) {
                ToastUtils.show(TaskCommentAct.this, getResources().getString(R.string.butler_give_mark_success), R.mipmap.success_reminder);
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

        });
    }

    /**
     * Replaces any text already in the comment field with the tapped suggestion, rather than
     * adding to it.
     */
    @OnClick({R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView1:
            case R.id.textView2:
            case R.id.textView3:
            case R.id.textView4:
                TextView tv = (TextView) view;
                String msg = tv.getText().toString();
                commentEditText.setText(msg);
                break;
        }
    }

    /**
     * This hook and the four below report the class name to the tracing agent around the normal
     * lifecycle calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
