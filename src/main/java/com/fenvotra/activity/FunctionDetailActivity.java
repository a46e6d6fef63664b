/*
 * Shows one community event in detail and lets the user sign up, comment, reply, share, upload
 * photos, cancel their own event or report someone else's. The event comes either from the
 * launching intent or from a network query, and initData runs only once that event is in place.
 * Each network call is dispatched with myHandler and a numeric code, and the handler routes the
 * reply back to the matching init method on the main thread. The comment list pages forward by
 * using the last loaded comment id as a cursor, and refresh clears the list before loading it
 * again.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.share.ShareContent;
import com.baidu.cloudsdk.social.share.SocialShare;
import com.baidu.mobstat.StatService;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.aldemex.activity.R;
import com.fenvotra.adapter.CommonCommentAdapter;
import com.fenvotra.comm.threads.ActivityCancelSource;
import com.fenvotra.comm.threads.ActivityCommentListQuerySource;
import com.fenvotra.comm.threads.ActivityCommentSource;
import com.fenvotra.comm.threads.ActivityListQuerySource;
import com.fenvotra.comm.threads.ActivityPictureListQuerySource;
import com.fenvotra.comm.threads.ActivitySharePictureSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.http.ActivityCancelReq;
import com.fenvotra.model.http.ActivityCancelRsp;
import com.fenvotra.model.http.ActivityCommentListReq;
import com.fenvotra.model.http.ActivityCommentListRsp;
import com.fenvotra.model.http.ActivityCommentReq;
import com.fenvotra.model.http.ActivityCommentRsp;
import com.fenvotra.model.http.ActivityListReq;
import com.fenvotra.model.http.ActivityListRsp;
import com.fenvotra.model.http.ActivityPictureListReq;
import com.fenvotra.model.http.ActivityPictureListRsp;
import com.fenvotra.model.http.ActivitySharePictureReq;
import com.fenvotra.model.http.ActivitySharePictureRsp;
import com.fenvotra.share.ShareContentListener;
import com.fenvotra.util.CommentUtil;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.FunctionUtil;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.util.UploadImgBySocket;
import com.fenvotra.view.AddImageDialog;
import com.fenvotra.view.RefreshListView2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one event; it also serves as the emoji picker's click and backspace listener and as
 * the add-image dialog's camera and gallery callback.
 */
@SuppressLint("HandlerLeak")
public class FunctionDetailActivity extends BaseFragmentActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener,AddImageDialog.onAddImageListener {
	
	/**
	 * Pull-to-refresh comment list; the event header is its only header view, so adapter positions
	 * are shifted by one.
	 */
	private RefreshListView2 listView;
	private int currentPageIndex = 0;
	/**
	 * Paging cursor sent with each comment-list request: "0" for the first page, then the id of
	 * the last comment received.
	 */
	private String lastId = "0";
	/**
	 * The event shown here; it is null until it is read from the intent or returned by
	 * queryDetail, and most methods read it without checking.
	 */
	private ActivityListRsp.ActivityListItem detail;
	private View headerView;
	private CommonCommentAdapter commentAdapter;
	private LinearLayout comment_area;
	/**
	 * Height added to and removed from the list's bottom margin when the comment bar opens or
	 * closes.
	 */
	private int commentHeight = 0;
	/**
	 * True when the event's owner id matches the current user; this changes the operator button
	 * and the popup's action.
	 */
	private boolean isMine = false;
	private boolean isSign = false;
	private boolean isFunctionStart = false;
	/**
	 * Reply target sent with each comment; onItemClick sets it to the tapped comment's author, and
	 * other paths set it to "0" or "".
	 */
	private String toUserID = "0";
	private List<CommentBean> commentList = new ArrayList<CommentBean>();
	/**
	 * Character budget for the counter; onSubmitClick enforces the same limit of 200 itself.
	 */
	private final static int MAX_COUNT = 200;
	private TextView tv_text_num;
	private Button btn_operator;
	private TextView function_tips;
	/**
	 * Image names shown as thumbnails; uploads are inserted at index 0, so the newest upload fills
	 * the first slot.
	 */
	private List<String> imgList = new ArrayList<String>();
	private AddImageDialog addImageDialog;
	/**
	 * One cache file shared by the camera intent, the add-image dialog and the socket uploader, so
	 * each new picture overwrites the last.
	 */
	private String path = SystemConfig.FILE_IMG_SAVE_PATH+"temp.cache";
	private PopupWindow popWindow;
	private String clientID;
	/**
	 * Static flag read once in onResume to turn this screen into its signed-up state.
	 */
	public static boolean isSigned=false;
	private EmojiconEditText et_comment_content;
	
	/**
	 * initView must run before initData or queryDetail, because both rely on the views and
	 * listeners that it creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_function_detail);
		
		// Client id for the social-share SDK, used later by onShareClick.
		clientID = SocialConfig.getInstance(this).getClientId(MediaType.BAIDU);

		initView();
		
		Intent i = getIntent();
		
		detail = (ActivityListRsp.ActivityListItem)i.getSerializableExtra("detail");
		boolean needQuery = i.getBooleanExtra("needQuery",false);
		
		// When needQuery is set, the intent's detail is replaced by the query result, and initData
		// runs from the code-5 handler reply.
		if(needQuery){
			String functionID = i.getStringExtra("functionID");
			queryDetail(functionID);
		}else{
			initData();
		}
	}
	
	/**
	 * Looks up the views, wires the list, text and emoji listeners, installs the header and
	 * adapter, and creates the add-image dialog with the shared cache path.
	 */
	private void initView(){
		comment_area = (LinearLayout)findViewById(R.id.comment_area);
		comment_area.setVisibility(View.GONE);
		listView = (RefreshListView2)findViewById(R.id.data_list);
		tv_text_num = (TextView)findViewById(R.id.tv_text_num);
		// Any touch on the list closes the emoji panel, the keyboard and the comment bar, and
		// clears unsent text through hideEmoji; returning false still lets the list scroll.
		listView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideEmoji();
				return false;
			}
		});
		findViewById(R.id.emojicons).setVisibility(View.GONE);
		et_comment_content = (EmojiconEditText)findViewById(R.id.et_comment_content);
		
		et_comment_content.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				findViewById(R.id.emojicons).setVisibility(View.GONE);
				findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
			}
		});
		// Focusing the text box switches from the emoji panel back to the keyboard and restores
		// the emoji button icon.
		et_comment_content.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					findViewById(R.id.emojicons).setVisibility(View.GONE);
					findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
				}
			}
		});
		et_comment_content.addTextChangedListener(mTextWatcher);
		headerView = getLayoutInflater().inflate(R.layout.activity_function_detail_header, null);
		initHeaderView();
		
		listView.setOnItemClickListener(new OnItemClickListener() {
			// Tapping a comment opens the reply bar aimed at that comment's author; visitors are
			// sent to the register dialog instead.
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if(FenvotraApp.Instance().isVisitor()){
					showRegisterDialog();
					return;
				}
				if(comment_area.getVisibility()==View.GONE){
					comment_area.setVisibility(View.VISIBLE);
					
					RelativeLayout.LayoutParams lp = (LayoutParams) listView.getLayoutParams();
					lp.bottomMargin = commentHeight+lp.bottomMargin;
					listView.setLayoutParams(lp);
				}
				// Subtract the header count to get the list index: with one header, position 1
				// maps to commentList index 0.
				CommentBean c = commentList.get(i-listView.getHeaderViewsCount());
				toUserID = c.getFromUserId();
				et_comment_content.setHint("回复"+ c.getFromUserName() +":");
				et_comment_content.requestFocus();
			    // 弹出输入法
		        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		        // Toggling the input method shows the keyboard here because the text box has just
		        // taken focus.
		        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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
		
		// Visible-range callback left empty; the list only needs a listener object.
		listView.setItemShowListener(new RefreshListView2.OnItemShowListener(){

			@Override
			public void onShow(int first, int end) {
			}
			
		});
		
		commentAdapter = new CommonCommentAdapter(this, commentList);
		// Registered as not selectable, so taps on the header don't reach onItemClick with a
		// position that has no comment.
		listView.addHeaderView(headerView,null,false);
		listView.setAdapter(commentAdapter);
		// Visitors can't type comments; the submit and item handlers show the register dialog
		// instead.
		if(FenvotraApp.Instance().isVisitor()){//游客不允许评论
			 ((EditText)findViewById(R.id.et_comment_content)).setEnabled(false);
		}
		
		addImageDialog = new AddImageDialog(this, path);
		addImageDialog.setListener(this);
	}
	
	/**
	 * Refreshes the remaining-character counter after every edit, including when text is cleared
	 * programmatically.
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
	 * Shows the loading dialog and requests the event by id with the reply code 5;
	 * initNewFunctionData closes the dialog.
	 */
	private void queryDetail(String id){
		loadingDialog.showDialog();
		// id must be numeric; otherwise parseInt throws NumberFormatException before any request
		// is sent.
		String s = String.valueOf(Integer.parseInt(id)+1);
		ActivityListReq activityListReq = new ActivityListReq(getUserID(), s, SystemConfig.getRegion(this), "1",
				null, null, "1", "1");
		FenvotraApp.Instance().dispatch(
				new ActivityListQuerySource(myHandler, 5, activityListReq));
	}
	
	/**
	 * Clears the text, the hint and the reply target; because afterTextChanged fires, the counter
	 * hides again at full budget.
	 */
	private void resetEdit(){
		et_comment_content.setText("");
		et_comment_content.setHint("");
		toUserID = "";
	}

	/**
	 * Restarts paging from the first page: the cursor returns to "0" and the old comments are
	 * removed before the reload is requested.
	 */
	private void refresh() {
		resetEdit();
		currentPageIndex = 0;
		lastId = "0";
		commentList.removeAll(commentList);
		initDataByPageIndex();
	}
	
	/**
	 * Fills the header from detail, sets the operator button for the event's tag and the user's
	 * role, loads images once, and starts the picture and comment requests.
	 */
	private void initData() {
		if(detail.getUserId().equals(SystemConfig.getUserID(this))){
			isMine = true;
			((ImageButton)findViewById(R.id.btn_delete)).setBackgroundResource(R.drawable.btn_manage);
		}
		// Both flags must be set before the tag branches below, which read them.
		isSign = checkIsSign();
		
		isFunctionStart = isFunctionStart(detail.getBeginDate());

		((TextView)findViewById(R.id.tv_title)).setText("活动详情");
		((Button)headerView.findViewById(R.id.tv_comment)).setText(detail.getCommentCount()+"评论");
		((EmojiconTextView)headerView.findViewById(R.id.tv_title)).setText(FunctionUtil.formatContent(detail.getTag(), detail.getTitle()));
		((EmojiconTextView)headerView.findViewById(R.id.content)).setText(detail.getDescription());
		((TextView)headerView.findViewById(R.id.tv_user)).setText(detail.getNickName());
		
		String startTime = DateTimeUtil.getCustomerDate("MM月dd日 HH:mm", detail.getBeginDate());
		String endTime  = DateTimeUtil.getCustomerDate("MM月dd日 HH:mm", detail.getEndDate());
		((TextView)headerView.findViewById(R.id.tv_time)).setText(startTime+"-"+endTime);
		((TextView)headerView.findViewById(R.id.tv_address)).setText(detail.getAddress());
		
		String signEndTime = DateTimeUtil.getCustomerDate("yyyy年MM月dd日 HH:mm", detail.getSignEndDate());
		((TextView)findViewById(R.id.sign_end_time)).setText("报名截止："+signEndTime);
		
		// Button state by tag: "A" allows sign-up when not full, "B" shows only owner or signed-up
		// states, "C" is owner-only, and "D" disables both the button and photo adding.
		if(detail.getTag().equals("A")){
			// For tag "A", img_area shows once the start time has passed and img_area2 shows
			// before that.
			if(isFunctionStart){
				((LinearLayout)findViewById(R.id.img_area)).setVisibility(View.VISIBLE);
				((LinearLayout)findViewById(R.id.img_area2)).setVisibility(View.GONE);
			}else{
				((LinearLayout)findViewById(R.id.img_area)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.img_area2)).setVisibility(View.VISIBLE);
			}
			if(isMine){
				btn_operator.setText("查看报名人员");
			}else if(isSign){
				btn_operator.setBackgroundResource(R.drawable.btn_cancel_style);
				btn_operator.setText("已报名");
			}else{
				// With a cap, sign-up is offered only while count exceeds signCount: a cap of 10
				// with 9 signed shows sign-up, and 10 of 10 shows the full label.
				if(detail.getIsLimit().equals("1")){//1为限制人数
					if(detail.getCount()>detail.getSignCount()){
						btn_operator.setText("我要报名");
					}else{
						btn_operator.setBackgroundResource(R.drawable.btn_cancel_style);
						btn_operator.setText("名额已满");
					}
				}else{
					btn_operator.setText("我要报名");
				}
			}
		}else if(detail.getTag().equals("B")){
			if(isMine){
				btn_operator.setText("查看报名人员");
			}else if(isSign){
				btn_operator.setBackgroundResource(R.drawable.btn_cancel_style);
				btn_operator.setText("已报名");
			}else{
				btn_operator.setBackgroundResource(R.drawable.btn_cancel_style);
				btn_operator.setText("报名已结束");
			}
		}else if(detail.getTag().equals("C")){
			if(isMine){
				btn_operator.setText("查看报名人员");
			}else{
				btn_operator.setBackgroundResource(R.drawable.btn_cancel_style);
				btn_operator.setText("活动已结束");
			}
		}else if(detail.getTag().equals("D")){
			btn_operator.setBackgroundResource(R.drawable.btn_cancel_style);
			btn_operator.setText("已取消");
			findViewById(R.id.iv_image_add).setVisibility(View.GONE);
		}
		
		function_tips.setText(getFunctionTips());
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The header images load only on the first pass; the extra is then set to false so that a
		// later initData on the same intent skips them.
		boolean isfirst = getIntent().getBooleanExtra("isfirst", true);
		if(isfirst){
			// The event image shows only when the array has at least one element; only the first
			// element is used.
			if(detail.getImg()!=null&&detail.getImg().length>0){
				ImageFile img = new ImageFile();
				img.setPath("http://fenvotra.aldemex.com/pub/"+detail.getImg()[0]);
				img.setMaxWidth(dm.widthPixels/3);
				img.setMaxHeight(dm.heightPixels/4);
				imageLoader.displayImage(img.getPath(), ((ImageView)headerView.findViewById(R.id.function_img)));
			}
			
			// A user image string of one character or less is treated as no image.
			if(detail.getUserImage()!=null&&detail.getUserImage().length()>1){
				ImageFile img = new ImageFile();
				img.setPath("http://fenvotra.aldemex.com/pub/"+detail.getUserImage());
				img.setMaxWidth(50);
				img.setMaxHeight(50);
				img.setSize(1);
				img.setIndex(1);
				imageLoader.displayImage(img.getPath(), (ImageView)headerView.findViewById(R.id.icon_user));
			}
			getIntent().putExtra("isfirst", false);
		}
		
		// Only the owner or a signed-up user can add photos; "D" events also hide the add button
		// above.
		if(!isSign&&!isMine){
			findViewById(R.id.iv_image_add).setVisibility(View.GONE);
		}
		
		// Order matters: the popup needs isMine, and initImg needs isFunctionStart, both set
		// above.
		initDeleteArea();
		initImg();
		initDataByPageIndex();
	}
	
	/**
	 * Treated as started when DateTimeUtil.timeCompare returns a negative value for the start time
	 * against the current timestamp.
	 */
	private boolean isFunctionStart(String startTime) {
		int i = DateTimeUtil.timeCompare(startTime, DateTimeUtil.getHeadTimeStamp());
		return i < 0 ? true : false;
	}

	/**
	 * Requests the event's photos with reply code 0; for tag "A" before the start time no request
	 * is made, so the thumbnails stay as laid out.
	 */
	private void initImg() {
		ActivityPictureListReq activityPictureListRsp = new ActivityPictureListReq(
				detail.getActivityId(), "0", "1", "4");
		if(detail.getTag().equals("A")&&!isFunctionStart){
			return;
		}
		FenvotraApp.Instance().dispatch(
				new ActivityPictureListQuerySource(myHandler, 0, activityPictureListRsp));
	}
	
	/**
	 * Shows MAX_COUNT minus the text length: empty text gives 200 and hides the counter, 190
	 * characters gives 10 in red, and 185 gives 15 in gray.
	 */
	private void setLeftCount() {
		int num = (MAX_COUNT - et_comment_content.getText().toString().length());
		if(num==MAX_COUNT){
			tv_text_num.setVisibility(View.GONE);
		}else{
			tv_text_num.setVisibility(View.VISIBLE);
		}
		tv_text_num.setText(String.valueOf(num));
		// More than 10 left shows gray, and 10 or fewer shows red; the value goes negative if the
		// text passes 200.
		if (num>10) {
			tv_text_num.setTextColor(getResources().getColor(R.color.text_normal_gray));
		} else {
			tv_text_num.setTextColor(getResources().getColor(R.color.red));
		}
	}

	/**
	 * Only the string "1" counts as signed up; a null isSign value would throw.
	 */
	private boolean checkIsSign() {
		return detail.getIsSign().equals("1")?true:false;
	}

	private String getFunctionTips() {
		// isLimit "0" prints an unlimited label; any other value prints the numeric cap with the
		// current sign-up count.
		if(detail.getIsLimit().equals("0")){//0为未限制人数
			return "限制人数：无限制   已报名："+detail.getSignCount()+"人";
		}else{
			return "限制人数："+detail.getCount()+"   已报名："+detail.getSignCount()+"人";
		}
	}
	
	/**
	 * Binds the header's operator button and tips text; it must run before initData, which writes
	 * to both.
	 */
	private void initHeaderView(){
		btn_operator = (Button)headerView.findViewById(R.id.btn_operator);
		function_tips = (TextView)headerView.findViewById(R.id.function_tips);
		
		btn_operator.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBtnOperatorClick(v);
			}
		});
	}

	/**
	 * Requests the next page of 20 comments after lastId, with reply code 1; the request uses
	 * currentPageIndex as it stands.
	 */
	public void initDataByPageIndex() {
		ActivityCommentListReq activityCommentListReq = new ActivityCommentListReq(
				detail.getActivityId(), lastId, String.valueOf(currentPageIndex), "20");
		FenvotraApp.Instance().dispatch(
				new ActivityCommentListQuerySource(myHandler, 1, activityCommentListReq));
	}
	
	/**
	 * Reply to queryDetail: the first list item becomes detail and the screen is built; an empty
	 * or failed reply shows a toast and closes the activity.
	 */
	public void initNewFunctionData(ActivityListRsp result){
		loadingDialog.closeDialog();
		if (result != null && result.getData() != null && result.getData().getList()!=null
				&& result.getData().getList().size()>0) {
			detail = result.getData().getList().get(0);
			initData();
		}else{
			Toast.makeText(FunctionDetailActivity.this, "查询详情失败", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
	
	/**
	 * Appends the returned image names after any already in imgList, then redraws the thumbnails
	 * even when the reply is empty or null.
	 */
	private void initImgData(ActivityPictureListRsp result) {
		if (result != null && result.getData() != null && result.getData().getList()!=null
				&& result.getData().getList().size()>0) {
			for(ActivityPictureListRsp.ActivityPictureListItem item : result.getData().getList()){
				imgList.add(item.getImageUrl());
			}
		}
		showImg();
	}
	
	/**
	 * Lays out the add button plus up to three thumbnails from imgList[0..2]; the title uses
	 * detail's picture count, not imgList's size.
	 */
	private void showImg(){
		((TextView)headerView.findViewById(R.id.img_area_title)).setText(getResources().getText(R.string.str_show_image)+"("+detail.getPicCount()+"张)");
		int spacing = 10;
		ImageView imgAdd = (ImageView)headerView.findViewById(R.id.iv_image_add);
		ImageView img01 = (ImageView)headerView.findViewById(R.id.iv_image01);
		ImageView img02 = (ImageView)headerView.findViewById(R.id.iv_image02);
		ImageView img03 = (ImageView)headerView.findViewById(R.id.iv_image03);
		// Four equal squares across the screen less 50 px of margins: a 1080 px screen gives (1080
		// - 50) / 4 = 257 px.
		int imgWidth = (SystemConfig.screenWidth - 50) / 4;
		// The add button and each image get their own LayoutParams object with its own margins.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidth, imgWidth);
		imgAdd.setLayoutParams(lp);
		if (imgList.size() > 0) {
			// The first thumbnail gets 10 px on both sides, and the second and third get 10 px on
			// the right only, keeping the gaps even.
			lp = new LinearLayout.LayoutParams(imgWidth, imgWidth);
			lp.leftMargin = spacing;
			lp.rightMargin = spacing;
			lp.topMargin = spacing;
			lp.bottomMargin = spacing;
			img01.setLayoutParams(lp);
			img01.setVisibility(View.VISIBLE);
			
			ImageFile img = new ImageFile();
			img.setPath("http://fenvotra.aldemex.com/pub/" + imgList.get(0));
			img.setWidth(imgWidth);
			img.setHeight(imgWidth);
			imageLoader.displayImage(img.getPath(), img01);
		}
		if (imgList.size() > 1) {
			lp = new LinearLayout.LayoutParams(imgWidth, imgWidth);
			lp.leftMargin = 0;
			lp.rightMargin = spacing;
			lp.topMargin = spacing;
			lp.bottomMargin = spacing;
			img02.setLayoutParams(lp);
			img02.setVisibility(View.VISIBLE);
			
			ImageFile img2 = new ImageFile();
			img2.setPath("http://fenvotra.aldemex.com/pub/" + imgList.get(1));
			img2.setWidth(imgWidth);
			img2.setHeight(imgWidth);
			imageLoader.displayImage(img2.getPath(), img02);
		}
		if (imgList.size() > 2) {
			lp = new LinearLayout.LayoutParams(imgWidth, imgWidth);
			lp.leftMargin = 0;
			lp.rightMargin = spacing;
			lp.topMargin = spacing;
			lp.bottomMargin = spacing;
			img03.setLayoutParams(lp);
			img03.setVisibility(View.VISIBLE);
			
			ImageFile img3 = new ImageFile();
			img3.setPath("http://fenvotra.aldemex.com/pub/" + imgList.get(2));
			img3.setWidth(imgWidth);
			img3.setHeight(imgWidth);
			imageLoader.displayImage(img3.getPath(), img03);
		}
	}
	
	@SuppressWarnings("unchecked")
	private void initCommentData(ActivityCommentListRsp result) {
		CommentUtil cu = new CommentUtil();
		// Ends the pull-to-refresh state for every reply, including an empty or null one.
		listView.onRefreshComplete();
		if (result != null && result.getData() != null && result.getData().getList()!=null
				&& result.getData().getList().size()>0) {
			for(ActivityCommentListRsp.ActivityCommentListItem comment : result.getData().getList()){
				commentList.add(cu.getCommentBeanByFunction(comment));
			}
			int lastSize = result.getData().getList().size()-1;
			lastId = result.getData().getList().get(lastSize).getCommentId();
			listView.onLoadComplete(true);
		} else {
			listView.onLoadComplete(false);
		}

		if (commentAdapter == null) {
			commentAdapter = new CommonCommentAdapter(this, commentList);
			listView.setAdapter(commentAdapter);
		} else {
			commentAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Count of comments this user has posted since the screen opened; the header label uses it
	 * together with detail's comment count.
	 */
	private int commentAdded = 0;

	/**
	 * Reply to onSubmitClick: on code "000" it clears the box, updates the header count, flags the
	 * list screen to refresh, and reloads comments from the first page.
	 */
	private void initCommentSubmit(ActivityCommentRsp result) {
		if (result != null && result.getHead().getCode().equals("000")) {
			((EditText)findViewById(R.id.et_comment_content)).setText("");
			Toast.makeText(FunctionDetailActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
			((Button)headerView.findViewById(R.id.tv_comment)).setText(detail.getCommentCount()+(++commentAdded)+"评论");
			FunctionActivity.isNeedRefresh = true;
			hideEmoji();
			refresh();
		}else if(result != null){
			// A null result skips this branch.
			Toast.makeText(FunctionDetailActivity.this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Reply to cancelFunction: on success the list screen is flagged to refresh and this screen
	 * closes; otherwise the server's description is shown.
	 */
	private void initFunctionCancel(ActivityCancelRsp result) {
		if (result != null && result.getHead().getCode().equals("000")) {
			Toast.makeText(FunctionDetailActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
			FunctionActivity.isNeedRefresh = true;
			finish();
		}else if(result != null){
			Toast.makeText(FunctionDetailActivity.this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Reply to the picture share; the list and count were already updated in submitFunctionImg, so
	 * showImg just redraws them.
	 */
	private void initFunctionImgSubmit(ActivitySharePictureRsp result) {
		if (result != null && result.getHead().getCode().equals("000")) {
			Toast.makeText(FunctionDetailActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
			showImg();
		}else if(result != null){
			Toast.makeText(FunctionDetailActivity.this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Routes each dispatched reply by its what code: 0 pictures, 1 comment page, 2 comment submit,
	 * 3 cancel, 4 picture share, 5 detail query.
	 */
	private Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch (msg.what) {
			case 0:
				initImgData((ActivityPictureListRsp)msg.obj);
				break;
			case 1:
				initCommentData((ActivityCommentListRsp)msg.obj);
				break;
			case 2:
				initCommentSubmit((ActivityCommentRsp)msg.obj);
				break;
			case 3:
				initFunctionCancel((ActivityCancelRsp)msg.obj);
				break;
			case 4:
				initFunctionImgSubmit((ActivitySharePictureRsp)msg.obj);
				break;
			case 5:
				initNewFunctionData((ActivityListRsp)msg.obj);
				break;
			}
		}
	};
	
	/**
	 * Builds the bottom popup once per initData; its main action cancels the event for the owner
	 * and reports it for anyone else.
	 */
	private void initDeleteArea(){
		((ImageButton)findViewById(R.id.btn_delete)).setVisibility(View.VISIBLE);
		View view = getLayoutInflater().inflate(R.layout.mytopic_detail_delete, null);
		popWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		popWindow.setFocusable(true);
		popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Keeps isOpen in step when the popup closes by an outside tap rather than by
		// onDeleteClick.
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				isOpen = false;
			}
		});
		
		Button delete = (Button) view.findViewById(R.id.delete);
		if(isMine){
			delete.setText("取消活动");
		}else{
			delete.setText("举报");
		}
		delete.setOnClickListener(new OnClickListener() {
	    	
			@Override
			public void onClick(View arg0) {
				if(isMine){
					cancelFunction();
				}else{
					reportFunction();
				}
				// Toggles the popup closed after the action, because isOpen is true while it is
				// showing.
				onDeleteClick(arg0);
			}
		});
		
		Button cancel = (Button) view.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {
	    	
			@Override
			public void onClick(View arg0) {
				onDeleteClick(arg0);
			}
		});
	}
	
	/**
	 * Acts on the operator button, following the same tag and capacity rules as initData, so a
	 * full capped event does nothing on tap.
	 */
	public void onBtnOperatorClick(View v){
		if(detail.getTag().equals("A")){
			if(isMine){
				Intent intent = new Intent(FunctionDetailActivity.this, ParticipantInfoListActivity.class);
				intent.putExtra("activityId", detail.getActivityId());
				FunctionDetailActivity.this.startActivity(intent);
			}else if(!isSign){//我没报名的
				if(detail.getIsLimit().equals("1")){
					if(detail.getCount()>detail.getSignCount()){
						//验证手机
			    		if(!SystemConfig.isPhoneVerified(FunctionDetailActivity.this)){
			    			Toast.makeText(FunctionDetailActivity.this, "请先进行手机验证！", Toast.LENGTH_SHORT).show();
							Intent intent = new Intent(FunctionDetailActivity.this, VerifyPhoneActivity.class);
							startActivity(intent);
			    		}else{
							Intent intent = new Intent(FunctionDetailActivity.this, AttendInfoActivity.class);
							intent.putExtra("detail", detail);
							startActivity(intent);
			    		}
					}
				}else{
					Intent intent = new Intent(FunctionDetailActivity.this, AttendInfoActivity.class);
					intent.putExtra("detail", detail);
					startActivity(intent);
				}
			}
		}else if(detail.getTag().equals("B")||detail.getTag().equals("C")){
			if(isMine){
				Intent intent = new Intent(FunctionDetailActivity.this, ParticipantInfoListActivity.class);
				intent.putExtra("activityId", detail.getActivityId());
				FunctionDetailActivity.this.startActivity(intent);
			}
		}
	}
	
	/**
	 * Opens the report screen with the activity id and style "H"; visitors get the register dialog
	 * instead.
	 */
	private void reportFunction(){
		if(FenvotraApp.Instance().isVisitor()){
			showRegisterDialog();
			return;
		}
		Intent intent = new Intent(this, ReportActivity.class);
		intent.putExtra("topicid",detail.getActivityId());
		intent.putExtra("style", "H");
		FunctionDetailActivity.this.startActivity(intent);
	}
	
	public void onBackClick(View view) {
		finish();
	}

	/**
	 * Toggles the comment bar for a comment on the event itself, adding or removing commentHeight
	 * from the list's bottom margin.
	 */
	public void onCommentClick(View view) {
		toUserID = "0";
		if(comment_area.getVisibility()==View.GONE){
			comment_area.setVisibility(View.VISIBLE);
			((EditText)findViewById(R.id.et_comment_content)).setHint("");
			RelativeLayout.LayoutParams lp = (LayoutParams) listView.getLayoutParams();
			lp.bottomMargin = commentHeight+lp.bottomMargin;
			listView.setLayoutParams(lp);
			et_comment_content.requestFocus();
			toUserID = "";
			et_comment_content.setHint("");
		    // 弹出输入法
	        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}else{
			RelativeLayout.LayoutParams lp = (LayoutParams) listView.getLayoutParams();
			lp.bottomMargin = lp.bottomMargin-commentHeight;
			listView.setLayoutParams(lp);
			comment_area.setVisibility(View.GONE);
		}
	}

	/**
	 * Validates and sends a comment with reply code 2; blank text and text over 200 characters
	 * stop with a toast before any request.
	 */
	public void onSubmitClick(View view) {
		if(FenvotraApp.Instance().isVisitor()){
			showRegisterDialog();
			return;
		}
		String content = ((EditText)findViewById(R.id.et_comment_content)).getText().toString();
		if(content!=null&&content.length()>=1&&!StringUtil.isBlank(content)){
			if(content!=null){
				if(content.length()>200){
					Toast.makeText(FunctionDetailActivity.this, "内容长度不能超过200", Toast.LENGTH_SHORT).show();
					return;
				}
			}
		}else{
			Toast.makeText(FunctionDetailActivity.this, "请输入内容！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		ActivityCommentReq activityCommentReq = new ActivityCommentReq(detail.getActivityId(),
				content, SystemConfig.getUserID(this), toUserID);
		FenvotraApp.Instance().dispatch(
				new ActivityCommentSource(myHandler, 2, activityCommentReq));
		// hideEmoji clears the box and the reply target, which is safe here because the content
		// and toUserID were already copied into the request.
		hideEmoji();
	}
	
	/**
	 * Opens the full-screen viewer at the first of the event's own images.
	 */
	public void onFunctionPicClick(View v){
		Intent intent = new Intent(this,ImageScanActivity.class);
		intent.putExtra("index",0);
		intent.putExtra("picList",detail.getImg());
		startActivity(intent);
	}

	/**
	 * Asks for confirmation, then dispatches the cancel request with reply code 3; the outcome is
	 * handled in initFunctionCancel.
	 */
	private void cancelFunction(){
		simpleDialog.setMessage("确定要取消活动吗？");
        simpleDialog.setPositiveText("确定");
        simpleDialog.setOnPositiveListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActivityCancelReq activityCancelReq = new ActivityCancelReq(SystemConfig.getUserID(FunctionDetailActivity.this),
						detail.getActivityId());
				FenvotraApp.Instance().dispatch(
						new ActivityCancelSource(myHandler, 3, activityCancelReq));
			}
		});
        simpleDialog.setOnNegativeListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				simpleDialog.dismiss();
			}
		});
        simpleDialog.show();
	}
	
	/**
	 * Sends the uploaded image name with reply code 4 and, without waiting for the reply, puts it
	 * first in imgList and adds one to the picture count.
	 */
	private void submitFunctionImg(String url){
		
		String [] data = {url};
		ActivitySharePictureReq activityPictureListReq = new ActivitySharePictureReq(SystemConfig.getUserID(FunctionDetailActivity.this),
				detail.getActivityId(),data);
		FenvotraApp.Instance().dispatch(
				new ActivitySharePictureSource(myHandler, 4, activityPictureListReq));
		imgList.add(0, url);
		detail.setPicCount(detail.getPicCount()+1);
		// Closes the dialog opened by uploadImg as soon as the request is dispatched.
		loadingDialog.closeDialog();
	}
	
    /**
     * Builds the share payload: text falls back to a default invitation, and the link carries the
     * activity id behind a four-digit random prefix.
     */
    private ShareContent getShareContent() {
        ShareContent content = new ShareContent();
        if(StringUtil.isBlank(detail.getDescription())){
        	content.setContent("小伙伴们快来参加活动吧！");
        }else{
        	content.setContent(detail.getDescription());
        }
        String data = String.valueOf(StringUtil.get4Random())+detail.getActivityId();
		// The prefix plus id is URL-safe Base64 with no line wrap, so it can sit in the query
		// string without escaping.
		content.setLinkUrl("http://fenvotra.aldemex.com/uip/vhome/share/shareActivity.do?prm="+Base64.encodeToString(data.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
        content.setNeedLoacation(true);
        
        // Reads the first image only when the array has one, like initData.
        if(detail.getImg()!=null&&detail.getImg().length>0){
        	Uri uri = Uri.parse("http://fenvotra.aldemex.com/pub/"+detail.getImg()[0]);
        	
        	content.setImageUri(uri);
        }
        // May be null when no provider or last fix is available.
        content.setLocation(getLocation());
        content.setTitle("住这儿活动——"+detail.getTitle());
        return content;
    }
	
	/**
	 * Logs a share-attempt stats event and opens the share sheet over the decor view.
	 */
	public void onShareClick(View view) {
		StatService.onEvent(this, "tryToShareInActivityDetail", "尝试在活动详情里分享");
        SocialShare.getInstance(this, clientID).show(getWindow().getDecorView(), getShareContent(), 
        		SocialShare.UIWidgetStyle.IOS_LIKE, new ShareContentListener(this));
    }
	
    /**
     * Returns the last known fix from the best provider for fine accuracy at low power, or null if
     * none is found.
     */
    private Location getLocation() {
        // 获取地理位置管理器
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // 获取位置服务
        Criteria criteria = new Criteria();
        // 获得最好的定位效果
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        // 使用省电模式
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // 获得当前的位置提供者
        String provider = locationManager.getBestProvider(criteria, false);
        if (provider == null) {
            return null;
        }
        // 得到当前的位置
        Location location = null;
        try {
            location = locationManager.getLastKnownLocation(provider);
        } catch (SecurityException e) {
            location = null;
        }
        return location;
    }
    
    /**
     * Tracks whether the bottom popup is showing, so onDeleteClick can toggle it.
     */
    private boolean isOpen = false;
	/**
	 * Shows the popup at the bottom of the main view or dismisses it, depending on isOpen.
	 */
	public void onDeleteClick(View view) {
		if(!isOpen){
			isOpen = true;
			popWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
		}else{
			isOpen = false;
			popWindow.dismiss();
		}
	}

	/**
	 * Confirms, then opens the dialer prefilled with the organizer's mobile number; ACTION_DIAL
	 * needs no call permission.
	 */
	public void onPhoneClick(View v){
		simpleDialog.setMessage("确定要拨打吗？");
        simpleDialog.setPositiveText(getResources().getString(R.string.dial));
        simpleDialog.setOnPositiveListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("tel:"+detail.getMobile());
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(intent);
				simpleDialog.dismiss();
			}
		});
        simpleDialog.setOnNegativeListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				simpleDialog.dismiss();
			}
		});
        simpleDialog.show();
	}
	
	/**
	 * dealImg decides whether a camera or gallery result produced an image at the cache path; only
	 * then is the upload started.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(addImageDialog.dealImg(requestCode, resultCode, data)){
			uploadImg();
		}
	}
	
	/**
	 * Receives the uploaded image name in msg.obj from the socket uploader and records it against
	 * the event.
	 */
	private Handler uploadHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String url = (String)msg.obj;
			LogUtil.i("图片返回："+url);
			submitFunctionImg(url);
		}
	};
	
	/**
	 * Shows the loading dialog and starts the socket upload of the cache file after a 200 ms delay
	 * on myHandler.
	 */
	private void uploadImg(){
		loadingDialog.showDialog();
		myHandler.postDelayed(new Runnable(){
			@Override
			public void run() {
				UploadImgBySocket ui = new UploadImgBySocket(uploadHandler,path, 0);
				ui.upload();
			}
		},200);
	}

	public void onClickBtnImage(View v) {
		addImageDialog.show();
	}

	/**
	 * Maps the tapped thumbnail to its index, 0 to 2, and opens the event's image browser at that
	 * index with the total picture count.
	 */
	public void onImgClick(View v){
		int index = 0;
		switch (v.getId()) {
		case R.id.iv_image01:
			index = 0;
			break;
		case R.id.iv_image02:
			index = 1;
			break;
		case R.id.iv_image03:
			index = 2;
			break;
		}
		Intent intent = new Intent(this, FunctionImgScanActivity.class);
		intent.putExtra("index", index);
		intent.putExtra("total", detail.getPicCount());
		intent.putExtra("activityid", detail.getActivityId());
		startActivity(intent);
	}
	/**
	 * Back closes the emoji panel if it is open and otherwise finishes; back returns false and
	 * every other key goes to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isEmojiOpen) {
				hideEmoji();
			}else{
				finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}
	
	/**
	 * Set by showEmoji and cleared by hideEmoji or onEmojiClick; onKeyDown reads it.
	 */
	private boolean isEmojiOpen = false;
	
	/**
	 * Closes everything tied to writing: it clears unsent text, hides the keyboard and the emoji
	 * panel, and hides the comment bar.
	 */
	private void hideEmoji(){
		resetEdit();
	    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   
		View focus = getCurrentFocus();
		if(focus!=null){
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		findViewById(R.id.emojicons).setVisibility(View.GONE);
		findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
		comment_area.setVisibility(View.GONE);
		isEmojiOpen = false;
	}
	
	private void showEmoji(){
		findViewById(R.id.emojicons).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_keyboard);
		isEmojiOpen = true;
	}
	
	/**
	 * Switches between keyboard and emoji panel; when opening the panel, the keyboard is hidden
	 * first and the panel appears 200 ms later.
	 */
	public void onEmojiClick(View v){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (findViewById(R.id.emojicons).getVisibility() == View.GONE) {
			et_comment_content.setFocusable(true);
			et_comment_content.requestFocus();
		    View focus = getCurrentFocus();
		    if(focus!=null){
		    	imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		    }
			myHandler.postDelayed(new Runnable(){
				@Override
				public void run() {
					showEmoji();
				}
			},200);
		}else{
			isEmojiOpen = false;
			findViewById(R.id.emojicons).setVisibility(View.GONE);
			findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
			imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * Consumes the static signed-up flag once: it shows the signed-up label, adds one to the local
	 * sign-up count, and flags the list screen to refresh.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(isSigned){
			isSigned = false;
			btn_operator.setBackgroundResource(R.drawable.btn_cancel_style);
			btn_operator.setText("已报名");
			isSign = true;
			detail.setSignCount(detail.getSignCount()+1);
			
			FunctionActivity.isNeedRefresh = true;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onEmojiconBackspaceClicked(View v) {
		EmojiconsFragment.backspace(et_comment_content);
	}
	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(et_comment_content, emojicon);
	}

	/**
	 * Asks the camera to write the photo to the given path; the result returns as request code 0
	 * to onActivityResult.
	 */
	@Override
	public void onPhotographClick(String path) {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(path)));
		startActivityForResult(intent, 0);
		addImageDialog.dismiss();
	}

	/**
	 * Opens a picker for any image type; the result returns as request code 1 for addImageDialog
	 * to handle.
	 */
	@Override
	public void onLocalClick() {
		Intent intent=new Intent();    
        intent.setType("image/*");    
        intent.setAction(Intent.ACTION_GET_CONTENT);    
        startActivityForResult(intent, 1); 
        addImageDialog.dismiss();
	}
}
