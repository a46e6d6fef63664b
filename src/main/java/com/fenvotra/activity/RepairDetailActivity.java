/*
 * Shows one repair order passed in the intent as a serializable item with its list position:
 * number, subject, content, images, requested time window and the stages reached. The status
 * letter picks what is shown: B adds the accepted stage, C adds the finished stage and a rate
 * button, and D adds the scored stage with its rating and hides the button. Rating opens
 * RepairRatingActivity for a result. When it returns CODE_REPAIR_DETAIL, the position and score
 * are passed back to the caller with the same code and this screen closes.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.StringUtil;

public class RepairDetailActivity extends BaseActivity {

	/**
	 * Used both as the request code and as the result code this screen checks and returns.
	 */
	public static final int CODE_REPAIR_DETAIL = 201;

	private ReportBean data;
	private LayoutInflater inflater;
	private String orderId;
	private Button rateBtn;
	/**
	 * Position of the item in the caller's list, -1 when none was passed; sent to the rating
	 * screen and returned with its result.
	 */
	private int position = 0;
	private String status = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repair_detail);
		// initParams must run before initView, which reads data and orderId.
		initParams();
		initView();
	}

	private void initParams() {
		inflater = LayoutInflater.from(this);
		data = (ReportBean) (getIntent().getExtras().getSerializable("item"));
		position = getIntent().getExtras().getInt("position", -1);
		orderId = data.getOrderId();
	}

	private void initView() {
		rateBtn = (Button) findViewById(R.id.btn_rate);
		rateBtn.setVisibility(View.GONE);
		status = data.getStatus();
		((TextView) findViewById(R.id.tv_id)).setText("单号：" + orderId);
		((TextView) findViewById(R.id.tv_title)).setText(data.getObject());
		((TextView) findViewById(R.id.tv_content)).setText(data.getContent());
		String[] imgs = data.getImg();
		if (imgs != null && imgs.length > 0) {
			LinearLayout imageLayout = (LinearLayout) findViewById(R.id.ll_image_list);
			// Old views are removed first. Each image name is then appended to a fixed base
			// address, wrapped in ImageFile and loaded into its own inflated view.
			imageLayout.removeAllViews();
			for (String url : imgs) {
				View view = (View) inflater.inflate(R.layout.layout_image_large,
						null);
				ImageView imageView = (ImageView) view
						.findViewById(R.id.iv_image);
				ImageFile img = new ImageFile("http://repair-images.example/pub/" + url);
				
				imageLoader.displayImage(img.getPath(), imageView);
				imageLayout.addView(view);
			}
		}
		StringBuffer sb = new StringBuffer();
		String beginTime = data.getAppointBeginTime();
		String endTime = data.getAppointEndTime();
		if (beginTime != null) {
			// Times are cut by character position. The begin time keeps its first 13 characters
			// (date and hour) plus ":00", and the end time keeps only the hour at characters
			// 11–12, giving a window such as "<date> 09:00-12:00".
			beginTime = beginTime.substring(0, 13);
			sb.append(beginTime + ":00");
		}
		if (endTime != null) {
			endTime = endTime.substring(11, 13);
			sb.append("-" + endTime + ":00");
		}
		((TextView) findViewById(R.id.tv_process_first)).setText(data
				.getCreateDate());
		((TextView) findViewById(R.id.tv_wish_time)).setText("期望上门时段："
				+ sb.toString());
		// Stages add up: each later status also fills in the sections of the earlier ones.
		if (status.equals("B") || status.equals("C") || status.equals("D")) {
			((TextView) findViewById(R.id.tv_process_second)).setText(data
					.getAcceptTime());
			((TextView) findViewById(R.id.tv_go_time))
					.setText("上门时间："
							+ ((StringUtil.isBlank(data.getConfirmTime()))?"":data.getConfirmTime()));
			((TextView) findViewById(R.id.tv_first_handler)).setText(data
					.getDealUserName());
			((TextView) findViewById(R.id.tv_first_phone)).setText(data
					.getDealUserMobile());
			((LinearLayout) findViewById(R.id.ll_process_second))
					.setVisibility(View.VISIBLE);
		}
		if (status.equals("C") || status.equals("D")) {
			((TextView) findViewById(R.id.tv_process_third)).setText(data
					.getFinishTime());
			((TextView) findViewById(R.id.tv_second_handler)).setText(data
					.getDealUserName());
			((TextView) findViewById(R.id.tv_second_phone)).setText(data
					.getDealUserMobile());
			((TextView) findViewById(R.id.tv_finish_desc)).setText(data
					.getFinishDesc());
			((LinearLayout) findViewById(R.id.ll_process_third))
					.setVisibility(View.VISIBLE);
			rateBtn.setVisibility(View.VISIBLE);
		}
		if (status.equals("D")) {
			((TextView) findViewById(R.id.tv_process_end)).setText(data
					.getScoreTime());
			((LinearLayout) findViewById(R.id.ll_process_end))
					.setVisibility(View.VISIBLE);
			// 4.0 is kept when the score is missing or isn't a number; the failure is only logged.
			float rating = 4.0f;
			try {
				rating = Float.parseFloat(data.getScore());
			} catch (Exception e) {
				LogUtil.e(e);
			}
			((RatingBar) findViewById(R.id.rb_rate)).setRating(rating);
			// Hides the rate button that the C branch above made visible.
			rateBtn.setVisibility(View.GONE);
		}

	}

	public void onBackClick(View view) {
		// For orders in status C, leaving asks the user to rate first, and declining closes the
		// screen.
		if (status.equals("C")) {
			simpleDialog.setMessage(getResources().getString(
					R.string.rate_your_repair_order));
			simpleDialog.setNegativeText(getResources().getString(
					R.string.reject));
			simpleDialog.setPositiveText(getResources().getString(
					R.string.go_to_rate));
			simpleDialog.setOnPositiveListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					simpleDialog.dismiss();
					Intent intent = new Intent(RepairDetailActivity.this,
							RepairRatingActivity.class);
					intent.putExtra("source", "detail");
					intent.putExtra("position", position);
					intent.putExtra("item", data);
					startActivityForResult(intent, CODE_REPAIR_DETAIL);
				}
			});

			simpleDialog.setOnNegativeListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					simpleDialog.dismiss();
					finish();
				}
			});

			simpleDialog.show();
		} else
			finish();
	}

	/**
	 * Dials the number shown in the field; ACTION_DIAL opens the dialer with it rather than
	 * placing the call.
	 */
	public void onFirstPhoneClick(View view) {
		Uri uri = Uri.parse("tel:"
				+ ((TextView) findViewById(R.id.tv_first_phone)).getText()
						.toString());
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		startActivity(intent);
	}

	public void onSecondPhoneClick(View view) {
		Uri uri = Uri.parse("tel:"
				+ ((TextView) findViewById(R.id.tv_second_phone)).getText()
						.toString());
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		startActivity(intent);
	}

	public void onRateClick(View view) {
		Intent intent = new Intent(this, RepairRatingActivity.class);
		intent.putExtra("source", "detail");
		intent.putExtra("position", position);
		intent.putExtra("item", data);
		startActivityForResult(intent, CODE_REPAIR_DETAIL);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked, not requestCode; the rating screen's position and score
		// are passed up with the same code.
		if (resultCode == CODE_REPAIR_DETAIL) {
			rateBtn.setVisibility(View.GONE);
			Intent intent = new Intent();
			intent.putExtra("position", data.getExtras().getInt("position"));
			intent.putExtra("score", data.getExtras().getString("score"));

			setResult(CODE_REPAIR_DETAIL, intent);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

}
