/*
 * Shows one account's comments in a paged list and lets the user post a new comment or reply to an
 * existing one, using a text box with a character limit and an emoji panel. The list grows through
 * a cursor (currentPageIndex, lastID) that initDataByPageIndex sends with each query.
 * onFreshDataRsp appends each result to the data list that the adapter shares and advances the
 * cursor. refresh clears the list, the cursor and the reply target. onCreate loads nothing itself:
 * the first page comes from onResume, which calls refresh and then puts back any draft. Posting
 * goes through onSubmitClick, and onCommentAddCompleted reloads the list when the post succeeds.
 */
package com.fenvotra.activity;

import android.app.Activity;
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
import com.fenvotra.comm.threads.StaffAddCommentSource;
import com.fenvotra.comm.threads.StaffCommentListQuerySource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.StaffCommentHandler;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.common.StaffCommentItem;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.StaffAddCommentReq;
import com.fenvotra.model.http.StaffCommentListReq;
import com.fenvotra.model.http.StaffCommentListRsp;
import com.fenvotra.util.CommentUtil;
import com.fenvotra.util.LogUtil;
import com.fenvotra.view.RefreshListView2;

import java.util.ArrayList;
import java.util.List;

public class StaffCommentActivity extends BaseFragmentActivity implements EmojiconGridFragment.OnEmojiconClickedListener,EmojiconsFragment.OnEmojiconBackspaceClickedListener{
	private RefreshListView2 listView;
	private CommonCommentAdapter adapter;
	private StaffCommentHandler mHandler;
	private String account;
	private EmojiconEditText et_comment_content;
	private TextView tv_text_num;
	private List<CommentBean> data = new ArrayList<CommentBean>();
	/**
	 * A returned page shorter than this tells the list that there is nothing more to load.
	 */
	private final static int pageSize = 10;
	/**
	 * Empty means a top-level comment; tapping a list item sets it to that comment's author,
	 * making the next post a reply.
	 */
	private String toUserID = "";
	private int currentPageIndex = 0;
	/**
	 * The id of the last loaded comment, sent with the next query together with the page index.
	 */
	private int lastID = 0;
	/**
	 * Limits the length of a post and drives the remaining-character counter.
	 */
	private final static int MAX_COUNT = 200;
	
	private TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			setLeftCount();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_staff_comment);
		initParams();
		initView();
		initData();
	}
	
	private void initParams(){
		account = getIntent().getStringExtra("account");
	}
	
	private void initView(){
		listView = (RefreshListView2) findViewById(R.id.lv_comment);
		tv_text_num = (TextView) findViewById(R.id.tv_text_num);
		
		// Touching the list hides the keyboard and the emoji panel; returning false still lets the
		// list scroll and take clicks.
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideEmoji();
				return false;
			}
		});
		
		findViewById(R.id.emojicons).setVisibility(View.GONE);
		et_comment_content = (EmojiconEditText) findViewById(R.id.et_comment_content);
		et_comment_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.emojicons).setVisibility(View.GONE);
				findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
			}
		});
		et_comment_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					findViewById(R.id.emojicons).setVisibility(View.GONE);
					findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
				}
			}
		});
		et_comment_content.addTextChangedListener(mTextWatcher);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// Visitors are shown the register dialog instead of starting a reply.
				if (FenvotraApp.Instance().isVisitor()) {
					showRegisterDialog();
				} else {
					// List positions include header rows, so with one header, position 1 maps to
					// data index 0.
					CommentBean comment = data.get(position
							- listView.getHeaderViewsCount());
					toUserID = comment.getFromUserId();
					((EditText) findViewById(R.id.et_comment_content))
							.setHint("回复" + comment.getFromUserName() + ":");
					((EditText) findViewById(R.id.et_comment_content))
							.setFocusable(true);
					et_comment_content.requestFocus();
					InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
					// Toggling here brings up the keyboard, since it is usually hidden when the
					// list is tapped.
					inputMethodManager
							.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);// 切换键盘显示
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

	}
	private void initData(){
		mHandler = new StaffCommentHandler(this);
		adapter = new CommonCommentAdapter(this, data);
		listView.setAdapter(adapter);
	}
	
	public void initDataByPageIndex(){
		loadingDialog.showDialog();
		// Request tag 1 marks a list query and tag 2 a post; both go to the same handler.
		StaffCommentListReq req = new StaffCommentListReq(account, lastID, pageSize, currentPageIndex);
		FenvotraApp.Instance().dispatch(new StaffCommentListQuerySource(mHandler, 1, req));
	}
	
	/**
	 * Clearing the list and notifying the adapter before the new request keeps stale rows from
	 * showing under the loading dialog.
	 */
	private void refresh(){
		resetEdit();
		currentPageIndex = 0;
		lastID = 0;
		if(data!=null){
			// removeAll with the list itself as argument empties it while keeping the same
			// instance the adapter holds.
			data.removeAll(data);
			adapter.notifyDataSetChanged();
		}
		initDataByPageIndex();
	}
	
	/**
	 * Called with each list result. A full page of 10 items advances currentPageIndex, sets lastID
	 * to the id of the tenth item and keeps load-more enabled. A page of 7 items does the same but
	 * disables load-more. A null or empty result only disables load-more and changes no state.
	 */
	public void onFreshDataRsp(StaffCommentListRsp rsp){
		LogUtil.d("onFreshDataRsp");
		loadingDialog.closeDialog();
		listView.onRefreshComplete();	//下拉刷新的复位
		if(rsp!=null&&rsp.getData()!=null&&rsp.getData().getList()!=null){
			if(rsp.getData().getList().size()>0){
				CommentUtil cutil = new CommentUtil();
				for (StaffCommentItem item : rsp.getData().getList()) {
					data.add(cutil.getCommentBeanByStaff(item));
				}
				
				currentPageIndex++;
				int dataCount = rsp.getData().getList().size();
				lastID = rsp.getData().getList().get(dataCount - 1)
						.getCommentId();
				if(rsp.getData().getList().size()<pageSize) {
					listView.onLoadComplete(false);  //上拉加载更多的复位
				} else {
					listView.onLoadComplete(true);  //上拉加载更多的复位
				}
			}else{
				listView.onLoadComplete(false);
			}
		}else{
			listView.onLoadComplete(false);
		}
		// The adapter is normally created in initData; this branch only covers a response that
		// arrives before that.
		if(adapter==null){
			adapter = new CommonCommentAdapter(this, data);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
	}
	
	public void onCommentAddCompleted(BaseRspModel result){
		// A head code of "000" means success: the form closes, the list reloads, and
		// SystemConfig.commentRefresh is raised for other screens. A null result does nothing.
		if(result!=null&&result.getHead().getCode().equals("000")){
			Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
			hideEmoji();
			refresh();
			SystemConfig.commentRefresh = true;
		}else if(result!=null){
			Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}
	
	public void onBackClick(View view){
		finish();
	}
	
	public void onSubmitClick(View view){
		if (FenvotraApp.Instance().isVisitor()) {
			showRegisterDialog();
		} else {
			String content = ((EditText) findViewById(R.id.et_comment_content))
					.getText().toString();
			// Length counts Java chars, so an emoji outside the basic plane uses two of the 200.
			if (content == null || content.length() < 1) {
				Toast.makeText(this, "请输入内容！", Toast.LENGTH_SHORT).show();
			} else if (content != null && content.length() > MAX_COUNT) {
				Toast.makeText(this, "内容长度不能超过" + MAX_COUNT, Toast.LENGTH_SHORT)
						.show();
			} else {
				// An empty toUserID posts a top-level comment; a set value posts a reply to that
				// user.
				StaffAddCommentReq req = new StaffAddCommentReq(account, content, getUserID(), toUserID);
				FenvotraApp.Instance().dispatch(
						new StaffAddCommentSource(mHandler, 2, req));
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);// 切换键盘显示
			}
		}
	}
	
	private void resetEdit(){
		et_comment_content.setText("");
		et_comment_content.setHint("");
		toUserID = "";
	}
	
	/**
	 * Example: 195 characters gives 5, shown in red because it is 10 or less; an empty box gives
	 * 200 and hides the counter.
	 */
	private void setLeftCount() {
		int count = MAX_COUNT
				- et_comment_content.getText().toString().length();
		if (count == MAX_COUNT) {
			tv_text_num.setVisibility(View.GONE);
		} else {
			tv_text_num.setVisibility(View.VISIBLE);
		}
		tv_text_num.setText(count + "");
		if (count > 10) {
			tv_text_num.setTextColor(getResources().getColor(
					R.color.text_normal_gray));
		} else {
			tv_text_num.setTextColor(getResources().getColor(R.color.red));
		}
	}
	
	/**
	 * Tracks the emoji panel so that back can close the panel before it closes the screen.
	 */
	private boolean isEmojiOpen = false;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(isEmojiOpen){
				hideEmoji();
			}else{
				finish();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void hideEmoji(){
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		View focused = getCurrentFocus();
		// The keyboard is only hidden when some view has focus, because the hide call needs that
		// view's window token.
		if (focused != null) {
			inputMethodManager.hideSoftInputFromWindow(focused
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 隐藏键盘
		}
		findViewById(R.id.emojicons).setVisibility(View.GONE);
		findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
		isEmojiOpen = false;
	}
	
	private void showEmoji(){
		findViewById(R.id.emojicons).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_keyboard);
		isEmojiOpen = true;
	}
	
	public void onEmojiClick(View v){
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Opening the panel hides the keyboard at once and shows the panel 200 ms later through
		// the handler, so the two do not open together. Closing hides the panel and toggles the
		// keyboard back.
		if (findViewById(R.id.emojicons).getVisibility() == View.GONE) {
			et_comment_content.setFocusable(true);
			et_comment_content.requestFocus();
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 隐藏键盘
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showEmoji();
				}
			}, 200);
		}else{
			isEmojiOpen = false;
			findViewById(R.id.emojicons).setVisibility(View.GONE);
			findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
			inputMethodManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);// 切换键盘显示
		}
	}
	
	@Override
	public void onEmojiconBackspaceClicked(View v) {
		EmojiconsFragment.backspace(et_comment_content);
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(et_comment_content, emojicon);
	}
	
	@Override
	protected void onResume() {
		// 界面恢复时刷新
		super.onResume();
		// refresh wipes the text, the hint and the reply target, so all three are saved here and
		// restored afterwards, and the cursor is moved to the end of the restored text.
		String draft = et_comment_content.getText().toString();
		CharSequence draftHint = et_comment_content.getHint();
		String draftToUserID = toUserID;
		refresh();
		et_comment_content.setText(draft);
		et_comment_content.setSelection(draft.length());
		et_comment_content.setHint(draftHint);
		toUserID = draftToUserID;
	}
	
}
