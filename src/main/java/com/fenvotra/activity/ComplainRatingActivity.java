/*
 * Collects a rating for one report, which arrives as the serializable "item" extra, from four
 * rating bars and a text box, and sends it in a ScoreReportSource request. ComplainRatingHandler
 * routes the reply to onRateFinished. On success it returns the position and total score with
 * result code 301 when the "source" extra is "list" or 302 when it is "detail", the two codes
 * ComplainListActivity.onActivityResult accepts. Any other source simply finishes.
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
import com.fenvotra.handler.ComplainRatingHandler;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.model.http.ScoreReportReq;
import com.fenvotra.model.http.ScoreReportRsp;

public class ComplainRatingActivity extends BaseActivity {

	private ComplainRatingHandler handler;
	private ReportBean data;
	private String orderId;
	private String reportId;
	private String userId;
	/**
	 * Kept as a field because onRateFinished sends it back to the caller as "score".
	 */
	private String total;
	private int position;
	private String source;

	public ComplainRatingActivity() {
		this.source = "";
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_complain_rating);
		this.initParams();
		this.initView();
	}

	private void initParams() {
		this.data = (ReportBean) this.getIntent().getExtras().getSerializable("item");
		this.source = this.getIntent().getExtras().getString("source");
		// -1 when the caller passed no position.
		this.position = this.getIntent().getExtras().getInt("position", -1);
		this.orderId = this.data.getOrderId();
		this.reportId = this.data.getReportId();
		this.handler = new ComplainRatingHandler(this);
		this.userId = this.getUserID();
	}

	private void initView() {
		final TextView titleTxt = (TextView) this.findViewById(R.id.tv_title);
		titleTxt.setText(this.data.getObject());
	}

	public void onBackClick(final View view) {
		this.finish();
	}

	public void onSubmitClick(final View view) {
		final String content = ((EditText) this.findViewById(R.id.et_rating_content)).getText().toString().trim();
		// Each rating is truncated to a whole number before it is sent, so 3.5 stars becomes "3".
		final String service = String.valueOf((int) ((RatingBar) this.findViewById(R.id.rb_service)).getRating());
		final String access = String.valueOf((int) ((RatingBar) this.findViewById(R.id.rb_access)).getRating());
		final String operation = String.valueOf((int) ((RatingBar) this.findViewById(R.id.rb_operation)).getRating());
		this.total = String.valueOf((int) ((RatingBar) this.findViewById(R.id.rb_total)).getRating());
		// A total of 0 means no overall rating was given. A toast is shown and no request is sent.
		if (this.total.equals("0")) {
			Toast.makeText(this, "您还未评价，请评价", Toast.LENGTH_SHORT).show();
		} else {
			FenvotraApp
					.Instance()
					.dispatch(
							new ScoreReportSource(this.handler, this.getRequestID(), new ScoreReportReq(this.reportId, this.orderId, this.userId, "Y", content, this.total,
									service, "0", access, operation, "", new String[] {})));
		}
	}

	public void onRateFinished(final ScoreReportRsp rsp) {
		if (rsp == null) {
			Toast.makeText(this, "评价失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// The result is set only after a "000" reply. Failures show the server's message and leave
		// the screen open for another try.
		if (rsp.getHead().getCode().equals("000")) {
			Toast.makeText(this, "评价成功，谢谢您的宝贵意见！", Toast.LENGTH_SHORT).show();
			if (this.source.equals("list")) {
				final Intent data = new Intent();
				data.putExtra("position", this.position);
				data.putExtra("score", this.total);
				this.setResult(ComplainListActivity.CODE_COMPLAIN_LIST, data);
				this.finish();
			} else if (this.source.equals("detail")) {
				final Intent data = new Intent();
				data.putExtra("position", this.position);
				data.putExtra("score", this.total);
				this.setResult(302, data);
				this.finish();
			} else {
				this.finish();
			}
		} else {
			Toast.makeText(this, "评价失败：" + rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}

}
