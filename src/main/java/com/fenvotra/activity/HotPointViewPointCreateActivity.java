/*
 * Lets the user publish a new opinion on a hot topic, or edit or delete an existing one, with an
 * emoji panel beside the text field. The intent extras read in initData choose the mode and supply
 * the IDs and prefilled text. onClickSubmit and the delete dialog show the loading dialog and
 * dispatch a request source carrying myHandler. Results come back through myHandler and are routed
 * by msg.what to the three result handlers. On success those handlers set static flags on
 * HotPointDetailActivity and finish. isEmojiOpen, the panel visibility and scroll_main's bottom
 * margin are changed together by showEmoji, hideEmoji and the focus and input listeners.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.aldemex.activity.R;
import com.fenvotra.comm.threads.HotPointViewCreateSource;
import com.fenvotra.comm.threads.HotPointViewDeleteSource;
import com.fenvotra.comm.threads.HotPointViewUpdateSource;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointViewCreateReq;
import com.fenvotra.model.http.HotPointViewDeleteReq;
import com.fenvotra.model.http.HotPointViewUpdateReq;
import com.fenvotra.view.SuperEmojiconEditText;

/**
 * @ClassName: HotPointViewPointCreateActivity
 * @Description: 观点发表/编辑页面
 */
@SuppressLint("HandlerLeak")
public class HotPointViewPointCreateActivity extends BaseFragmentActivity
		implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

	private TextView top_title;
	private SuperEmojiconEditText et_content;
	private TextView tv_text_num;
	/** 热点流水ID */
	private String hotID;
	/** 观点内容 */
	private String content;
	private RelativeLayout emoji_area;
	private ScrollView scroll_main;

	/** 页面类型 * 0代表发表 1代表编辑 */
	private int type = 0;

	/**
	 * Limit that the counter in setLeftCount counts down from; checkContent enforces the same 200
	 * upper bound with its own literal.
	 */
	private static final int MAX_COUNT = 200;

	/** 观点的ID */
	private String viewID;

	/**
	 * Recomputes the counter after every edit, which includes emoji inserted through
	 * EmojiconsFragment and the setText prefill in edit mode.
	 */
	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			setLeftCount();
		}
	};

	/**
	 * Cases 0, 1 and 2 are the same values onClickSubmit and onDeleteClick pass to the create,
	 * update and delete sources. Each branch casts obj to BaseRspModel, and any other what value
	 * is ignored.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				initSubmitData((BaseRspModel) msg.obj);
				break;
			case 1:
				initUpdateData((BaseRspModel) msg.obj);
				break;
			case 2:
				initDeleteSubmit((BaseRspModel) msg.obj);
				break;
			default:
				break;
			}
		}
	};

	/** 表情是否已经打开 */
	private boolean isEmojiOpen = false;

	/**
	 * initView must run first, because initData writes to top_title and et_content, which initView
	 * looks up.
	 */
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_point_viewpoint_create);
		initView();
		initData();
	};

	/**
	 * 
	 * @Description:初始化布局
	 * @return void
	 */
	private void initView() {
		et_content = (SuperEmojiconEditText) findViewById(R.id.et_content);
		emoji_area = (RelativeLayout) findViewById(R.id.emoji_area);
		// 确保开始的时候 表情不可见
		emoji_area.setVisibility(View.GONE);
		tv_text_num = (TextView) findViewById(R.id.tv_text_num);
		scroll_main = (ScrollView) findViewById(R.id.scroll_main);
		// A tap shows the bar holding the emoji button but keeps the emoji grid hidden. It also
		// clears the bottom margin that showEmoji enlarges.
		et_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
				lp.bottomMargin = 0;
				emoji_area.setVisibility(View.VISIBLE);
				findViewById(R.id.emojicons).setVisibility(View.GONE);
				findViewById(R.id.btn_emoji_add).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
			}
		});
		et_content.setOnInputlistener(new SuperEmojiconEditText.onInputListener() {

			@Override
			public void onInputExitListener(boolean isOut) {
				// Leaving input hides the emoji area and marks the emoji panel as closed.
				if (isOut) {
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
					lp.bottomMargin = 0;
					emoji_area.setVisibility(View.GONE);
					isEmojiOpen = false;
				}
			}
		});
		// Gaining focus does the same as a tap and also toggles the soft keyboard; losing focus
		// hides the whole emoji area.
		et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
					lp.bottomMargin = 0;
					emoji_area.setVisibility(View.VISIBLE);
					findViewById(R.id.emojicons).setVisibility(View.GONE);
					findViewById(R.id.btn_emoji_add).setVisibility(View.VISIBLE);
					findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
					lp.bottomMargin = 0;
					emoji_area.setVisibility(View.GONE);
				}
			}
		});
		// Registered before initData calls setText, so the prefilled text in edit mode already
		// updates the counter.
		et_content.addTextChangedListener(mTextWatcher);
		top_title = (TextView) findViewById(R.id.top_title);
	}

	private void initData() {
		findViewById(R.id.emojicons).setVisibility(View.GONE);
		Intent intent = getIntent();
		// A missing extra defaults to 0 (publish), and any nonzero value selects edit mode.
		type = intent.getIntExtra("type", 0);
		hotID = intent.getStringExtra("hotID");
		content = intent.getStringExtra("content");
		viewID = intent.getStringExtra("viewID");

		// Publish mode hides the delete button. Edit mode keeps it, prefills the field with the
		// passed content and hides the tips view.
		if (type == 0) {
			top_title.setText("发表观点");
			findViewById(R.id.btn_delete).setVisibility(View.GONE);
		} else {
			top_title.setText("编辑观点");
			et_content.setText(content);
			findViewById(R.id.tips).setVisibility(View.GONE);
		}
	}

	/**
	 * 
	 * @Description: 计算剩余字符
	 * @return void
	 */
	private void setLeftCount() {
		// For example, 195 characters leave 5, shown in red, while an empty field leaves 200 and
		// hides the counter.
		int num = MAX_COUNT - et_content.getText().toString().length();
		if (num == MAX_COUNT) {
			tv_text_num.setVisibility(View.GONE);
		} else {
			tv_text_num.setVisibility(View.VISIBLE);
		}
		tv_text_num.setText(num + "");
		// Exactly 10 remaining is already red; 11 or more stays gray.
		if (num > 10) {
			tv_text_num.setTextColor(getResources().getColor(R.color.text_normal_gray));
		} else {
			tv_text_num.setTextColor(getResources().getColor(R.color.red));
		}
	}

	/**
	 * 
	 * @Description: 检查输入内容的长度是否合法(4到200个字)
	 * @return boolean
	 */
	private boolean checkContent() {
		boolean isValid = false;
		// Also stores the current text in content as a side effect.
		content = et_content.getText().toString();
		// String.length counts UTF-16 units, so an emoji outside the basic plane counts as two
		// toward the 4 to 200 range.
		if(content.length() < 4){
			Toast.makeText(this, "最少输入4个字", Toast.LENGTH_SHORT).show();
		}else if(content.length() > 200){
			Toast.makeText(this, "最多输入200个字", Toast.LENGTH_SHORT).show();
		}else{
			isValid = true;
		}

		return isValid;
	}

	/**
	 * 
	 * @Description: 观点提交
	 * @return void
	 */
	private void initSubmitData(BaseRspModel result) {
		// The dialog is closed on every result, including null. A null result then shows no
		// message and keeps the page open.
		loadingDialog.closeDialog();
		// A head code of "000" counts as success; any other code shows the server's describe text
		// and leaves the page open.
		if (result != null && result.getHead().getCode().equals("000")) {
			Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
			HotPointDetailActivity.isNeedFresh = true;
			HotPointDetailActivity.isAddArgumentFinished = true;
			finish();
		} else if (result != null) {
			Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 
	 * @Description: 观点编辑
	 * @return void
	 */
	private void initUpdateData(BaseRspModel result) {
		loadingDialog.closeDialog();
		// Unlike the create path, only isNeedFresh is set here.
		if (result != null && result.getHead().getCode().equals("000")) {
			Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
			HotPointDetailActivity.isNeedFresh = true;
			finish();
		} else if (result != null) {
			Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 
	 * @Description: 观点删除
	 * @return void
	 */
	private void initDeleteSubmit(BaseRspModel result) {
		loadingDialog.closeDialog();
		// A successful delete also sets isDeleteArgumentFinished, alongside the refresh flag.
		if (result != null && result.getHead().getCode().equals("000")) {
			Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
			HotPointDetailActivity.isNeedFresh = true;
			HotPointDetailActivity.isDeleteArgumentFinished = true;
			finish();
		} else if (result != null) {
			Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 返回点击
	 */
	public void onBackClick(View view) {
		finish();
	}

	/**
	 * 
	 * @Description: 提交点击
	 * @return void
	 */
	public void onClickSubmit(View view) {
		// When validation fails, checkContent has already shown the reason, and no dialog or
		// request is started.
		if (checkContent()) {
			loadingDialog.showDialog();
			content = et_content.getText().toString();
			// Create sends hotID, while update identifies the opinion by viewID.
			if (type == 0) {
				HotPointViewCreateReq hotPointViewCreateReq = new HotPointViewCreateReq(getUserID(), hotID, content);
				HotPointViewCreateSource hotPointViewCreateSource = new HotPointViewCreateSource(myHandler,
						0, hotPointViewCreateReq);
				FenvotraApp.Instance().dispatch(hotPointViewCreateSource);
			} else {
				HotPointViewUpdateReq hotPointViewUpdateReq = new HotPointViewUpdateReq(getUserID(), viewID, content);
				HotPointViewUpdateSource hotPointViewUpdateSource = new HotPointViewUpdateSource(myHandler,
						1, hotPointViewUpdateReq);
				FenvotraApp.Instance().dispatch(hotPointViewUpdateSource);
			}
		}

	}

	/**
	 * 
	 * @Description: 删除点击
	 * @return void
	 */
	public void onDeleteClick(View view) {
		// The dialog's text and listeners are set again on each click. Only the negative button
		// dismisses it here.
		simpleDialog.setMessage("确定要删除此观点吗？");
		simpleDialog.setPositiveText("确定");
		simpleDialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadingDialog.showDialog();
				// This request takes viewID before the user ID, the reverse of the order used by
				// the create and update requests.
				HotPointViewDeleteReq hotPointViewDeleteReq = new HotPointViewDeleteReq(viewID, getUserID());
				HotPointViewDeleteSource hotPointViewDeleteSource = new HotPointViewDeleteSource(myHandler,
						2, hotPointViewDeleteReq);
				FenvotraApp.Instance().dispatch(hotPointViewDeleteSource);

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
	 * 重写返回按钮事件，表情打开时先关闭表情
	 * */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 是否触发按键为back键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With the emoji panel open, the first back press only closes it, and a later press
			// finishes the page. Other keys fall through to the default handling.
			if (isEmojiOpen) {
				hideEmoji();
			} else {
				finish();
			}
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Undoes everything showEmoji sets, including the keyboard, the button icon, the flag and the
	 * margin.
	 */
	private void hideEmoji() {
		emoji_area.setVisibility(View.GONE);
		// 隐藏输入框软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		findViewById(R.id.emojicons).setVisibility(View.GONE);
		findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
		isEmojiOpen = false;
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
		lp.bottomMargin = 0;
	}

	/** 显示表情 */
	private void showEmoji() {
		emoji_area.setVisibility(View.VISIBLE);
		View ef = findViewById(R.id.emojicons);
		ef.setVisibility(View.VISIBLE);
		findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_keyboard);
		isEmojiOpen = true;
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
		// Enlarges the scroll view's bottom margin to make room for the emoji grid; every hide
		// path sets it back to 0.
		lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.emoji_area_margin);
	}

	/**
	 * 表情点击监听器
	 * 
	 * @param v
	 */
	public void onEmojiClick(View v) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The choice depends on the grid's visibility rather than on isEmojiOpen.
		if (findViewById(R.id.emojicons).getVisibility() == View.GONE) {
			et_content.setFocusable(true);
			et_content.requestFocus();
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			// The panel appears 200 ms after the keyboard toggle instead of at the same moment.
			myHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showEmoji();
				}
			}, 200);
		} else {
			// Closes the grid, restores the emoji icon and margin, and toggles the keyboard back.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
			lp.bottomMargin = 0;
			isEmojiOpen = false;
			findViewById(R.id.emojicons).setVisibility(View.GONE);
			findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onEmojiconBackspaceClicked(View v) {
		// Backspace and emoji input both edit et_content through the library helpers, so the
		// TextWatcher still updates the counter.
		EmojiconsFragment.backspace(et_content);
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(et_content, emojicon);
	}
}
