/*
 * Shows the user's score summary and per-action score rows fetched from the server. onCreate binds
 * the views with the scroll view hidden. initData then opens the loading dialog and dispatches a
 * score-detail request carrying the user ID and a QueryScoreDetailHandler bound to this activity.
 * showScoreDetail and the two toastWrongMsg overloads each close that dialog. The first reveals
 * the content and fills it from the response, while the others toast a failure and finish the
 * activity.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.QueryScoreDetailSource;
import com.fenvotra.handler.QueryScoreDetailHandler;
import com.fenvotra.model.common.Score;
import com.fenvotra.model.common.ScoreDetailBean;
import com.fenvotra.model.http.QueryScoreDetailReq;
import com.fenvotra.model.http.QueryScoreDetailRsp;

import java.util.List;

public class MyScoreActivity extends BaseActivity {

    private ScrollView rootSV;
    /**
     * 总分
     */
    private TextView totalScoreTV;

    /**
     * 排名
     */
    private TextView rankTV;

    /**
     * 超过用户百分比
     */
    private TextView percentTV;

    /**
     * 虚线图片
     */
    private ImageView dashLineUpIV, dashLineMidIV, dashLineBottomIV;

    /**
     * 动态评分表
     */
    private LinearLayout dynamicScoreLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_score);
        initView();
        initData();
    }

    @SuppressLint("NewApi")
    private void initView() {
        rootSV = (ScrollView) findViewById(R.id.sv_root);
        // Hidden until showScoreDetail has data, so empty placeholder views are not shown while
        // the request is pending.
        rootSV.setVisibility(View.GONE);
        dynamicScoreLL = (LinearLayout) findViewById(R.id.ll_dynamic_data);
        totalScoreTV = (TextView) findViewById(R.id.tv_total_score);
        rankTV = (TextView) findViewById(R.id.tv_rank);
        percentTV = (TextView) findViewById(R.id.tv_percent);
        dashLineUpIV = (ImageView) findViewById(R.id.iv_dash_line_up);
        dashLineMidIV = (ImageView) findViewById(R.id.iv_dash_line_middle);
        dashLineBottomIV = (ImageView) findViewById(R.id.iv_dash_line_bottom);
        // setLayerType exists only from API 11, hence this version check and the NewApi
        // suppression on initView; the three dashed-line images are drawn with a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dashLineUpIV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            dashLineMidIV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            dashLineBottomIV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * 请求积分详情
     */
    private void initData() {
        // The dialog stays open until showScoreDetail or one of the toastWrongMsg overloads closes
        // it.
        loadingDialog.showDialog();
        QueryScoreDetailReq mReq = new QueryScoreDetailReq(getUserID());
        QueryScoreDetailSource mSource =
            new QueryScoreDetailSource(mReq, new QueryScoreDetailHandler(this), getRequestID());
        FenvotraApp.Instance().dispatch(mSource);
    }

    /**
     * 信息按钮
     * 
     * @param view
     */
    public void onInfoClick(View view) {
        Intent intent = new Intent(this, ScoreDescriptionActivity.class);
        startActivity(intent);
    }

    /**
     * 返回按钮
     * 
     * @param view 
     */
    public void onBackClick(View view) {
        finish();
    }

    public void toastWrongMsg() {
        loadingDialog.closeDialog();
        Toast.makeText(this, R.string.query_score_failed, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * The message is the failure string, a colon and the response head's description; finish()
     * then returns the user to the previous screen.
     */
    public void toastWrongMsg(QueryScoreDetailRsp mRsp) {
        loadingDialog.closeDialog();
        Toast
            .makeText(this, getResources().getString(R.string.query_score_failed) + ":" + mRsp.getHead().getDescribe(),
                Toast.LENGTH_SHORT).show();
        finish();
    }

    public void showScoreDetail(QueryScoreDetailRsp mRsp) {
        loadingDialog.closeDialog();
        rootSV.setVisibility(View.VISIBLE);
        ScoreDetailBean scoreDetail = mRsp.getData();
        // Score values get the 分 suffix appended directly, the rank is turned into text by
        // concatenating an empty string, and the percent is followed by the R.string.percent text.
        totalScoreTV.setText(scoreDetail.getTotalScore() + "分");
        rankTV.setText(scoreDetail.getRank() + "");
        percentTV.setText(scoreDetail.getPercent() + getResources().getString(R.string.percent));
        List<Score> scoreList = scoreDetail.getDetailScores();
        TextView actionTV, scoreTV, timesTV, inTotalScoreTV;
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflates one score_item row per Score and appends it to dynamicScoreLL after any
        // children already there. Because it is inflated with a null parent, the row is attached
        // only by addView. Each row shows the action name, the per-action score, the times count
        // and the accumulated score.
        for (Score score : scoreList) {
            View mView = layoutInflater.inflate(R.layout.score_item, null);
            actionTV = (TextView) mView.findViewById(R.id.tv_action);
            scoreTV = (TextView) mView.findViewById(R.id.tv_score);
            timesTV = (TextView) mView.findViewById(R.id.tv_times);
            inTotalScoreTV = (TextView) mView.findViewById(R.id.tv_total_score);
            actionTV.setText(score.getActionName());
            scoreTV.setText(score.getScore() + "分");
            timesTV.setText(score.getTimes() + "");
            inTotalScoreTV.setText(score.getTotalScore() + "分");
            dynamicScoreLL.addView(mView);
        }
    }
}
