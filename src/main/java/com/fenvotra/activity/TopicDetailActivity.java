/*
 * Shows one community topic with a header above a paged comment list: the text carries a coloured
 * type tag, followed by the author, the images and the up and comment counts. A signed-in user can
 * comment, reply, up, share, delete or report the topic. The topic object from the intent is the
 * shared state. When it arrives without a title, its detail is fetched first and copied into it;
 * then initData fills the header and requests the first comment page. Requests go to
 * FenvotraApp.dispatch as source objects built with myHandler. The public callbacks initAdapt,
 * onCommentAddCompleted, onTopicUpAddCompleted, onTopicDetailQueryCompleted and
 * onTopicDeleteCompleted take their results, close the loading dialog and update the views.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.share.ShareContent;
import com.baidu.cloudsdk.social.share.SocialShare;
import com.baidu.cloudsdk.social.share.SocialShare.UIWidgetStyle;
import com.baidu.mobstat.StatService;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment.OnEmojiconClickedListener;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.EmojiconsFragment.OnEmojiconBackspaceClickedListener;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.aldemex.activity.R;
import com.fenvotra.adapter.CommonCommentAdapter;
import com.fenvotra.comm.threads.MyTopicCommentSource;
import com.fenvotra.comm.threads.MyTopicDetailSource;
import com.fenvotra.comm.threads.TopicCommentAddSource;
import com.fenvotra.comm.threads.TopicDeleteSource;
import com.fenvotra.comm.threads.TopicUpAddSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.TopicDetailHandler;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.Topic;
import com.fenvotra.model.http.TopicCommentListReq;
import com.fenvotra.model.http.TopicCommentListRsp;
import com.fenvotra.model.http.TopicCommentListRsp.Comment;
import com.fenvotra.model.http.TopicCommentReq;
import com.fenvotra.model.http.TopicDeleteReq;
import com.fenvotra.model.http.TopicDetailReq;
import com.fenvotra.model.http.TopicDetailRsp;
import com.fenvotra.share.ShareContentListener;
import com.fenvotra.util.CommentUtil;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.util.TagUtil;
import com.fenvotra.view.RefreshListView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区话题详情界面
 */
@SuppressLint({ "HandlerLeak", "NewApi" })
public class TopicDetailActivity extends BaseFragmentActivity implements
		OnEmojiconClickedListener, OnEmojiconBackspaceClickedListener {

	// Refreshable list that holds the header view at its top and the comment rows below; its
	// refresh and more callbacks drive paging.
	private RefreshListView2 listView;
	// Comment rows shown by the adapter; the same list object is passed to CommonCommentAdapter,
	// so adding to or clearing it followed by notifyDataSetChanged updates the screen.
	private List<CommentBean> data = new ArrayList<CommentBean>();
	private LinearLayout comment_area;
	private EmojiconEditText et_comment_content;
	private Button btn_up;

	private CommonCommentAdapter adapter;

	// Page index sent with each comment request; reset to 0 on refresh and after a successful
	// comment.
	private int currentPageIndex = 0;

	// Cursor sent with each comment request: "0" for the first page, then the id of the last
	// comment received, so each load continues after it.
	private String lastId = "0";

	private Topic topic;
	private String clientID;
	// Bottom popup with the delete-or-report button and a cancel button, built once in
	// initDeleteArea and toggled by onDeleteClick.
	private PopupWindow popWindow;
	private View headerView;
	private ImageView user_img;
	private ImageView user_degree_wy_img;
	private ImageView user_degree_img;
	// Slot 0 is the large preview image; slots 1 to 3 are the thumbnails for the first three topic
	// images.
	private ImageView[] topicImgs = new ImageView[4];
	// Frames around the three thumbnails; their background marks which thumbnail is shown in the
	// large preview.
	private LinearLayout[] imgAreas = new LinearLayout[3];
	// User id a new comment is addressed to: set from a tapped comment row, cleared to empty by
	// the comment button.
	private String toUserID = "";
	private TextView tv_text_num;
	// Character limit for a comment, used by the remaining-count label; onSubmitClick checks the
	// same 200 separately.
	private final static int MAX_COUNT = 200;

	// Only afterTextChanged does work, so the remaining-count label is refreshed after every edit
	// of the comment field.
	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			setLeftCount();

		}

	};

	// Maps message codes 0 to 4 to the comment list, comment add, up, detail query and delete
	// callbacks; other codes fall through and are ignored.
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 0:
				initAdapt((TopicCommentListRsp) msg.obj);
				break;
			case 1:
				onCommentAddCompleted((BaseRspModel) msg.obj);
				break;
			case 2:
				onTopicUpAddCompleted((BaseRspModel) msg.obj);
				break;
			case 3:
				onTopicDetailQueryCompleted((TopicDetailRsp) msg.obj);
				break;
			case 4:
				onTopicDeleteCompleted((BaseRspModel) msg.obj);
				break;

			}
		}
	};

	// Expects a serializable Topic under the intent extra "topic"; the loading dialog shown here
	// is closed by whichever result callback finishes the first load.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytopic_detail);

		// spInfo comes from the base activity; its comment count is set to 0 each time this screen
		// opens.
		spInfo.setCommentNum(0);

		// Client id for the social share SDK, read once here and used by onShareClick.
		clientID = SocialConfig.getInstance(TopicDetailActivity.this)
				.getClientId(MediaType.BAIDU);

		topic = (Topic) getIntent().getSerializableExtra("topic");

		((TextView) findViewById(R.id.tv_title)).setText("详情");

		initView();

		// Must run before initData, because formatContent looks up the type tag in the map this
		// fills.
		initTags();

		loadingDialog.showDialog();

		// 空值保护 当没有标题的时候 重新查询
		if (topic.getTitle() == null || topic.getTitle().length() < 1) {

			// A topic without a title is treated as incomplete; its full detail is requested, and
			// onTopicDetailQueryCompleted copies it into topic before calling initData.
			TopicDetailReq topicDetailReq = new TopicDetailReq(
					topic.getTopicId());
			FenvotraApp.Instance().dispatch(
					new MyTopicDetailSource(myHandler, topicDetailReq));

		} else {
			// The intent already carried full data, so the header is filled and the first comment
			// page requested at once.
			initData();
		}

	}

	private void initView() {
		// Replaces the handler field before any request is dispatched, so every source created in
		// this activity is built with the TopicDetailHandler instance rather than the anonymous
		// handler declared above.
		myHandler = new TopicDetailHandler(this);
		listView = (RefreshListView2) findViewById(R.id.data_list);
		comment_area = (LinearLayout) findViewById(R.id.comment_area);
		tv_text_num = (TextView) findViewById(R.id.tv_text_num);
		comment_area.setVisibility(View.GONE);

		// Touching the list closes the keyboard, the emoji panel and the comment bar; returning
		// false lets the list still scroll and handle clicks.
		listView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideEmoji();
				return false;
			}
		});

		// The emoji panel starts hidden; its visibility is what onEmojiClick tests to choose
		// between opening and closing it.
		findViewById(R.id.emojicons).setVisibility(View.GONE);
		et_comment_content = (EmojiconEditText) findViewById(R.id.et_comment_content);
		// Tapping or focusing the text field switches back to keyboard input, so the emoji panel
		// is hidden and the toggle button shows the emoji icon again.
		et_comment_content.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				findViewById(R.id.emojicons).setVisibility(View.GONE);
				findViewById(R.id.btn_emoji_add).setBackgroundResource(
						R.drawable.btn_emoji);
			}
		});

		et_comment_content.setOnFocusChangeListener(new OnFocusChangeListener() {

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

		// The header is inflated without a parent and added to the list later; every header lookup
		// in this class goes through headerView.
		headerView = this.getLayoutInflater().inflate(
				R.layout.activity_mytopic_detail_header, null);
		btn_up = (Button) headerView.findViewById(R.id.btn_up);

		topicImgs[0] = (ImageView) headerView
				.findViewById(R.id.topic_img01_show);
		topicImgs[1] = (ImageView) headerView.findViewById(R.id.topic_img01);
		topicImgs[2] = (ImageView) headerView.findViewById(R.id.topic_img02);
		topicImgs[3] = (ImageView) headerView.findViewById(R.id.topic_img03);

		imgAreas[0] = (LinearLayout) headerView.findViewById(R.id.img01_area);
		imgAreas[1] = (LinearLayout) headerView.findViewById(R.id.img02_area);
		imgAreas[2] = (LinearLayout) headerView.findViewById(R.id.img03_area);

		user_img = (ImageView) headerView.findViewById(R.id.user_img);
		user_degree_wy_img = (ImageView) headerView
				.findViewById(R.id.user_degree_wy_img);
		user_degree_img = (ImageView) headerView
				.findViewById(R.id.user_degree_img);

		// Built before the header is added so that setAdapter follows addHeaderView, as ListView
		// requires for a header added in code.
		adapter = new CommonCommentAdapter(this, data);

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int i, long l) {
				if (FenvotraApp.Instance().isVisitor()) {
					showRegisterDialog();
				} else {
					// 8 is the value of View.GONE; the comment bar is shown only if it was hidden.
					if (comment_area.getVisibility() == 8) {
						comment_area.setVisibility(View.VISIBLE);
					}

					// List positions count the header, so one header makes position 1 map to data
					// index 0.
					CommentBean c = data.get(i - listView.getHeaderViewsCount());
					toUserID = c.getFromUserId();

					// The reply is addressed to the tapped comment's author: the hint names them
					// and toUserID carries their id into the next submit.
					et_comment_content.setHint("回复" + c.getFromUserName() + ":");
					et_comment_content.requestFocus();

					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		});

		// Pull-to-refresh restarts paging: it resets the page index and cursor, empties the shared
		// list and requests the first page again.
		listView.setOnRefreshListener(new RefreshListView2.OnRefreshListener() {

			@Override
			public void onRefresh() {
				currentPageIndex = 0;
				lastId = "0";
				// Removing a list from itself empties it; the adapter sees the change when
				// initAdapt calls notifyDataSetChanged.
				data.removeAll(data);
				initDataByPageIndex();

			}
		});

		// Load-more reuses the current cursor, so the next request starts after the last comment
		// already shown.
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

		// Passing false makes the header row not selectable, so item clicks on it are not treated
		// as comments.
		listView.addHeaderView(headerView, null, false);
		listView.setAdapter(adapter);

		// Visitors cannot type; their taps on write actions lead to showRegisterDialog instead.
		if (FenvotraApp.Instance().isVisitor()) {
			et_comment_content.setEnabled(false);
		}

		// 检查是否已经up
		if (checkisUp()) {
			// A topic this user already upped, per the local record, shows the pressed icon and
			// its up button no longer takes clicks.
			Drawable drawable = getResources().getDrawable(
					R.drawable.btn_up_icon_pressed);

			// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			btn_up.setCompoundDrawables(drawable, null, null, null);

			btn_up.setClickable(false);
		}
	}

	// Shows how many of the 200 characters remain, for example 195 typed leaves 5 in red. An empty
	// field gives 200, which hides the label. Above 10 remaining the text is gray.
	private void setLeftCount() {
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
			tv_text_num.setTextColor(this.getResources().getColor(R.color.red));
		}
	}

	// Shows the menu button and builds the popup it opens; the popup's single button deletes for
	// the topic's author and reports for anyone else.
	private void initDeleteArea() {

		// 显示删除按钮
		((ImageButton) findViewById(R.id.btn_delete)).setVisibility(View.VISIBLE);

		View view = this.getLayoutInflater().inflate(
				R.layout.mytopic_detail_delete, null);
		// The popup spans the screen width and wraps its content height; it is created
		// non-focusable, then set focusable on the next line.
		popWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, false);
		popWindow.setFocusable(true);
		// 软键盘弹出时调整大小
		popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Keeps isOpen false after any dismissal, including outside taps, so the next
		// onDeleteClick shows the popup again.
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				isOpen = false;
			}
		});

		Button delete = (Button) view.findViewById(R.id.delete);

		// Ownership is decided by comparing the topic's user id with the signed-in user id; the
		// same test is repeated at click time.
		if (topic.getUserId().equals(getUserID())) {
			delete.setText("删除");
		} else {
			delete.setText("举报");
		}

		delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (topic.getUserId().equals(getUserID())) {
					deleteTopic();
				} else {
					reportTopic();
					// After starting the report screen, the popup is closed through the same
					// toggle; isOpen is true here because the popup is showing.
					onDeleteClick(arg0);
				}

			}
		});

		((Button) view.findViewById(R.id.cancel))
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						onDeleteClick(arg0);
					}
				});
	}

	// Needs topic fully filled and itemTags loaded. It builds the delete popup, fills every header
	// field and images, then requests the first comment page.
	private void initData() {

		initDeleteArea();

		// 内容为空时使用标题
		if (topic.getContent() == null || topic.getContent().length() < 1) {
			// A topic with no content shows its title as the body, and sharing uses the same text.
			topic.setContent(topic.getTitle());
		}

		// The body is drawn with a coloured tag prefix chosen from the topic type; see
		// formatContent.
		formatContent(topic.getContent(), topic.getType(), ((EmojiconTextView) headerView
				.findViewById(R.id.tv_topic_title)));
		((TextView) headerView.findViewById(R.id.tv_time)).setText(DateTimeUtil
				.getCustomerDate("MM-dd HH:mm", topic.getDate()));
		((TextView) headerView.findViewById(R.id.tv_user_name)).setText(topic.getNickName());
		((Button) headerView.findViewById(R.id.btn_up)).setText(topic
				.getLaudCount() + "赞");
		((Button) headerView.findViewById(R.id.tv_comment)).setText(topic
				.getCommentCount() + "评论");

		// 加载用户图片
		if (topic.getUserImage() != null && topic.getUserImage().length() > 1) {
			user_img.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLoader.displayImage(
					"http://community.example/pub/" + topic.getUserImage(), user_img,
					options);
		} else {
			user_img.setImageDrawable(getResources().getDrawable(
					R.drawable.user_img_default));
		}
		// Without labels the first badge is hidden. For user type "2" that first badge is hidden
		// too and neither badge image is set. Otherwise TagUtil picks the images for kinds 1 and 2
		// from the labels.
		if (topic.getUserLabels() != null && topic.getUserLabels().size() > 0) {

			if (topic.getUserType() != null && topic.getUserType().equals("2")) {
				user_degree_wy_img.setVisibility(View.GONE);
			} else {
				// 加载用户标签
				TagUtil tagUtil = new TagUtil();

				user_degree_wy_img.setScaleType(ImageView.ScaleType.FIT_XY);
				user_degree_wy_img.setImageResource(tagUtil.getSmallTagImg(1,
						topic.getUserLabels()));

				user_degree_img.setScaleType(ImageView.ScaleType.FIT_XY);
				user_degree_img.setImageResource(tagUtil.getSmallTagImg(2,
						topic.getUserLabels()));
			}

		} else {
			user_degree_wy_img.setVisibility(View.GONE);
		}

		// Must run after topic holds its final image list, since showTopicBigImg reads
		// topic.getImg() directly.
		initImgarea(topic.getImg());

		// Starts paging with whatever lastId and page index hold, "0" and 0 on first load.
		initDataByPageIndex();

	}

	// Loads at most three thumbnails and selects the first in the large preview; a null or empty
	// array leaves the image areas as the layout defines them.
	private void initImgarea(final String[] imgs) {
		// 加载图片
		if (imgs != null && imgs.length > 0) {

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int showWidth = dm.widthPixels;
			// Images are requested at screen width and a 16:9 height with integer division, for
			// example 1080 wide gives 9720 / 16 = 607.
			int showHeight = showWidth * 9 / 16;

			for (int i = 0; i < imgs.length; i++) {
				// Images beyond the third are not shown as thumbnails, but stay in the array
				// passed to the full-screen viewer.
				if (i < 3) {
					ImageView imageView = topicImgs[i + 1];
					final int index = i;

					imgAreas[i].setVisibility(View.VISIBLE);

					// The extension after the last dot is appended again after the size suffix;
					// "a/b.jpg" at 1080 wide becomes the host prefix + "a/b.jpg!m1080x607.jpg".
					// With no dot, lastIndexOf gives -1 and the whole name is used.
					String prefix = imgs[i].substring(imgs[i].lastIndexOf(".") + 1);
					String imgUrl = "http://community.example/pub/" + imgs[i]
							+ "!m" + showWidth + "x" + showHeight + "." + prefix;
					
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					imageView.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_default));

					imageLoader.displayImage(imgUrl, imageView, options);

					// index is copied into a final local so each listener keeps its own position;
					// the preview method takes it 1-based.
					imageView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							showTopicBigImg(index + 1);
						}
					});
				}
			}
			// Preview starts on the first image whenever at least one exists.
			showTopicBigImg(1);
		}
	}

	// Shows image i (1-based) in the large view. It requires i from 1 to 3 and at least i image
	// names, because imgAreas and imgs are indexed with i - 1.
	private void showTopicBigImg(final int i) {
		final String[] imgs = topic.getImg();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int showWidth = dm.widthPixels;
		int showHeight = showWidth * 9 / 16;

		ImageView imageView = topicImgs[0];

		// Every frame except the chosen one gets the gray background, and the chosen one gets
		// white, so exactly one thumbnail looks selected.
		for (int j = 0; j < 3; j++) {
			if (i - 1 != j) {
				imgAreas[j].setBackgroundResource(R.drawable.img_gray_bg);
			}
		}

		imgAreas[i - 1].setBackgroundResource(R.drawable.img_white_bg);

		// The preview view is resized to the same width and 16:9 height that the image URL asks
		// for.
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(showWidth,
				showHeight));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		String prefix = imgs[i - 1].substring(imgs[i - 1].lastIndexOf(".") + 1);
		String imgUrl = "http://community.example/pub/" + imgs[i - 1]
				+ "!m" + showWidth + "x" + showHeight + "." + prefix;
		imageLoader.displayImage(imgUrl, imageView, options);

		// Opens the full-screen viewer at the 0-based position with the full name array, including
		// any names beyond three.
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(TopicDetailActivity.this,
						ImageScanActivity.class);
				intent.putExtra("index", i - 1);
				intent.putExtra("picList", imgs);

				startActivity(intent);
			}
		});
	}

	// Requests one page of 10 comments for this topic after the cursor in lastId; the response is
	// handled by initAdapt.
	public void initDataByPageIndex() {

		TopicCommentListReq topicListReq = new TopicCommentListReq(
				topic.getTopicId(), lastId, null, null, currentPageIndex,
				10);
		FenvotraApp.Instance().dispatch(
				new MyTopicCommentSource(myHandler, topicListReq));

	}

	// Appends the page to the shared list, moves the cursor to the last comment's id and tells the
	// list whether more may follow; an empty or null page reports no more.
	public void initAdapt(TopicCommentListRsp result) {
		CommentUtil cu = new CommentUtil();
		loadingDialog.closeDialog();
		listView.onRefreshComplete();

		// Each nested level is checked because any of them may be null; a null result only closes
		// the dialog and ends loading.
		if (result != null && result.getData() != null
				&& result.getData().getList() != null
				&& result.getData().getList().size() > 0) {
			for (Comment comment : result.getData().getList()) {
				data.add(cu.getCommentBeanByTopic(comment));
			}

			// 记录最后一条评论的id
			int lastSize = result.getData().getList().size() - 1;
			// The last item of this page sets the cursor the next load-more request sends.
			lastId = result.getData().getList().get(lastSize).getCommentId();

			listView.onLoadComplete(true);

		} else {
			listView.onLoadComplete(false);
		}

		// 更新adapter
		if (adapter == null) {
			// The adapter is created in initView, so this branch only matters if that did not
			// happen; otherwise the existing adapter is refreshed over the same list.
			adapter = new CommonCommentAdapter(this, data);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

	}

	public void onUpClick(View view) {
		if (FenvotraApp.Instance().isVisitor()) {
			showRegisterDialog();
		} else {
			loadingDialog.showDialog();
			// The up request carries the topic id, a true flag and the user id;
			// onTopicUpAddCompleted handles the result.
			TopicDetailReq topicDetailReq = new TopicDetailReq(
					topic.getTopicId(), true, getUserID());
			FenvotraApp.Instance().dispatch(
					new TopicUpAddSource(myHandler, topicDetailReq));
		}

	}

	// 检查该话题是否已经被该用户up过
	private boolean checkisUp() {
		// Up records are kept per topic and user, under a key such as "12-7" for topic 12 and user
		// 7; a missing key reads as "0", meaning not upped.
		SharedPreferences sp = this.getSharedPreferences("TOPICUP_INFO",
				Activity.MODE_PRIVATE);
		String upLog = sp.getString(topic.getTopicId() + "-" + getUserID(), "0");

		boolean flag = false;

		if (!upLog.equals("0")) {
			flag = true;
		}

		return flag;
	}

	// Marks this topic as upped by this user with the value "1", which checkisUp reads on the next
	// visit.
	private void writeUp() {
		SharedPreferences sp = this.getSharedPreferences("TOPICUP_INFO",
				Activity.MODE_PRIVATE);

		SharedPreferences.Editor edit = sp.edit();
		edit.putString(topic.getTopicId() + "-" + getUserID(), "1");

		// commit writes synchronously, so the record exists before this callback returns.
		edit.commit();
	}

	public void onBackClick(View view) {
		finish();
	}

	private boolean isOpen = false;
	private boolean isEmojiOpen = false;

	// isOpen mirrors the popup's visibility. A dismissal by the system resets it through the
	// popup's dismiss listener.
	public void onDeleteClick(View view) {
		// The popup is anchored to the bottom of the root view R.id.main.
		if (!isOpen) {
			isOpen = true;
			popWindow.showAtLocation((View) this.findViewById(R.id.main),
					Gravity.BOTTOM, 0, 0);
		} else {
			isOpen = false;
			popWindow.dismiss();
		}

	}

	public void onSubmitClick(View view) {
		if (FenvotraApp.Instance().isVisitor()) {
			showRegisterDialog();
		} else {
			String content = et_comment_content.getText().toString();
			// Empty text, text of only spaces and text StringUtil.isBlank rejects all get the same
			// prompt.
			if (content == null 
					|| content.length() < 1
					|| content.replace(" ", "").length() < 1
					|| StringUtil.isBlank(content)) {
				Toast.makeText(TopicDetailActivity.this, "请输入内容！", Toast.LENGTH_SHORT).show();
			} else if (content != null && content.length() > 200) {
				Toast.makeText(TopicDetailActivity.this, "内容长度不能超过200",
						Toast.LENGTH_SHORT).show();
			} else {
				loadingDialog.showDialog();

				// toUserID is empty for a comment on the topic and holds the tapped author's id
				// for a reply.
				TopicCommentReq topicCommentReq = new TopicCommentReq(
						getUserID(), topic.getTopicId(), toUserID, content);
				FenvotraApp.Instance().dispatch(
						new TopicCommentAddSource(myHandler, topicCommentReq));

				// Closing the keyboard also hides the comment bar while the request is in flight.
				hideEmoji();
			}
		}
	}

	// 评论提交成功处理
	public void onCommentAddCompleted(BaseRspModel result) {

		loadingDialog.closeDialog();

		// Success is the head code "000"; any other code shows the server's description, and a
		// null result only closes the dialog.
		if (result != null && result.getHead().getCode().equals("000")) {
			et_comment_content.setText("");
			Toast.makeText(TopicDetailActivity.this, "发送成功", Toast.LENGTH_SHORT)
					.show();
			// The count is increased locally rather than read back, so the header label grows by
			// one per successful comment.
			topic.setCommentCount(topic.getCommentCount() + 1);
			((TextView) headerView.findViewById(R.id.tv_comment))
					.setText(topic.getCommentCount() + "评论");
			// Comments are reloaded from the first page so the new comment appears; this is the
			// same reset as pull-to-refresh.
			currentPageIndex = 0;
			lastId = "0";
			data.removeAll(data);
			initDataByPageIndex();

			// 修改缓存
			SystemConfig.fourth = true;
			// The same three SystemConfig flags are raised after a comment, an up and a delete.
			SystemConfig.first = true;
			SystemConfig.third = true;
		} else if (result != null) {
			Toast.makeText(TopicDetailActivity.this, result.getHead().getDescribe(),
					Toast.LENGTH_SHORT).show();
		}

	}

	// 赞提交成功处理
	public void onTopicUpAddCompleted(BaseRspModel result) {
		loadingDialog.closeDialog();

		// On success the button takes the pressed look, stops taking clicks and is recorded
		// locally, matching what initView shows on later visits.
		if (result != null && result.getHead().getCode().equals("000")) {

			Drawable drawable = getResources().getDrawable(
					R.drawable.btn_up_icon_pressed);
			// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			// The label shows the stored count plus one; topic's own laud count is not changed
			// here.
			btn_up.setCompoundDrawables(drawable, null, null, null);
			btn_up.setClickable(false);

			((TextView) headerView.findViewById(R.id.btn_up)).setText((topic
					.getLaudCount() + 1) + "赞");

			// 修改缓存
			SystemConfig.fourth = true;
			SystemConfig.first = true;
			SystemConfig.third = true;

			writeUp();

			Toast.makeText(TopicDetailActivity.this, "提交成功", Toast.LENGTH_SHORT)
					.show();
		} else if (result != null) {
			Toast.makeText(TopicDetailActivity.this, result.getHead().getDescribe(),
					Toast.LENGTH_SHORT).show();
		}
	}

	// 评论条目点击处理
	public void onCommentItemClick(View view) {

		if (FenvotraApp.Instance().isVisitor()) {
			showRegisterDialog();
		} else {

			// Relies on the clicked view carrying a comment object as its tag; unlike the list
			// item listener, toUserID is left unchanged.
			TopicCommentListRsp.Comment c = (TopicCommentListRsp.Comment) view
					.getTag();

			et_comment_content.setHint("回复" + c.getToUserName() + ":");
			et_comment_content.setFocusable(true);

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	// 话题详情查询完成后数据处理
	public void onTopicDetailQueryCompleted(TopicDetailRsp result) {
		// A success with no data means the topic no longer exists, so a deleted notice is shown
		// and the screen closes.
		if (result != null && result.getHead().getCode().equals("000")) {
			// 刷新数据
			
			
			if(result.getData()==null){
				loadingDialog.closeDialog();
				Toast.makeText(TopicDetailActivity.this, "此帖已删除", Toast.LENGTH_SHORT)
				.show();
				finish();
			}else{
				// Only these fields are copied into the intent's topic; the topic id it arrived
				// with is kept.
				topic.setCommentCount(result.getData().getCommentCount());
				topic.setContent(result.getData().getContent());
				topic.setDate(result.getData().getDate());
				topic.setImg(result.getData().getImg());
				topic.setLaudCount(result.getData().getLaudCount());
				topic.setNickName(result.getData().getNickName());
				topic.setTitle(result.getData().getTitle());
				topic.setUserId(result.getData().getUserId());

				topic.setType(result.getData().getType());
				topic.setUserImage(result.getData().getUserImage());
				topic.setUserLabels(result.getData().getUserLabels());

				// initData closes no dialog itself; the first comment page result in initAdapt
				// does.
				initData();
			}
		} else if (result != null) {
			// On a non-success code the screen stays open with the header unfilled and the
			// server's description shown.
			loadingDialog.closeDialog();
			Toast.makeText(TopicDetailActivity.this, result.getHead().getDescribe(),
					Toast.LENGTH_SHORT).show();
		}
	}

	// 删除贴子
	private void deleteTopic() {
		loadingDialog.showDialog();
		// The request carries the topic id and the topic author's id; the popup only calls this
		// when that author is the signed-in user.
		TopicDeleteReq topicDeleteReq = new TopicDeleteReq(topic.getTopicId(),
				topic.getUserId());
		FenvotraApp.Instance().dispatch(
				new TopicDeleteSource(myHandler, topicDeleteReq));
	}

	// 帖子删除后数据处理
	public void onTopicDeleteCompleted(BaseRspModel result) {
		// On success the screen closes after raising the same three SystemConfig flags as a
		// comment or an up.
		loadingDialog.closeDialog();
		if (result != null && result.getHead().getCode().equals("000")) {
			Toast.makeText(TopicDetailActivity.this, "删除成功", Toast.LENGTH_SHORT)
					.show();
			// 改变缓存
			SystemConfig.third = true;
			SystemConfig.fourth = true;
			SystemConfig.first = true;
			finish();
		} else if (result != null) {
			Toast.makeText(TopicDetailActivity.this, result.getHead().getDescribe(),
					Toast.LENGTH_SHORT).show();
		}
	}

	// 举报帖子
	private void reportTopic() {

		// Opens the report screen with the topic id and the style "T".
		if (FenvotraApp.Instance().isVisitor()) {
			showRegisterDialog();
		} else {
			Intent intent = new Intent(TopicDetailActivity.this,
					ReportActivity.class);

			intent.putExtra("topicid", topic.getTopicId());
			intent.putExtra("style", "T");
			// 跳转到举报页面
			startActivity(intent);
		}

	}

	// Starts a comment on the topic itself: it shows the comment bar, clears the reply target and
	// hint, focuses the field and toggles the keyboard.
	public void onCommentClick(View view) {
		if (FenvotraApp.Instance().isVisitor()) {
			showRegisterDialog();
		} else {
			if (comment_area.getVisibility() == 8) {
				comment_area.setVisibility(View.VISIBLE);
			}

			toUserID = "";

			et_comment_content.requestFocus();
			et_comment_content.setHint("");

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void onShareClick(View view) {
		// Logs a share attempt event with the statistics service before the share panel opens.
		StatService.onEvent(this, "tryToShareInDetail", "尝试在帖子详情里分享");
		ShareContent content = new ShareContent();
		content.setContent(topic.getContent());

		// The share link parameter is the StringUtil.get4Random() result followed by the topic id,
		// Base64 encoded as URL-safe without line breaks so it fits in a query string.
		String composeStr = StringUtil.get4Random() + topic.getTopicId();

		content.setLinkUrl("http://community.example/uip/vhome/share/shareTopic.do?prm="
				+ Base64.encodeToString(composeStr.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));

		content.setNeedLoacation(true);

		// Uses the first image name when the topic has one.
		if (topic.getImg() != null && topic.getImg().length > 0) {
			// The share image is the full-size first image, without the size suffix used on
			// screen.
			Uri uri = Uri.parse("http://community.example/pub/" + topic.getImg()[0]);
			content.setImageUri(uri);
		}

		// The location may be null when no provider exists or no last position is known.
		content.setLocation(getLocation());

		content.setTitle("来自住这儿——" + topic.getContent());

		// Opens the share panel over the window's decor view; ShareContentListener receives the
		// outcome.
		SocialShare.getInstance(TopicDetailActivity.this, clientID).show(
				getWindow().getDecorView(), content,
				UIWidgetStyle.IOS_LIKE, new ShareContentListener(this));

	}

	// Returns the last known position of the provider that best matches fine accuracy at low
	// power, or null. Because getBestProvider is called with false, the provider chosen may be
	// disabled.
	private Location getLocation() {
		// 获取地理位置管理器
		LocationManager locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);

		// Criteria类是设置定位的标准信息（系统会根据你的要求，匹配最适合你的定位供应商），一个定位的辅助信息的类
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);// 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
		criteria.setAltitudeRequired(false);// 设置是否要求海拔
		criteria.setBearingRequired(false);// 设置是否要求方位
		criteria.setCostAllowed(true);// 设置是否允许运营商收费
		criteria.setPowerRequirement(Criteria.POWER_LOW);// 设置低耗电
		// 设置对应的提供者信息（GPS还是网络）
		String provider = locationManager.getBestProvider(criteria, false);
		if (provider == null) {
			return null;
		}
		// 获取上次的位置，这里可能为null
		Location location = null;
		// Without location permission, getLastKnownLocation throws SecurityException, which is
		// turned into a null result.
		try {
			location = locationManager.getLastKnownLocation(provider);
		} catch (SecurityException e) {
			location = null;
		}
		return location;
	}

	// Type tag text keyed by type code, each value formed as " name color" for formatContent to
	// split.
	private Map<String, String> itemTags;

	private void initTags() {
		itemTags = new HashMap<String, String>();
		SharePreferenceUtil spInfo = new SharePreferenceUtil(this);
		// The tags come as a JSON array string from a new local SharePreferenceUtil, separate from
		// the inherited spInfo.
		String tags = spInfo.getTopicTags();

		try {
			JSONArray array = new JSONArray(tags);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = (JSONObject) array.get(i);
				// An entry with name "Ask" and color "#336699" is stored as " Ask #336699", so the
				// colour is what follows the '#'.
				itemTags.put(obj.getString("code"), " " + obj.getString("name")
						+ " " + obj.getString("color"));
			}
		} catch (JSONException e) {
			// A parse error stops the loop; tags read so far stay in the map, and missing types
			// fall back to the default tag.
			LogUtil.e(e);
		}

	}

	// 根据类型获取Tag
	private void formatContent(String content, int type, EmojiconTextView tv) {
		// Builds the body as a tag prefix plus content, with the prefix in white on the type's
		// colour; an unknown type or one without '#' uses the default tag.
		String tags = itemTags.get(type + "");
		if (tags == null || !tags.contains("#")) {
			tags = " 社区分享 #f8b62d";
		}

		// " Ask #336699" splits into " Ask " and "336699", giving prefix text and colour digits.
		String[] str = tags.split("#");

		// A colour part shorter than six characters is replaced with white.
		if (str[1].length() < 6) {
			str[1] = "ffffff";
		}

		// For " Ask " the text is " Ask  " plus the content, and the spans cover its first 5
		// characters.
		SpannableStringBuilder style = new SpannableStringBuilder(str[0] + " "
				+ content);
		BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(
				Color.parseColor("#" + str[1]));
		style.setSpan(backgroundSpan, 0, str[0].length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(
				Color.WHITE);
		style.setSpan(foregroundSpan, 0, str[0].length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		tv.setText(style);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bool = false;

		// Back first closes an open emoji panel and otherwise finishes; returning false for back
		// keeps the base class from also handling it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isEmojiOpen) {
				hideEmoji();
			} else {
				finish();
			}
		} else {
			bool = super.onKeyDown(keyCode, event);
		}
		return bool;
	}

	private void releaseBimMap() {
	}

	// Resets the whole input area: it hides the keyboard and emoji panel, restores the emoji
	// button icon and hides the comment bar. It is used on list touch, after submit and on back.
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

		// Because the comment bar hides here, the comment button or a comment row tap is needed to
		// show it again.
		comment_area.setVisibility(View.GONE);
	}

	// Only shows the panel and switches the button to a keyboard icon; the keyboard is hidden
	// beforehand by onEmojiClick.
	private void showEmoji() {
		findViewById(R.id.emojicons).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_emoji_add).setBackgroundResource(
				R.drawable.btn_keyboard);
		isEmojiOpen = true;
	}

	// Switches the comment bar between the emoji panel and the keyboard, chosen by whether the
	// panel is currently visible.
	public void onEmojiClick(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		if (findViewById(R.id.emojicons).getVisibility() == View.GONE) {
			et_comment_content.setFocusable(true);
			et_comment_content.requestFocus();
			// The keyboard is hidden first and the panel appears 200 ms later through the handler,
			// so the two are not on screen together.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			// 等软键盘收起后再显示表情面板
			myHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					showEmoji();

				}

			}, 200L);

		} else {
			// Closing the panel refocuses the field and toggles the keyboard back on for typing.
			isEmojiOpen = false;
			et_comment_content.requestFocus();
			findViewById(R.id.emojicons).setVisibility(View.GONE);
			findViewById(R.id.btn_emoji_add).setBackgroundResource(
					R.drawable.btn_emoji);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	@Override
	protected void onDestroy() {
		releaseBimMap();

		super.onDestroy();
	}

	// The emoji panel's backspace key acts on the comment field.
	@Override
	public void onEmojiconBackspaceClicked(View v) {
		EmojiconsFragment.backspace(et_comment_content);
	}

	// A picked emoji is inserted into the comment field, which also runs the text watcher and
	// updates the remaining count.
	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(et_comment_content, emojicon);
	}
}
