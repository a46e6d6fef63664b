/*
 * Shows one announcement passed in the "anno" extra: its title and publish time in the header, its
 * body in a WebView, and, for type "1", a sign-up area. Sign-up state is read from and written to
 * the SIGNUP_INFO preferences under a key built from announcement and user, so the screen opens as
 * already signed up after an earlier success. Tapping sign-up dispatches an AnnoFeedbackReq, and
 * the reply comes back through myHandler to onSignUpAddCompleted, which updates the area via
 * showSignUp. The WebView is stopped when the user leaves and destroyed in onDestroy.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.AnnoFeedbackSource;
import com.fenvotra.model.http.AnnoFeedbackReq;
import com.fenvotra.model.http.AnnoFeedbackRsp;
import com.fenvotra.model.http.AnnoListRsp;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.LogUtil;

import java.util.UUID;

/**
 * @description_ 公告详情
 */
@SuppressLint("HandlerLeak")
public class AnnoDetailActivity extends BaseActivity {
	private AnnoListRsp.Anno anno;
	private WebView web_content;

	/**
	 * Receives the sign-up reply on the UI thread; message code 0 matches the code given to
	 * AnnoFeedbackSource in onSignUp.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case 0:
				onSignUpAddCompleted((AnnoFeedbackRsp) msg.obj);
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anno_detail);
		// Every later method dereferences anno, so this screen requires the "anno" Serializable
		// extra, which the list and query screens send.
		anno = (AnnoListRsp.Anno) getIntent().getSerializableExtra("anno");
		initView();
		initData();
	}

	private void initView() {
		web_content = (WebView) findViewById(R.id.wv_content);
		// Only type "1" announcements get a sign-up area; other types leave it as the layout
		// defines it.
		if (anno.getType() != null && anno.getType().equals("1")) {
			if(checkisSignUp()){
				((LinearLayout) findViewById(R.id.signup_area)).setVisibility(View.VISIBLE);
				((Button) findViewById(R.id.signup)).setVisibility(View.GONE);
				((TextView) findViewById(R.id.tv_signup)).setText("您已报名");
			}else
			{
				// Not yet signed up locally, so the area reflects the remaining count carried in
				// the announcement itself.
				showSignUp(anno.getLeftFeedbackCount());
			}
		}
		
	}
	
	private void initData() {
		((TextView) findViewById(R.id.tv_title)).setText("详情");
		((TextView) findViewById(R.id.tv_topic_title)).setText(anno.getTitle());

		((TextView) findViewById(R.id.tv_time)).setText(DateTimeUtil.getCustomerDate("MM-dd HH:mm",anno.getPublishDate()));

		String randomid = UUID.randomUUID().toString();

		// The content URL is appended to a fixed base. For example, a path "/a?id=7" already has a
		// query, so "&" plus the UUID is added, while "/a" gets "?" plus the UUID.
		String annoUrl = "http://portal.example/anno"+anno.getContentUrl();
		
		// append a random token so the page is not served from cache
		if(annoUrl.contains("?")||annoUrl.contains("&")){
			annoUrl+="&"+randomid;
		}else{
			annoUrl+="?"+randomid;
		}
		
		web_content.loadUrl(annoUrl);

	}

	/**
	 * Chooses the area state by comparing num with the count the screen opened with. A value of 0
	 * means full and hides the button. A positive number that differs (opened with 5, server
	 * reports 4 after this user's sign-up) hides the button and shows the new count. A positive
	 * number equal to it shows the button. A negative number only shows the area.
	 */
	private void showSignUp(int num) {
		if (num == 0) {
			((LinearLayout) findViewById(R.id.signup_area))
					.setVisibility(View.VISIBLE);
			((Button)findViewById(R.id.signup)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_signup)).setText("报名人数已满！");
		} 
		else if(num!=anno.getLeftFeedbackCount() && num > 0)
		{
			((LinearLayout) findViewById(R.id.signup_area))
					.setVisibility(View.VISIBLE);
			((Button)findViewById(R.id.signup)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_signup)).setText("还有" + num + "个名额");
		}
		else if(num > 0){
			((LinearLayout) findViewById(R.id.signup_area))
			.setVisibility(View.VISIBLE);
	((Button)findViewById(R.id.signup)).setVisibility(View.VISIBLE);
	((TextView) findViewById(R.id.tv_signup)).setText("还有" + num + "个名额");
		}
		else{
			((LinearLayout) findViewById(R.id.signup_area)).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Any stored value other than the default "0" counts as signed up; the key pairs announcement
	 * id and user id, so each user is tracked per announcement.
	 */
	private boolean checkisSignUp(){
		SharedPreferences sp = getSharedPreferences("SIGNUP_INFO", MODE_PRIVATE);
		String str = sp.getString(anno.getAnnoId()+"-"+getUserID(), "0");
		if(str.equals("0"))
			return false;
		else
			return true;
	}
	
	private void writeSignUp(){
		SharedPreferences sp = getSharedPreferences("SIGNUP_INFO", MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		// Stores "1" under the same key checkisSignUp reads; commit writes synchronously before
		// the success toast.
		edit.putString(anno.getAnnoId()+"-"+getUserID(), "1");
		edit.commit();
	}
	
	private void stopWebView(){
		web_content.stopLoading();
		web_content.pauseTimers();
		LogUtil.e("停止webview");
	}

	@Override
	protected void onDestroy() {
		// pauseTimers in stopWebView pauses timers for every WebView in the process, so they are
		// resumed before destroying this one.
		web_content.resumeTimers();
		web_content.destroy();
		super.onDestroy();
	}

	public void onBackClick(View view) {
		stopWebView();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled here so loading stops before the activity finishes, matching
		// onBackClick.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			stopWebView();
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void onListClick(View v) {
		Intent intent = new Intent(this, AnnoCommentActivity.class);
		intent.putExtra("annoID", anno.getAnnoId());
		startActivity(intent);
	}

	// 报名
	public void onSignUp(View v){		
		loadingDialog.show();
		// Sends announcement id, user id and type; the loading dialog shown above is closed in
		// onSignUpAddCompleted.
		AnnoFeedbackReq annoFeedbackReq = new AnnoFeedbackReq(anno.getAnnoId(), getUserID(),anno.getType());
		FenvotraApp.Instance().dispatch(new AnnoFeedbackSource(myHandler, 0, annoFeedbackReq));
	}
	
	
	public void onSignUpAddCompleted(AnnoFeedbackRsp result) {
		loadingDialog.closeDialog();
		// Only head code "000" counts as success. A non-null reply with another code shows the
		// server's description, and a null reply only closes the dialog.
		if (result != null && result.getHead().getCode().equals("000")) {
			if ((result.getData() != null)&&(result.getData().getResult() != null)) {
				String fresult = result.getData().getResult();
				((Button)findViewById(R.id.signup)).setVisibility(View.GONE);
				// A changed remaining count means this request took a slot; the area and the local
				// record are updated only when the result is "1".
				if(anno.getLeftFeedbackCount() !=  result.getData().getLeftFeedbackCount()){
					if(fresult.equals("1")){
						showSignUp(result.getData().getLeftFeedbackCount());
						writeSignUp();
						Toast.makeText(AnnoDetailActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
					}
				}
				else{
					// An unchanged count means no slot was taken: a count of 0 is reported as
					// full, any other count as already signed up.
					if (result.getData().getLeftFeedbackCount() == 0){
						Toast.makeText(AnnoDetailActivity.this, "报名失败，人数已满",Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(AnnoDetailActivity.this, "您已报名",Toast.LENGTH_SHORT).show();
					}				
				}
			}
		} else if (result != null) {
			Toast.makeText(AnnoDetailActivity.this, result.getHead().getDescribe(),Toast.LENGTH_SHORT).show();
		}
	}
}
