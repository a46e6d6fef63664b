/*
 * Lists a store's comments ten at a time and lets the user post a new one, typed with the keyboard
 * or picked from an emoji panel. loading dispatches a list request that uses lastId as a cursor.
 * onLoadFinished appends the page, moves the cursor to the last comment's id and tells the list
 * whether more may follow. onSubmitClick dispatches an add request, and onSendFinished, on
 * success, clears the list and reloads from cursor "0". isEmojiOpen and the visibility of the
 * emojicons view track the panel, which hideEmoji, showEmoji and onEmojiClick switch.
 */
package com.fenvotra.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.aldemex.activity.R;
import com.fenvotra.adapter.CommonCommentAdapter;
import com.fenvotra.comm.threads.StoreCommentAddSource;
import com.fenvotra.comm.threads.StoreCommentListSource;
import com.fenvotra.handler.BusinessCommentHandler;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.http.StoreCommentAddReq;
import com.fenvotra.model.http.StoreCommentAddRsp;
import com.fenvotra.model.http.StoreCommentListReq;
import com.fenvotra.model.http.StoreCommentListRsp;
import com.fenvotra.util.CommentUtil;
import com.fenvotra.view.RefreshListView2;

import java.util.ArrayList;
import java.util.List;

public class BusinessCommentListActivity extends BaseFragmentActivity implements
		EmojiconGridFragment.OnEmojiconClickedListener,
		EmojiconsFragment.OnEmojiconBackspaceClickedListener {

	private RefreshListView2 list;
	private TextView tv_text_num;

	private String businessId;
	private String businessName;
	/**
	 * Paging cursor: "0" asks for the first page, after which it holds the id of the last comment
	 * received.
	 */
	private String lastId;

	// 请求单挑数
	private final int PAGE_SIZE = 10;

	private BusinessCommentHandler handler;
	private CommonCommentAdapter adapter;

	private EmojiconEditText et_comment_content;

	/**
	 * Backing list handed to adapter; each change made to it here is followed by
	 * notifyDataSetChanged.
	 */
	private List<CommentBean> data = new ArrayList<CommentBean>();

	private static final int MAX_COUNT = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_comment_list);

		initParams();
		initPage();
	}

	private void initParams() {
		handler = new BusinessCommentHandler(this);
		adapter = new CommonCommentAdapter(this, data);

		businessId = getIntent().getStringExtra("businessId");
		businessName = getIntent().getStringExtra("businessName");
		lastId = "0";
	}

	private void initPage() {

		TextView tv_name = (TextView) findViewById(R.id.tv_name);
		tv_name.setText(businessName);

		list = (RefreshListView2) findViewById(R.id.lv_list);
		list.setEmptyContent("暂无评论", -1);
		tv_text_num = (TextView) findViewById(R.id.tv_text_num);
		
		// Touching the list closes the emoji panel and keyboard; returning false lets the list
		// still receive the touch and scroll.
		list.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideEmoji();
				return false;
			}
		});
		// The panel starts hidden, matching isEmojiOpen being false.
		findViewById(R.id.emojicons).setVisibility(View.GONE);

		et_comment_content = (EmojiconEditText) findViewById(R.id.et_comment_content);
		et_comment_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				findViewById(R.id.emojicons).setVisibility(View.GONE);
				findViewById(R.id.btn_emoji_add).setBackgroundResource(
						R.drawable.btn_emoji);
			}
		});
		et_comment_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus hides the panel and restores the emoji button; losing focus
				// changes nothing.
				if (!hasFocus) {
				} else {
					findViewById(R.id.emojicons).setVisibility(View.GONE);
					findViewById(R.id.btn_emoji_add).setBackgroundResource(
							R.drawable.btn_emoji);
				}
			}
		});
		et_comment_content.addTextChangedListener(mTextWatcher);

		list.setOnMoreListener(new RefreshListView2.OnMoreListener() {

			@Override
			public void onMore() {
				loading();
			}
		});
		list.setAdapter(adapter);

		loading();
	}

	private void loading() {
		loadingDialog.show();
		// Shows the loading dialog, which onLoadFinished closes; the request carries businessId,
		// the lastId cursor and PAGE_SIZE.
		FenvotraApp.Instance().dispatch(
				new StoreCommentListSource(handler, getRequestID(),
						new StoreCommentListReq(businessId, lastId, "", "",
								"1", String.valueOf(PAGE_SIZE))));
	}

	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			setLeftCount();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};

	private void setLeftCount() {
		// Characters left out of 200: hidden while the field is empty, gray above 10, red at 10 or
		// fewer; with 195 typed it shows 5 in red, and past 200 it goes negative.
		int num = MAX_COUNT - et_comment_content.getText().toString().length();
		if (num == MAX_COUNT) {
			tv_text_num.setVisibility(View.GONE);
		} else {
			tv_text_num.setVisibility(View.VISIBLE);
		}
		tv_text_num.setText(num + "");
		if (num > 10) {
			tv_text_num.setTextColor(getResources().getColor(
					R.color.text_normal_gray));
		} else {
			tv_text_num.setTextColor(getResources().getColor(R.color.red));
		}
	}

	public void onSubmitClick(View view) {
		String content = et_comment_content.getText().toString().trim();
		if (content.length() == 0) {
			Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
			return;
		}
		// The trimmed text is checked against the same 200 limit that the counter uses.
		if (content != null && content.length() > 200) {
			Toast.makeText(this, "内容长度不能超过200", Toast.LENGTH_SHORT).show();
			return;
		}
		// The field is cleared before dispatch; content already holds the text being sent.
		et_comment_content.setText("");
		FenvotraApp.Instance().dispatch(
				new StoreCommentAddSource(handler, getRequestID(),
						new StoreCommentAddReq(businessId, getUserID(),
								content)));
		hideEmoji();
	}

	public void onSendFinished(StoreCommentAddRsp rsp) {
		// A failed post leaves the list as it is and only shows the server's describe text.
		if (!rsp.getHead().getCode().equals("000")) {
			Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT)
					.show();
		} else {
			lastId = "0";
			// reloading from the first page, so drop the already shown items
			data.clear();
			adapter.notifyDataSetChanged();
			loading();
		}
	}

	public void onLoadFinished(StoreCommentListRsp rsp) {
		loadingDialog.closeDialog();
		CommentUtil cu = new CommentUtil();
		if (rsp.getHead().getCode().equals("000")) {

			for (StoreCommentListRsp.StoreCommentItem comment : rsp.getData().getList()) {
				data.add(cu.getCommentBeanByBusiness(comment));
			}
			adapter.notifyDataSetChanged();

			// A full page means more may follow and a shorter page stops load-more: 10 items keep
			// it on, 4 turn it off.
			list.onLoadComplete(rsp.getData().getList().size() == PAGE_SIZE);

			// The cursor moves only when the page had items, so an empty page leaves it unchanged.
			if (rsp.getData().getList().size() > 0) {
				int lastSize = rsp.getData().getList().size() - 1;
				lastId = rsp.getData().getList().get(lastSize).getCommentId();
			}
			if (adapter.getCount() > 0) {
				list.dismissEmptyView();
			} else {
				list.showEmptyView();
			}
		} else {
			Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT)
					.show();
			// On error, load-more stops and the rows already shown are kept.
			list.onLoadComplete(false);
		}
	}

	public void onBackClick(View view) {
		finish();
	}

	private boolean isEmojiOpen = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean f = true;
		// Back is handled here and never passed to super: it first closes an open emoji panel, and
		// only a press with the panel closed finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isEmojiOpen) {
				hideEmoji();
			} else {
				finish();
			}
			f = false;
		} else {
			f = super.onKeyDown(keyCode, event);
		}
		return f;
	}

	private void hideEmoji() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// getCurrentFocus can return null when no view has focus; the keyboard is then left alone.
		View focused = getCurrentFocus();
		if (focused != null) {
			imm.hideSoftInputFromWindow(focused.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		findViewById(R.id.emojicons).setVisibility(View.GONE);
		findViewById(R.id.btn_emoji_add).setBackgroundResource(
				R.drawable.btn_emoji);
		isEmojiOpen = false;
	}

	private void showEmoji() {
		findViewById(R.id.emojicons).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_emoji_add).setBackgroundResource(
				R.drawable.btn_keyboard);
		isEmojiOpen = true;
	}

	public void onEmojiClick(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hidden panel: focus the field, hide the keyboard, then show the panel 200 ms later
		// through handler, so the panel appears after the keyboard is asked to close.
		if (findViewById(R.id.emojicons).getVisibility() == View.GONE) {
			et_comment_content.setFocusable(true);
			et_comment_content.requestFocus();
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					showEmoji();
				}
			}, 200);
		} else {
			// Open panel: hide it, restore the emoji button and toggle the keyboard back on for
			// the focused field.
			isEmojiOpen = false;
			et_comment_content.requestFocus();
			findViewById(R.id.emojicons).setVisibility(View.GONE);
			findViewById(R.id.btn_emoji_add).setBackgroundResource(
					R.drawable.btn_emoji);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onEmojiconBackspaceClicked(View v) {
		// Backspace and emoji picks from the panel edit et_comment_content through the library's
		// static helpers.
		EmojiconsFragment.backspace(et_comment_content);
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(et_comment_content, emojicon);
	}
}
