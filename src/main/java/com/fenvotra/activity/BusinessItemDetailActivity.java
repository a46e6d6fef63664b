/*
 * Shows one merchant item with an image gallery, its prices and its latest comment. initData reads
 * itemId and serviceId from the intent and dispatches a detail query with a
 * QueryBusinessItemDetailHandler bound to this activity, and the root stays hidden until
 * showDataView fills it. showDataView stores name, description, image list and price in fields
 * that onOrderClick later passes to the order screen. It also splits the image list into up to
 * three thumbnails plus one large view, and showTopicBigImg keeps the large view and the
 * highlighted thumbnail area in step.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.QueryMasterDetailSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.QueryBusinessItemDetailHandler;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.common.MaserDetailBean;
import com.fenvotra.model.common.UserLabel;
import com.fenvotra.model.http.QueryMasterDetailReq;
import com.fenvotra.model.http.QueryMasterDetailRsp;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;
import com.fenvotra.util.TagUtil;

import java.util.List;

//商户商品详细页面
public class BusinessItemDetailActivity extends BaseActivity {
	
	private TextView titleTV;
	private TextView originalPriceTV;
	private TextView currentPriceTV;
	private TextView descriptionTV;
	
	private TextView commentNumTV;
	private LinearLayout rootLL;
	
	private RelativeLayout latestCommentRL;
	private TextView commentTimeTV;
	private RatingBar scoreRB;
	private ImageView wyLabelIV;
	private ImageView levelIV;
	private TextView commentTV;
	private TextView noCommentTV;
	private ImageView commentHeadIV;
	private TextView commentNameTV;
	
	private String itemId = "";
	private String serviceId = "";
	
	/**
	 * Index 0 is the large image; indexes 1 to 3 are thumbnails, each sitting in the imgAreas
	 * entry one index lower.
	 */
	private ImageView[] topicImgs = new ImageView[4];
	private LinearLayout[] imgAreas = new LinearLayout[3];
	
	/**
	 * Set by showDataView; until a reply arrives they stay "" and 0, and those are the values
	 * onOrderClick would send.
	 */
	private String businessName = "";
	private String itemName = "";
	private double currentPrice = 0;
	private String imgUrl= "";
	private String description = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_item_detail_ex);
		initView();
		initData();
	}
	
	private void initView(){
		
		topicImgs[0] = (ImageView) findViewById(R.id.topic_img01_show);
		topicImgs[1] = (ImageView) findViewById(R.id.topic_img01);
		topicImgs[2] = (ImageView) findViewById(R.id.topic_img02);
		topicImgs[3] = (ImageView) findViewById(R.id.topic_img03);
		
		imgAreas[0] = (LinearLayout) findViewById(R.id.img01_area);
		imgAreas[1] = (LinearLayout) findViewById(R.id.img02_area);
		imgAreas[2] = (LinearLayout) findViewById(R.id.img03_area);
		
		rootLL = (LinearLayout)findViewById(R.id.ll_root);
		latestCommentRL = (RelativeLayout)findViewById(R.id.rl_latest_comment);
		commentTimeTV = (TextView)findViewById(R.id.tv_comment_time);
		scoreRB = (RatingBar)findViewById(R.id.rb_score);
		wyLabelIV = (ImageView)findViewById(R.id.iv_wy);
		levelIV = (ImageView)findViewById(R.id.iv_user_level);
		commentTV = (TextView)findViewById(R.id.tv_comment);
		commentNumTV = (TextView)findViewById(R.id.tv_comment_num);
		noCommentTV = (TextView)findViewById(R.id.tv_no_comment);
		commentHeadIV = (ImageView)findViewById(R.id.iv_comment_head);
		commentNameTV = (TextView)findViewById(R.id.tv_comment_name);
		titleTV = (TextView)findViewById(R.id.tv_item_name);
		originalPriceTV = (TextView)findViewById(R.id.tv_original_price);
		currentPriceTV = (TextView)findViewById(R.id.tv_current_price);
		descriptionTV = (TextView)findViewById(R.id.tv_description);
		
		rootLL.setVisibility(View.GONE);
	}
	
	private void initData(){
		// Both extras are read without checks, so the launching intent must carry extras; a
		// missing key leaves the field null.
		itemId = this.getIntent().getExtras().getString("itemId");
		serviceId = this.getIntent().getExtras().getString("serviceId");
		// The query is keyed by itemId only; serviceId is kept just to pass on to the order
		// screen.
		QueryMasterDetailReq req = new QueryMasterDetailReq(itemId);
		QueryMasterDetailSource mSource = new QueryMasterDetailSource(req, new QueryBusinessItemDetailHandler(this), getRequestID());
		FenvotraApp.Instance().dispatch(mSource);
		loadingDialog.showDialog();
	}
	
	/**
	 * Guarding null and empty arrays means the big view is only touched when there is at least one
	 * name.
	 */
	private void initImgarea(final String[] imgs){
		if(imgs!=null&&imgs.length>0){
			DisplayMetrics dm = new DisplayMetrics();   
	        getWindowManager().getDefaultDisplay().getMetrics(dm); 
	        int showWidth = dm.widthPixels;
	        // Builds a 16:9 box from the display width, e.g. 1080 pixels wide gives 1080*9/16 =
	        // 607 in integer math.
	        int showHeight = showWidth*9/16;
	        int i=0;
			for(String url:imgs){
				// only as many thumbnails as there are image areas
				if(i>=imgAreas.length)
					break;
				final int index = i;
				// Image i uses thumbnail topicImgs[i+1] inside imgAreas[i], so the first image
				// fills topicImgs[1] in imgAreas[0].
				ImageView imageView = topicImgs[i+1];
				imgAreas[i].setVisibility(View.VISIBLE);
				// The extension is everything after the last dot, e.g. "b.jpg" gives "jpg"; a name
				// with no dot yields the whole name, because lastIndexOf returns -1 and +1 makes
				// it 0.
				String prefix = url.substring(url.lastIndexOf(".") + 1);
				// The request path is the name, a "!m" size tag and the extension again, e.g.
				// b.jpg at 1080 wide asks for b.jpg!m1080x607.jpg.
				String imgUrl = "http://files.example/pub/"+url+"!m"+showWidth+"x"+showHeight+"."+prefix;
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// The default icon shows until the loader finishes and covers any image left from
				// an earlier call.
				imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_default));
				imageLoader.displayImage(imgUrl, imageView);
				imageView.setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View arg0) {			
						// index is a final copy, so each listener keeps its own position; the +1
						// matches the 1-based numbering showTopicBigImg takes.
						showTopicBigImg(index+1,imgs);
					}
				});
				i++;
			}
			// The first image is shown large right away, with its area highlighted.
			showTopicBigImg(1,imgs);
		}	
	}
	
	@SuppressLint("NewApi")
	private void showTopicBigImg(final int i,final String[] imgs){
		DisplayMetrics dm = new DisplayMetrics();   
        getWindowManager().getDefaultDisplay().getMetrics(dm); 
        int showWidth = dm.widthPixels;
        int showHeight = showWidth*9/16;
		ImageView imageView = topicImgs[0];
		for(int j=0;j<3;j++){
			if(i-1==j)
				continue;
			imgAreas[j].setBackgroundResource(R.drawable.img_gray_bg);
		}
		imgAreas[i-1].setBackgroundResource(R.drawable.img_white_bg);

		// Sizes the big view to the same 16:9 box that the requested image path names, so the
		// scaled copy fills it.
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(showWidth, showHeight));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		String prefix = imgs[i-1].substring(imgs[i-1].lastIndexOf(".") + 1);
		String imgUrl = "http://files.example/pub/"+imgs[i-1]+"!m"+showWidth+"x"+showHeight+"."+prefix;
		imageLoader.displayImage(imgUrl, imageView);
		imageView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {			
				Intent intent = new Intent(BusinessItemDetailActivity.this, ImageScanActivity.class);
				// The viewer gets the 0-based index and the whole name array, including any names
				// beyond the three thumbnails.
				intent.putExtra("index", i-1);
				intent.putExtra("picList", imgs);
				startActivity(intent);
			}
		});
	}
	
	public void onRateClick(View view){

		Intent intent = new Intent(this,CommunityMasterRatingActivity.class);
		intent.putExtra("itemId", itemId);
		// Sends orderId as the int 0 together with this item's id.
		intent.putExtra("orderId", 0);
		startActivity(intent);
	}
	
	public void onOrderClick(View view){
		Intent intent = new Intent(this,CommunityOrderConfirmActivity.class);
		intent.putExtra("itemId", itemId);
		intent.putExtra("serviceId", serviceId);
		intent.putExtra("masterName", businessName);
		intent.putExtra("itemName", itemName);
		intent.putExtra("description", description);
		intent.putExtra("imgUrl", imgUrl);
		intent.putExtra("price", currentPrice);
		startActivity(intent);
	}
	
	public void onAllCommentClick(View view){
		Intent intent = new Intent(this,MasterComentListActivity.class);
		intent.putExtra("itemId", itemId);
		startActivity(intent);
	}

	public void onBackClick(View view) {
		finish();
	}
	
	public void toastWrongMsg(){
		loadingDialog.closeDialog();
		Toast.makeText(this, "查询商品详情失败！", Toast.LENGTH_SHORT).show();
	}

	public void showDataView(QueryMasterDetailRsp mRsp) {
		loadingDialog.closeDialog();
		
		MaserDetailBean item = mRsp.getData();

	 	businessName = item.getUserName();
	 	itemName = item.getItemName();
	 	description = item.getDescription();
	 	imgUrl = item.getImageUrl();
	 	currentPrice = item.getCurrentPrice();

		descriptionTV.setText(description);
		titleTV.setText(itemName);
		// Prices are shown as the double's default text plus the unit suffix, e.g. a price of 12
		// appears as 12.0.
		originalPriceTV.setText(item.getOriginalPrice()+"元/份；");
		currentPriceTV.setText(item.getCurrentPrice()+"元/份");
		commentNumTV.setText("（"+item.getCommentCount()+"）");
	
		if(!StringUtil.isBlank(imgUrl)){
			String[] imgStrArray = imgUrl.split(",");
			// A string made only of commas splits into an empty array, so the whole string is then
			// passed as one name; a blank string shows no gallery at all.
			if(imgStrArray.length>0){
				initImgarea(imgStrArray);
			}else{
				initImgarea(new String[]{imgUrl});
			}
		}
		
		CommentBean bean = item.getComment();
		// With a comment the comment block is shown and the no-comment label hidden; without one
		// it is the reverse.
		if(bean!=null){
			String strImg = bean.getFromUserImage();
			if(strImg!=null&&strImg.length()>0){
				ImageFile img = new ImageFile("http://files.example/pub/"+strImg);
				// Caps the avatar at a third of the screen width and a quarter of its height.
				img.setMaxWidth(SystemConfig.screenWidth/3);
				img.setMaxHeight(SystemConfig.screenHeight/4);
				imageLoader.displayImage(img.getPath(), commentHeadIV);
			}
			
			commentNameTV.setText(bean.getFromUserName());
			commentTimeTV.setText(bean.getCreateDate());
			commentTV.setText(bean.getContent());
			scoreRB.setRating(bean.getScore());
			List<UserLabel> lableList = bean.getFromUserLabels();
			TagUtil tagUtil = new TagUtil();
			wyLabelIV.setScaleType(ImageView.ScaleType.FIT_XY);
			wyLabelIV.setImageResource(tagUtil.getSmallTagImg(1,lableList));
			levelIV.setScaleType(ImageView.ScaleType.FIT_XY);
			levelIV.setImageResource(tagUtil.getSmallTagImg(2,lableList));
			
			latestCommentRL.setVisibility(View.VISIBLE);
			noCommentTV.setVisibility(View.GONE);
		}else{
			latestCommentRL.setVisibility(View.GONE);
			noCommentTV.setVisibility(View.VISIBLE);
		}
		
		// The root becomes visible only after every field above has been set.
		rootLL.setVisibility(View.VISIBLE);
	}

	public void toastWrongMsg(QueryMasterDetailRsp mRsp) {
		loadingDialog.closeDialog();
		Toast.makeText(this, "查询商品详情失败："+mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
	}
}
