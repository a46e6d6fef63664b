/*
 * Screen for composing a post: the user types text by keyboard, emoji grid or speech recognition,
 * attaches images that are uploaded one at a time, then submits. uploadImg sends the local file at
 * path, and uploadHandler appends each returned identifier to imgs, which initImagesView redraws
 * and deletePic edits through a bottom popup. Submission goes straight to sendTopicCreateReq or
 * first through a tag dialog (request code 2) whose type is used. dealResult then shares to the
 * checked networks and finishes. A pending camera or picker result survives recreation through
 * onSaveInstanceState, onRestoreInstanceState and mHandler.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.core.SessionManager;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.oauth.SocialOAuthActivity;
import com.baidu.cloudsdk.social.share.ShareContent;
import com.baidu.cloudsdk.social.share.SocialShare;
import com.baidu.mobstat.StatService;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.aldemex.activity.R;
import com.fenvotra.comm.threads.TopicAddSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.MutualHelpCreateHandler;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.TopicAddReq;
import com.fenvotra.share.AuthListener;
import com.fenvotra.share.ShareContentListener;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.ImageUtil;
import com.fenvotra.util.JsonParser;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.util.UploadImgBySocket;
import com.fenvotra.view.AddImageDialog;
import com.fenvotra.view.ScoreMsgBox;
import com.fenvotra.view.SuperEmojiconEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Function 新建话题Activity
 */
@SuppressLint("HandlerLeak")
public class MutualHelpCreateActivity extends BaseFragmentActivity implements EmojiconGridFragment.OnEmojiconClickedListener,
		EmojiconsFragment.OnEmojiconBackspaceClickedListener, AddImageDialog.onAddImageListener {

	/**
	 * setLeftCount computes the remaining count against this limit, and onSubmitClick rejects text
	 * longer than 500 using the same number written out.
	 */
	private static final int MAX_COUNT = 500; // 用户话题说明的最大长度

	private RelativeLayout emoji_area; // 表情列表布局
	private SuperEmojiconEditText et_content;
	private TextView tv_title, tv_text_num;
	private Toast mToast;
	private SpeechRecognizer mIat;

	/**
	 * Holds the last code returned by startListening; onVoiceClick compares it with
	 * ErrorCode.SUCCESS.
	 */
	private int ret = 0;// 函数调用返回值
	/**
	 * Uploaded image identifiers in display order, each appended to a base address when drawn or
	 * shared. Only the first three are saved across recreation (pic0 to pic2), and the add button
	 * hides once there are three.
	 */
	private List<String> imgs;
	/**
	 * Starts as the "url" extra and is overwritten by each upload result, so it holds the most
	 * recent identifier.
	 */
	private String url;
	/**
	 * Read from the "type" extra and possibly replaced by the tag dialog result; any value other
	 * than 1 or 2 gives the generic title.
	 */
	private int type = 1; // 1：互助 2：曝光
	/**
	 * Captured from the edit text in onSubmitClick, so sendTopicCreateReq and dealResult both use
	 * the text as it was at submit time.
	 */
	private String content = "";
	/**
	 * Compared with "RandomPicture" in onSubmitClick to decide whether the tag dialog is skipped.
	 */
	private String entrance = "";
	private boolean isWeiboChecked = false; // 标识是否分享到新浪微博
	private boolean isWeixinChecked = false; // 标识是否分享到微信朋友圈
	private LinearLayout imageLayout; // 放置图片布局的容器

	private AddImageDialog addImageDialog; // 图片选择的弹出WINDOW
	/**
	 * Local image file to upload. It is given to AddImageDialog, read by UploadImgBySocket and
	 * stored in spInfo, so it survives the activity being recreated while the camera runs.
	 */
	private String path;
	/**
	 * Rotation sent with the path to the uploader; taken from the "degree" extra or restored from
	 * spInfo.
	 */
	private int degree = 0;
	/**
	 * True from the launch of the camera or picker until its result arrives. It is saved in the
	 * state bundle so a recreated activity can resume the upload.
	 */
	private boolean waitingResult = false;
	private LinearLayout focusLayout;
	/**
	 * Passed to TopicAddSource in sendTopicCreateReq, so the create-post reply is delivered
	 * through it.
	 */
	private MutualHelpCreateHandler mutualHelpCreateHandler;
	private AuthListener mAuthListener;
	private ShareContentListener mShareContentListener;
	/**
	 * Client id for the BAIDU media type, used both for the OAuth intents and for every
	 * SocialShare instance.
	 */
	private String clientID;
	// 删除图片的弹出框
	private PopupWindow popWindow;

	/**
	 * imgs starts empty here, so initData and uploadHandler can append to it without a null check.
	 */
	public MutualHelpCreateActivity() {
		super();
		// This is only a default. onCreate replaces path with the "path" extra when one is given.
		this.path = SystemConfig.FILE_IMG_SAVE_PATH + "temp.cache";
		this.imgs = new ArrayList<String>();
	}

	@SuppressLint("ShowToast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mutual_help_create);
		// Created before any click can reach onVoiceClick; onDestroy cancels and destroys it.
		mIat = SpeechRecognizer.createRecognizer(this, null);
		// A single reusable toast lets showTip replace the text of a toast already showing instead
		// of queuing new ones.
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		Intent intent = getIntent();
		entrance = intent.getStringExtra("entrance");
		type = intent.getIntExtra("type", 1);
		url = intent.getStringExtra("url");
		String extraPath = intent.getStringExtra("path");
		if (extraPath != null && !extraPath.equals("")) {
			path = extraPath;
		}
		degree = intent.getIntExtra("degree", 0);
		// initView must run before initData, because initData uses the views found there. The
		// AddImageDialog built in initView receives path, so path is settled just above.
		initView();
		initData();
	}

	// 初始化控件
	private void initView() {
		et_content = (SuperEmojiconEditText) findViewById(R.id.et_content);
		emoji_area = (RelativeLayout) findViewById(R.id.emoji_area);
		tv_text_num = (TextView) findViewById(R.id.tv_text_num);
		tv_title = (TextView) findViewById(R.id.tv_title);
		focusLayout = (LinearLayout) findViewById(R.id.focus_lay);
		// Tapping the field shows the emoji area with the grid hidden and the toggle reset to its
		// emoji icon, so typing goes through the keyboard.
		et_content.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				emoji_area.setVisibility(View.VISIBLE);
				findViewById(R.id.emojicons).setVisibility(View.GONE);
				findViewById(R.id.btn_emoji_add).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
			}
		});

		// 点击返回按钮
		et_content.setOnInputlistener(new SuperEmojiconEditText.onInputListener() {

			@Override
			public void onInputExitListener(boolean flag) {
				// A true flag hides the whole emoji area, grid and toggle button together.
				if (flag) {
					emoji_area.setVisibility(View.GONE);
				}
			}
		});

		// The watcher recomputes the remaining-character counter after every edit.
		et_content.addTextChangedListener(mTextWatcher);
		et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					public void onFocusChange(View v, boolean hasFocus) {
					}
				});
		addImageDialog = new AddImageDialog(this, path);
		addImageDialog.setListener(this);
	}

	private void initData() {
		emoji_area.setVisibility(View.GONE);
		findViewById(R.id.emojicons).setVisibility(View.GONE);
		mAuthListener = new AuthListener(this);
		mShareContentListener = new ShareContentListener(this);
		// Read once here and reused for every OAuth and share call.
		clientID = SocialConfig.getInstance(MutualHelpCreateActivity.this).getClientId(MediaType.BAIDU);
		initDeleteArea();
		this.mutualHelpCreateHandler = new MutualHelpCreateHandler(this);
		if (type == 1) {
			tv_title.setText("新建互助");
		} else if (type == 2) {
			tv_title.setText("新建曝光");
		} else {
			tv_title.setText("新建帖子");
		}

		// isfirst defaults to true and is set to false on the intent after the first run, so a
		// recreated activity with the same intent neither uploads again nor re-adds url.
		boolean isfirst = getIntent().getBooleanExtra("isfirst", true);
		// A non-empty path extra means a local image that still has to be uploaded. Otherwise the
		// caller passed an already uploaded url, which is added to imgs directly when it is not
		// null.
		String extraPath = getIntent().getStringExtra("path");
		if (extraPath != null && !extraPath.equals("")) {
			if (isfirst) {
				uploadImg();
				getIntent().putExtra("isfirst", false);
			}
		} else {
			if (isfirst) {
				if (url != null) {
					imgs.add(url);
				}
				initImagesView();
				getIntent().putExtra("isfirst", false);
			}
		}

	}

	/**
	 * 参数设置
	 */
	@SuppressLint("SdCardPath")
	public void setVoiceParam() {
		// Applied before every listening session from onVoiceClick, so each session starts with
		// these settings.
		mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		// 设置语言区域
		mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
		mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
		// 自动停止录音，范围{0~10000}
		mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
		// 设置标点符号
		mIat.setParameter(SpeechConstant.ASR_PTT, "1");
		mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, "/sdcard/iflytek/wavaudio.pcm");

	}

	/**
	 * Posts to the UI thread so it can be called from any thread; the shared mToast is updated in
	 * place.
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

	/**
	 * Any code other than ErrorCode.SUCCESS is shown with the code. On success, recognized text
	 * arrives later through recognizerListener.
	 */
	public void onVoiceClick(View view) {
		setVoiceParam();
		ret = mIat.startListening(recognizerListener);
		if (ret != ErrorCode.SUCCESS) {
			showTip("听写失败,错误码：" + ret);
		} else {
			showTip(getString(R.string.text_begin));
		}

	}

	// 语音听写回调监听。
	private RecognizerListener	recognizerListener = new RecognizerListener() {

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
			// 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
			showTip("结束说话");
		}

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			// Each result is parsed from its JSON text and appended, then the cursor moves to the
			// end so the next result follows it.
			String text = JsonParser.parseIatResult(results.getResultString());

			et_content.append(text);
			et_content.setSelection(et_content.length());
		}

		@Override
		public void onVolumeChanged(int volume) {
			// Fires on every volume change, so the tip is replaced repeatedly while the user
			// speaks.
			showTip("当前正在说话，音量大小：" + volume);
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, String msg) {
		}
	};

	// 删除缓存
	private void clearCache() {
		File f = new File(path);
		f.deleteOnExit();
	}

	// 根据输入的字数，更新剩余字数的显示
	private TextWatcher mTextWatcher = new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		public void afterTextChanged(Editable s) {
			setLeftCount();
		}
	};

	/**
	 * For example, 480 characters gives 20, shown in gray; 492 gives 8, shown in red; an empty
	 * field gives 500 and hides the counter. More than 500 characters gives a negative number,
	 * still shown in red.
	 */
	private void setLeftCount() {
		int num = MAX_COUNT - et_content.getText().toString().length();
		if (num == MAX_COUNT) {
			this.tv_text_num.setVisibility(View.GONE);
		} else {
			this.tv_text_num.setVisibility(View.VISIBLE);
		}
		tv_text_num.setText(String.valueOf(num));
		if (num > 10) {
			this.tv_text_num.setTextColor(getResources().getColor(R.color.text_normal_gray));
		} else {
			this.tv_text_num.setTextColor(getResources().getColor(R.color.red));
		}
	}

	// 点击关闭按钮 关闭界面
	public void onBackClick(View view) {
		// Asks for confirmation only when there is text or at least one image; otherwise it
		// finishes at once. onKeyDown also calls it, with a null view.
		String content = this.et_content.getText().toString();
		if (this.imgs.size() > 0 || content.length() > 0) {
			this.simpleDialog.setMessage("放弃此次编辑?");
			this.simpleDialog.setOnPositiveListener(new android.view.View.OnClickListener() {
				public void onClick(View v) {
					simpleDialog.dismiss();
					finish();
				}
			});
			this.simpleDialog.setOnNegativeListener(new android.view.View.OnClickListener() {
				public void onClick(View v) {
					simpleDialog.dismiss();
				}
			});
			this.simpleDialog.show();
		} else {
			finish();
		}
	}

	/**
	 * 隐藏表情
	 */
	private void hideEmoji() {
		// Hides the keyboard for the currently focused view as well as the grid, and resets the
		// flag that onKeyDown checks.
		emoji_area.setVisibility(View.GONE);
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		findViewById(R.id.emojicons).setVisibility(View.GONE);
		findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
		isEmojiOpen = false;
	}

	/**
	 * 显示表情
	 */
	private void showEmoji() {
		emoji_area.setVisibility(View.VISIBLE);
		findViewById(R.id.emojicons).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_keyboard);
		isEmojiOpen = true;
	}

	/**
	 * Used here only to post delayed runnables; handleMessage adds no behaviour.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}

	};

	/**
	 * Lets the back key close an open emoji grid before it offers to leave the screen.
	 */
	private boolean isEmojiOpen = false;

	/**
	 * When the grid is hidden, focus the field, toggle the keyboard, and show the grid 200 ms
	 * later so the keyboard change happens first. When the grid is showing, hide it and toggle the
	 * keyboard back.
	 */
	public void onEmojiClick(View v) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (findViewById(R.id.emojicons).getVisibility() == View.GONE) {
			et_content.setFocusable(true);
			et_content.requestFocus();
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			myHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					showEmoji();
				}
			}, 200);
		} else {
			isEmojiOpen = false;
			findViewById(R.id.emojicons).setVisibility(View.GONE);
			findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// 点击添加图片
	public void onClickBtnImage(View v) {
		// Closes the emoji grid and keyboard before the image source dialog appears.
		hideEmoji();
		addImageDialog.show();
	}

	// 点击新浪微博 图标 选择是否分享到新浪微博
	public void onWeiboClick(View view) {
		// Checking also starts OAuth when the stored SINAWEIBO session is missing or expired.
		// mAuthListener is set on SocialOAuthActivity before the intent starts. Unchecking only
		// changes the icon and the flag.
		if (this.isWeiboChecked) {
			((ImageView) view).setImageResource(R.drawable.btn_share_weibo_no);
			this.isWeiboChecked = false;
		} else {

			((ImageView) view).setImageResource(R.drawable.btn_share_weibo_yes);
			this.isWeiboChecked = true;
			SessionManager.Session weiboSession = SessionManager.getInstance(MutualHelpCreateActivity.this).get(MediaType.SINAWEIBO.toString());
			if (weiboSession != null) {
				if (weiboSession.isExpired()) {
					Log.v("Auth", "session过期，重新授权中...");
					Bundle bundle = new Bundle();
					bundle.putString("client_id", clientID);
					bundle.putString("media_type", MediaType.SINAWEIBO.toString());
					Intent intent = new Intent(MutualHelpCreateActivity.this, SocialOAuthActivity.class);
					intent.putExtras(bundle);
					SocialOAuthActivity.setListener(mAuthListener);
					startActivity(intent);
				}
			} else {
				Log.v("Auth", "session为null，重新授权中...");
				Bundle bundle = new Bundle();
				bundle.putString("client_id", clientID);
				bundle.putString("media_type", MediaType.SINAWEIBO.toString());
				Intent intent = new Intent(MutualHelpCreateActivity.this, SocialOAuthActivity.class);
				intent.putExtras(bundle);
				SocialOAuthActivity.setListener(mAuthListener);
				startActivity(intent);
			}
		}
	}

	// 点击微信朋友圈 选择是否分享到微信朋友圈
	public void onWeixinClick(View view) {
		// Only toggles the flag and icon; dealResult does the actual sharing after a successful
		// post.
		if (this.isWeixinChecked) {
			((ImageView) view).setImageResource(R.drawable.btn_share_weixin_no);
			this.isWeixinChecked = false;
		} else {
			((ImageView) view).setImageResource(R.drawable.btn_share_weixin_yes);
			this.isWeixinChecked = true;
		}
	}

	/**
	 * 发起新建话题请求
	 */
	private void sendTopicCreateReq() {
		// dealResult closes the loading dialog when the reply arrives.
		loadingDialog.showDialog();
		String title;
		// The title is the first 20 characters: 35-character content gives characters 0 to 19, and
		// 12-character content is used whole.
		if (content.length() > 20) {
			title = content.substring(0, 20);
		} else {
			title = content;
		}
		String[] img = new String[imgs.size()];
		if (imgs.size() > 0) {
			for (int i = 0; i < imgs.size(); i++) {
				img[i] = imgs.get(i);
			}
		}
		TopicAddReq topicAddReq = new TopicAddReq(this.getUserID(), this.getRegion(), title, content, img,
				type);
		
		// The request is dispatched through the application object, and the reply goes to
		// mutualHelpCreateHandler.
		FenvotraApp.Instance().dispatch(new TopicAddSource(mutualHelpCreateHandler, topicAddReq));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result clears waitingResult and removes a queued message 20000, so a result that
		// does arrive after recreation is not followed by a second upload from the restore path.
		waitingResult = false;
		mHandler.removeMessages(20000);
		// Request code 2 comes from the tag dialog. Its type extra replaces type, or the current
		// type is kept when the extra is absent, and then the post is sent.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			type = data.getIntExtra("type", type);
			sendTopicCreateReq();
		}
		// Camera (0) and picker (1) results are handed to the dialog, and a true return from
		// dealImg starts the upload of path.
		if (addImageDialog.dealImg(requestCode, resultCode, data)) {
			uploadImg();
		}
	}

	// 提交 进行校验后发帖
	public void onSubmitClick(View view) {
		// Checks run in order: non-blank text, at least one image, path is an image file, at most
		// 500 characters. The first failing check shows its toast and nothing is sent.
		this.content = et_content.getText().toString();
		if (content.length() == 0 || StringUtil.isBlank(content)) {
			Toast.makeText(this, "请输入详情", Toast.LENGTH_SHORT).show();
		} else if (this.imgs.size() == 0) {
			Toast.makeText(this, "请拍照上传", Toast.LENGTH_SHORT).show();
		} else if (!checkIsImg()) {
			Toast.makeText(this, "请拍照上传", Toast.LENGTH_SHORT).show();
		} else if (this.content != null && this.content.length() > 500) {
			Toast.makeText(this, "帖子长度不能超过500", Toast.LENGTH_SHORT).show();
		} else {
			if (this.entrance.equals("RandomPicture")) {
				sendTopicCreateReq();
			} else {
				Intent intent = new Intent(MutualHelpCreateActivity.this, MutualHelpCreateTagDialog.class);
				MutualHelpCreateActivity.this.startActivityForResult(intent, 2);
			}
		}
	}

	// 判读拍摄的照片是否为图片
	private boolean checkIsImg() {
		// Tests the local file at path, not the entries already in imgs.
		return ImageUtil.isImage(this.path);
	}

	// 处理发起请求的 返回
	public void dealResult(BaseRspModel result) {
		loadingDialog.closeDialog();
		// A head code of "000" means success. On failure the server's description is shown, or a
		// generic message when there is no result.
		if (result != null && result.getHead().getCode().equals("000")) {
			StatService.onEvent(this, "postSuccessfully", "发帖成功");
			Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();

			// The share link and image both use the first uploaded image; onSubmitClick required
			// at least one before sending.
			ShareContent mShareContentcontent = new ShareContent();
			mShareContentcontent.setContent(this.content);
			mShareContentcontent.setLinkUrl("http://app.example/pub/" + this.imgs.get(0));
			mShareContentcontent.setNeedLoacation(true);
			// getLocation can return null when no provider or cached fix exists.
			mShareContentcontent.setLocation(getLocation());
			Uri uri = Uri.parse("http://app.example/pub/" + this.imgs.get(0));
			mShareContentcontent.setImageUri(uri);
			if (this.isWeiboChecked) {
				shareWithSinaWeibo(mShareContentcontent);
			}
			if (this.isWeixinChecked) {
				// The title is set only after the SINAWEIBO share has already been sent, so only
				// the timeline share carries it.
				mShareContentcontent.setTitle("来自住这儿——" + this.content);
				shareWithWeixin(mShareContentcontent);
			}
			if (isWeiboChecked || isWeixinChecked) {
				StatService.onEvent(this, "tryToShareWhenPost", "尝试在发帖时分享");
			}
			SystemConfig.first = true;
			SystemConfig.third = true;
			SystemConfig.fourth = true;
			// With a positive score the score box is shown, and finish runs one second later on
			// the timer thread, which cancels the timer first. A score of zero or less finishes at
			// once.
			int score = result.getScore();
			if(score > 0){
				ScoreMsgBox smb = new ScoreMsgBox(MutualHelpCreateActivity.this);
				smb.show("积分  +" + score);
				final Timer timer = new Timer();
				TimerTask task = new TimerTask() {
			        public void run() {
			        	timer.cancel();
			        	finish();
			        }
			    };
			    timer.schedule(task,1000);
			}else{
				finish();
			}
		} else if (result != null) {
			Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
		}
	}

	private void shareWithSinaWeibo(ShareContent content) {
		SocialShare.getInstance(this, clientID).share(content, MediaType.SINAWEIBO.toString(), mShareContentListener);
	}

	private void shareWithWeixin(ShareContent content) {
		SocialShare.getInstance(this, clientID).share(content, MediaType.WEIXIN_TIMELINE.toString(), mShareContentListener);
	}

	/**
	 * Returns the last cached fix from the best provider for fine accuracy at low power. Disabled
	 * providers count, since enabledOnly is false. The result is null when no provider matches,
	 * nothing is cached, or the permission check throws SecurityException.
	 */
	private Location getLocation() {
		LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		// 查找到服务信息
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE); // 高精度
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
		String provider = locationManager.getBestProvider(criteria, false); // 获取最合适的定位方式
		if (provider == null) {
			return null;
		}
		Location location = null;
		try {
			location = locationManager.getLastKnownLocation(provider); // 获取最后已知的位置
		} catch (SecurityException e) {
			location = null;
		}
		return location;
	}

	/**
	 * Message 1 carries the uploaded identifier in obj; it is appended and the strip is redrawn,
	 * and initImagesView closes the loading dialog. Message 2 means the upload failed: the dialog
	 * closes and a toast shows. Both cases call clearCache.
	 */
	private Handler uploadHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				clearCache();
				url = (String) msg.obj;
				LogUtil.i("图片返回：" + url);
				imgs.add(url);
				initImagesView();
				break;
			case 2:
				loadingDialog.closeDialog();
				Toast.makeText(MutualHelpCreateActivity.this, "上传照片出错", Toast.LENGTH_SHORT).show();
				clearCache();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * The upload starts 200 ms after the loading dialog appears, and its outcome arrives as a
	 * message on uploadHandler.
	 */
	private void uploadImg() {

		loadingDialog.showDialog();

		myHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				UploadImgBySocket ui = new UploadImgBySocket(uploadHandler, path, degree);
				ui.upload();

			}
		}, 200);
	}
	//初始化保存图片的布局
	private void initImagesView() {
		// Rebuilds the whole strip from imgs each time, so additions and deletions only need to
		// change imgs and call this.
		loadingDialog.closeDialog();
		this.imageLayout = (LinearLayout) findViewById(R.id.ll_image_list);
		this.imageLayout.removeAllViews();
		// The views were removed just above, so the bitmap kept from the previous pass can be
		// recycled before new ones are decoded.
		recycleMemory();
		for (int i = 0; i < this.imgs.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.layout_image, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
			
			ImageFile img = new ImageFile("http://app.example/pub/" + this.imgs.get(i));
			// The bitmap is decoded from the SD cache path of the image's full address and scaled
			// to the view's layout width and height.
			mBitmap = ImageUtil.createBitmap(img.getSdCachPath(), imageView.getLayoutParams().width, imageView.getLayoutParams().height);
			imageView.setImageBitmap(mBitmap);
			String Imgurl = this.imgs.get(i);
			// Tapping an image opens the delete popup for that identifier.
			imageView.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					onDeleteClick(arg0, Imgurl);
				}
			});
			this.imageLayout.addView(view);
		}
		// 如果imgs为空，提示语显示
		if (imgs.size() > 0) {
			((TextView) findViewById(R.id.tv_image_add_note)).setVisibility(View.GONE);
		} else {
			((TextView) findViewById(R.id.tv_image_add_note)).setVisibility(View.VISIBLE);
		}
		// 最多选择3张图
		if (this.imgs.size() > 2) {
			((ImageView) findViewById(R.id.iv_image_add)).setVisibility(View.GONE);
		} else {
			((ImageView) findViewById(R.id.iv_image_add)).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化弹出框
	 */
	private void initDeleteArea() {
		// Built once from initData. The dismiss listener resets isOpen however the popup closes,
		// which keeps the toggle in onDeleteClick in step.
		View view = getLayoutInflater().inflate(R.layout.mytopic_detail_delete, null);
		popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		popWindow.setFocusable(true);
		popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				isOpen = false;
			}
		});
		((Button) view.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				deletePic();
			}
		});
		((Button) view.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Cancel passes a null url; because isOpen is true at that point, the call only
				// dismisses the popup.
				onDeleteClick(arg0, null);
			}
		});
	}

	private String currentDeleteUrl = null;

	private void deletePic() {
		// 删除图片
		if (null != this.currentDeleteUrl && this.currentDeleteUrl.length() > 0) {
			for (String url : this.imgs) {
				if (url.equals(this.currentDeleteUrl)) {
					this.imgs.remove(this.currentDeleteUrl);
					break;
				}
			}
			this.currentDeleteUrl = null;
			initImagesView();
			onDeleteClick(null, null);
		}
	}

	private boolean isOpen = false;

	/**
	 * Toggles the popup. When it is closed, the call records url and shows the popup at the bottom
	 * of the main view; when it is open, the call dismisses it. hideEmoji runs first in both
	 * cases.
	 */
	public void onDeleteClick(View view, String url) {
		hideEmoji();
		if (!isOpen) {
			currentDeleteUrl = url;
			isOpen = true;
			popWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
		} else {
			isOpen = false;
			popWindow.dismiss();
		}
	}

	private Bitmap mBitmap = null;

	/**
	 * Safe to call repeatedly: an already recycled bitmap is skipped and the reference is always
	 * cleared.
	 */
	private void recycleMemory() {
		if (this.mBitmap != null) {
			if (!this.mBitmap.isRecycled()) {
				this.mBitmap.recycle();
			}
			this.mBitmap = null;
		}
	}

	@Override
	protected void onDestroy() {
		// The recognizer is stopped before it is destroyed, and the last decoded bitmap is
		// released.
		if (mIat != null) {
			mIat.cancel();
			mIat.destroy();
		}
		recycleMemory();
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For back, an open emoji grid is closed first; otherwise back goes through the
		// confirmation in onBackClick. super is not called for the back key.
		boolean isBackPress = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 点击了后退按钮
			if (isEmojiOpen) {
				hideEmoji();
			} else {
				onBackClick(null);
			}
		} else {
			isBackPress = super.onKeyDown(keyCode, event);
		}
		return isBackPress;
	}

	@Override
	public void onEmojiconBackspaceClicked(View v) {
		// Deletes from et_content through the emoji library's helper.
		EmojiconsFragment.backspace(et_content);
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		// Inserts the chosen emoji into et_content through the emoji library's helper.
		EmojiconsFragment.input(et_content, emojicon);
	}

	// 拍张照片
	@Override
	public void onPhotographClick(String path) {

		// The camera writes to the file at the given path under request code 0. waitingResult is
		// set before launch so the flag is saved if the activity is recreated.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
		waitingResult = true;
		MutualHelpCreateActivity.this.startActivityForResult(intent, 0);
		addImageDialog.dismiss();
	}

	// 选取本地文件
	@Override
	public void onLocalClick() {

		// Opens an image picker under request code 1; onActivityResult passes its result to
		// addImageDialog.dealImg.
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		waitingResult = true;
		MutualHelpCreateActivity.this.startActivityForResult(intent, 1);
		addImageDialog.dismiss();
	}

	// 保存编辑内容和已上传的图片
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// path and degree go to spInfo rather than the bundle. Images are saved as pic0 to pic2,
		// so any beyond the third are not kept.
		spInfo.setPhotoTempPath(path);
		spInfo.setPhotoTempDegree(degree);
		outState.putString("editContent", et_content.getText().toString());
		if(imgs!=null && imgs.size()>0){
			outState.putString("pic0", imgs.get(0));
		}
		if(imgs!=null && imgs.size()>1){
			outState.putString("pic1", imgs.get(1));
		}
		if(imgs!=null && imgs.size()>2){
			outState.putString("pic2", imgs.get(2));
		}
		outState.putBoolean("waitingResult", waitingResult);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Moves focus to focusLayout, away from the text field.
		focusLayout.requestFocus();
		String pic0 = savedInstanceState.getString("pic0");
		String pic1 = savedInstanceState.getString("pic1");
		String pic2 = savedInstanceState.getString("pic2");
		if(imgs==null){
			imgs = new ArrayList<String>();
		}
		// Missing or empty keys are skipped, so a save made with one image restores exactly one
		// entry.
		if(pic0!=null && !pic0.equals("")){
			imgs.add(pic0);
		}
		if(pic1!=null && !pic1.equals("")){
			imgs.add(pic1);
		}
		if(pic2!=null && !pic2.equals("")){
			imgs.add(pic2);
		}
		initImagesView();
		// path and degree are read back before the delayed message can fire, so a resumed upload
		// sends the restored file.
		path = spInfo.getPhotoTempPath();
		degree = spInfo.getPhotoTempDegree();
		Log.v("qc0617", "path: " + path + " degree: " + degree);
		// One second after a restore while a camera or picker result is still awaited, message
		// 20000 triggers uploadImg for the restored path. removeMessages drops duplicates queued
		// before it runs.
		waitingResult = savedInstanceState.getBoolean("waitingResult");
		if (waitingResult) {
			mHandler.sendEmptyMessageDelayed(20000, 1000);
		}
	}
	/**
	 * Clears waitingResult itself before uploading, so a later save does not schedule the upload a
	 * second time.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 20000:
				mHandler.removeMessages(20000);
				waitingResult = false;
				uploadImg();
				break;
			default:
				break;
			}
		};
	};

}
