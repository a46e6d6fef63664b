/*
 * Shows the signed-in user's profile: avatar, name, nickname, mail and phone, plus a score, level
 * and label panel that is fetched again every time the screen resumes. Each editing action shows a
 * toast for visitor accounts instead of opening a screen. onCreate finds the views, wires the row
 * listeners and registers a receiver; when the photo flow broadcasts a new avatar file name, the
 * receiver stores it, shows the local file and dispatches a modify-user request. The score query
 * is dispatched with a QueryUserScoreLabelHandler built on this activity, and initScoreLabelArea
 * or toastWrongMsg either fills the panel or hides it, and closes the loading dialog. A fast
 * rightward swipe on the root layout closes the screen.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.ModifyUserSource;
import com.fenvotra.comm.threads.QueryUserScoreLabelSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.QueryUserScoreLabelHandler;
import com.fenvotra.model.common.UserLabel;
import com.fenvotra.model.common.UserScoreLabelBean;
import com.fenvotra.model.http.ModifyUserReq;
import com.fenvotra.model.http.QueryUserScoreLabelReq;
import com.fenvotra.model.http.QueryUserScoreLabelRsp;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;

import java.util.List;

/**
 * Acts as its own touch listener so the root layout can detect the swipe-to-close gesture handled
 * in onTouch.
 */
@SuppressLint("HandlerLeak") public class UserInfoActivity extends BaseActivity implements View.OnTouchListener{	
	
	private LinearLayout modifyPasswordRL;
	private RelativeLayout nameRL, nickNameRL;
	private LinearLayout  phoneRL, mailRL;
	private ImageView userHeadPicIV, rightIV, leftIV;
	private TextView nameTV, myNickNameTV, upNickNameTV;
	private TextView leftScoreTV, rightScoreTV, levelTV, scoreTV;
	private ImageView nameArrowIV, levelIV,upWyLabelIV;
	private ProgressBar scorePB;
	private TextView mailAddressTV, phoneNumTV;
	private LinearLayout scoreLableLL,myLabelLL;
	private String imgUrl;
	private SharePreferenceUtil spInfo;
	/**
	 * Crop inputs: path and degree are set only in onRestoreInstanceState from preferences; until
	 * then they stay empty and 0.
	 */
	private String path = "";
	private int degree = 0;
	private InerBroadcastReceiver receiver;
	String TAG = "UserInfoActivity";
	private LinearLayout myBarcodeRL;

	// message 20000 opens the crop screen for the stored photo
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 20000:
				Intent intent = new Intent(UserInfoActivity.this, CropImageActivity.class);
				intent.putExtra("path", path);
				intent.putExtra("degree", degree);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v(TAG, "oncreate");
		setContentView(R.layout.activity_user_info_new);
		spInfo = new SharePreferenceUtil(this);
		initView();
		setListeners();
		registerReceiver();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The no-argument call resolves to the private helper below, which passes the stored
		// receiver to the platform's one-argument method.
		unregisterReceiver();
		Log.v(TAG, "onDestroy");
	}
	
	public void onBackClick(View view) {
		finish();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// A null or empty imgUrl is skipped, so the bundle then has no such key.
		if (imgUrl != null && !imgUrl.equals("")) {
			outState.putString("imgUrl", imgUrl);
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The photo path and rotation come from preferences, not the bundle, and are read only
		// when the last recorded action is ImageMenuActivity.
		if (spInfo.getBeforeTempAction().equals("ImageMenuActivity")) {
			spInfo.setBeforeTempAction("ImageMenuActivity");
			Log.v(TAG, "lallllalalallalalalalal");
			path = spInfo.getPhotoTempPath();
			degree = spInfo.getPhotoTempDegree();
			Log.v(TAG, "path: "+ path + " degree: "+degree);
		} 
	}
	
	public void onScoreClick(View view) {
		if(FenvotraApp.Instance().isVisitor()){
			Toast.makeText(UserInfoActivity.this,R.string.just_for_registered_user, Toast.LENGTH_SHORT).show();
		}else{
			Intent intent = new Intent(this, MyScoreActivity.class);
			startActivity(intent);
		}
	}
	
	public void onLabelClick(View view) {
		if(FenvotraApp.Instance().isVisitor()){
			Toast.makeText(UserInfoActivity.this,R.string.just_for_registered_user, Toast.LENGTH_SHORT).show();
		}else{
			Intent intent = new Intent(this,MyTagActivity.class);
			startActivity(intent);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refreshView();
		getScoreLabelData();
	}

	private void getScoreLabelData() {
		// This dialog stays open until initScoreLabelArea or one of the toastWrongMsg methods
		// closes it.
		loadingDialog.showDialog();
		// The handler is built with this activity, so the query result can reach the public result
		// methods below.
		QueryUserScoreLabelReq mReq = new QueryUserScoreLabelReq(getUserID());
		QueryUserScoreLabelSource mSource = new QueryUserScoreLabelSource(
				mReq, new QueryUserScoreLabelHandler(this), getRequestID());

		FenvotraApp.Instance().dispatch(mSource);
	}
	
	/**
	 * The text fields come from preferences, except the name, which comes from getUserName(); the
	 * avatar loads only when the stored image URL is not blank.
	 */
	private void refreshView() {
		//头像
		if (!StringUtil.isBlank(spInfo.getImageUrl())) {
			ImageFile img = new ImageFile("http://app.example/pub/"
					+ getImageUrl());
			Log.v(TAG, "Path:http://app.example/pub/"
					+ getImageUrl());
			imageLoader.displayImage(img.getPath(), userHeadPicIV);
		}
		// The arrow is hidden once a user name is stored; nothing here shows it again.
		nameArrowIV = (ImageView) findViewById(R.id.iv_name_arrow);
		if (!StringUtil.isBlank(spInfo.getUserName())) {
			nameArrowIV.setVisibility(View.GONE);
		}
		nameTV.setText(getUserName());
		myNickNameTV.setText(spInfo.getNickName());//昵称
		mailAddressTV.setText(spInfo.getMail());
		phoneNumTV.setText(spInfo.getMobile());
	}

	private void initView() {
		RelativeLayout ll  = (RelativeLayout) findViewById(R.id.root);
		ll.setOnTouchListener(this);
		// For visitors the in-memory user's name is overwritten with the visitor string before the
		// fields are filled.
		if(FenvotraApp.Instance().isVisitor()){
			Toast.makeText(UserInfoActivity.this,R.string.just_for_registered_user, Toast.LENGTH_SHORT).show();
			FenvotraApp.Instance().getUserInfo().setUserName(getResources().getString(R.string.visitor));
		}
		userHeadPicIV = (ImageView) findViewById(R.id.iv_user_head);
		if (!StringUtil.isBlank(getImageUrl())) {
			ImageFile img = new ImageFile("http://app.example/pub/"
					+ getImageUrl());
			imageLoader.displayImage(img.getPath(), userHeadPicIV);
		}
		nameArrowIV = (ImageView) findViewById(R.id.iv_name_arrow);
		if (!StringUtil.isBlank(getUserName())) {
			nameArrowIV.setVisibility(View.GONE);
		}
		
		// This fixed nickname hides the edit icon; the nickname row listener refuses edits for the
		// same value.
		if(getNickName().equals("小宝")){
			findViewById(R.id.iv_nick_name).setVisibility(View.GONE);
		}
		nameTV = (TextView) findViewById(R.id.tv_name);
		myNickNameTV = (TextView) findViewById(R.id.tv_nick_name);
		mailAddressTV = (TextView) findViewById(R.id.tv_mail);
		phoneNumTV = (TextView) findViewById(R.id.tv_phone_num);
		
		nameRL = (RelativeLayout) findViewById(R.id.rl_name);
		myBarcodeRL = (LinearLayout) findViewById(R.id.rl_my_barcode);
		nickNameRL = (RelativeLayout) findViewById(R.id.rl_nick_name);
		phoneRL = (LinearLayout) findViewById(R.id.rl_phone);
		mailRL = (LinearLayout) findViewById(R.id.rl_mail);
		modifyPasswordRL = (LinearLayout) findViewById(R.id.rl_modify_password);
		
		// Visitors see placeholder text and empty contact fields instead of stored values.
		if(FenvotraApp.Instance().isVisitor()){
			nameTV.setText(R.string.visitor);
			myNickNameTV.setText(R.string.visitor);
			mailAddressTV.setText("");
			phoneNumTV.setText("");
		}else{
			nameTV.setText(getUserName());
			myNickNameTV.setText(getNickName());
			mailAddressTV.setText(getMail());
			phoneNumTV.setText(getMobile());
		}

		scoreLableLL = (LinearLayout) findViewById(R.id.ll_user_score_label);
		// Kept hidden until initScoreLabelArea has built the whole panel.
		scoreLableLL.setVisibility(View.GONE);
		
		myLabelLL = (LinearLayout) findViewById(R.id.ll_inner_label);
		
		upNickNameTV = (TextView) findViewById(R.id.tv_up_nick_name);
		// Clears all four compound drawables so the header nickname shows as text only.
		upNickNameTV.setCompoundDrawables(null, null, null, null);
		
		scoreTV = (TextView) findViewById(R.id.tv_score);
		levelTV = (TextView) findViewById(R.id.tv_level);
		leftScoreTV = (TextView) findViewById(R.id.tv_left_score);
		rightScoreTV = (TextView) findViewById(R.id.tv_right_score);
		scorePB = (ProgressBar) findViewById(R.id.pb_score);
		levelIV = (ImageView) findViewById(R.id.iv_level);
		upWyLabelIV = (ImageView) findViewById(R.id.iv_wy_up_label);
		leftIV = (ImageView) findViewById(R.id.iv_left);
		rightIV = (ImageView) findViewById(R.id.iv_right);
	}
	
	private void setListeners() {
		// Decided once at creation: the name row is clickable only if no name was shown then, and
		// the listener stays even after a name is added.
		if(StringUtil.isBlank(nameTV.getText().toString())) {
			nameRL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(FenvotraApp.Instance().isVisitor()){
						Toast.makeText(UserInfoActivity.this,R.string.just_for_registered_user, Toast.LENGTH_SHORT).show();
					}else{
						Intent intent = new Intent(UserInfoActivity.this,SupplementNameActivity.class);
						startActivity(intent);
					}
				}
			});
		}
		nickNameRL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(FenvotraApp.Instance().isVisitor()){
					Toast.makeText(UserInfoActivity.this,R.string.just_for_registered_user, Toast.LENGTH_SHORT).show();
				}else{
					if(getNickName().equals("小宝")){
						Toast.makeText(UserInfoActivity.this,R.string.can_not_modify,Toast.LENGTH_SHORT).show();
					}else{
						Intent intent = new Intent(UserInfoActivity.this,ModifyNickNameActivity.class);
						startActivity(intent);
					}
				}
			}
		});
		phoneRL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(FenvotraApp.Instance().isVisitor()){
					Toast.makeText(UserInfoActivity.this,R.string.just_for_registered_user, Toast.LENGTH_SHORT).show();
				}else{
					Intent intent = new Intent(UserInfoActivity.this,ModifyPhoneConfirmActivity.class);
					// Unlike the other rows, the phone screen is opened for a result with request
					// code 101.
					startActivityForResult(intent, 101);
				}
			}
		});
		modifyPasswordRL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(FenvotraApp.Instance().isVisitor()){
					Toast.makeText(UserInfoActivity.this,R.string.just_for_registered_user, Toast.LENGTH_SHORT).show();
				}else{
					Intent intent = new Intent(UserInfoActivity.this,ModifyPasswordActivity.class);
					startActivity(intent);
				}
			}
		});
		mailRL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(FenvotraApp.Instance().isVisitor()){
					Toast.makeText(UserInfoActivity.this,R.string.just_for_registered_user, Toast.LENGTH_SHORT).show();
				}else{
					Intent intent = new Intent(UserInfoActivity.this,ModifyMailActivity.class);
					startActivity(intent);
				}
				
			}
		});
		myBarcodeRL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(FenvotraApp.Instance().isVisitor()){
					Toast.makeText(UserInfoActivity.this,R.string.just_for_registered_user, Toast.LENGTH_SHORT).show();
				}else{
					Intent intent = new Intent(UserInfoActivity.this,BarcodeShowActivity.class);
					startActivity(intent);
				}
			}
		});
	}
	
	public void onAddImageClick(View v) {
		if(FenvotraApp.Instance().isVisitor()){
			Toast.makeText(UserInfoActivity.this,R.string.just_for_registered_user, Toast.LENGTH_SHORT).show();
		}else{
			// The "UserInfo" action extra is what the receiver matches on the returning broadcast,
			// so replies meant for other screens are ignored.
			Intent intent = new Intent(UserInfoActivity.this,ImageMenuActivity.class);
			intent.putExtra("action", "UserInfo");
			intent.putExtra("crop", "yes");
			startActivity(intent);
		}
	}

	private void registerReceiver() {
		receiver = new InerBroadcastReceiver();
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("android.intent.action.ACTION_LOAD_PIC");
		// the crop, rotate and upload screens of this app send it
		ContextCompat.registerReceiver(this, receiver, intentfilter, ContextCompat.RECEIVER_NOT_EXPORTED);
		 
	}
	
	private void unregisterReceiver() {
		unregisterReceiver(receiver);
	}
	
	/**
	 * The new file name is written to the in-memory user and to preferences before the view
	 * changes, so refreshView on the next resume keeps the avatar.
	 */
	private class InerBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.d("InerBroadcastReceiver");
			if ("android.intent.action.ACTION_LOAD_PIC".equals(intent.getAction())) {
				// Other screens also use this broadcast; only those tagged "UserInfo" change this
				// profile.
				if ("UserInfo".equals(intent.getStringExtra("action"))) {
					String url = intent.getStringExtra("url");
					imgUrl = url;
					FenvotraApp.Instance().getUserInfo().setImageUrl(imgUrl);
					spInfo.setImageUrl(imgUrl);
					initImageView(imgUrl);
					startThread();
				}
			}
		}
		
	}

	/**
	 * Decodes from the local save directory joined with the file name; if the file can't be
	 * decoded BitmapFactory returns null and the image view is cleared.
	 */
	private void initImageView(String imgUrl) {
		Bitmap bm = BitmapFactory.decodeFile(SystemConfig.FILE_IMG_SAVE_PATH
				+ imgUrl);
		userHeadPicIV.setImageBitmap(bm);
	}
	
	private void startThread() {

		// Only the user id and new image name are filled; every other field is an empty string.
		ModifyUserReq mReq = new ModifyUserReq(getUserID(), "", "", "", "", imgUrl, "", "", "", "", "", "", "");

		// The plain Handler does not override handleMessage, so any reply posted to it is ignored.
		ModifyUserSource mSource = new ModifyUserSource(mReq, getRequestID(),
				new Handler());

		FenvotraApp.Instance().dispatch(mSource);
	}

	private float xDown;
	private float xMove;
	private VelocityTracker mVelocityTracker;
	/**
	 * Thresholds for the close gesture: at least 150 pixels of rightward travel and 200 pixels per
	 * second.
	 */
	private final int XSPEED_MIN = 200;
	private final int XDISTANCE_MIN = 150;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		createVelocityTracker(event);
		int distanceX;
		int xSpeed;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The listener consumes the touch, so performClick is called here to keep click and
			// accessibility handling working.
			v.performClick();
			xDown = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			xMove = event.getRawX();
			distanceX = (int) (xMove - xDown);
			xSpeed = getScrollVelocity();
			if (distanceX > XDISTANCE_MIN && xSpeed > XSPEED_MIN) {
				finish();
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
			break;
		case MotionEvent.ACTION_UP:
			// The tracker is released on UP and set to null, so the next DOWN obtains a fresh one.
			recycleVelocityTracker();
			break;
		default:
			break;
		}
		return true;
	}
	
	/**
	 * Obtains a tracker lazily and feeds it every event, DOWN included, so velocity covers the
	 * whole gesture.
	 */
	private void createVelocityTracker(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
	}

	private void recycleVelocityTracker() {
		mVelocityTracker.recycle();
		mVelocityTracker = null;
	}
	
	private int getScrollVelocity() {
		// Units of 1000 give pixels per second; the absolute value drops direction, and rightward
		// travel is checked through the distance instead.
		mVelocityTracker.computeCurrentVelocity(1000);
		int velocity = (int) mVelocityTracker.getXVelocity();
		return Math.abs(velocity);
	}
	
	/**
	 * 初始化用户积分标签区域
	 * 
	 * @param mRsp
	 */
	public void initScoreLabelArea(QueryUserScoreLabelRsp mRsp) {
		UserScoreLabelBean scoreLabelBean = mRsp
				.getData();
		upNickNameTV.setText(getNickName());
		int score = scoreLabelBean.getScore();
		// The score is shown as the number followed by a fixed unit character.
		scoreTV.setText(score + "分");
		levelTV.setText(scoreLabelBean.getLevelName());
		
		String level = scoreLabelBean.getLevel();
		// An empty or null level returns before the panel becomes visible, so on a first load it
		// stays hidden.
		if(level == null || level.length()==0){
			loadingDialog.closeDialog();
			return ;
		}
		
		// For level LVn the current and left icons show n and the right icon shows n+1; LV6 has no
		// next icon, and an unrecognised level leaves the icons unchanged.
		if(level.equals("LV1")){
			levelIV.setBackgroundResource(R.drawable.icon_lv_1_small);
			leftIV.setBackgroundResource(R.drawable.icon_lv_1_small);
			rightIV.setBackgroundResource(R.drawable.icon_lv_2_small);
		}else if(level.equals("LV2")){
			levelIV.setBackgroundResource(R.drawable.icon_lv_2_small);
			leftIV.setBackgroundResource(R.drawable.icon_lv_2_small);
			rightIV.setBackgroundResource(R.drawable.icon_lv_3_small);
		}else if(level.equals("LV3")){
			levelIV.setBackgroundResource(R.drawable.icon_lv_3_small);
			leftIV.setBackgroundResource(R.drawable.icon_lv_3_small);
			rightIV.setBackgroundResource(R.drawable.icon_lv_4_small);
		}else if(level.equals("LV4")){
			levelIV.setBackgroundResource(R.drawable.icon_lv_4_small);
			leftIV.setBackgroundResource(R.drawable.icon_lv_4_small);
			rightIV.setBackgroundResource(R.drawable.icon_lv_5_small);
		}else if(level.equals("LV5")){
			levelIV.setBackgroundResource(R.drawable.icon_lv_5_small);
			leftIV.setBackgroundResource(R.drawable.icon_lv_5_small);
			rightIV.setBackgroundResource(R.drawable.icon_lv_6_small);
		}else if(level.equals("LV6")){
			levelIV.setBackgroundResource(R.drawable.icon_lv_6_small);
			leftIV.setBackgroundResource(R.drawable.icon_lv_6_small);
			rightIV.setBackgroundDrawable(null);
		}
		
		String scoreRangeStr = scoreLabelBean.getScoreRange();
		// The range must contain "-" and both sides must parse as integers; without "-" the method
		// returns with the panel hidden.
		if(scoreRangeStr == null || scoreRangeStr.indexOf("-") < 0){
			loadingDialog.closeDialog();
			return ;
		}
		
		//分阶数
		int lowerBoundary = Integer.parseInt(scoreRangeStr.substring(0, scoreRangeStr.indexOf("-")));
		// Example: "100-300" gives lower 100 and upper 300.
		int upperBoundary = Integer.parseInt(scoreRangeStr.substring(scoreRangeStr.indexOf("-")+1, scoreRangeStr.length()));
		leftScoreTV.setText(lowerBoundary+"");
		rightScoreTV.setText(upperBoundary+"");
		
		//progress: (score-lower)/(upper-lower)*100
		double rate = ((double)(score - lowerBoundary))/(double)(upperBoundary - lowerBoundary)*100;
		int position  = (int)Math.floor(rate);

		// Keeps the bar within 0 to 100: score 350 in 100-300 gives 125 and shows 100; score 80
		// gives -10 and shows 0.
		if (position > 100){
			scorePB.setProgress(100);
		}
		else if(position < 0){ //低于最小分数
			scorePB.setProgress(0);
		}
		else{
			scorePB.setProgress(position);
		}
		
		// At the top level the right bound is blanked and the bar is full whatever the score.
		if(level.equals("LV6")){
			rightScoreTV.setText("");
			scorePB.setProgress(100);
		}

		List<UserLabel> userLabelList = scoreLabelBean.getUserLabels();
		int userLabelCount = 0; //用于交叉颜色显示
		boolean isWyLabelSet = false;
		// Cleared first so repeated resumes do not append duplicate labels.
		myLabelLL.removeAllViews();
		for (UserLabel userLabel : userLabelList) {
			View mView;
			// Type 1 labels get an icon item, and the first WYD or WYR code also sets the header
			// icon once; type 3 labels get coloured text items, and any other type is skipped.
			switch (userLabel.getLabelType()) {
			case 1:
				if(!isWyLabelSet){
					if(userLabel.getLabelCode().equals("WYD")){
						upWyLabelIV.setBackgroundResource(R.drawable.icon_supervise_small);
						isWyLabelSet = true;
					}else if(userLabel.getLabelCode().equals("WYR")){
						upWyLabelIV.setBackgroundResource(R.drawable.icon_warm_hearted_small);
						isWyLabelSet = true;
					}
				}
				mView = View.inflate(this, R.layout.little_label_wy_item, null);
				ImageView labelIV = (ImageView) mView.findViewById(R.id.iv_lable);
				if(userLabel.getLabelCode().equals("WYD")){
					labelIV.setBackgroundResource(R.drawable.icon_supervise_middle);
				}else if(userLabel.getLabelCode().equals("WYR")){
					labelIV.setBackgroundResource(R.drawable.icon_warm_hearted_middle);
				}
				myLabelLL.addView(mView);
				break;
			case 3: //Tag
				userLabelCount++;
				// The count starts at 1, so tags go yellow, blue, green and then repeat.
				switch(userLabelCount % 3){
				case 0:
					mView = View.inflate(this, R.layout.little_label_item_green, null);
					break;
				case 1:
					mView = View.inflate(this, R.layout.little_label_item_yellow, null);
					break;	
				case 2:
					mView = View.inflate(this, R.layout.little_label_item_blue, null);
					break;
				default:
					mView = View.inflate(this, R.layout.little_label_item_yellow, null);
					break;
				}
				TextView myLabelTV = (TextView) mView.findViewById(R.id.tv_label);
				String laberName = userLabel.getLabelName();
				StringBuffer buffer = new StringBuffer(laberName);
				// Breaks after the first two characters: "ABCD" becomes "AB\nCD"; Math.min keeps
				// shorter names in range, so "A" becomes "A\n".
				buffer.insert(Math.min(2, buffer.length()),"\n");
				myLabelTV.setText(buffer.toString());
				myLabelLL.addView(mView);
				break;
			default:
				break;
			}
		}
		scoreLableLL.setVisibility(View.VISIBLE);
		loadingDialog.closeDialog();
	}
	
	/**
	 * Closes the dialog, shows the localized failure text with the server's description appended,
	 * and hides the panel.
	 */
	public void toastWrongMsg(QueryUserScoreLabelRsp mRsp) {
		loadingDialog.closeDialog();
		Toast.makeText(
				UserInfoActivity.this,
				getResources().getString(
						R.string.query_user_score_label_failed)
						+ ":" + mRsp.getHead().getDescribe(),
				Toast.LENGTH_SHORT).show();
		scoreLableLL.setVisibility(View.GONE);
	}
	
	/**
	 * Same as the overload above but without server text, for failures that carry no response.
	 */
	public void toastWrongMsg() {
		loadingDialog.closeDialog();
		Toast.makeText(UserInfoActivity.this,
				R.string.query_user_score_label_failed, Toast.LENGTH_SHORT)
				.show();
		scoreLableLL.setVisibility(View.GONE);
	}
}
