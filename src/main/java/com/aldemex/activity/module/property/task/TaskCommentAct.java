/*
 * Lets the user rate a task with a star bar plus optional text, and submits the rating for the
 * task number passed in the Intent. The rating listener stores score as a rounded integer and
 * changes the comment hint for low, middle and high scores. Four preset text views copy their text
 * into the comment field. The confirm button in the title bar checks the score and comment before
 * submitComment sends task_no, msg and score. On success the screen returns RESULT_OK and closes.
 */
package com.aldemex.activity.module.property.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.widget.commonview.CommonToast;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class TaskCommentAct extends BaseCoordinatorLayoutActivity {

    public RatingBar ratingBar;
    public EditText commentEdit;
    /**
     * Rounded star count. 0 means no star has been chosen yet, and the confirm button then refuses
     * to submit.
     */
    public int score;
    public String taskNo;

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_task_comment;
    }

    @Override
    public CharSequence getTopTitle() {
        return "服务满意度评价";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        ratingBar = findViewById(R.id.ratingBar);
        commentEdit = findViewById(R.id.commentEditText);
        findViewById(R.id.textView1).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.textView2).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.textView3).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.textView4).setOnClickListener(v -> onViewClicked(v));
        // task_no is the extra written by startAct.
        Bundle bundle = getIntent().getExtras();
        taskNo = bundle.getString("task_no");
        setRightTextViewButton(R.string.ensure, R.color.V4_Z1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = commentEdit.getText().toString();
                // A score of 0 is rejected first. A comment is required only for scores 1 and 2,
                // so a score of 3 or more may be sent with empty text.
                if (score == 0) {
                    CommonToast.show(TaskCommentAct.this, "请评星~");
                } else if (TextUtils.isEmpty(comment) && score < 3) {
                    CommonToast.show(TaskCommentAct.this, getString(R.string.service_complain_say_something));
                } else {
                    submitComment();
                }
            }
        });

        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Math.round converts the float rating to a score, so 2.5 becomes 3 and 2.4 becomes 2.
            // The three checks below then choose one hint for below 3, exactly 3 and above 3.
            score = Math.round(rating);

            if (score == 3) {
                commentEdit.setHint(R.string.butler_comment_middle_tips);
            }

            if (score < 3) {
                commentEdit.setHint(R.string.butler_comment_low_tips);
            }

            if (score > 3) {
                commentEdit.setHint(R.string.butler_comment_heigh_tips);
            }
        });
        // Sets the bar from the current score, which is 0 on a fresh screen.
        ratingBar.setRating(Float.parseFloat("" + score));

    }

    /**
     * Tapping a preset replaces the whole comment with that view's text; it does not append to
     * what is already there.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView1:
            case R.id.textView2:
            case R.id.textView3:
            case R.id.textView4:
                TextView mTextView = (TextView) view;
                String tag = mTextView.getText().toString();
                commentEdit.setText(tag);
                break;
            default:
                break;
        }
    }

    public static void startAct(Context context, String taskNo) {
        Intent intent = new Intent(context, TaskCommentAct.class);
        intent.putExtra("task_no", taskNo);
        context.startActivity(intent);
    }

    public void submitComment() {
        KeeperApiService apiService = HttpManager.getInstance().create(KeeperApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("task_no", taskNo);
        params.put("msg", commentEdit.getText().toString());
        params.put("score", score);
        // The task number is passed to scoreTask both as its own argument and inside the parameter
        // map.
        mRxManager.add(apiService.scoreTask(taskNo, params), new RxSubscriber<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                ToastUtils.getInstance().show(getResources().getString(R.string.butler_give_mark_success),
                        R.mipmap.toast_right);
                Intent intent = new Intent();
                // RESULT_OK with an empty Intent lets a caller that started this screen for a
                // result know that the score was saved.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable e) {
                // A failure is only logged, and the screen stays open with its input so the user
                // can confirm again.
                Logger.error(e.getMessage());
            }
        });
    }

}
