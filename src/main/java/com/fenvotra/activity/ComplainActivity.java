/*
 * Complaint form: the user picks a category from a type tree of up to three levels, fills in a
 * location and a description by typing or by speech, attaches up to three uploaded photos, and
 * dispatches a create-report request. While no customer code or real name is known, a dialog that
 * Back cannot close asks for the name first; it submits the name and stores the customer code that
 * comes back. The imgs list of uploaded image URLs feeds the preview row, the delete popup, saved
 * instance state and the request. A capturePending flag, plus a photo path and degree kept in
 * shared preferences, lets a recreated activity resume an upload. Coordinates arrive by broadcast
 * while the receiver registered in onCreate is active.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.aldemex.activity.R;
import com.fenvotra.adapter.ComplainTypeAdapter;
import com.fenvotra.comm.threads.CreateReportSource;
import com.fenvotra.comm.threads.SupplementUserSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.ComplainHandler;
import com.fenvotra.model.http.CreateReportReq;
import com.fenvotra.model.http.CreateReportRsp;
import com.fenvotra.model.http.SupplementUserReq;
import com.fenvotra.model.http.SupplementUserRsp;
import com.fenvotra.util.ComplainTypeUtil;
import com.fenvotra.util.GpsCityUtil;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.ImageUtil;
import com.fenvotra.util.JsonParser;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.UploadImgBySocket;
import com.fenvotra.view.AddImageDialog;
import com.fenvotra.view.SimpleDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@SuppressLint("HandlerLeak")
public class ComplainActivity extends BaseActivity implements AddImageDialog.onAddImageListener{
	
	/**
	 * Budget for the remaining-character counter in setLeftCount; nothing in this class cuts input
	 * at this length.
	 */
	private static final int MAX_COUNT = 500;
	private AddImageDialog addImageDialog;
	private String realName;
	private TextView tv_text_num;
	private TextView tv_compaint_type;
	private EditText et_content;
	private EditText mEditAddress;
	private View dentifyView;
	private View typeView;
	private SpeechRecognizer mIat;
	private Toast mToast;
	private Dialog dialog;
	/**
	 * Return code of the last startListening call; 0 means listening started.
	 */
	private int ret = 0;
	String TAG = "ComplainActivity";
	/**
	 * Rotation passed to UploadImgBySocket together with path.
	 */
	private int degree = 0;
	/**
	 * Photo file used for uploads; initView hands this default to AddImageDialog before
	 * initFirstImage reassigns path, and initFirstImage resets it to the same default afterwards.
	 */
	private String path = SystemConfig.FILE_IMG_SAVE_PATH+ "temp.cache";
	private JSONArray typeArray;
	private ComplainHandler handler;
	private Context context;
	private String userId;
	private String userType;
	private String region;
	private String houseCode;
	/**
	 * Display name of the chosen category; type holds the value sent, and an empty type means
	 * nothing is chosen yet.
	 */
	private String compaint_type;
	private InerBroadcastReceiver receiver;
	/** 经度 */
	private String longtitude;

	/** 纬度 */
	private String latitude;
	/**
	 * For a first-level leaf this is the entry's ID; for second- or third-level leaves it is the
	 * entry's CONTENT text, the same as the display name.
	 */
	private String type;
	private String address;
	private String content; 
	/**
	 * Server-side names of uploaded images in upload order; initImagesView prefixes them with the
	 * image host, and onSaveInstanceState keeps the first three as pic0 to pic2.
	 */
	private List<String> imgs;
	private LinearLayout imageLayout;
	/**
	 * Top-level categories, the entries whose parent is "C" in typeArray.
	 */
	private List<Map<String, String>> firstContents;
	/**
	 * Starts at 0, so speech goes to the address field until the content field first gains focus.
	 */
	private int foucus;//0-->address  1-->content
	/**
	 * True from launching the camera or gallery until onActivityResult; it is saved in the bundle
	 * so a recreated activity knows a photo may still need uploading.
	 */
	private boolean capturePending = false;
	/**
	 * Order matters: initParams creates imgs, dialog and firstContents, which initView and
	 * initTypeView then use, and the receiver is registered before the GPS helper starts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complain);	
		registerReceiver();
		initParams();
		initView();
		initIdentifyView();
		initTypeView();
		initDeleteArea();
		// Coordinates reach this screen only through InerBroadcastReceiver; until one arrives,
		// longtitude and latitude stay null and are submitted as such.
		new GpsCityUtil(ComplainActivity.this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The check runs on every resume, so the identify dialog comes back each time the screen
		// returns without a stored customer code or name; Back cannot close it, leaving only
		// submit or cancel, and cancel finishes the activity.
		if (getCustCode().length() == 0 || realName == null || realName.length() == 0) {
			dialog.setContentView(dentifyView);
			showDialog();
		}
	}

	/**
	 * Runs before every listening session, so each session starts from these recognizer settings.
	 */
	@SuppressLint("SdCardPath")
	public void setVoiceParam(){
//		 设置语言区域
		mIat.setParameter( "language", "zh_cn");
		mIat.setParameter( "accent", "mandarin");

//		 设置语音前端点:静音超时时间，单位ms，即用户多长时间不说话则当做超时处理
		mIat.setParameter("vad_bos", "4000");

//		 设置语音后端点:后端点静音检测时间，单位ms，即用户停止说话多长时间内即认为不再输入， 自动停止录音
		mIat.setParameter("vad_eos", "1000");

//		 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		mIat.setParameter("asr_ptt", "1");

//		 设置音频保存路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
		mIat.setParameter("asr_audio_path", "/sdcard/iflytek/wavaudio.pcm");
	}
	
	/**
	 * Posts to the UI thread so any callback may call it, and reuses one Toast so a new tip
	 * replaces the current text instead of queueing another toast.
	 */
	private void showTip(final String str) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mToast.setText(str);
				mToast.show();
			}
		});
		
	}
	public void onVoiceClick(View view) {
		setVoiceParam();
		ret = mIat.startListening(recognizerListener);
		// A non-zero code means the session did not start, and the code is shown to the user.
		if (ret != 0) {
			showTip("听写失败,错误码：" + ret);
		} else {
			showTip(getString(R.string.text_begin));
		}
	}
	/**
	 * 听写监听器
	 */
	private RecognizerListener recognizerListener=new RecognizerListener(){
		
		@Override
		public void onBeginOfSpeech() {
			showTip("开始说话");
		}
		
		@Override
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}
		
		@Override
		public void onEndOfSpeech() {
			showTip("结束说话");
		}
		
		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			// Every result chunk is appended and isLast is ignored, so one session can add several
			// fragments; the target field is chosen by foucus.
			String text = JsonParser.parseIatResult(results.getResultString());
			if(foucus==1){//说话的内容
				et_content.append(text);
				et_content.setSelection(et_content.length());
			}else{//说话的地址
				mEditAddress.append(text);
				mEditAddress.setSelection(mEditAddress.length());
			}			
		}
		
		@Override
		public void onVolumeChanged(int volume) {
			showTip("当前正在说话，音量大小：" + volume);
		}
		
		@Override
		public void onEvent(int eventType, int arg1, int arg2, String msg) {
			
		}
	};
	/**
	 * Builds the recognizer, the toast and the shared dialog, then loads the category tree and the
	 * user data that later requests send.
	 */
	@SuppressLint("ShowToast")
	private void initParams() {
		mIat= SpeechRecognizer.createRecognizer(this, null);					//初始化识别器
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);					//初始化Toast
		dialog = new Dialog(this, R.style.DialogStyle);							//初始化Dialog		
		//屏蔽Dialog的返回键
		DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Only the first Back event is swallowed; repeats with a repeat count above 0
				// return false and fall through to default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
					return true;  
				}
				return false;
			}
		};		
		dialog.setOnKeyListener(onKeyListener);		
		context = this;		
		typeArray = ComplainTypeUtil.getJsonArray(context);
		firstContents = ComplainTypeUtil.sortTypeList("C", typeArray);	
		handler = new ComplainHandler(this);		
		realName = getUserName();
		userId = getUserID();
		userType = FenvotraApp.Instance().getUserInfo().getUserType();
		region = getRegion();
		houseCode = new SharePreferenceUtil(this).getHouseId();
		// Empty strings rather than null, so the length checks in onSubmitClick and isEdited work
		// before any choice is made.
		compaint_type = "";
		type = "";
		imgs = new ArrayList<String>();
	}
	
	private void initView() {
		mEditAddress = (EditText) findViewById(R.id.et_location);
		et_content = (EditText) findViewById(R.id.et_content);
		tv_text_num = (TextView) findViewById(R.id.tv_text_num);
		tv_compaint_type = (TextView) findViewById(R.id.tv_complain_type);
		// The dialog gets the default temp path here, because initFirstImage has not run yet.
		addImageDialog = new AddImageDialog(this,path);
		addImageDialog.setListener(this);
		et_content.addTextChangedListener(mTextWatcher);
		mEditAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					foucus = 0;
				}
				
			}
		});
		et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					foucus = 1;
				}				
			}
		});
		// Needs imgs from initParams, because it may add a URL and render the preview row.
		initFirstImage();
	}
	/**
	 * 初始化第一张图片
	 */
	private void initFirstImage() {
		path = getIntent().getStringExtra("path");
		String url = getIntent().getStringExtra("url");
		degree = getIntent().getIntExtra("degree", 0);
		boolean isfirst = getIntent().getBooleanExtra("isfirst", true);
		// A local image passed in the intent is uploaded after 200 ms behind the loading dialog;
		// the extras are then overwritten so a later initFirstImage call on this intent finds no
		// path.
		if(path!=null&&!path.equals("")){
			Log.v(TAG, "iiiiiiiiiiiiiiiiiiiiii");
			final String firstPath = path;
			loadingDialog.showDialog();
			//延时200毫秒后上传图片
			myHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					UploadImgBySocket ui = new UploadImgBySocket(uploadHandler, firstPath,degree);
					ui.upload();
				}
			}, 200);
			//清空参数，避免生命周期改变后重复处理
			getIntent().putExtra("path", "");
			getIntent().putExtra("isfirst", false);
			path = SystemConfig.FILE_IMG_SAVE_PATH + "temp.cache";
		}else{
			// An image that is already uploaded is added only while isfirst is true, and the flag
			// is then cleared so the same URL is not added again.
			if(isfirst&&url!=null){
				imgs.add(url);
				initImagesView();
				getIntent().putExtra("isfirst", false);
			}
			path = SystemConfig.FILE_IMG_SAVE_PATH + "temp.cache";
		}
	}
	/**
	 * path and degree also go to shared preferences, because onRestoreInstanceState reads them
	 * from there, and only when capturePending is set.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		spInfo.setPhotoTempPath(path);
		spInfo.setPhotoTempDegree(degree);
		outState.putBoolean("capturePending", capturePending);
		if(compaint_type!=null&&!compaint_type.equals("")){
			outState.putString("compaint_type", compaint_type);
			outState.putString("type", type);
		}
		String temp_address = mEditAddress.getText().toString().trim();
		String temp_content = et_content.getText().toString().trim();
		if(temp_address!=null&&!temp_address.equals("")){
			outState.putString("temp_address", temp_address);
		}
		if(temp_content!=null&&!temp_content.equals("")){
			outState.putString("temp_content", temp_content);
		}
		// Only three slots are saved, matching initImagesView, which hides the add button once
		// three images are present.
		if (imgs != null&&imgs.size()>0) {
			outState.putString("pic0", imgs.get(0));
		}
		if (imgs != null&&imgs.size()>1) {
			outState.putString("pic1", imgs.get(1));
		}
		if (imgs != null&&imgs.size()>2) {
			outState.putString("pic2", imgs.get(2));
		}		
	}
	/**
	 * Restores the category, the text fields and up to three image names, then rebuilds the
	 * preview row.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		String pic0 = savedInstanceState.getString("pic0");
		String pic1 = savedInstanceState.getString("pic1");
		String pic2 = savedInstanceState.getString("pic2");
		compaint_type = savedInstanceState.getString("compaint_type");
		type = savedInstanceState.getString("type", "");
		address = savedInstanceState.getString("temp_address");
		content = savedInstanceState.getString("temp_content");
		if(compaint_type!=null&&!compaint_type.equals("")){
			tv_compaint_type.setText(compaint_type);
		}
		mEditAddress.setText(address);
		et_content.setText(content);
		// Restored names are appended to whatever onCreate already put in imgs.
		if(imgs==null){
			imgs = new ArrayList<String>();
		}
		if(pic0!=null&&!pic0.equals("")){
			imgs.add(pic0);
		}
		if(pic1!=null&&!pic1.equals("")){
			imgs.add(pic1);
		}
		if(pic2!=null&&!pic2.equals("")){
			imgs.add(pic2);
		}
		initImagesView();
		capturePending = savedInstanceState.getBoolean("capturePending", false);
		// A pick was in progress when state was saved: the temp path and degree come back from
		// preferences, and message 20000 triggers uploadImg after 1000 ms; if onActivityResult
		// arrives first, it removes that message.
		if (capturePending) {
		path = spInfo.getPhotoTempPath();
		degree = spInfo.getPhotoTempDegree();
		Log.v(TAG, "path: "+path+" degree: "+degree);
		mHandler.sendEmptyMessageDelayed(20000, 1000);
		}
	}
	/**
	 * 上传图片
	 */
	private void uploadImg() {
		// The runnable reads path and degree when it runs 200 ms later, not when it is posted;
		// uploadHandler receives the result.
		loadingDialog.show();
		myHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				UploadImgBySocket ui = new UploadImgBySocket(uploadHandler, path, degree);
				ui.upload();
			}
		}, 200);
	}
	/**
	 * Example: 495 characters gives 5, shown in red because it is not above 10; an empty field
	 * gives 500, and the counter is hidden.
	 */
	private void setLeftCount() {
		int num = MAX_COUNT - et_content.getText().toString().length();
		if(num == MAX_COUNT){
			tv_text_num.setVisibility(View.GONE);
		}else{
			tv_text_num.setVisibility(View.VISIBLE);
		}
		tv_text_num.setText(String.valueOf(num));
		if(num>10){
			tv_text_num.setTextColor(getResources().getColor(R.color.text_normal_gray));
		}else{
			tv_text_num.setTextColor(getResources().getColor(R.color.red));
		}
		
	}
	private void initIdentifyView() {
		dentifyView = View.inflate(this, R.layout.layout_repair_identify, null);
	}
	
	
	/**
	 * Builds the cascading picker: choosing an entry hides the deeper panels and loads the
	 * children whose parent is the entry's ID; an entry with no children is a leaf and becomes the
	 * current type, while one with children opens the next panel with a fresh adapter and click
	 * listener.
	 */
	private void initTypeView() {
		typeView = View.inflate(this, R.layout.layout_complain_type, null);
		final View secondView = typeView.findViewById(R.id.ll_second);
		final View thirdView = typeView.findViewById(R.id.ll_third);
		final ComplainTypeAdapter firstAdapter = new ComplainTypeAdapter(context);
		ListView firstList = (ListView) typeView.findViewById(R.id.lv_first);
		firstList.setAdapter(firstAdapter);
		firstAdapter.setData(firstContents);
		firstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0,
					View arg1, int position, long arg3) {
				final Map<String, String> item = firstAdapter.getItem(position);
				firstAdapter.setSelected(position);
				secondView.setVisibility(View.GONE);
				thirdView.setVisibility(View.GONE);
				String pid = item.get("ID");
				final List<Map<String, String>> secondContents = ComplainTypeUtil.sortTypeList(pid, typeArray);
				// No children: this first-level entry is a leaf, and its ID is sent as the type
				// value.
				if (secondContents.size() == 0) {
					String typeName = item.get("CONTENT");
					String typeValue = item.get("ID");
					setCurrentType(typeName, typeValue);
				} else {
					secondView.setVisibility(View.VISIBLE);
					final ComplainTypeAdapter secondAdapter = new ComplainTypeAdapter(context);
					ListView secondList = (ListView) typeView.findViewById(R.id.lv_second);
					secondList.setAdapter(secondAdapter);
					secondAdapter.setData(secondContents);
					secondList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
							final Map<String, String> item = secondAdapter.getItem(position);							
							secondAdapter.setSelected(position);
							thirdView.setVisibility(View.GONE);
							String pid = item.get("ID");
							final List<Map<String, String>> thirdContents = ComplainTypeUtil.sortTypeList(pid, typeArray);
							if (thirdContents.size() == 0) {
								// At the second and third level the CONTENT text serves as both
								// display name and value.
								String typeName = String.valueOf(item.get("CONTENT"));
								setCurrentType(typeName, typeName);
							} else {
								thirdView.setVisibility(View.VISIBLE);
								final ComplainTypeAdapter thirdAdapter = new ComplainTypeAdapter(context);
								ListView thirdList = (ListView) typeView.findViewById(R.id.lv_third);
								thirdList.setAdapter(thirdAdapter);
								thirdAdapter.setData(thirdContents);
								thirdList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> arg0,
											View arg1, int position, long arg3) {
										String typeName = String.valueOf(thirdAdapter.getItem(position).get("CONTENT"));
										setCurrentType(typeName, typeName);
									}
								});
								typeView.invalidate();
							}
						}
					});
					typeView.invalidate();
				}
			}
		});
	}
	/**
	 * Closes the shared dialog, which at this point shows typeView.
	 */
	private void setCurrentType(String typeName, String typeValue) {
		tv_compaint_type.setText(typeName);
		compaint_type = typeName;
		type = typeValue;
		dialog.dismiss();
	}
	/**
	 * The same Dialog instance holds either typeView or dentifyView; setContentView swaps which
	 * one it shows.
	 */
	public void showTypeView(View view) {
		dialog.setContentView(typeView);
		showDialog();
	}
	public void onDismissClick(View view) {
		dialog.dismiss();
	}
	
	private void showDialog() {
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		// Dialog width is the display width minus 10 px, for example 1080 gives 1070.
		layoutParams.width = display.getWidth() - 10;
		dialog.getWindow().setAttributes(layoutParams);
		dialog.show();
	}
	/**
	 * 取消认证，返回
	 * @param view
	 */
	public void onCancelIdentifyClick(View view) {
		dialog.dismiss();
		finish();
	}
	/**
	 * Reads the name from the et_content view inside dentifyView, which is a different view from
	 * the activity's description field.
	 */
	public void onSubmitIdentifyClick(View view) {
		EditText nameEditText = (EditText) dentifyView.findViewById(R.id.et_content);
		realName = nameEditText.getText().toString().trim();
		if(realName.length() == 0){
			Toast.makeText(this, "请输入您的真实姓名", Toast.LENGTH_SHORT).show();
		}else{
			loadingDialog.show();
			// The response comes back through handler; loadingDialog stays up until
			// onSubmitFinished(SupplementUserRsp) dismisses it.
			FenvotraApp.Instance().dispatch(new SupplementUserSource(handler, getRequestID(), new SupplementUserReq(userId, realName)));
		}
	}
	public void onBackClick(View view) {
		onPageClose();
	}
	/**
	 * Back goes through onPageClose so that unsaved input triggers the discard prompt.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			onPageClose();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Copies imgs into an array, then validates in a fixed order (type, address, content, at least
	 * one image) and shows a toast for the first field that fails.
	 */
	public void onSubmitClick(View view) {
		int size = imgs.size();
		String[] img = new String[size];
		for (int i = 0; i < size; i++) {
			img[i] = imgs.get(i);
		}
		address = mEditAddress.getText().toString().trim();
		content = et_content.getText().toString().trim();
		if (type.length() == 0) {
			Toast.makeText(this, "请选择投诉类型", Toast.LENGTH_SHORT).show();
		} else if (address.length() == 0) {
			Toast.makeText(this, "请输入具体地点", Toast.LENGTH_SHORT).show();
		}else if (content.length() == 0) {
			Toast.makeText(this, "请输入详细描述", Toast.LENGTH_SHORT).show();
		} else if (size == 0) {
			Toast.makeText(this, "请选择或拍摄照片", Toast.LENGTH_SHORT).show();
		} else {
			boolean isShare = ((CheckBox) findViewById(R.id.cb_share)).isChecked();
			loadingDialog.show();
			Log.v(TAG, "uid: "+userId+" userType: "+userType+" region: "+region+" type: "
					+type+" housecode: "+houseCode+" address: "+address+
					" content: "+content+" longtitude: "+longtitude+" latitude: "
					+latitude+" img: "+img+" isShare: "+isShare);
			// The share checkbox maps to "1" or "0"; the request goes out on handler, and
			// onSubmitFinished(CreateReportRsp) receives the reply.
			FenvotraApp.Instance().dispatch(new CreateReportSource(handler, getRequestID(), new CreateReportReq(userId, userType, region, type, "2", houseCode, address, content,"","","",
					longtitude, latitude, img, isShare ? "1" : "0")));
		}
	}
	/**
	 * "000" in the response head means success; any other code shows the server's description, and
	 * a null response or an empty customer code counts as a failure.
	 */
	public void onSubmitFinished(SupplementUserRsp rsp) {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (rsp == null) {
			Toast.makeText(this, "对不起，验证失败", Toast.LENGTH_SHORT).show();
		} else if (!rsp.getHead().getCode().equals("000")) {
			Toast.makeText(this, rsp.getHead().getDescribe(),Toast.LENGTH_SHORT).show();
		} else {
			String custCode = rsp.getData().getCustCode();
			if (custCode == null || custCode.length() <= 0) {
				Toast.makeText(this, "对不起，验证失败", Toast.LENGTH_SHORT).show();
			} else {
				// The customer code and the name go to preferences, and the name also to the app's
				// user info, before the identify dialog closes.
				spInfo.setCustCode(custCode);
				FenvotraApp.Instance().getUserInfo().setUserName(realName);
				spInfo.setUserName(realName);
				dialog.dismiss();
			}
		}
	}
	/**
	 * On failure the screen stays open with every input intact; on success it logs a statistics
	 * event, sets the refresh and rating flags, and finishes.
	 */
	public void onSubmitFinished(CreateReportRsp rsp) {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (rsp == null) {
			Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
		} else if (!rsp.getHead().getCode().equals("000")) {
			Toast.makeText(this, rsp.getHead().getDescribe(),Toast.LENGTH_SHORT).show();
		} else {
			StatService.onEvent(this ,"complainSuccessfully","投诉成功");
			Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
			SystemConfig.needRefresh = true;
			spInfo.setIsNeedRating(this,true );
			finish();
		}
	}
	public void onAddImageClick(View v) {
		addImageDialog.show();
	}
	/**
	 * This no-argument overload wraps Context.registerReceiver and listens only for the GPS_CITY
	 * action.
	 */
	private void registerReceiver() {
		receiver = new InerBroadcastReceiver();
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("com.vhome.GPS_CITY");
		registerReceiver(receiver, intentfilter);
	}
	private void unregisterReceiver() {
		unregisterReceiver(receiver);
	}
	/**
	 * Each matching broadcast overwrites both coordinates; they are kept as strings and sent as
	 * they arrive.
	 */
	private class InerBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.d("InerBroadcastReceiver");
			if (intent.getAction().equals("com.vhome.GPS_CITY")) {
				latitude = intent.getExtras().getString("gpsLatitude");
				longtitude = intent.getExtras().getString("gpsLongtitude");
			}
		}
	}
	/**
	 * Message 20000 is used only to resume an upload after restore; removeMessages drops any
	 * duplicate still queued.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 20000:
				mHandler.removeMessages(20000);
				uploadImg();
				break;
			}
		}
	};
	/**
	 * Serves only as a postDelayed target for the delayed upload runnables.
	 */
	private Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	private Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 1 carries the uploaded image URL in msg.obj and appends it; message 2 is a
			// failed upload and adds nothing. The list drives both the preview row and the
			// submitted image array.
			if (msg.what == 1) {
				String url = (String) msg.obj;
				imgs.add(url);
			}
			// Runs for every message, including failures, because initImagesView also closes the
			// loading dialog that uploadImg opened.
			initImagesView();
		}
	};
	
	
	/**
	 * Only afterTextChanged acts, refreshing the remaining-character counter after each edit.
	 */
	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			setLeftCount();
		}
	};
	private Bitmap mBitmap = null;
	/**
	 * Clears the preview row and rebuilds it from imgs on each call, so it must follow any change
	 * to the list.
	 */
	private void initImagesView() {
		loadingDialog.closeDialog();
		imageLayout = (LinearLayout) findViewById(R.id.ll_image_list);
		imageLayout.removeAllViews();
		for (String url : imgs) {
			View view = View.inflate(this, R.layout.layout_image, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
			// Each image is decoded from its local cache file at the ImageView's layout size;
			// mBitmap ends up holding the last bitmap decoded.
			ImageFile img = new ImageFile("http://images.example/pub/"+url);
			mBitmap = ImageUtil.createBitmap(img.getSdCachPath(), imageView.getLayoutParams().width, imageView.getLayoutParams().height);
			imageView.setImageBitmap(mBitmap);
			//通过for循环更新图片显示结构，这里为了点击删除按钮能删除当前图片对象，定义一个变量
			final String Imgurl = url;
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onDeleteClick(arg0,Imgurl);
				}
			});
			imageLayout.addView(view);
		}
		// The hint shows only with no images; at three images the add button is hidden, which caps
		// additions from the UI.
		if (imgs.size() > 0) {
			((TextView) findViewById(R.id.tv_image_add_note)).setVisibility(View.GONE);
		} else {
			((TextView) findViewById(R.id.tv_image_add_note)).setVisibility(View.VISIBLE);
		}
		if (imgs.size() > 2) {
			((ImageView) findViewById(R.id.iv_image_add)).setVisibility(View.GONE);
		} else {
			((ImageView) findViewById(R.id.iv_image_add)).setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Finishes at once when nothing was entered; otherwise it asks before discarding.
	 */
	private void onPageClose() {
		if (!isEdited()) {
			finish();
		} else {
			popQuitDialog();
		}
	}
	private void popQuitDialog() {
		simpleDialog = new SimpleDialog(this);
		simpleDialog.setMessage(getResources().getString(
				R.string.str_quit_without_save));
		simpleDialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				simpleDialog.dismiss();
				finish();
			}
		});
		simpleDialog.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				simpleDialog.dismiss();
			}
		});
		simpleDialog.show();
	}
	/**
	 * Counts as edited if any image, a chosen type, or non-blank address or content is present.
	 */
	private boolean isEdited() {
		boolean edited = true;
		if (imgs.size() > 0) {
			return edited;
		}else{
			String strAddress = mEditAddress.getText().toString().trim();
			String strContent = et_content.getText().toString().trim();
			if (type.length() > 0 || strAddress.length() > 0 || strContent.length() > 0) {
				return edited;
			} else {
				edited = false;
			}
		}
		return edited;
	}
	/*
	 * 点击图片弹出删除框
	 */
	private PopupWindow popWindow;
	/**
	 * Mirrors whether the delete popup is showing; onDeleteClick toggles it, and the dismiss
	 * listener clears it when the popup closes another way.
	 */
	private boolean isOpen = false;
	/**
	 * Image name picked for deletion; it is set only when the popup opens.
	 */
	private String currentDeleteUrl = null;
	private void initDeleteArea() {
		View view = View.inflate(this, R.layout.mytopic_detail_delete, null);
		// Focusable, so the popup takes key input while shown; its dismiss listener keeps isOpen
		// in step.
		popWindow = new PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT,false);
		popWindow.setFocusable(true);//是否具有获取焦点的能力
		popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				isOpen = false;
			}
		});
		Button deleteButton = (Button) view.findViewById(R.id.delete);
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				deletePic();
			}
		});
		Button cancelButton = (Button) view.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The popup is open at this point, so this call only closes it.
				onDeleteClick(arg0,null);
			}
		});
	}
	/**
	 * 删除图片
	 */
	private void deletePic(){
		// Removes the first matching name, then breaks, because continuing a for-each loop after
		// removing from the list would throw ConcurrentModificationException.
		if(currentDeleteUrl!=null&&currentDeleteUrl.length()>0){
			for (String url : imgs) {
				if(url.equals(currentDeleteUrl)){
					imgs.remove(currentDeleteUrl);
					break;
				}
			}
			currentDeleteUrl = null;
			initImagesView();
			// isOpen is still true here, so this call closes the popup.
			onDeleteClick(null,null);
		}
	}
	/**
	 * 是否删除图片框的显示
	 */
	public void onDeleteClick(View view,String url) {
		// Opening records which image to delete; a second call closes the popup without touching
		// currentDeleteUrl.
		if (!isOpen) {
			currentDeleteUrl = url;
			isOpen = true;
			popWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
		} else {
			isOpen = false;
			popWindow.dismiss();
		}
	}
	/**
	 * 回收bitmap资源
	 */
	private void recycleMemory(){
		// Frees only the bitmap mBitmap currently references, then drops the reference.
		if(mBitmap!=null){
			if(!mBitmap.isRecycled()){
				mBitmap.recycle();
			}
			mBitmap = null;
		}
	}
	/**
	 * Stops the recognizer, unregisters the GPS receiver and frees the bitmap before the
	 * superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		mIat.cancel();
		mIat.destroy();
		unregisterReceiver();
		recycleMemory();
		super.onDestroy();
	}
	@Override
	public void onPhotographClick(String path) {
		// The camera writes the full image to the given path; request code 0 marks a camera result
		// and 1 a gallery pick, and AddImageDialog.dealImg handles both.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(path)));
		// Set before launching, so if this activity is recreated while the camera is open, the
		// saved state records that a photo is pending.
		capturePending = true;
        startActivityForResult(intent,0);
        addImageDialog.dismiss();
	}
	@Override
	public void onLocalClick() {
		//选择照片
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		capturePending = true;
		startActivityForResult(intent, 1);
		addImageDialog.dismiss();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result has arrived, so the restore-time upload message is cancelled to avoid a second
		// upload; uploadImg runs only when dealImg returns true.
		capturePending = false;
		mHandler.removeMessages(20000);
		if(addImageDialog.dealImg(requestCode, resultCode, data)){
			uploadImg();
		}
	}
	
}
