/*
 * Shows one provider's detail page and is the jumping-off point for calling, ordering and
 * reviewing. onCreate reads the itemId and serviceId extras and binds the views with the root
 * layout hidden. Every onResume sends a detail query through the app dispatcher. onLoadingFinish
 * takes a successful response: it fills the texts, ratings, images and latest comment, keeps the
 * name, item name, price, description and image list for the order screen, and then reveals the
 * page. toastWrongMsg reports a failed query.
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
import com.fenvotra.comm.threads.QueryMasterDetailSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.QueryMasterDetailHandler;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.common.MaserDetailBean;
import com.fenvotra.model.common.UserLabel;
import com.fenvotra.model.http.QueryMasterDetailReq;
import com.fenvotra.model.http.QueryMasterDetailRsp;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;
import com.fenvotra.util.TagUtil;

import java.util.List;

/**
 * 大厨详情
 * 
 */
public class CommunityMasterDetailActivity extends BaseActivity {

	/** 处理器 */
	private QueryMasterDetailHandler handler;

	/** 名字、电话、技能、价格、服务内容 */
	private TextView nameTV, firstNameTV, phoneTV, skillTV, priceTV,
			descriptionTV;

	/** 介绍图片、头像 */
	private ImageView descriptionIV, headIV;
	/**
	 * skillRB shows the provider's average score; scoreRB shows the score of the latest comment.
	 */
	private RatingBar skillRB, scoreRB;

	/** 最新评论区、没有评论时显示的文字 */
	private RelativeLayout latestCommentRL;
	private TextView commentTimeTV, commentTV,noCommentTV;

	/** 项目编号、服务编号 */
	private String itemId = "", serviceId = "";
	/**
	 * Stays 0 until a response arrives, then is forwarded unchanged as a double extra to the order
	 * screen.
	 */
	private double price = 0d;
	/** 大厨名字和项目名字和服务内容*/
	private String masterName = "", itemName = "",description="";

	/**最新评论人头像，标签，等级,名字，评论数*/
	private ImageView commentHeadIV,wyLabelIV,levelIV;
	private TextView commentNameTV,commentNumTV;
	/** 图片地址 */
	private String imgUrl = "";
	
	private LinearLayout rootLL;
	
	 protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_master_detail);
		handler = new QueryMasterDetailHandler(this);
		// The launching intent must carry extras, because getExtras() is dereferenced directly.
		itemId = this.getIntent().getExtras().getString("itemId");
		serviceId = this.getIntent().getExtras().getString("serviceId");
		// Views are bound here, before onResume sends the query, so they exist when the response
		// is applied.
		initView();

	}

	/** 初始化数据 */
	private void initData() {
		// With a blank item id no request is sent, and the page stays hidden behind the toast.
		if (!StringUtil.isBlank(itemId)) {
			QueryMasterDetailReq mReq = new QueryMasterDetailReq(itemId);
			QueryMasterDetailSource mSource = new QueryMasterDetailSource(mReq,
					handler, getRequestID());
			FenvotraApp.Instance().dispatch(mSource);
			// The dialog is closed again by onLoadingFinish or toastWrongMsg.
			loadingDialog.showDialog();
		} else {
			Toast.makeText(this, "查询详情失败", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Querying on every resume reloads the comment count and latest comment after returning
		// from the rating or comment screens.
		initData();
	}

	private void initView() {
		nameTV = (TextView) findViewById(R.id.tv_name);
		firstNameTV = (TextView) findViewById(R.id.tv_first_name);
		phoneTV = (TextView) findViewById(R.id.tv_phone);
		skillTV = (TextView) findViewById(R.id.tv_skill);
		priceTV = (TextView) findViewById(R.id.tv_price);
		descriptionIV = (ImageView) findViewById(R.id.iv_description);
		headIV = (ImageView) findViewById(R.id.iv_small_head);
		descriptionTV = (TextView) findViewById(R.id.tv_description);
		latestCommentRL = (RelativeLayout) findViewById(R.id.rl_latest_comment);
		commentTimeTV = (TextView) findViewById(R.id.tv_comment_time);
		commentTV = (TextView) findViewById(R.id.tv_comment);
		skillRB = (RatingBar) findViewById(R.id.rb_skill);
		scoreRB = (RatingBar) findViewById(R.id.rb_score);
		wyLabelIV = (ImageView) findViewById(R.id.iv_wy);
		levelIV = (ImageView) findViewById(R.id.iv_user_level);
		commentNumTV = (TextView) findViewById(R.id.tv_comment_num);
		noCommentTV = (TextView) findViewById(R.id.tv_no_comment);
		commentHeadIV = (ImageView) findViewById(R.id.iv_head);
		commentNameTV = (TextView) findViewById(R.id.tv_comment_name);
		rootLL = (LinearLayout) findViewById(R.id.ll_root);
		// Kept hidden until onLoadingFinish has data, so an empty layout is never shown.
		rootLL.setVisibility(View.GONE);
	}

	/** 返回点击调用 */
	public void onBackClick(View view) {
		this.finish();
	}

	/** 电话点击调用 */
	public void onPhoneClick(View view) {
		// Dials whatever text phoneTV currently holds, which is the mobile number from the last
		// response.
		Uri uri = Uri.parse("tel:" + phoneTV.getText().toString());
		// 根据intent构建用户动作对象
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		// 发起这个动作
		startActivity(intent);
	}

	/** 立即下单点击调用 */
	public void onOrderClick(View view) {
		
		// Sends the values cached by the last onLoadingFinish; before any response they are empty
		// strings and 0.
		Intent intent = new Intent(this, CommunityOrderConfirmActivity.class);
		intent.putExtra("itemId", itemId);
		intent.putExtra("serviceId", serviceId);
		intent.putExtra("masterName", masterName);
		intent.putExtra("itemName", itemName);
		intent.putExtra("description", description);
		intent.putExtra("imgUrl", imgUrl);
		intent.putExtra("price", price);
		startActivity(intent);
	}

	/** 评论点击调用 */
	public void onRateClick(View view) {
		Intent intent = new Intent(this, CommunityMasterRatingActivity.class);
		intent.putExtra("itemId", itemId);
		// A fixed order id of 0 is sent; the rating screen reads it with getInt.
		intent.putExtra("orderId",
				0);
		startActivity(intent);
	}

	@SuppressWarnings("deprecation")
	public void onLoadingFinish(QueryMasterDetailRsp mRsp) {
		loadingDialog.closeDialog();
		// If the response or its data is null, only the dialog closes and the page stays hidden.
		if (null != mRsp && null != mRsp.getData()) {
			MaserDetailBean master = mRsp.getData();
			masterName = master.getUserName();
			nameTV.setText(masterName);
			firstNameTV.setText(masterName);
			itemName = master.getItemName();
			skillTV.setText(itemName);
			skillRB.setRating(master.getAvgScore());
			price = master.getCurrentPrice();
			// The double is concatenated as is, e.g. 88 becomes "￥88.0".
			priceTV.setText("￥" + price);
			phoneTV.setText(master.getMobile());
			description = master.getDescription();
			commentNumTV.setText("（"+ master.getCommentCount()+"）");
			descriptionTV.setText(description);
			
			imgUrl = master.getImageUrl();
			String imgStr = imgUrl;
			if (!StringUtil.isBlank(imgStr)) {
				// For example, "a.jpg,b.jpg" gives "a.jpg" as the first entry; a string starting
				// with a comma gives an empty first entry, so no image is loaded.
				String[] strs = imgStr.split(",");
				String strImg = strs[0];
				if (null != strImg && strImg.length() > 0) {
					ImageFile img = new ImageFile("http://images.example/pub/" + strImg);
					// Caps the decoded size at a third of the screen width and a quarter of its
					// height, e.g. 360 by 480 on a 1080 by 1920 screen.
					img.setMaxWidth(SystemConfig.screenWidth / 3);
					img.setMaxHeight(SystemConfig.screenHeight / 4);
					imageLoader.displayImage(img.getPath(), descriptionIV);
				}
			}
			
			// strImg is reused for the provider's head image and then for the commenter's head
			// image.
			String strImg = master.getUserImage();
			if (null != strImg && strImg.length() > 0) {
				ImageFile img = new ImageFile("http://images.example/pub/" + strImg);
				img.setMaxWidth(SystemConfig.screenWidth / 3);
				img.setMaxHeight(SystemConfig.screenHeight / 4);
				imageLoader.displayImage(img.getPath(), headIV);
			}
			
			// With no latest comment, the comment block is swapped for the "no comment" text.
			CommentBean bean = master.getComment();
			if (null != bean) {
				strImg = bean.getFromUserImage();
				if (null != strImg && strImg.length() > 0) {
					ImageFile img = new ImageFile("http://images.example/pub/" + strImg);
					img.setMaxWidth(SystemConfig.screenWidth / 3);
					img.setMaxHeight(SystemConfig.screenHeight / 4);
					imageLoader.displayImage(img.getPath(), commentHeadIV);
				}
				commentNameTV.setText(bean.getFromUserName());
				commentTimeTV.setText(bean.getCreateDate());
				commentTV.setText(bean.getContent());
				scoreRB.setRating(bean.getScore());
				List<UserLabel> lableList = bean.getFromUserLabels();
				TagUtil tagUtil = new TagUtil();
				// 1：物业标签，2：等级标签
				wyLabelIV.setScaleType(ImageView.ScaleType.FIT_XY);
				wyLabelIV.setImageResource(tagUtil
						.getSmallTagImg(1, lableList));
				levelIV.setScaleType(ImageView.ScaleType.FIT_XY);
				levelIV.setImageResource(tagUtil
						.getSmallTagImg(2, lableList));
				latestCommentRL.setVisibility(View.VISIBLE);
				commentTV.setVisibility(View.VISIBLE);
				noCommentTV.setVisibility(View.GONE);
			} else {
				latestCommentRL.setVisibility(View.GONE);
				commentTV.setVisibility(View.GONE);
				noCommentTV.setVisibility(View.VISIBLE);
			}
			rootLL.setVisibility(View.VISIBLE);
		}
	}

	/**查询详情失败提示信息 */
	public void toastWrongMsg(QueryMasterDetailRsp mRsp) {
		loadingDialog.closeDialog();
		// Expects the failed response and its head to be non-null.
		Toast.makeText(this, "查询详情失败:" + mRsp.getHead().getDescribe(),
				Toast.LENGTH_SHORT).show();
	}

	/** 全部点击调用 */
	public void onAllCommentClick(View view) {
		Intent intent = new Intent(this, MasterComentListActivity.class);
		intent.putExtra("itemId", itemId);
		startActivity(intent);
	}
}
