/*
 * Shows one staff member's profile, passed in as a serialized StaffItem extra, lets the user like
 * that member once and lists their latest comments. onCreate fills the header, like button and
 * avatar from that item, and every onResume asks for the comment list again. Both the comment
 * reply and the like reply come back through mHandler, told apart by message code. Leaving by the
 * back button or the back key reports through setResult whether a like succeeded, so the calling
 * screen can decide whether to reload.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.aldemex.activity.R;
import com.fenvotra.adapter.CommonCommentAdapter;
import com.fenvotra.comm.threads.StaffAddLikeSource;
import com.fenvotra.comm.threads.StaffCommentListQuerySource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.common.StaffItem;
import com.fenvotra.model.http.StaffAddLikeReq;
import com.fenvotra.model.http.StaffAddLikeRsp;
import com.fenvotra.model.http.StaffCommentListReq;
import com.fenvotra.model.http.StaffCommentListRsp;
import com.fenvotra.util.CommentUtil;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.ImageUtil;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.StaffUtil;
import com.fenvotra.view.RefreshListView2;

import java.util.ArrayList;
import java.util.List;

public class StaffDetailActivity extends BaseActivity {

	private ImageView ivStaffHead = null;
	private ImageView ivIconLike = null;
	private TextView tvLike = null;
	private TextView tvLikeNumber = null;
	private TextView tvName = null;
	private TextView tvJob = null;
	private TextView tvCommentNumber = null;
	private RefreshListView2 listView;
	private CommonCommentAdapter adapter;
	private LinearLayout llBtnLike = null;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Comment rows for this page; refreshData empties it in place and onFreshDataRsp replaces it
	 * with the parsed reply.
	 */
	private List<CommentBean> data = new ArrayList<CommentBean>();
	private StaffItem itemData;
	private CommentUtil commentUtil = new CommentUtil();

	/**
	 * Whether the like button is active; it starts from the item's isCanBelaud and turns false
	 * after a successful like, after which onClickAddLike does nothing.
	 */
	private boolean canAddLike = false;
	/**
	 * Like count on screen, seeded from the item and raised by one locally on success instead of
	 * being read back from the server, e.g. 5 becomes 6.
	 */
	private int nLikeNumber = 0;
	/**
	 * Set once a like succeeds; returnWithState turns it into the "yes" or "no" result extra.
	 */
	private boolean needUpdateList = false;

	// 1: 评论列表返回, 2: 点赞返回
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.what is the code given to each request source, 1 from refreshData and 2 from
			// onClickAddLike, and msg.obj is cast to the reply type for that code.
			switch (msg.what) {
			case 1:
				onFreshDataRsp((StaffCommentListRsp) msg.obj);
				break;
			case 2:
				onAddLikeRsp((StaffAddLikeRsp) msg.obj);
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_staff_detail);
		// Order matters: initParams must fill itemData before initData reads it, and initView must
		// find the views before initData writes to them.
		initParams();
		initView();
		initData();

	}

	private void initParams() {
		// The key must match the one StaffListActivity uses; a missing extra leaves itemData null
		// and the next line throws.
		itemData = (StaffItem) getIntent().getSerializableExtra("StaffItem");
		canAddLike = itemData.isCanBelaud();
		nLikeNumber = itemData.getBelaudCount();
	}

	private void initView() {

		ivStaffHead = (ImageView) findViewById(R.id.iv_staff_head);
		ivIconLike = (ImageView) findViewById(R.id.iv_like);
		tvLike = (TextView) findViewById(R.id.tv_like);
		tvLikeNumber = (TextView) findViewById(R.id.tv_like_number);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvJob = (TextView) findViewById(R.id.tv_job);
		tvCommentNumber = (TextView) findViewById(R.id.tv_comment_number);
		listView = (RefreshListView2) findViewById(R.id.lv_comment);
		llBtnLike = (LinearLayout) findViewById(R.id.ll_btn_like);

	}

	private void initLikeState() {
		// Redraws the count, icon, label color and button background, and is called again after a
		// successful like so the disabled look appears without reloading.
		tvLikeNumber.setText(nLikeNumber + "");
		if (canAddLike) {
			ivIconLike.setScaleType(ImageView.ScaleType.FIT_XY);
			ivIconLike.setBackgroundResource(R.drawable.icon_like_large);

			tvLike.setTextColor(getResources().getColor(R.color.white));

			llBtnLike.setBackgroundResource(R.drawable.btn_style_common_normal);
		} else {
			ivIconLike.setScaleType(ImageView.ScaleType.FIT_XY);
			ivIconLike.setBackgroundResource(R.drawable.icon_like_large_disable);

			tvLike.setTextColor(getResources().getColor(R.color.text_light_gray));
			
			llBtnLike.setBackgroundResource(R.drawable.btn_style_common_disable);
		}

	}

	private void initData() {
		tvName.setText(itemData.getUserName());
		tvJob.setText("( " + itemData.getServiceType() + " )");
		tvCommentNumber.setText("( " + itemData.getCommentCount() + " )");
		initLikeState();
		adapter = new CommonCommentAdapter(StaffDetailActivity.this, data);
		listView.setAdapter(adapter);
		initHead();
	}

	private void initHead() {
		// No avatar request is made for a null or empty image path, so the layout's default image
		// stays.
		if (itemData.getImageUrl() != null && itemData.getImageUrl().length() > 0) {
			ImageFile img = new ImageFile("http://images.example/pub/" + itemData.getImageUrl());
			// The requested size is capped at a third of the screen width and a quarter of the
			// screen height from SystemConfig.
			img.setMaxWidth(SystemConfig.screenWidth / 3);
			img.setMaxHeight(SystemConfig.screenHeight / 4);
			ivStaffHead.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLoader.displayImage(img.getPath(), ivStaffHead, new ImageLoadingListener() {

				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					// The loaded bitmap is replaced on the view by a rounded copy of it.
					Bitmap bitmap = ImageUtil.toRoundBitmap(loadedImage);
					ivStaffHead.setImageBitmap(bitmap);
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {

				}

			});
		}
	}

	private void refreshData() {
		loadingDialog.showDialog();
		
		// Clearing in place keeps the same list object the adapter was built with.
		if (data != null) {
			data.removeAll(data);
		}
		
		// Asks for this member's comments with the arguments 0, 10 and 1; the reply arrives on
		// mHandler as code 1.
		StaffCommentListReq req = new StaffCommentListReq(itemData.getAccount(), 0, 10, 1);
		FenvotraApp.Instance().dispatch(new StaffCommentListQuerySource(mHandler, 1, req));
	}

	/********************** 处理数据返回 ********************/

	public void onFreshDataRsp(StaffCommentListRsp rsp) {
		loadingDialog.closeDialog();

		LogUtil.d("StaffDetailActivity: onFreshDataRsp");

		// On an empty or failed reply, the comment rows and count already on screen stay as they
		// were, including when getList() is null.
		if (rsp != null && rsp.getData() != null && rsp.getData().getList() != null
				&& rsp.getData().getList().size() > 0) {
			// A reply with rows rebuilds ll_comment_list by hand, one inflated view per comment,
			// then shows the total count from the reply.
			data = StaffUtil.parseCommentBean(rsp.getData().getList());
			LinearLayout ll = (LinearLayout) findViewById(R.id.ll_comment_list);
			ll.removeAllViews();
			for (CommentBean bean : data) {
				RelativeLayout rlItem = commentUtil.inflateCommentItem(bean, StaffDetailActivity.this);
				ll.addView(rlItem);
			}
			tvCommentNumber.setText("( " + rsp.getData().getTotalCount() + " )");
		}
	}

	public void onAddLikeRsp(StaffAddLikeRsp rsp) {
		loadingDialog.closeDialog();

		// Any code other than "000" counts as failure and shows the server's message; a null reply
		// only closes the dialog.
		if (rsp == null || !rsp.getHead().getCode().equals("000")) {
			if (rsp != null) {
				Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
			}
		} else {
			canAddLike = false;
			needUpdateList = true; // 点赞成功，需要刷新列表界面
			nLikeNumber++;
			initLikeState();
			Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
		}
	}

	/******************** 按钮点击事件 ********************/

	public void onClickMoreComment(View view) {
		Intent intent = new Intent(StaffDetailActivity.this, StaffCommentActivity.class);
		intent.putExtra("account", itemData.getAccount());
		startActivity(intent);
	}

	public void onClickAddLike(View view) {
		// Nothing happens once the like is used or not allowed; visitors get the register prompt
		// instead of a request.
		if (canAddLike) {
			if (FenvotraApp.Instance().isVisitor()) {
				showRegisterDialog();
			} else {
				loadingDialog.showDialog();

				StaffAddLikeReq req = new StaffAddLikeReq(itemData.getAccount(), getUserID());
				FenvotraApp.Instance().dispatch(new StaffAddLikeSource(mHandler, 2, req));
			}
		}
	}

	public void onBackClick(View view) {
		returnWithState();
	}

	/********************** 系统辅助函数 ********************/

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean res = false;

		// The back key is consumed here, returning true, so the result extra is set before the
		// screen closes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnWithState();
			res = true;
		} else {
			res = super.onKeyUp(keyCode, event);
		}

		return res;
	}
	
	private void returnWithState() {
		// StaffListActivity.onActivityResult reads this extra and reloads its list only on "yes".
		Intent data=new Intent();
		
    	if (needUpdateList) {
    		data.putExtra("needUpdateList","yes");
    	} else {
    		data.putExtra("needUpdateList","no");
        }    	
    	setResult(RESULT_OK, data);
    	
    	finish();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 不管是否点赞，都刷新评论列表
		refreshData();
	}
}
