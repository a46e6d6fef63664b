/*
 * Shows the comments on one announcement, chosen by the "annoID" intent extra, with paged loading,
 * pull-to-refresh, replies and an emoji panel. List requests go out through AnnoCommentListSource
 * and new comments through AnnoCommentAddSource, both dispatched with one AnnoCommentHandler.
 * initAdapt and onCommentAddCompleted receive the responses. Paging state is kept in
 * currentPageIndex and lastId, and refresh resets both and empties the list. Tapping a row sets
 * toUserID so that the next post is a reply, and isEmojiOpen lets Back close the emoji panel
 * before it closes the screen.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.aldemex.activity.R;
import com.fenvotra.adapter.CommonCommentAdapter;
import com.fenvotra.comm.threads.AnnoCommentAddSource;
import com.fenvotra.comm.threads.AnnoCommentListSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.AnnoCommentHandler;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.http.AnnoCommentListReq;
import com.fenvotra.model.http.AnnoCommentListRsp;
import com.fenvotra.model.http.AnnoCommentReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.util.CommentUtil;
import com.fenvotra.view.RefreshListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告评论
 */
public class AnnoCommentActivity extends BaseFragmentActivity implements
		EmojiconGridFragment.OnEmojiconClickedListener,
		EmojiconsFragment.OnEmojiconBackspaceClickedListener {
	/**
	 * Upper limit on comment length, used by the remaining-characters counter and by
	 * onSubmitClick.
	 */
	private static final int MAX_COUNT = 200;
	private EmojiconEditText et_comment_content;
	private RefreshListView2 listView;
	private List<CommentBean> data = new ArrayList<CommentBean>();
	private CommonCommentAdapter adapter;
	private int currentPageIndex = 0;
	/**
	 * Paging cursor sent with each list request. It starts at "0" and becomes the id of the last
	 * comment on each non-empty page.
	 */
	private String lastId = "0";
	private AnnoCommentHandler myHandler;
	private String annoID;
	/**
	 * Empty for a top-level comment; holds the id of the author being replied to after a row tap.
	 */
	private String toUserID = "";
	private TextView tv_text_num;
	private TextWatcher mTextWatcher = new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		public void afterTextChanged(Editable s) {
			// The counter is recomputed after every edit, including the clearing done in
			// resetEdit.
			setLeftCount();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anno_comment);
		annoID = getIntent().getStringExtra("annoID");
		initView();
		initData();
	}

	private void initView() {
		listView = (RefreshListView2) findViewById(R.id.data_list);
		tv_text_num = (TextView) findViewById(R.id.tv_text_num);
		listView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				hideEmoji();
				return false;
			}
		});
		// The emoji panel starts hidden.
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
		// Gaining focus hides the emoji panel and restores the emoji button, so the panel and the
		// keyboard do not show together.
		et_comment_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					findViewById(R.id.emojicons).setVisibility(View.GONE);
					findViewById(R.id.btn_emoji_add).setBackgroundResource(
							R.drawable.btn_emoji);
				}
			}
		});
		et_comment_content.addTextChangedListener(mTextWatcher);

		adapter = new CommonCommentAdapter(this, data);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Visitors get the register prompt instead of starting a reply.
				if (FenvotraApp.Instance().isVisitor()) {
					showRegisterDialog();
				} else {
					// Row positions include the header views, so the header count is subtracted to
					// index into data.
					CommentBean c = data.get(position
							- listView.getHeaderViewsCount());
					toUserID = c.getFromUserId();
					((EditText) findViewById(R.id.et_comment_content))
							.setHint("回复" + c.getFromUserName() + ":");
					((EditText) findViewById(R.id.et_comment_content))
							.setFocusable(true);
					et_comment_content.requestFocus();
					InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

					// toggleSoftInput flips the keyboard's visibility so the user can type the
					// reply.
					inputManager.toggleSoftInput(0,
							InputMethodManager.HIDE_NOT_ALWAYS);
				}

			}
		});

		listView.setOnRefreshListener(new RefreshListView2.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}

		});

		listView.setOnMoreListener(new RefreshListView2.OnMoreListener() {
			@Override
			public void onMore() {
				initDataByPageIndex();
			}
		});
		listView.setItemShowListener(new RefreshListView2.OnItemShowListener() {
			@Override
			public void onShow(int first, int end) {
			}
		});
		listView.setAdapter(adapter);
	}

	private void initData() {
		((TextView) findViewById(R.id.tv_title)).setText("评论");
		this.myHandler = new AnnoCommentHandler(this);
		// Requests the first page once the handler exists, since the request source needs it.
		initDataByPageIndex();
	}

	private void setLeftCount() {
		// num is the number of characters left. With 190 characters num is 10 and shows red; with
		// 189 it is 11 and shows gray. An empty box gives 200 and hides the counter.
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

	private void resetEdit() {
		et_comment_content.setText("");
		et_comment_content.setHint("");
		toUserID = "";
	}

	private void refresh() {
		resetEdit();
		currentPageIndex = 0;
		lastId = "0";
		// Removing the list from itself empties it, so the next page starts a fresh list.
		data.removeAll(data);
		initDataByPageIndex();
	}

	public void initDataByPageIndex() {
		// Asks for 10 comments after lastId.
		AnnoCommentListReq annoCommentListReq = new AnnoCommentListReq(annoID,
				lastId, null, null, currentPageIndex, 10);
		AnnoCommentListSource annoCommentListSource = new AnnoCommentListSource(
				myHandler, annoCommentListReq);
		FenvotraApp.Instance().dispatch(annoCommentListSource);
	}

	public void initAdapt(AnnoCommentListRsp result) {
		listView.onRefreshComplete();
		CommentUtil cu = new CommentUtil();
		// A non-empty page is appended, lastId moves to its last comment and onLoadComplete(true)
		// reports more to load. A null or empty result gives onLoadComplete(false).
		if (result != null && result.getData() != null
				&& result.getData().getList() != null
				&& result.getData().getList().size() > 0) {
			for (AnnoCommentListRsp.Comment comment : result.getData().getList()) {
				data.add(cu.getCommentBeanByAnno(comment));
			}
			int lastSize = result.getData().getList().size() - 1;
			lastId = ((AnnoCommentListRsp.Comment) result.getData().getList().get(lastSize)).getCommentId();
			listView.onLoadComplete(true);
		} else {
			listView.onLoadComplete(false);
		}

		// The adapter is created in initView, so normally only notifyDataSetChanged runs here.
		if (adapter == null) {
			adapter = new CommonCommentAdapter(this, data);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	public void onBackClick(View view) {
		finish();
	}

	public void onSubmitClick(View view) {
		if (FenvotraApp.Instance().isVisitor()) {
			showRegisterDialog();
		} else {
			String content = ((EditText) findViewById(R.id.et_comment_content))
					.getText().toString();
			// Content must be 1 to 200 characters long; anything outside that range gets a toast
			// and no request.
			if (content == null || content.length() < 1) {
				Toast.makeText(this, "请输入内容！", Toast.LENGTH_SHORT).show();
				return;
			}
			if (content != null && content.length() > 200) {
				Toast.makeText(this, "内容长度不能超过" + MAX_COUNT,
						Toast.LENGTH_SHORT).show(); 
				return;
			}
			// toUserID makes this a reply when a row was tapped earlier, and a top-level comment
			// when it is empty.
			AnnoCommentReq annoCommentReq = new AnnoCommentReq(getUserID(),
					annoID, toUserID, content);
			AnnoCommentAddSource annoCommentAddSource = new AnnoCommentAddSource(
					myHandler, annoCommentReq);
			FenvotraApp.Instance().dispatch(annoCommentAddSource);

			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void onCommentAddCompleted(BaseRspModel result) {
		// Success is head code "000". It closes the emoji panel, reloads from the first page and
		// sets SystemConfig.commentRefresh. A null result shows nothing.
		if (result != null && result.getHead().getCode().equals("000")) {
			Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
			hideEmoji();
			refresh();
			SystemConfig.commentRefresh = true;

		} else if (result != null) {
			Toast.makeText(this, result.getHead().getDescribe(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same success check and toasts as a comment post, without reloading the list.
	 */
	public void onTopicUpAddCompleted(BaseRspModel result) {
		if (result != null && result.getHead().getCode().equals("000")) {
			Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
		} else if (result != null) {
			Toast.makeText(this, result.getHead().getDescribe(),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// While the emoji panel is open, Back only closes it. Back returns false in both
			// cases, so the event does not reach the superclass.
			if (isEmojiOpen) {
				hideEmoji();
			} else {
				finish();

			}
			result = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void hideEmoji() {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		View focused = getCurrentFocus();
		// Skips hiding the keyboard when no view has focus.
		if (focused != null) {
			imm.hideSoftInputFromWindow(focused.getWindowToken(), 2);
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

	private boolean isEmojiOpen = false;

	public void onEmojiClick(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// If the panel is hidden, the text field takes focus, the keyboard is hidden and the panel
		// appears 200 ms later through the handler. Otherwise the panel closes and the keyboard is
		// toggled back.
		if (findViewById(R.id.emojicons).getVisibility() == View.GONE) {
			et_comment_content.setFocusable(true);
			et_comment_content.requestFocus();
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
			// Wait for the keyboard to close before showing the emoji panel
			myHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					showEmoji();
				}
			}, 200);
		} else {
			isEmojiOpen = false;
			findViewById(R.id.emojicons).setVisibility(View.GONE);
			findViewById(R.id.btn_emoji_add).setBackgroundResource(
					R.drawable.btn_emoji);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onEmojiconBackspaceClicked(View v) {
		// Deletes backward in the comment field when the panel's backspace is pressed.
		EmojiconsFragment.backspace(et_comment_content);

	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		// Inserts the chosen emoji into the comment field, which also updates the counter through
		// mTextWatcher.
		EmojiconsFragment.input(et_comment_content, emojicon);
	}
}
