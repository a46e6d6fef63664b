/*
 * Shows the paid amount and task number after a repair payment. When the comment flag is set, it
 * also shows a read-only rating row that opens TaskCommentAct for the task and closes this screen.
 * getBundleExtras stores the task number and flag and writes both text views. initViewsAndEvents
 * then reads the flag, so it only sees the right value if the extras were read before it runs.
 */
package com.aldemex.activity.act.butler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseActivity;

@NBSInstrumented
public class TaskPaySuccessActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.task_no_tv)
    TextView mTaskNoTv;
    @BindView(R.id.commentLL)
    LinearLayout commentLL;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;


    private String taskNo;
    private boolean hasCommentButton;



    /**
     * "data" carries the fee as a string, and it is shown inside the price_of text.
     */
    public static void start(Context context, String fee, String task_no, boolean hasCommentButton) {
        Intent intent = new Intent(context, TaskPaySuccessActivity.class);
        intent.putExtra("data", fee);
        intent.putExtra("task_no", task_no);
        intent.putExtra("has_comment_button", hasCommentButton);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        if (hasCommentButton) {
            commentLL.setVisibility(View.VISIBLE);
            // Indicator mode stops the stars from changing, and the touch listener below turns a
            // tap on the bar into navigation.
            ratingBar.setIsIndicator(true);
            ratingBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only ACTION_UP acts, so a full tap opens the comment screen once. Returning
                    // true for every event makes this listener own the whole gesture.
                    if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                        TaskCommentAct.start(TaskPaySuccessActivity.this, taskNo);
                        TaskPaySuccessActivity.this.finish();
                    }
                    return true;
                }
            });
            // A tap anywhere on the row has the same effect as lifting a finger on the rating bar.
            commentLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    TaskCommentAct.start(TaskPaySuccessActivity.this, taskNo);
                    TaskPaySuccessActivity.this.finish();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            // GONE removes the row from the layout completely, so it takes up no space.
            commentLL.setVisibility(View.GONE);
        }
    }

    @Override
    public CharSequence getTopTitle() {
        return "";
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.activity_task_pay_success;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        taskNo = extras.getString("task_no");
        hasCommentButton = extras.getBoolean("has_comment_button");
        // Writes to the bound text views, so the views must already be bound when the extras are
        // read.
        mPriceTv.setText(getString(R.string.price_of, extras.getString("data")));
        mTaskNoTv.setText(taskNo);
    }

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
