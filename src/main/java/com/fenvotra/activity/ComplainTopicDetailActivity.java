/*
 * Shows one complaint post in two tabs: a detail tab with the post header, its images and a paged
 * comment list with an emoji-capable reply box, and a progress tab with the report's handling
 * steps and result images. The post arrives as a serializable Topic extra. If that extra has no
 * title, the full record is fetched first, and initData runs once the reply arrives. Each network
 * call is dispatched through FenvotraApp with myHandler, whose message code picks the completion
 * method. The topic object, the data list and the lastId cursor are shared state: completions
 * change them and the next request reads them.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.share.ShareContent;
import com.baidu.cloudsdk.social.share.SocialShare;
import com.baidu.mobstat.StatService;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.aldemex.activity.R;
import com.fenvotra.adapter.CommonCommentAdapter;
import com.fenvotra.comm.threads.FindReportDetailSource;
import com.fenvotra.comm.threads.MyTopicCommentSource;
import com.fenvotra.comm.threads.MyTopicDetailSource;
import com.fenvotra.comm.threads.TopicCommentAddSource;
import com.fenvotra.comm.threads.TopicDeleteSource;
import com.fenvotra.comm.threads.TopicUpAddSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ReportDetailReq;
import com.fenvotra.model.http.ReportDetailRsp;
import com.fenvotra.model.http.Topic;
import com.fenvotra.model.http.TopicCommentListReq;
import com.fenvotra.model.http.TopicCommentListRsp;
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
import com.fenvotra.view.RefreshListView2;
import com.fenvotra.view.RefreshListView2.OnItemShowListener;
import com.fenvotra.view.RefreshListView2.OnMoreListener;
import com.fenvotra.view.RefreshListView2.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类帖子详情页面
 *
 */
@SuppressLint({"HandlerLeak", "NewApi"})
public class ComplainTopicDetailActivity extends BaseFragmentActivity implements EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener,View.OnClickListener{
	
	// Built over the same data list the activity fills, so appending to data and calling
	// notifyDataSetChanged is enough to show new comments.
	private CommonCommentAdapter adapter;
	// Comment rows in display order; cleared on pull-to-refresh and after a successful comment,
	// and appended to by initAdapt.
	private List<CommentBean> data = new ArrayList<CommentBean>();
	private RefreshListView2 listView;
	// Sent as the page index of every comment request; reset to 0 on refresh, and no shown code
	// increases it.
	private int currentPageIndex = 0;
	private Button btn_up;
	private Topic topic;
	// Paging cursor: the id of the last comment received, with "0" meaning start from the top;
	// initAdapt advances it after each non-empty page.
	private String lastId = "0";
	private SharePreferenceUtil spInfo;
	// Slot 0 is the large preview in the list header and slots 1 to 3 are the thumbnails, so
	// thumbnail n maps to topicImgs[n] and to imgAreas[n - 1].
	private ImageView[] topicImgs = new ImageView[4];
	private LinearLayout[] imgAreas = new LinearLayout[3];
	private LinearLayout comment_area;
	private EmojiconEditText et_comment_content;
	// Empty means a top-level comment; set to a comment author's id when a list row is tapped and
	// cleared again by onCommentClick.
	private String toUserID = "";
	private TextView tv_text_num;
	private PopupWindow popWindow;
	private ImageView user_img;
	private View headerView;
	private String clientID;
	// Character limit for a comment, used by the counter in setLeftCount; onSubmitClick checks the
	// same 200 as a literal.
	private static final int MAX_COUNT = 200;
	private TextView btn_detail,btn_state;
	// 0 selects the detail tab and 1 the progress tab; onClick sets it and initData reads it.
	private int currentStyle = 0;
	// Same 0-preview plus 1..3 thumbnail layout as topicImgs, but in the progress pane and filled
	// with the post's own images by initState.
	private ImageView[] DealTopicImgs = new ImageView[4];
	private LinearLayout[] dealImgAreas = new LinearLayout[3];
	// Preview and thumbnails for the handling images returned in the report detail, laid out like
	// topicImgs with dealAreas as their frames.
	private ImageView[] dealImgs = new ImageView[4];
    private LinearLayout[] dealAreas = new LinearLayout[3];
    private ScrollView stateArea;
    // Maps a topic type code, as text, to " name #color", built by initTags and read by
    // formatContent.
    private Map<String,String> itemTags;
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_complaintopic_detail);
	        
	        spInfo = new SharePreferenceUtil(this);
    		// Resets the stored comment number to zero each time this screen opens.
    		spInfo.setCommentNum(0);
    		// Client id for the social share SDK, used later by onShareClick.
    		clientID = SocialConfig.getInstance(this).getClientId(MediaType.BAIDU);
    		
	        topic = (Topic) this.getIntent().getSerializableExtra("topic");
	        // initView must run before initData, because initData and its helpers use the views
	        // and header it finds or inflates.
	        initView();
	        initTags();
	        loadingDialog.showDialog();
	        // A topic with an empty title is treated as a stub holding only ids, so the full
	        // detail is requested and onTopicDetailQueryCompleted fills the topic before calling
	        // initData.
	        if(topic.getTitle() == null || topic.getTitle().length() < 1)
	        {
	        	TopicDetailReq topicDetailReq=new TopicDetailReq(topic.getTopicId());	
	        	FenvotraApp.Instance().dispatch(new MyTopicDetailSource(myHandler, topicDetailReq));
	        }
	        else
	        {
	        	initData();
	        }
	 }
	 
	 // Binds both tab panes, the comment box and the list header once, and wires their listeners;
	 // it reads the topic only through checkisUp, so the topic id and user id must be known here.
	 private void initView()
	 {
		//头部两个按钮
		 stateArea = (ScrollView) findViewById(R.id.state_area);
		 btn_detail = (TextView) findViewById(R.id.btn_detail);
		 btn_state = (TextView) findViewById(R.id.btn_state);
			
		 btn_detail.setText("帖子详情");
		 btn_state.setText("处理进度");
			
		btn_detail.setOnClickListener(this);
		btn_state.setOnClickListener(this);
		
		 //初始化进度的图片
		  DealTopicImgs[0] = (ImageView) findViewById(R.id.topic_img01_show); 
		  DealTopicImgs[1] = (ImageView) findViewById(R.id.topic_img01);
	      DealTopicImgs[2] = (ImageView) findViewById(R.id.topic_img02);
	      DealTopicImgs[3] = (ImageView) findViewById(R.id.topic_img03);
	      
	      dealImgAreas[0] = (LinearLayout) findViewById(R.id.img01_area);
	      dealImgAreas[1] = (LinearLayout) findViewById(R.id.img02_area);
	      dealImgAreas[2] = (LinearLayout) findViewById(R.id.img03_area);
	      
	      dealImgs[0] = (ImageView) findViewById(R.id.deal_img01_show); 
		  dealImgs[1] = (ImageView) findViewById(R.id.deal_img01);
	      dealImgs[2] = (ImageView) findViewById(R.id.deal_img02);
	      dealImgs[3] = (ImageView) findViewById(R.id.deal_img03);
	      
	      dealAreas[0] = (LinearLayout) findViewById(R.id.deal_img01_area);
	      dealAreas[1] = (LinearLayout) findViewById(R.id.deal_img02_area);
	      dealAreas[2] = (LinearLayout) findViewById(R.id.deal_img03_area);
	      
		 listView = (RefreshListView2) findViewById(R.id.data_list);  
		 comment_area = (LinearLayout) findViewById(R.id.comment_area);  
		 tv_text_num = (TextView) findViewById(R.id.tv_text_num);
		 
		 // Any touch on the list closes the keyboard and emoji panel; returning false lets the
		 // list still scroll and handle clicks.
		 listView.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					hideEmoji();
					return false;
				}
			});
			//初始化表情
			this.findViewById(R.id.emojicons).setVisibility(View.GONE);
			 et_comment_content = (EmojiconEditText) findViewById(R.id.et_comment_content);
			 // Tapping the text field hides the emoji grid and restores the emoji button icon, so
			 // the keyboard and emoji panel are never shown together.
			 et_comment_content.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						findViewById(R.id.emojicons).setVisibility(View.GONE);
						findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
					}
				});
			 
			 // Same reset when the field gains focus by other means, such as requestFocus from a
			 // list tap or the comment button.
			 et_comment_content.setOnFocusChangeListener(new OnFocusChangeListener() {
					
						
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if(hasFocus)
							{
								findViewById(R.id.emojicons).setVisibility(View.GONE);
								findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
							}
						}
					});
			 
			 // Keeps the remaining-character counter in step with every edit.
			 et_comment_content.addTextChangedListener(mTextWatcher);
			 
		 // The post body is an inflated header view added to the comment list, so it scrolls with
		 // the comments.
		 headerView = getLayoutInflater().inflate(R.layout.activity_mytopic_detail_header, null);
		 btn_up = (Button) headerView.findViewById(R.id.btn_up);
		 topicImgs[0] = (ImageView) headerView.findViewById(R.id.topic_img01_show); 
		 topicImgs[1] = (ImageView) headerView.findViewById(R.id.topic_img01);
		 topicImgs[2] = (ImageView) headerView.findViewById(R.id.topic_img02);
		 topicImgs[3] = (ImageView) headerView.findViewById(R.id.topic_img03);
		 
		 imgAreas[0] = (LinearLayout) headerView.findViewById(R.id.img01_area);
		 imgAreas[1] = (LinearLayout) headerView.findViewById(R.id.img02_area);
		 imgAreas[2] = (LinearLayout) headerView.findViewById(R.id.img03_area);
		 user_img = (ImageView) headerView.findViewById(R.id.user_img);
		 
		 adapter = new CommonCommentAdapter(this, data);
		 listView.setOnItemClickListener(new OnItemClickListener() {

		        @Override
		        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		        	if(FenvotraApp.Instance().isVisitor()){
		        		showRegisterDialog();
		        	}else{
			            if(comment_area.getVisibility() == View.GONE){
				        	comment_area.setVisibility(View.VISIBLE);
				        }
			            // List positions include the header view, so the header count is
			            // subtracted to index data; with one header, position 1 is data.get(0).
			            CommentBean c = data.get(i - listView.getHeaderViewsCount());
			            // Remembering the author makes the next submit a reply to that user rather
			            // than a top-level comment.
			            toUserID = c.getFromUserId();
			            ((EditText) findViewById(R.id.et_comment_content)).setHint("回复"+c.getFromUserName()+":");
			            et_comment_content.requestFocus();
			        	// toggleSoftInput opens the keyboard here because the field just took
			        	// focus.
			        	InputMethodManager ipmr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
			        	ipmr.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);   
			        }

		        }
		    });
		 listView.setOnRefreshListener(new OnRefreshListener() {
			 /**
			  * 下拉刷新  
			  */
         	@Override
         	public void onRefresh() {
         		// Pull-to-refresh restarts paging from the first page and the "0" cursor and
         		// empties the list before refetching.
         		currentPageIndex = 0;
         		lastId = "0";
         		data.removeAll(data);
         		initDataByPageIndex();
         	}
         });
         listView.setOnMoreListener(new OnMoreListener() {
             /**
             *上拉加载更多   
             */
         	@Override
 			public void onMore() {
 				// Loading more reuses the current lastId cursor, which initAdapt advanced after
 				// the previous page.
 				initDataByPageIndex(); 				
 			}
         });
         listView.setItemShowListener(new OnItemShowListener() {
        	
        	@Override
				public void onShow(int startIndex, int count) {				
			}
		});
         
         // Header must be added before setAdapter; the false argument makes the header rows
         // unselectable, so taps on them do not reach the item-click handler.
         listView.addHeaderView(headerView, null, false);
         listView.setAdapter(adapter);
         // Visitors cannot type; the submit, like and comment actions also route them to the
         // register dialog.
         if(FenvotraApp.Instance().isVisitor()){
        	 ((EditText)findViewById(R.id.et_comment_content)).setEnabled(false);;
         }
        // If this user already liked the post on this device, the like button shows the pressed
        // icon and stops accepting clicks.
        if(checkisUp())
        {
        	Drawable drawable= getResources().getDrawable(R.drawable.btn_up_icon_pressed);
       	     // setCompoundDrawables needs explicit bounds, so the drawable is sized to its own
       	     // minimum width and height first.
       	     drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
       	     btn_up.setCompoundDrawables(drawable,null,null,null);    
       	     btn_up.setClickable(false);
        }
	 }
	 
	 // Shows how many characters are left: for an empty field num is 200 and the counter is
	 // hidden; at 195 characters num is 5 and the text turns red; past 200 the count goes
	 // negative.
	 private void setLeftCount() {
			int num = MAX_COUNT - et_comment_content.getText().toString().length();
			if(num == MAX_COUNT)
			{
				tv_text_num.setVisibility(View.GONE);
			}
			else
			{
				tv_text_num.setVisibility(View.VISIBLE);
			}
			tv_text_num.setText(num+"");
			// More than 10 left keeps the normal gray, and 10 or fewer switches to red.
			if(num > 10)
			{
				tv_text_num.setTextColor(getResources().getColor(R.color.text_normal_gray));
			}
			else
			{
				tv_text_num.setTextColor(getResources().getColor(R.color.red));
			}
		}
	 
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
				// Recomputed after the change so the length read in setLeftCount includes the new
				// text.
				setLeftCount();
			}
		};
	 /**
	     * 初始化帖子删除区
	     */
		private void initDeleteArea()
		{
			((ImageButton)findViewById(R.id.btn_delete)).setVisibility(View.VISIBLE);
			// The popup is built once per detail load with its own inflated view; onDeleteClick
			// toggles it and the isOpen flag.
			View view = getLayoutInflater().inflate(R.layout.mytopic_detail_delete, null);
			popWindow = new PopupWindow(view,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,false);
	        popWindow.setFocusable(true);
	        // Lets the popup resize when the soft keyboard appears.
	        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	        // Dismissing by touch outside or back must reset isOpen, or the next onDeleteClick
	        // would call dismiss instead of showing it.
	        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
	        	@Override
	        	public void onDismiss() {
	        		isOpen = false;
	        	}
	        });
	  		Button delete = (Button) view.findViewById(R.id.delete);
	  		// The same button deletes for the post owner and reports for anyone else, decided by
	  		// comparing the post's user id with the current user's.
	  		if(topic.getUserId().equals(getUserID()))
			{
			   delete.setText("删除");
			}else{
				delete.setText("举报");
			}
	    	delete.setOnClickListener(new OnClickListener() {
	    		
	    		@Override
	    		public void onClick(View v) {
	    			if(topic.getUserId().equals(getUserID()))
	    			{
	    			   deleteTopic();
	    			}else{
	    				reportTopic();
	    				// For a report, onDeleteClick is called while the popup is open, so it
	    				// closes the popup after opening the report screen.
	    				onDeleteClick(v);
	    			}
	    		}
	    	});
	    	((Button)view.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
	    		
	    		@Override
	    		public void onClick(View v) {
	    			onDeleteClick(v);
	    		}
	    	});
		}
	 
	 // Sets the tab button styles and pane visibility for currentStyle, then loads that tab's
	 // content only the first time it is shown.
	 private void initData(){
		 if(currentStyle == 0)
		 {
			 btn_detail.setBackgroundResource(R.drawable.btn_new_topic_pressed);
				btn_detail.setTextColor(Color.WHITE);
				btn_state.setBackgroundResource(R.drawable.btn_my_topic_normal);
				btn_state.setTextColor(Color.BLACK);
				stateArea.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				
				// Guard flags make each tab fetch once per activity; switching back only changes
				// visibility.
				if(!isDetailLoad)
				{
					initDetail();
				}
		 }
		 else
		 {
			 btn_state.setBackgroundResource(R.drawable.btn_my_topic_pressed);
				btn_state.setTextColor(Color.WHITE);
				btn_detail.setBackgroundResource(R.drawable.btn_new_topic_normal);
				btn_detail.setTextColor(Color.BLACK);
				stateArea.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				
				if(!isStateLoad)
				{
					initState();
				}
		 }
	 }
	 
	 /**
	  * 帖子详情界面
	  */
	 private void initDetail()
	 {
		 // Also reveals the header's delete button and builds its popup, so the popup exists
		 // before any onDeleteClick.
		 initDeleteArea();
		 // Posts without body text show their title instead, and formatContent and sharing then
		 // use that text.
		 if(topic.getContent() == null || topic.getContent().length() < 1)
		 {
			 topic.setContent(topic.getTitle());
		 }
		 formatContent(topic.getContent(),topic.getType(),(TextView) headerView.findViewById(R.id.tv_topic_title));
		 ((TextView) headerView.findViewById(R.id.tv_time)).setText(DateTimeUtil.getCustomerDate("MM-dd HH:mm", topic.getDate()));
		 ((TextView) headerView.findViewById(R.id.tv_user_name)).setText(topic.getNickName());
		 ((Button) headerView.findViewById(R.id.btn_up)).setText(topic.getLaudCount() + "赞");
		 ((Button) headerView.findViewById(R.id.tv_comment)).setText(topic.getCommentCount() + "评论");  
		 // An image name of one character or less counts as no avatar and the default drawable is
		 // shown.
		 if(topic.getUserImage() != null && topic.getUserImage().length() > 1) 
	        {
	        	imageLoader.displayImage("http://community.example/pub/"+topic.getUserImage(), user_img);   
	        }
	        else
	        {
	        	user_img.setImageDrawable(getResources().getDrawable(R.drawable.user_img_default));
	        }
		 // The first page of comments is requested after the header is filled, and its reply
		 // arrives as handler code 0.
		 initImgarea(topic.getImg());
		 initDataByPageIndex();
		 isDetailLoad = true;
	 }
	 
	 // Set after the detail tab has loaded; never reset.
	 boolean isDetailLoad = false;
	 // Set after the progress tab has loaded; never reset.
	 boolean isStateLoad = false;
	 /**
	  * 处理进度界面
	  */
	 private void initState()
	 {
		// The progress tab repeats the post's own images at the progress-pane image ratio before
		// asking for the report's handling record.
		String[] imgs = topic.getImg();
	    if (imgs != null && imgs.length > 0) {
	       int i = 0;
	       DisplayMetrics dm = new DisplayMetrics();
	       getWindowManager().getDefaultDisplay().getMetrics(dm);
	       int showWidth = dm.widthPixels; // 手机屏幕信息     
	       // Integer math at a 300:438 ratio: a 1080-pixel-wide screen gives 1080 * 300 / 438 =
	       // 739 pixels high.
	       int showHeight = showWidth * 300 / 438;
	       for (final String url : imgs) {
	           // Image n goes to thumbnail slot n + 1 and frame n, matching the 0-preview layout.
	           ImageView imageView = DealTopicImgs[i + 1];
	           dealImgAreas[i].setVisibility(View.VISIBLE);
	           // The text after the last dot is appended again as the extension of the sized URL,
	           // so "a/b.jpg" at 1080 wide becomes "a/b.jpg!m1080x739.jpg"; with no dot the whole
	           // name is used.
	           String prefix = url.substring(url.lastIndexOf(".") + 1);
	           String imgUrl = "http://community.example/pub/" + url + "!m" + showWidth + "x" + showHeight + "." + prefix;
	           
	           imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	           imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_default));
	           
	           imageLoader.displayImage(imgUrl, imageView);   
	           // A final copy of the loop counter so each click listener keeps its own image
	           // number.
	           final int index = i;
	           imageView.setOnClickListener(new OnClickListener() {
	               
	               @Override
	               public void onClick(View v) {
	            	   showDealTopicBigImg(index+1);
	               }
	           });
	           i++;
	       }
	       
	       // Shows the first image as the large preview by default.
	       showDealTopicBigImg(1);
	    }
	    
	    ReportDetailReq rdr = new ReportDetailReq(topic.getReportId());
	    // The 5 given here is the message code that routes the reply to initReportDetail.
	    FenvotraApp.Instance().dispatch(new FindReportDetailSource(myHandler,rdr,5));
	    isStateLoad = true;
	 }
	 
	 // Selects image i (1-based) as the progress-pane preview: all three frames go gray except
	 // frame i - 1, which turns white, and tapping the preview opens the full-screen viewer at
	 // that index.
	 private void showDealTopicBigImg(int i) {
	        String[] imgs = topic.getImg();
	        DisplayMetrics dm = new DisplayMetrics();
	        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
	        int showWidth = dm.widthPixels; // 手机屏幕信息
	        int showHeight = (int) showWidth * 300 / 438;
	        
	        ImageView imageView = DealTopicImgs[0];
	        for (int j = 0; j < 3; j++) {
	            if (i - 1 != j) {
	            	dealImgAreas[j].setBackgroundResource(R.drawable.img_gray_bg);
	            }
	        }
	        // i must be 1 to 3 because it indexes the three frames directly.
	        dealImgAreas[i - 1].setBackgroundResource(R.drawable.img_white_bg);

	        // The preview is forced to the full screen width and the 300:438 height before
	        // loading, so the sized URL matches what is shown.
	        imageView.setLayoutParams(new RelativeLayout.LayoutParams(showWidth, showHeight));
	        imageView.setScaleType(ImageView.ScaleType.FIT_XY);   
	        String prefix = imgs[i-1].substring(imgs[i-1].lastIndexOf(".")+1);
	        String imgUrl = "http://community.example/pub/" + imgs[i - 1] + "!m" + showWidth + "x" + showHeight + "." + prefix;
		    imageLoader.displayImage(imgUrl, imageView);  

	        imageView.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent intent = new Intent(ComplainTopicDetailActivity.this, ImageScanActivity.class);
	                // The viewer takes a 0-based index, hence i - 1.
	                intent.putExtra("index", i - 1);
	                intent.putExtra("picList", imgs);
	                startActivity(intent);
	            }
	        });

	    }
	 
	 // Fills the progress pane from the report record; the status letters are cumulative, so later
	 // letters reveal every earlier step as well.
	 public void initReportDetail(ReportDetailRsp result){
			loadingDialog.closeDialog();
			listView.onRefreshComplete();
			// Only a response whose head code is "000" counts as success; a null or failed reply
			// shows the no-data placeholder instead of handling images.
			if(result != null && result.getHead().getCode().equals("000"))
			{
				((TextView)this.findViewById(R.id.tv_process_first)).setText(result.getData().getCreateDate());//提交时间
				initDealImgArea(result.getData().getDealImg());
				String status = result.getData().getStatus();
				// Each of B, C and D shows the accepted step.
				if(status.equals("B") || status.equals("C") || status.equals("D"))
				{
					((TextView)this.findViewById(R.id.tv_process_second)).setText(result.getData().getAcceptTime());
					((LinearLayout)this.findViewById(R.id.ll_process_second)).setVisibility(View.VISIBLE);
				}
				// C and D also show the finished step.
				if(status.equals("C") || status.equals("D"))
				{
					((TextView)this.findViewById(R.id.tv_process_third)).setText(result.getData().getFinishTime());
					((LinearLayout)this.findViewById(R.id.ll_process_third)).setVisibility(View.VISIBLE);
				}
				// Only D shows the closing step with its score.
				if(status.equals("D"))
				{
					((TextView)this.findViewById(R.id.tv_process_end)).setText(result.getData().getScoreTime());
					((LinearLayout)this.findViewById(R.id.ll_process_end)).setVisibility(View.VISIBLE);
					// The bar shows 4.0 when the score text is missing or not a number; parse
					// failures are logged and do not stop the screen.
					float rating = (float) 4.0;
					try{
						rating = Float.parseFloat(result.getData().getScore());
					}catch(Exception e){
						LogUtil.e(e);
					}
					((RatingBar)this.findViewById(R.id.rb_rate)).setRating(rating);
				}
			}
			else
			{
				initDealImgArea(null);
			}
		}
	 
	 // Fills the handling image thumbnails from the report, or, when there are none, hides the
	 // image area and sizes the placeholder to the same 300:438 height so the layout does not
	 // jump.
	 private void initDealImgArea(String[] imgs)
	 {
		 DisplayMetrics dm = new DisplayMetrics();
	        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
	        int showWidth = dm.widthPixels; // 手机屏幕信息
	        int showHeight = (int) showWidth * 300 / 438;
		 if (imgs != null && imgs.length > 0) {
		       int i = 0;
		       for (final String url : imgs) {
		           ImageView imageView = dealImgs[i + 1];
		           dealAreas[i].setVisibility(View.VISIBLE);
		           // Handling images are requested by their plain name, without the size suffix
		           // used for the post's images.
		           String imgUrl = "http://community.example/pub/" + url;
		           
		           imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		           imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_default));
		           
		           imageLoader.displayImage(imgUrl, imageView);   
		           final int index = i;
		           imageView.setOnClickListener(new OnClickListener() {
		               
		               @Override
		               public void onClick(View v) {
		            	   showDealBigImg(index+1,imgs);
		               }
		           });
		           i++;
		       }
		       // The first handling image becomes the large preview.
		       showDealBigImg(1,imgs);
		 }
		 else
		 {
			 ((RelativeLayout)this.findViewById(R.id.deal_no_data)).setVisibility(View.VISIBLE);
			 ((RelativeLayout)this.findViewById(R.id.deal_img_area)).setVisibility(View.GONE);
			 ((RelativeLayout)this.findViewById(R.id.deal_no_data)).getLayoutParams().height = showHeight;
		 }
	 }
	 
	 // Same selection logic as showDealTopicBigImg, but on the handling-image views and using the
	 // array passed in rather than the topic's images.
	 private void showDealBigImg(int i,final String[] imgs)
	 {
		DisplayMetrics dm = new DisplayMetrics();
	        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
	        int showWidth = dm.widthPixels; // 手机屏幕信息
	        int showHeight = (int) showWidth * 300 / 438;
	        
	        ImageView imageView = dealImgs[0];
	        for (int j = 0; j < 3; j++) {
	            if (i - 1 != j) {
	            	dealAreas[j].setBackgroundResource(R.drawable.img_gray_bg);
	            }
	        }
	        dealAreas[i - 1].setBackgroundResource(R.drawable.img_white_bg);

	        imageView.setLayoutParams(new RelativeLayout.LayoutParams(showWidth, showHeight));
	        imageView.setScaleType(ImageView.ScaleType.FIT_XY);   
	        String imgUrl = "http://community.example/pub/" + imgs[i - 1];
		    imageLoader.displayImage(imgUrl, imageView);  

	        imageView.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent intent = new Intent(ComplainTopicDetailActivity.this, ImageScanActivity.class);
	                intent.putExtra("index", i - 1);
	                intent.putExtra("picList", imgs);
	                startActivity(intent);
	            }
	        });

	    }
	 
	// Fills the header thumbnails from the post images and selects the first; when the array is
	// null or empty the thumbnails and preview are left untouched.
	private void initImgarea(String[] imgs) {
	    if (imgs != null && imgs.length > 0) {
	       DisplayMetrics dm = new DisplayMetrics();
	       getWindowManager().getDefaultDisplay().getMetrics(dm);
	       int showWidth = dm.widthPixels; // 手机屏幕信息
	       // The header uses 16:9, so a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 pixels.
	       int showHeight = showWidth * 9 / 16;
	       int i = 0;
	       for (final String url : imgs) {
	           ImageView imageView = topicImgs[i + 1];
	           imgAreas[i].setVisibility(View.VISIBLE);
	           String prefix = url.substring(url.lastIndexOf(".") + 1);
	           String imgUrl = "http://community.example/pub/" + url + "!m" + showWidth + "x" + showHeight + "." + prefix;
	           
	           imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	           imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_default));
	           
	           imageLoader.displayImage(imgUrl, imageView);   
	           final int index = i;
	           imageView.setOnClickListener(new OnClickListener() {
	               
	               @Override
	               public void onClick(View v) {
	            	   showTopicBigImg(index+1);
	               }
	           });
	           i++;
	       }
	       showTopicBigImg(1);
	    }
	}
	
	// Selects header image i (1-based) as the large preview, highlights its frame, and makes a tap
	// open the full-screen viewer at index i - 1.
	private void showTopicBigImg(int i) {
	        String[] imgs = topic.getImg();
	        DisplayMetrics dm = new DisplayMetrics();
	        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
	        int showWidth = dm.widthPixels; // 手机屏幕信息
	        int showHeight = showWidth * 9 / 16;
	        
	        ImageView imageView = topicImgs[0];
	        for (int j = 0; j < 3; j++) {
	            if (i - 1 != j) {
	            	imgAreas[j].setBackgroundResource(R.drawable.img_gray_bg);
	            }
	        }
	        imgAreas[i - 1].setBackgroundResource(R.drawable.img_white_bg);

	        imageView.setLayoutParams(new RelativeLayout.LayoutParams(showWidth, showHeight));
	        imageView.setScaleType(ImageView.ScaleType.FIT_XY);   
	        String prefix = imgs[i-1].substring(imgs[i-1].lastIndexOf(".")+1);
	        String imgUrl = "http://community.example/pub/" + imgs[i - 1] + "!m" + showWidth + "x" + showHeight + "." + prefix;
		    imageLoader.displayImage(imgUrl, imageView);  

	        imageView.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent intent = new Intent(ComplainTopicDetailActivity.this, ImageScanActivity.class);
	                intent.putExtra("index", i - 1);
	                intent.putExtra("picList", imgs);
	                startActivity(intent);
	            }
	        });

	    }
	 
	// Requests up to 10 comments after lastId; the reply comes back on myHandler as code 0 and is
	// handled by initAdapt.
	public void initDataByPageIndex()
	{	    
    	TopicCommentListReq topicListReq=new TopicCommentListReq(topic.getTopicId(),lastId,null,null,currentPageIndex,10);	
     	FenvotraApp.Instance().dispatch(new MyTopicCommentSource(myHandler, topicListReq));    	    	    	
	}   
	
	// Appends one page of comments and tells the list whether more may follow: true after a
	// non-empty page, false when the page is empty or the response or its data is null.
	public void initAdapt(TopicCommentListRsp result)
	{
		loadingDialog.closeDialog();
		listView.onRefreshComplete();
		CommentUtil cu = new CommentUtil();

		if(result != null && result.getData() != null)
		{
				if(result.getData().getList() != null && result.getData().getList().size() > 0)
				{
					for(TopicCommentListRsp.Comment comment : result.getData().getList())
					{
						// Each server comment is converted to the adapter's row type by
						// CommentUtil.
						data.add(cu.getCommentBeanByTopic(comment));
					}
					// The cursor becomes the id of the page's last comment, so the next onMore
					// continues after it.
					int lastSize = result.getData().getList().size() - 1;
					lastId = result.getData().getList().get(lastSize).getCommentId();
					listView.onLoadComplete(true);
				}
				else
				{
					listView.onLoadComplete(false);
				}
		    }
		    else
		    {
		    	listView.onLoadComplete(false);
		    }
		    
			// The adapter is already created in initView, so normally only notifyDataSetChanged
			// runs.
			if (adapter == null) {
				adapter = new CommonCommentAdapter(this, data);
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		
	}
	 
	/**
     * 点赞按钮事件
     */
	public void onUpClick(View view)
	{	
		// Visitors are sent to registration; others send a like whose reply arrives as code 2.
		if(FenvotraApp.Instance().isVisitor()){
    		showRegisterDialog();
    	}else{
			loadingDialog.showDialog();
			TopicDetailReq topicDetailReq=new TopicDetailReq(topic.getTopicId(),true,getUserID());	
			FenvotraApp.Instance().dispatch(new TopicUpAddSource(myHandler, topicDetailReq));
    	}
	}
	
	// Likes are remembered per device under the key topicId-userId; any stored value other than
	// the default "0" counts as liked.
	private boolean checkisUp()
	{
		SharedPreferences sp = getSharedPreferences("TOPICUP_INFO",Context.MODE_PRIVATE);
		return !sp.getString(topic.getTopicId() + "-" + getUserID(), "0").equals("0");
	}
	
	// Stores "1" under the same key checkisUp reads, so the like stays disabled after the screen
	// is reopened.
	private void writeUp()
	{
		SharedPreferences sp = getSharedPreferences("TOPICUP_INFO",Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(topic.getTopicId() + "-" + getUserID(), "1");
		// commit writes synchronously, so the value is saved before any later check in this
		// process.
		edit.commit();
	}
	
	 /**
     * 返回按钮
     */
	public void onBackClick(View view)
	{
		finish();
	}
	
	 /**
     * 自定义弹框事件
     */
	public void onDeleteClick(View view)
	{
		// isOpen mirrors the popup state; the dismiss listener in initDeleteArea clears it when
		// the popup closes on its own.
		if(!isOpen)
   	 	{
   	 		isOpen = true;
   	 		// Anchored to the root view with bottom gravity, so the popup slides in at the screen
   	 		// bottom.
   	 		popWindow.showAtLocation((View) findViewById(R.id.main),Gravity.BOTTOM, 0, 0);
   	 	}else{
   	 		isOpen = false;
   	 		popWindow.dismiss();
   	 	}
	}
	
	private boolean isOpen = false;
	
	 /**
     * 评论提交按钮事件
     */
	public void onSubmitClick(View view)
	{
		if(FenvotraApp.Instance().isVisitor()){
    		showRegisterDialog();
    	}else{
			// Empty and over-200 inputs are rejected with a toast before any request is sent.
			String content = ((EditText)findViewById(R.id.et_comment_content)).getText().toString();
			
			if(content == null || content.length() < 1)
			{
				Toast.makeText(this, "请输入内容！", Toast.LENGTH_SHORT).show();
			}
			else if((content != null && content.length() > 200))
			{
				Toast.makeText(this, "内容长度不能超过200", Toast.LENGTH_SHORT).show();
			}
			else
			{
				loadingDialog.showDialog();
				// toUserID is empty for a top-level comment or holds the user being replied to.
				TopicCommentReq topicCommentReq = new TopicCommentReq(getUserID(), topic.getTopicId(),toUserID, content);
				FenvotraApp.Instance().dispatch(new TopicCommentAddSource(myHandler, topicCommentReq));
				// Closes the keyboard and emoji panel and, through hideEmoji, the comment area as
				// well.
				hideEmoji();
			}
    	}
	}
	
	/*
	 * 处理handler事件
	 */
	private Handler myHandler=new Handler(){
		// Runs on the main thread, which all completion methods rely on to touch views.
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			// The dialog is closed for every reply before routing, even when the completion then
			// does nothing.
			loadingDialog.closeDialog();
				// Message codes: 0 comment page, 1 comment added, 2 like added, 3 post detail, 4
				// post deleted, 5 report detail.
				switch(msg.what){
				case 0:
					initAdapt((TopicCommentListRsp)(msg.obj));
					break;
				case 1:
					onCommentAddCompleted((BaseRspModel)(msg.obj));
					break;
				case 2:
					onTopicUpAddCompleted((BaseRspModel)(msg.obj));
					break;
				case 3:
					onTopicDetailQueryCompleted((TopicDetailRsp)(msg.obj));
				    break;
				case 4:
					onTopicDeleteCompleted((BaseRspModel)(msg.obj));
					break;
				case 5:
					initReportDetail((ReportDetailRsp)(msg.obj));
					break;
				}
		}
	};
	
	/**
     * 评论提交后的结果
     */
	public void onCommentAddCompleted(BaseRspModel result)
	{
			// A null result only closes the dialog; a failed head shows the server's description.
			loadingDialog.closeDialog();
		    if(result != null && result.getHead().getCode().equals("000"))
		    {
		        ((EditText)findViewById(R.id.et_comment_content)).setText("");
		        Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
		        // The count shown in the header is kept in the local topic, so later updates add
		        // to the new value.
		        topic.setCommentCount(topic.getCommentCount() + 1);
		        ((TextView) headerView.findViewById(R.id.tv_comment)).setText(topic.getCommentCount() + "评论");  
		        // Reloads comments from the start so the new comment appears in server order.
		        currentPageIndex = 0;
				lastId = "0";
				data.removeAll(data);
				initDataByPageIndex();
				// Sets shared static flags in SystemConfig that other screens read.
				SystemConfig.fourth = true;
				SystemConfig.first = true;
				SystemConfig.third = true;
		    }
		    else if(result != null)
		    {
		    	Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		    }

	}
	
	/**
     * 帖子点赞
     */
	public void onTopicUpAddCompleted(BaseRspModel result)
	{
			loadingDialog.closeDialog();
		    if(result != null && result.getHead().getCode().equals("000"))
		    {
		        // Same disabled look that initView applies when checkisUp finds an earlier like.
		        Drawable drawable= getResources().getDrawable(R.drawable.btn_up_icon_pressed);
		    	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
		        btn_up.setCompoundDrawables(drawable,null,null,null);    
		        btn_up.setClickable(false);
		        ((TextView) headerView.findViewById(R.id.btn_up)).setText((topic.getLaudCount() + 1) + "赞");
		        SystemConfig.fourth = true;
		        SystemConfig.first = true;
		        SystemConfig.third = true;
		        // Persisted only on success, so a failed like can be retried.
		        writeUp();
		        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
		    }
		    else if(result != null)
		    {
		    	Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		    }
			
	}
	
	 /**
     * 选择评论项事件
     */
	public void onCommentItemClick(View view)
	{
		if(FenvotraApp.Instance().isVisitor()){
    		showRegisterDialog();
    	}else{
    		// Row views carry their comment in the view tag; this path sets only the hint and
    		// leaves toUserID as it was.
    		TopicCommentListRsp.Comment c = (TopicCommentListRsp.Comment)view.getTag();
    		((EditText)findViewById(R.id.et_comment_content)).setHint("回复"+c.getToUserName()+":");
    		((EditText)findViewById(R.id.et_comment_content)).setFocusable(true);
    		InputMethodManager ipmr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
    		ipmr.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);  
    	}
	}
	
	// Returns the last known position from the provider that best fits fine accuracy at low power;
	// enabledOnly is false, so a disabled provider may be chosen; null when no provider is found
	// or location permission is refused.
	private Location getLocation(){
		LocationManager locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		String provider = locationManager.getBestProvider(criteria, false);        
		if (provider == null) {
			return null;
		}
		Location location = null;
		try {
			location=locationManager.getLastKnownLocation(provider);
		} catch (SecurityException e) {
			location = null;
		}
		return location;
	}
	
	/**
     * 帖子详情查询结果
     */
	public void onTopicDetailQueryCompleted(TopicDetailRsp result)
	{
		    // On success every displayed field is copied from the reply into the topic, then
		    // initData draws the tab, so the view never reads the stub values.
		    if(result != null && result.getHead().getCode().equals("000")){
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
		    	topic.setReportId(result.getData().getReportId());
		    	initData();
			}
			else if(result != null){
				// The handler already closed the dialog; the extra close keeps the failure path
				// tidy if this is called directly.
				loadingDialog.closeDialog();
				Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
			}	
	}
	
	/**
	 * 删除帖子
	 */
	private void deleteTopic()
	{
		loadingDialog.showDialog();
		// The reply arrives as code 4 and goes to onTopicDeleteCompleted.
		TopicDeleteReq topicDeleteReq = new TopicDeleteReq(topic.getTopicId(),topic.getUserId());
		FenvotraApp.Instance().dispatch(new TopicDeleteSource(myHandler, topicDeleteReq));
	}
	
	/**
     * 删除帖子后更新数据
     */
	public void onTopicDeleteCompleted(BaseRspModel result)
	{
		    loadingDialog.closeDialog();
		    if(result != null && result.getHead().getCode().equals("000")){
		    	Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
				// On success the flags are set for other screens and this screen closes, since the
				// post no longer exists.
				SystemConfig.third = true;
				SystemConfig.fourth = true;
				SystemConfig.first = true;
		    	finish();
			}
			else if(result != null){
				Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
			}	
		
	}
	
	private void reportTopic(){
		// Opens the report screen for this post; the "T" style value is passed through unchanged.
		Intent intent = new Intent(this,ReportActivity.class);
		intent.putExtra("topicid", topic.getTopicId());
		intent.putExtra("style", "T");
		startActivity(intent);
	}
	/**
    * 自定义评论点击事件
    */
	public void onCommentClick(View view)
	{
		if(FenvotraApp.Instance().isVisitor()){
    		showRegisterDialog();
    	}else{
            // A top-level comment: the comment area is shown, the hint cleared, and toUserID
            // emptied so a previous reply target is dropped.
            if(comment_area.getVisibility() == View.GONE){
	        	comment_area.setVisibility(View.VISIBLE);
	        }
            et_comment_content.requestFocus();
            et_comment_content.setHint("");
            toUserID = "";
        	InputMethodManager ipmr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
        	ipmr.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);                  
            
    	}
	}
	
	  /**
     * 分享
     */
    public void onShareClick(View view) {
    	// Logs a share attempt event to the statistics service before building the content.
    	StatService.onEvent(this,"tryToShareInDetail", "尝试在帖子详情里分享");
        ShareContent content = new ShareContent();
        content.setContent(topic.getContent());
        
        // The link parameter is a value from StringUtil.get4Random followed by the topic id,
        // Base64-encoded URL-safe without line breaks so it fits in a query string.
        String composeStr = String.valueOf(StringUtil.get4Random()) + topic.getTopicId();
        content.setLinkUrl("http://community.example/uip/vhome/share/shareTopic.do?prm="+Base64.encodeToString(composeStr.getBytes(),Base64.URL_SAFE | Base64.NO_WRAP));
       
        content.setNeedLoacation(true);
        // Only the first post image, if any, is attached to the share.
        if(topic.getImg() != null && topic.getImg().length > 0)
        {
        Uri uri = Uri.parse("http://community.example/pub/"+topic.getImg()[0]);
        content.setImageUri(uri);
        }
        // May be null when no location is available.
        content.setLocation(getLocation());
        content.setTitle("来自住这儿——"+topic.getContent());
       
        // The share panel is shown over the window's decor view, and results go to
        // ShareContentListener.
        SocialShare.getInstance(this, clientID).show(this.getWindow().getDecorView(), content,SocialShare.UIWidgetStyle.IOS_LIKE, new ShareContentListener(this));
    }
    
    /**
     * 隐藏表情控件
     */
    private void hideEmoji() 
    {
    	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	     // getCurrentFocus() can return null when no view has focus; the keyboard is then left
	     // alone. hideEmoji also collapses the whole comment area, not just the emoji panel.
	     View focused = getCurrentFocus();
	     if (focused != null) {
	         imm.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	     }
	     // Resets the emoji button icon to match the hidden panel and clears the flag that
	     // onKeyDown reads.
	     findViewById(R.id.emojicons).setVisibility(View.GONE);
	     findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
	     isEmojiOpen = false;
	     comment_area.setVisibility(View.GONE);
    }
    
    /**
     * 显示表情控件
     */
    private void showEmoji() 
    {
    	// Swaps the button to the keyboard icon so the next tap returns to typing.
    	findViewById(R.id.emojicons).setVisibility(View.VISIBLE);
    	findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_keyboard);
    	isEmojiOpen = true;
    }
    
    // True only while the emoji grid is showing; decides what the back key does.
    private boolean isEmojiOpen = false;
    
    // Toggles between the soft keyboard and the emoji grid for the comment field.
    public void onEmojiClick(View v)
    {
    	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    if(findViewById(R.id.emojicons).getVisibility() == View.GONE)
	    { 
	    	et_comment_content.setFocusable(true); 
	    	et_comment_content.requestFocus();
	    	// The keyboard is closed first and the grid shown 200 ms later on myHandler, so the
	    	// grid appears after the keyboard has gone.
	    	imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	    	myHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					showEmoji();
				}
			}, 200);

	    }
	    else
	    {
	    	// Closing the grid hands focus back to the field and toggles the keyboard open again.
	    	isEmojiOpen = false;
	    	et_comment_content.requestFocus();
	    	findViewById(R.id.emojicons).setVisibility(View.GONE);
		    findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
		    imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
	    }
    }
    
    private void releaseBimMap() {
    }

    @Override
    protected void onDestroy() {
    	// Cleanup hook run before the base destroy.
    	releaseBimMap();
        super.onDestroy();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the emoji panel if it is open and otherwise finishes the screen; in both
		// cases the event is answered here instead of by the base class.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(isEmojiOpen)
			{
				hideEmoji();
			}
			else
			{
				finish();
			}
			return false;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onClick(View v) {
		// Switching to the detail tab shows the comment box; the progress tab hides it, since
		// there is nothing to comment on there.
		if(v.getId() == R.id.btn_detail)
		{
			currentStyle = 0;
			comment_area.setVisibility(View.VISIBLE);
		} 
		else if(v.getId() == R.id.btn_state)
		{
			comment_area.setVisibility(View.GONE);
			currentStyle = 1;
		}
		// initData applies the tab styles and loads the chosen tab on its first visit.
		initData();
	}
	
	// Reads the stored tag list as a JSON array of objects with code, name and color, and builds "
	// name color" per code; a parse error is logged and keeps the entries read so far.
	private void initTags()
	{
		itemTags = new HashMap<String, String>();
	    // A local SharePreferenceUtil shadows the field; both read the same preferences here.
	    SharePreferenceUtil spInfo = new SharePreferenceUtil(this);
	    String tags = spInfo.getTopicTags();
	    try {
			JSONArray array = new JSONArray(tags);
			for(int j = 0; j < array.length();j++)
			{
				JSONObject obj = (JSONObject) array.get(j);
				itemTags.put(obj.getString("code"), " " + obj.getString("name") + " " + obj.getString("color"));
			}
		} catch (JSONException e) {
			LogUtil.e(e);
		}
	}
	
	// Prefixes the content with a colored tag label: the type code picks a tag string, the part
	// before "#" becomes the label, and the part after it is the background color.
	private void formatContent(String content,int type,TextView tv)
    {
    	String tags = itemTags.get(type+"");
    	// Unknown types or tags without a color fall back to the default label and color.
    	if(tags == null || !tags.contains("#"))
    	{
    		tags = " 社区分享 #f8b62d";
    	}
    	// For " 社区分享 #f8b62d" this gives str[0] = " 社区分享 " and str[1] = "f8b62d".
    	String[] str = tags.split("#");
    	// A color shorter than six hex digits is replaced by white so that Color.parseColor gets a
    	// full value.
    	if(str[1].length() < 6)
    	{
    		str[1] = "ffffff";
    	}
    	
    	SpannableStringBuilder style=new SpannableStringBuilder(str[0] + " " + content);   
        
        // Both spans cover only the label characters, so the post text after the added space keeps
        // the view's own colors.
        style.setSpan(new BackgroundColorSpan(Color.parseColor("#" + str[1])),0,str[0].length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
        style.setSpan(new ForegroundColorSpan(Color.WHITE),0,str[0].length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
        
    	tv.setText(style);
    }
	 
	@Override
	public void onEmojiconBackspaceClicked(View v) {
		// The emoji grid's backspace deletes from the comment field.
		EmojiconsFragment.backspace(et_comment_content);
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		// Inserts the chosen emoji into the comment field at its cursor.
		EmojiconsFragment.input(et_comment_content, emojicon);
	}
}
