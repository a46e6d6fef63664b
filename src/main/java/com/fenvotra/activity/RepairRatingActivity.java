/*
 * Lets the user rate a repair report on five rating bars plus free text and submits the result
 * through ScoreReportSource. The report, its list position and a "source" tag arrive as intent
 * extras. On a "000" response, source "list" or "detail" returns the position and total score with
 * result code 200 or 201, so the caller can update that row; any other source just closes the
 * screen.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.ScoreReportSource;
import com.fenvotra.handler.RepairRatingHandler;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.model.http.ScoreReportReq;
import com.fenvotra.model.http.ScoreReportRsp;

/**
 * 报修评分界面
 * 
 */
public class RepairRatingActivity extends BaseActivity {

	private ReportBean data;
	private int position;
	private RepairRatingHandler handler;
	private String userId;
	private String orderId;
	private String reportId;
	/**
	 * Kept as a field because onSubmitClick sets it and onRateFinished later returns it as the
	 * "score" extra.
	 */
	private String total;
	private String source = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repair_rating);
		initParams();
		initView();
	}

	private void initParams() {
		// Expects a Serializable ReportBean under "item"; the order id and report id for the
		// request are read from it.
		data = (ReportBean) this.getIntent().getExtras().getSerializable("item");
		position = this.getIntent().getExtras().getInt("position", -1);
		source = this.getIntent().getExtras().getString("source");

		orderId = data.getOrderId();
		reportId = data.getReportId();
		handler = new RepairRatingHandler(this);
		userId = getUserID();
	}

	private void initView() {
		// 标题行
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(data.getObject());
	}

	public void onBackClick(View v) {
		finish();
	}

	public void onSubmitClick(View v) {
		String content = ((EditText) findViewById(R.id.et_rating_content)).getText().toString().trim();
		// Each rating is truncated to an int before being turned into a string, so 3.5 stars
		// becomes "3".
		String service = String.valueOf((int) ((RatingBar) findViewById(R.id.rb_service)).getRating());
		String tool = String.valueOf((int) ((RatingBar) findViewById(R.id.rb_tool)).getRating());
		String access = String.valueOf((int) ((RatingBar) findViewById(R.id.rb_access)).getRating());
		String operation = String.valueOf((int) ((RatingBar) findViewById(R.id.rb_operation)).getRating());
		total = String.valueOf((int) ((RatingBar) findViewById(R.id.rb_total)).getRating());
		// Only the overall rating is required. A total that truncates to 0 blocks submission,
		// while the four sub-ratings may still be "0".
		if (total.equals("0")) {
			Toast.makeText(this, "您还未评价，请评价", Toast.LENGTH_SHORT).show();
			return;
		}
		FenvotraApp.Instance().dispatch(
		        new ScoreReportSource(handler, this.getRequestID(), new ScoreReportReq(reportId, orderId, userId, "Y",
		                content, total, service, tool, access, operation, "", new String[0])));
	}

	public void onRateFinished(ScoreReportRsp result) {
		// A null response is treated as a failure and leaves the screen open.
		if (result == null) {
			Toast.makeText(this, "评价失败", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.getHead().getCode().equals("000")) {
			Toast.makeText(this, "评价成功，谢谢您的宝贵意见！", Toast.LENGTH_SHORT).show();
			// Source "list" returns CODE_REPAIR_LIST (200) and "detail" returns 201, the two codes
			// RepairListActivity.onActivityResult accepts.
			if (source.equals("list")) {
				Intent intent = new Intent();
				intent.putExtra("position", position);
				intent.putExtra("score", total);
				setResult(RepairListActivity.CODE_REPAIR_LIST, intent);
				finish();
			} else if (source.equals("detail")) {
				Intent intent = new Intent();
				intent.putExtra("position", position);
				intent.putExtra("score", total);
				setResult(201, intent);
				finish();
			} else {
				finish();
			}

		} else {
			// On a failed rating the screen stays open with the user's input, so the user can
			// submit again.
			Toast.makeText(this, "评价失败：" + result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}
}
