/*
 * Lets the user rate the month's property service with stars and a comment, then posts the rating.
 * initView fills the screen from intent extras: the month, the previous star value as text, a
 * starting star count and an earlier comment. The confirm button copies the bar and the text box
 * into score and comment. It rejects an unchanged score with no comment, and otherwise calls
 * checkAndSubmit, which requires a comment for three stars or fewer before submitScore posts with
 * request id 959. On success a broadcast carrying 960 is sent and the screen closes.
 */
package com.aldemex.activity.act.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ServiceScoreParams;
import com.aldemex.activity.http.response.AddHouseResponse;
import com.aldemex.activity.common.utils.BroadcastUtil;
import com.aldemex.activity.utils.HouseUtils;
import com.aldemex.activity.utils.LogUtils;

/**
 * 满意度评价打分
 */
public class ServiceGiveScoreAct extends BaseActivity {

    private RatingBar ratingBar;
    private TextView tipsView;
    private EditText feedbackEdit;
    /**
     * The caller's star value kept as text. onRightBtnClick compares it with the current rating as
     * a string.
     */
    private String initialStar;
    /**
     * Defaults to 0 when the caller passes no "touchStarNum", which leaves the bar empty.
     */
    private int initialScore;
    private String initialComment;
    private int score; // 评分数
    private String comment; // 评论
    private ServiceScoreParams scoreRequest;

    private void initView() {
        setTitle(getString(R.string.service_give_a_score));
        setRightBtnText(getString(R.string.comfirm));

        // Missing extras become empty strings, so the text built below and setSelection never
        // receive null.
        String month = getIntent().getStringExtra("month") == null ? "" : getIntent().getStringExtra("month");
        initialStar = getIntent().getStringExtra("star") == null ? "" : getIntent().getStringExtra("star");
        initialScore = getIntent().getIntExtra("touchStarNum", 0);
        initialComment = getIntent().getStringExtra("comment") == null ? "" : getIntent().getStringExtra("comment");
        // 控件绑定
        tipsView = (TextView) findViewById(R.id.tvMonthServiceScoreTips);
        ratingBar = (RatingBar) findViewById(R.id.rbGiveServiceScore);
        feedbackEdit = (EditText) findViewById(R.id.etServiceFeedback);

        // 初始化界面
        tipsView.setText(month + "月物业服务你的评价为");
        // This is set before the listener is attached, so it does not run the listener. score
        // stays 0 until the user touches the bar or confirms.
        ratingBar.setRating(initialScore);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float starNum, boolean b) {
                LogUtils.debug("点击星星的参数", ratingBar.toString() + "," + starNum + "," + b);
                // The float is truncated. For example, 3.5 stars becomes 3 and counts as a low
                // score.
                score = (int) starNum;
                // Scores of 3 or fewer switch to the hint that asks for a reason, matching the
                // rule enforced in checkAndSubmit.
                if (score <= 3) {
                    feedbackEdit.setHint(getString(R.string.low_score_tips));
                } else {
                    feedbackEdit.setHint(getString(R.string.service_feedback_pulish_tips));
                }
            }
        });

        feedbackEdit.setText(initialComment);
        // Places the cursor after any prefilled comment.
        feedbackEdit.setSelection(initialComment.length());
    }

    /**
     * Shows the loading view and posts the stars and text. Id 959 ties the reply to the handlers
     * below.
     */
    private void submitScore(int score, String content) {
        loadingView.show();
        scoreRequest = new ServiceScoreParams();
        scoreRequest.setStar(score);
        scoreRequest.setContent(content);
        scoreRequest.addHeader("Authorization", getHeaderToken());
        scoreRequest.setRequestId(959);
        LogUtils.info(TAG, scoreRequest.toString());
        HttpCallback<AddHouseResponse> callback = new HttpCallback<>(this, AddHouseResponse.class);
        HttpManager.getInstance().post(this, "api/fenvotra/users/me/service/score", scoreRequest, callback);
    }

    /**
     * Uses the score and comment fields that onRightBtnClick set just before this call.
     */
    private void checkAndSubmit() {
        if (score <= 3) {
            // 服务评分3星以内，评论必填
            if (HouseUtils.isEmpty(comment)) {
                ToastUtils.show(this, getString(R.string.service_apologe_please_input_content));
                return;
            } else {
                submitScore(score, comment);
            }
        } else {
            // 评论非必填
            submitScore(score, comment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_score);
        initView();
    }

    @Override
    public void onHttpFail(int statusCode, int requestId, String errorResponse) {
        super.onHttpFail(statusCode, requestId, errorResponse);
        switch (requestId) {
            case 959:
                ToastUtils.show(this, "提交服务评分失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpSuc(int status, int id, Object o) {
        super.onHttpSuc(status, id, o);
        switch (id) {
            // This case has no break, so after finish control falls into default, which does
            // nothing.
            case 959:
                ToastUtils.show(this, "提交服务评分成功");
                BroadcastUtil.sendBroadcast(ServiceGiveScoreAct.this, "com.aldemex.activity", 960);
                finish();
            default:
                break;
        }
    }

    /**
     * 右侧按钮点击事件
     *
     * @param v
     */
    @Override
    public void onRightBtnClick(View v) {
        super.onRightBtnClick(v);
        // The value is read from the bar at click time, so an untouched bar still submits its
        // prefilled rating.
        score = (int) ratingBar.getRating();
        comment = feedbackEdit.getText().toString();
        // A missing or non-numeric "star" never equals the score, so the score then goes on to be
        // checked and submitted.
        if (String.valueOf(score).equals(initialStar) && TextUtils.isEmpty(comment)) {
            ToastUtils.show(this, "分数没有变化~");
        } else {
            checkAndSubmit();
        }
    }
}
