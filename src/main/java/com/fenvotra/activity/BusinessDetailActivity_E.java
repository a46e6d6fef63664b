/*
 * Shows one merchant's detail page for the serviceId passed in the launching intent. onCreate
 * binds the views, keeps the root hidden and creates the handler. onResume then sends a detail
 * query through the app's dispatcher, with a BusinessDetailHandler_E bound to this activity.
 * showDataView and the two toastWrongMsg overloads are the public entry points for the outcome,
 * and each closes the loading dialog that onResume opened. showDataView fills the header, the item
 * strip and the latest comment, then shows the root, and the click handlers pass the same
 * serviceId to the rating, comment list, promotion and item screens.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.comm.threads.QueryBusinessDetailSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.BusinessDetailHandler_E;
import com.fenvotra.model.common.BusinessDetailBean;
import com.fenvotra.model.common.ClassicItemBean;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.common.UserLabel;
import com.fenvotra.model.http.QueryBusinessDetailReq;
import com.fenvotra.model.http.QueryBusinessDetailRsp;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;
import com.fenvotra.util.TagUtil;

import java.util.List;

public class BusinessDetailActivity_E extends BaseActivity {
	
	private ImageView descriptionIV;
	private TextView titleTV;
	private RatingBar ratingRB;
	private TextView cardTV;
	private TextView locationTV;
	private TextView mobileTV;
	private TextView dynamicTV;
	private LinearLayout qualityGoodsLL;
	private TextView noGoodsTV;
	private TextView timeTV;
	private TextView descriptionTV;
	private ImageView wyLabelIV;
	private ImageView levelIV;
	
	private ImageView headIV;
	private TextView nameTV;
	
	private TextView commentTimeTV;
	private RatingBar scoreRB;
	
	private TextView commentNumTV;
	private TextView commentTV;
	private RelativeLayout latestCommentRL;
	private TextView noCommentTV;
	
	private LinearLayout ll_root;
	
	/**
	 * Created once in initData and reused by every query onResume sends; Android runs onCreate
	 * before the first onResume, so it always exists when a query is sent.
	 */
	private BusinessDetailHandler_E handler;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Empty until initData copies the "serviceId" extra; every query and every screen launched
	 * from here reuse this value.
	 */
	private String serviceId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_detail_e);
		initView();
		initData();
	}
	
	private void initView(){
		descriptionIV = (ImageView)findViewById(R.id.iv_description);
		titleTV = (TextView)findViewById(R.id.tv_title);
		ratingRB = (RatingBar)findViewById(R.id.rb_rating);
		cardTV = (TextView)findViewById(R.id.tv_card);
		locationTV = (TextView)findViewById(R.id.tv_location);
		mobileTV = (TextView)findViewById(R.id.tv_mobile);
		dynamicTV = (TextView)findViewById(R.id.tv_dyniamic);
		qualityGoodsLL = (LinearLayout)findViewById(R.id.ll_quality_goods);
		noGoodsTV = (TextView)findViewById(R.id.no_goods);
		timeTV = (TextView)findViewById(R.id.tv_time);
		descriptionTV = (TextView)findViewById(R.id.tv_description);
		wyLabelIV = (ImageView)findViewById(R.id.iv_wy);
		levelIV = (ImageView)findViewById(R.id.iv_user_level);
		headIV = (ImageView)findViewById(R.id.iv_head);
		nameTV = (TextView)findViewById(R.id.tv_name);
		commentTimeTV = (TextView)findViewById(R.id.tv_comment_time);
		scoreRB = (RatingBar)findViewById(R.id.rb_score);
		commentNumTV = (TextView)findViewById(R.id.tv_comment_num);
		commentTV = (TextView)findViewById(R.id.tv_comment);
		latestCommentRL = (RelativeLayout)findViewById(R.id.rl_latest_comment);
		noCommentTV = (TextView)findViewById(R.id.tv_no_comment);
		ll_root = (LinearLayout)findViewById(R.id.ll_root);
		// The whole page stays hidden until showDataView has filled it, so layout defaults are
		// never shown while the query runs.
		ll_root.setVisibility(View.GONE);
	}
	
	private void initData(){
		handler = new BusinessDetailHandler_E(this);
		// getExtras() is used without a check, so this screen must be started with an intent that
		// carries extras; a missing "serviceId" key leaves the field null.
		serviceId = this.getIntent().getExtras().getString("serviceId");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		QueryBusinessDetailReq mReq = new QueryBusinessDetailReq(serviceId);
		QueryBusinessDetailSource mSource = new QueryBusinessDetailSource(mReq, handler, getRequestID());
		FenvotraApp.Instance().dispatch(mSource);
		loadingDialog.showDialog();
	}

	public void onRateClick(View view){
		Intent intent = new Intent(this,BusinessRatingActivity_E.class);
		intent.putExtra("serviceId", serviceId);
		startActivity(intent);
	}
	
	public void onAllCommentClick(View view){
		Intent intent = new Intent(this,BusinessCommentListActivity_E.class);
		intent.putExtra("serviceId", serviceId);
		startActivity(intent);
	}
	
	public void onDynamicClick(View view){
		Intent intent = new Intent(this,BusinessDynamicInfoActivity.class);
		intent.putExtra("serviceId", serviceId);
		startActivity(intent);
	}

	public void onBackClick(View view) {
		finish();
	}
	
	public void onReadmeClick(View view){
		
	}

	public void onPhoneClick(View view) {
		// Dials whatever text showDataView put in the mobile field; ACTION_DIAL opens the dialer
		// with the number filled in and does not place the call.
		Uri uri = Uri.parse("tel:" + mobileTV.getText().toString());
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		startActivity(intent);
	}

	/**
	 * Used when no response is available; the overload below adds the description from the
	 * response head.
	 */
	public void toastWrongMsg() {
		loadingDialog.closeDialog();
		Toast.makeText(this, "查询商家详情失败", Toast.LENGTH_SHORT).show();
	}

	public void toastWrongMsg(QueryBusinessDetailRsp mRsp) {
		loadingDialog.closeDialog();
		Toast.makeText(this, "查询商家详情失败:"+mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
	}

	public void showDataView(QueryBusinessDetailRsp mRsp) {
		loadingDialog.closeDialog();
		BusinessDetailBean business = mRsp.getData();
		
		// A null or empty quality image name skips loading, leaving the image view as it was.
		String strImg = business.getQuaUrl();
		if(strImg!=null&&strImg.length()>0){
			ImageFile img = new ImageFile("http://files.example/pub/"+strImg);
			// Caps the decoded size at a third of the screen width and a quarter of its height,
			// e.g. 360 by 480 on a 1080 by 1920 screen.
			img.setMaxWidth(SystemConfig.screenWidth/3);
			img.setMaxHeight(SystemConfig.screenHeight/4);
			imageLoader.displayImage(img.getPath(), descriptionIV);
		}
		
		titleTV.setText(business.getServiceName());
		ratingRB.setRating(business.getAvgScore());
		// The one-card label is shown only when the flag is exactly "1"; any other value hides it.
		if(business.getIsOneCard().equals("1"))
			cardTV.setVisibility(View.VISIBLE);
		else
			cardTV.setVisibility(View.GONE);
		locationTV.setText(business.getAddress());
		mobileTV.setText(business.getMobile());
		dynamicTV.setText(business.getPromotionInfo());
		// Drops the rows from an earlier reply, since onResume can bring this method back more
		// than once.
		qualityGoodsLL.removeAllViews();
		
		
		// Each classic item becomes one inflated row with weight 1f, so the rows share the strip's
		// length equally.
		for (final ClassicItemBean item :business.getItems()) {
			View itemView = View.inflate(this, R.layout.classic_item_ex, null);
			ImageView goodsIV = (ImageView)itemView.findViewById(R.id.iv_good);
			// This local shadows the nameTV field inside the loop; after the loop nameTV again
			// means the commenter's name view.
			TextView nameTV = (TextView)itemView.findViewById(R.id.tv_name);
			TextView priceTV = (TextView)itemView.findViewById(R.id.tv_price);
			String imgUrl =item.getImageUrl();
			if(!StringUtil.isBlank(imgUrl)){
				// Only the first comma-separated image name is shown, e.g. "a.jpg,b.jpg" shows
				// a.jpg; a string made only of commas splits into an empty array, which the length
				// check skips.
				String[] strs = imgUrl.split(",");
				if (strs.length > 0) {
					strImg = strs[0];
					if(strImg!=null&&strImg.length()>0){
						ImageFile img = new ImageFile("http://files.example/pub/"+strImg);
						img.setMaxWidth(SystemConfig.screenWidth/3);
						img.setMaxHeight(SystemConfig.screenHeight/4);
						imageLoader.displayImage(img.getPath(), goodsIV);
					}
				}
			}
			
			nameTV.setText(item.getItemName());
			priceTV.setText(item.getCurrentPrice() + "元/份");
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
			itemView.setLayoutParams(params);
			// The listener captures the final loop item, so each row opens the item screen with
			// its own itemId plus this merchant's serviceId.
			itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(BusinessDetailActivity_E.this, BusinessItemDetailActivity.class);
					intent.putExtra("itemId", item.getItemId());
					intent.putExtra("serviceId", serviceId);
					startActivity(intent);
				}
			});

			qualityGoodsLL.addView(itemView);
		}
		
		// The empty label is shown when the list is empty and hidden otherwise.
		if(business.getItems().size()==0){
			noGoodsTV.setVisibility(View.VISIBLE);
		}else{
			noGoodsTV.setVisibility(View.GONE);
		}
		
		timeTV.setText(business.getServiceTime());
		descriptionTV.setText(business.getDescription());
		// Wraps the count in full-width parentheses, e.g. 12 becomes "（12）".
		commentNumTV.setText("（"+business.getCommentCount()+"）");
		CommentBean bean = business.getComment();
		// Both branches set all three comment views, so a later refresh can switch between the
		// comment block and the no-comment label in either direction.
		if(bean!=null){
			strImg = bean.getFromUserImage();
			if(strImg!=null&&strImg.length()>0){
				ImageFile img = new ImageFile("http://files.example/pub/"+strImg);
				img.setMaxWidth(SystemConfig.screenWidth/3);
				img.setMaxHeight(SystemConfig.screenHeight/4);
				imageLoader.displayImage(img.getPath(), headIV);
			}
			
			nameTV.setText(bean.getFromUserName());
			commentTimeTV.setText(bean.getCreateDate());
			commentTV.setText(bean.getContent());
			List<UserLabel> lableList = bean.getFromUserLabels();
			TagUtil tagUtil = new TagUtil();
			wyLabelIV.setScaleType(ImageView.ScaleType.FIT_XY);
			// getSmallTagImg is asked with 1 for this label view and with 2 for the level view
			// below, both from the same commenter label list.
			wyLabelIV.setImageResource(tagUtil.getSmallTagImg(1,lableList));
			levelIV.setScaleType(ImageView.ScaleType.FIT_XY);
			levelIV.setImageResource(tagUtil.getSmallTagImg(2,lableList));
			scoreRB.setRating(bean.getScore());
			
			latestCommentRL.setVisibility(View.VISIBLE);
			commentTV.setVisibility(View.VISIBLE);
			noCommentTV.setVisibility(View.GONE);
		}else{
			latestCommentRL.setVisibility(View.GONE);
			commentTV.setVisibility(View.GONE);
			noCommentTV.setVisibility(View.VISIBLE);
		}
		
		ll_root.setVisibility(View.VISIBLE);
	}

}
