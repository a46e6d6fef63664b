/*
 * Shows one complaint record passed in as a serializable ReportBean and reveals its handling steps
 * according to its status code. initParams reads the record and list position, then initView fills
 * the texts, adds a tappable image view per picture and unhides the process sections the status
 * has reached. Rating goes through ComplainRatingActivity, started either from the rate button or
 * from the back prompt on status C. Its result is passed back to this screen's caller under the
 * same code.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.util.CountImage;
import com.fenvotra.util.LogUtil;

public class ComplainDetailActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complain_detail);
		initParams();
		initView();
	}
	private void initParams(){
		data = (ReportBean)getIntent().getExtras().getSerializable("item");
		orderId = data.getOrderId();
		// -1 marks a launch without a position; the value is forwarded unchanged to the rating
		// screen.
		position = getIntent().getExtras().getInt("position",-1);
	}
	private void initView(){
		rateBtn = (Button)findViewById(R.id.btn_rate);
		rateBtn.setVisibility(View.GONE);
		status = data.getStatus();
		((TextView)findViewById(R.id.tv_id)).setText("单号："+orderId);
		((TextView)findViewById(R.id.tv_title)).setText(data.getObject());
		((TextView)findViewById(R.id.tv_content)).setText(data.getContent());
		final String[] imgs = data.getImg();
		if(imgs != null && imgs.length > 0){
			LinearLayout imageLayout = (LinearLayout)findViewById(R.id.ll_image_list);
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The caps leave a margin around the screen; on a 1080-pixel-wide display the width
			// cap is 1040.
			final int maxWidth = dm.widthPixels - 40;
			final int maxHeight = dm.heightPixels - 150;
			int i = 0;
			imageLayout.removeAllViews();
			for(String s:imgs){
				ImageView imageView = new ImageView(this);
				imageView.setMaxWidth(maxWidth);
				imageView.setMaxHeight(maxHeight);
				imageView.setPadding(0, 5, 15, 5);
				String imgUrl = "http://media.example/pub/" + s;
				int[] imgInfo = CountImage.getImgInfo(imgUrl,maxWidth,maxHeight);
				// A fixed layout size is set only when the reported size fits strictly inside both
				// caps; otherwise the view keeps its default layout params.
				if(imgInfo != null && imgInfo[0] < maxWidth && imgInfo[1] < maxHeight){
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgInfo[0], imgInfo[1]);
					imageView.setLayoutParams(params);
				}
				// The default icon shows until the loader replaces it.
				imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_default));
				imageLoader.displayImage(imgUrl, imageView);
				// Copies the loop counter into a final so each listener opens the scanner at its
				// own image.
				final int index = i;
				imageView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						Intent intent = new Intent(ComplainDetailActivity.this,ImageScanActivity.class);
						intent.putExtra("index", index);
						intent.putExtra("picList", imgs);
						startActivity(intent);
					}
				});
				i++;
				imageLayout.addView(imageView);
			}
		}
		((TextView)findViewById(R.id.tv_process_first)).setText(data.getCreateDate());
		// later statuses reveal further process steps
		if(status.equals("B")||status.equals("C")||status.equals("D")){
			((TextView)findViewById(R.id.tv_process_second)).setText(data.getAcceptTime());
			((TextView)findViewById(R.id.tv_first_handler)).setText(data.getDealUserName());
			((TextView)findViewById(R.id.tv_first_phone)).setText(data.getDealUserMobile());
			((LinearLayout)findViewById(R.id.ll_process_second)).setVisibility(View.VISIBLE);
		}
		// Sections stack: B shows step two, C also shows step three and the rate button, D adds
		// the final step with the stored score.
		if(status.equals("C")||status.equals("D")){
			((TextView)findViewById(R.id.tv_process_third)).setText(data.getFinishTime());
			((TextView)findViewById(R.id.tv_second_handler)).setText(data.getDealUserName());
			((TextView)findViewById(R.id.tv_second_phone)).setText(data.getDealUserMobile());
			((TextView)findViewById(R.id.tv_finish_desc)).setText(data.getFinishDesc());
			((LinearLayout)findViewById(R.id.ll_process_third)).setVisibility(View.VISIBLE);
			rateBtn.setVisibility(View.VISIBLE);
		}
		if(status.equals("D")){
			((TextView)findViewById(R.id.tv_process_end)).setText(data.getScoreTime());
			((LinearLayout)findViewById(R.id.ll_process_end)).setVisibility(View.VISIBLE);
			// Falls back to 4 when the score is missing or not a number; the parse error is only
			// logged.
			float rating = 4;
			try{
				rating = Float.parseFloat(data.getScore());
			}catch(Exception e){
				LogUtil.e(e);
			}
			((RatingBar)findViewById(R.id.rb_rate)).setRating(rating);
			// A scored complaint cannot be rated again, so D hides the button the C block above
			// made visible.
			rateBtn.setVisibility(View.GONE);
		}
	}
	public void onBackClick(View view){
		// Only status C prompts for a rating; the negative choice just closes the screen.
		if(status.equals("C")){
			simpleDialog.setMessage(getResources().getString(R.string.rate_your_complain_order));
			simpleDialog.setNegativeText(getResources().getString(R.string.reject));
			simpleDialog.setPositiveText(getResources().getString(R.string.go_to_rate));
			simpleDialog.setOnPositiveListener(new View.OnClickListener() {
				public void onClick(View v) {
					simpleDialog.dismiss();
					Intent intent = new Intent(ComplainDetailActivity.this,ComplainRatingActivity.class);
					intent.putExtra("source","detail");
					intent.putExtra("position",position);
					intent.putExtra("item",data);
					startActivityForResult(intent,CODE_COMPLAIN_DETAIL);
				}
			});
			simpleDialog.setOnNegativeListener(new View.OnClickListener() {
				public void onClick(View v) {
					simpleDialog.dismiss();
					finish();
				}
			});
			simpleDialog.show();
		}else{
			finish();
		}
	}
	public void onFirstPhoneClick(View v){
		// ACTION_DIAL opens the dialer with the shown number filled in, without placing the call.
		Uri uri = Uri.parse("tel:"+((TextView)findViewById(R.id.tv_first_phone)).getText().toString());
		Intent intent = new Intent(Intent.ACTION_DIAL, uri); 
		startActivity(intent);
	}
	public void onSecondPhoneClick(View v){
		Uri uri = Uri.parse("tel:"+((TextView)findViewById(R.id.tv_second_phone)).getText().toString());
		Intent intent = new Intent(Intent.ACTION_DIAL, uri); 
		startActivity(intent);
	}
	public void onRateClick(View view){
		Intent intent = new Intent(this,ComplainRatingActivity.class);
		intent.putExtra("source","detail");
		intent.putExtra("position",position);
		intent.putExtra("item",data);
		startActivityForResult(intent,CODE_COMPLAIN_DETAIL);
	}
	/**
	 * Reacts only when the result code equals CODE_COMPLAIN_DETAIL, whatever the request code; the
	 * parameter data shadows the field, so the extras here come from the returned intent.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		if(resultCode == CODE_COMPLAIN_DETAIL){
			rateBtn.setVisibility(View.GONE);
			Intent intent = new Intent();
			intent.putExtra("position", data.getExtras().getInt("position"));
			intent.putExtra("score", data.getExtras().getString("score"));
			// Passes position and score up under the same code so the caller can match the entry
			// by position and apply the score.
			setResult(CODE_COMPLAIN_DETAIL, intent);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private Button rateBtn;
	private ReportBean data;
	private int position = 0;
	private String status = "";
	private String orderId;
	public static final int CODE_COMPLAIN_DETAIL = 302;
}
