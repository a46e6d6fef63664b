/*
 * Shows one store's detail screen: a header with its image, address and a life bar, a list of its
 * latest comments, and buttons to cut, add, send flowers, throw eggs or comment. onCreate reads
 * the store from the intent, builds the header and footer, and asks the server how many cuts and
 * adds the user has left. onResume reloads the comment list. The buttons send evaluate requests
 * through the app's dispatcher with BusinessDetailHandler. The onClickFinished and onLoadFinished
 * overloads take the responses and redraw the header through refreshLiveView, which also clears
 * the isCutting and isAdding guards the cut and add buttons set.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.CommonCommentAdapter;
import com.fenvotra.comm.threads.StoreCommentListSource;
import com.fenvotra.comm.threads.StoreEvaluateSource;
import com.fenvotra.comm.threads.StoreEvaluateValidSource;
import com.fenvotra.handler.BusinessDetailHandler;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.http.StoreCommentListReq;
import com.fenvotra.model.http.StoreCommentListRsp;
import com.fenvotra.model.http.StoreEvaluateReq;
import com.fenvotra.model.http.StoreEvaluateRsp;
import com.fenvotra.model.http.StoreEvaluateValidReq;
import com.fenvotra.model.http.StoreEvaluateValidRsp;
import com.fenvotra.model.http.StoreListQueryRsp;
import com.fenvotra.util.CommentUtil;
import com.fenvotra.util.ImageFile;
import com.fenvotra.view.InfoDialog;
import com.fenvotra.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情
 */
public class BusinessDetailActivity extends BaseActivity {

	/**
	 * Sent as the "source" extra when showOwnerDialog opens VerificationActivity.
	 */
	public static final int OWNER_SOURCE = 101;
	public static final int CARD_HOLDER_SOURCE = 102;
	/**
	 * Page size of the comment list request, sent as the string "10".
	 */
	private final int MAX_SIZE = 10;
	private View header;
	private View footer;
	private ListView list;
	private BusinessDetailHandler handler;
	private LayoutInflater inflater;
	private LoadingDialog loading;
	/**
	 * The adapter is given this same list, so onLoadFinished refills it in place and then calls
	 * notifyDataSetChanged.
	 */
	private List<CommentBean> data = new ArrayList<CommentBean>();
	private CommonCommentAdapter adapter;
	private StoreListQueryRsp.StoreItem business;
	/**
	 * Remaining cut and add counts. They start at 0, so a cut or add tap shows the "used up"
	 * dialog until a validity or evaluate response has set them.
	 */
	private int leftCutValue;
	private int leftAddValue;
	/**
	 * Set after any successful evaluation; onBackClick turns it into RESULT_OK so the caller knows
	 * the store changed.
	 */
	private boolean reload = false;
	/**
	 * Store state read once from the intent, 1 meaning alive. Later responses are compared with
	 * it, and it picks which header branch refreshLiveView fills.
	 */
	private int alive;
	/**
	 * While true, further cut or add taps do nothing until a response or the dialog's button
	 * clears the guard.
	 */
	private boolean isCutting = false;
	private boolean isAdding = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_detail);
		// initParams must run first, because initPage reads business, inflater, adapter and
		// handler.
		initParams();
		initPage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on the first show too, so the comment list is fetched both at start and after
		// returning from another screen.
		loading();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back key press gives the same result code as the on-screen back button before the
		// default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackClick(null);
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initParams() {
		loading = new LoadingDialog(this, R.style.LoadingDialog);
		inflater = LayoutInflater.from(this);
		handler = new BusinessDetailHandler(this);
		adapter = new CommonCommentAdapter(this, data);
		// The caller must put the store under the "business" extra; every later step reads it.
		business = (StoreListQueryRsp.StoreItem) getIntent().getSerializableExtra("business");
		leftCutValue = 0;
		leftAddValue = 0;
		// getInteger turns a missing or non-numeric value into 0, so anything but a number reads
		// as not alive.
		alive = getInteger(business.getIsAlive());
	}

	private void initPage() {
		((TextView) findViewById(R.id.tv_title)).setText(business
				.getBusinessName());
		list = (ListView) findViewById(R.id.lv_list);
		if (business.getIsAlive().equals("1")) {
			header = inflater.inflate(R.layout.layout_business_detail_live_top,
					null);
			((ProgressBar) header.findViewById(R.id.pb_value))
					.setProgress(getInteger(business.getLifeCount()));
			((TextView) header.findViewById(R.id.tv_value)).setText("血量"
					+ business.getLifeCount() + "滴");
		} else {
			// A dead store shows its collected blood as secondary progress only. For example,
			// lifeCount "35" gives secondary progress 35 and the text "还需65滴即可复活".
			header = inflater.inflate(R.layout.layout_business_detail_die_top,
					null);
			int value = getInteger(business.getLifeCount());
			ProgressBar bar = ((ProgressBar) header.findViewById(R.id.pb_value));
			bar.setProgress(0);
			bar.setSecondaryProgress(value);
			((TextView) header.findViewById(R.id.tv_value)).setText("还需"
					+ (100 - value) + "滴即可复活");
		}
		ImageView image = (ImageView) header.findViewById(R.id.iv_image);
		String url = business.getBusinessImgUrl();
		// The image is loaded only for a non-empty path; the path is placed between a fixed base
		// and a size suffix, drawn with rounded corners at 80 by 80.
		if (url != null && url.length() > 0) {
			ImageFile file = new ImageFile("http://app-images.example/anno" + url
					+ "!m100x100.jpg");
			file.setCorner(true);
			file.setWidth(80);
			file.setHeight(80);
			imageLoader.displayImage(file.getPath(), image);
		}

		((TextView) header.findViewById(R.id.tv_address)).setText(business
				.getBusinessAddress());
		// Header and footer are added as non-selectable before setAdapter. The footer stays hidden
		// until a comment list with entries arrives.
		list.addHeaderView(header, null, false);
		footer = inflater.inflate(R.layout.layout_business_detail_bottom, null);
		list.addFooterView(footer, null, false);
		footer.setVisibility(View.GONE);
		list.setAdapter(adapter);
		// Fetches the remaining cut and add counts; the answer comes back through
		// onLoadFinished(StoreEvaluateValidRsp).
		FenvotraApp.Instance().dispatch(
				new StoreEvaluateValidSource(handler, getRequestID(),
						new StoreEvaluateValidReq(business.getBusinessId(),
								getUserID())));
	}

	private void loading() {
		loading.show();
		FenvotraApp.Instance().dispatch(
				new StoreCommentListSource(handler, getRequestID(),
						new StoreCommentListReq(business.getBusinessId(), "0",
								"", "", "1", String
										.valueOf(MAX_SIZE))));
	}

	/**
	 * Checks in order: a cut already pending, then login, then owner verification, and only then
	 * the remaining count.
	 */
	public void onCutClick(View view) {
		if (!isCutting) {
			if (!isLogin()) {
				showRegisterDialog();
			} else if (!checkIsOwner()) {
				showOwnerDialog();
			} else {
				isCutting = true;
				if (leftCutValue < 1) {
					final InfoDialog infoDialog = new InfoDialog(this);
					infoDialog.setMessage("您的次数已用光，不能再次操作");
					infoDialog.setOnPositiveListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							infoDialog.dismiss();
							isCutting = false;
						}
					});
					infoDialog.show();
				} else {
					// The local count drops before the server answers. A failed answer in
					// onClickFinished requests the real counts again.
					leftCutValue--;
					loading.show();
					FenvotraApp.Instance().dispatch(
							new StoreEvaluateSource(handler,
									getRequestID(), new StoreEvaluateReq(
											business.getBusinessId(),
											getUserID(), "1")));
				}
			}
		}
	}

	public void onAddClick(View view) {
		if (!isAdding) {
			if (!isLogin()) {
				showRegisterDialog();
			} else if (!checkIsOwner()) {
				showOwnerDialog();
			} else {
				isAdding = true;
				if (leftAddValue < 1) {
					final InfoDialog infoDialog = new InfoDialog(this);
					infoDialog.setMessage("您的次数已用光，不能再次操作");
					infoDialog.setOnPositiveListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							infoDialog.dismiss();
							isAdding = false;
						}
					});
					infoDialog.show();
				} else {
					leftAddValue--;
					loading.show();
					FenvotraApp.Instance().dispatch(
							new StoreEvaluateSource(handler,
									getRequestID(), new StoreEvaluateReq(
											business.getBusinessId(),
											getUserID(), "2")));
				}
			}
		}
	}

	/**
	 * Unlike cut and add, this needs only a login: it has no owner check, count or pending guard.
	 */
	public void onUpClick(View view) {
		if (!isLogin()) {
			showRegisterDialog();
		} else {
			loading.show();
			FenvotraApp.Instance().dispatch(
					new StoreEvaluateSource(handler, getRequestID(),
							new StoreEvaluateReq(business.getBusinessId(),
									getUserID(), "3")));
		}
	}

	public void onDownClick(View view) {
		if (!isLogin()) {
			showRegisterDialog();
		} else {
			loading.show();
			FenvotraApp.Instance().dispatch(
					new StoreEvaluateSource(handler, getRequestID(),
							new StoreEvaluateReq(business.getBusinessId(),
									getUserID(), "4")));
		}
	}

	public void onCommentClick(View view) {
		if (!isLogin()) {
			showRegisterDialog();
		} else {
			// Passes the store's id and name so the comment list screen can load and title it.
			Intent intent = new Intent(this, BusinessCommentListActivity.class);
			intent.putExtra("businessId", business.getBusinessId());
			intent.putExtra("businessName", business.getBusinessName());
			startActivity(intent);
		}
	}

	public void onClickFinished(StoreEvaluateRsp rsp) {
		if (loading.isShowing()) {
			loading.dismiss();
		}
		// Only the head code "000" counts as success. On failure both guards are cleared and the
		// counts are reloaded, since a cut or add already lowered its local count.
		if (!rsp.getHead().getCode().equals("000")) {
			Toast.makeText(this, rsp.getHead().getDescribe(),
					Toast.LENGTH_SHORT).show();
			isCutting = false;
			isAdding = false;
			FenvotraApp.Instance().dispatch(
					new StoreEvaluateValidSource(handler, getRequestID(),
							new StoreEvaluateValidReq(business.getBusinessId(),
									getUserID())));
		} else {
			// Marks the store as changed so that leaving the screen returns RESULT_OK.
			reload = true;
			StoreEvaluateRsp.StoreEvaluateData data = rsp.getData();
			refreshLiveView(data.getLeftRejectCount(), data.getRejectCount(),
					data.getLeftRecoverCount(), data.getRecoverCount(),
					data.getAllLaudCount(), data.getAllStampCount(),
					data.getIsAlive(), data.getLifeCount(),
					data.getAllCommentCount(), data.getAllRejectCount(),
					data.getAllRecoverCount());
		}
	}

	/**
	 * Answer to the validity request sent from initPage or after a failed evaluation; it fills the
	 * remaining counts.
	 */
	public void onLoadFinished(StoreEvaluateValidRsp rsp) {
		if (loading.isShowing()) {
			loading.dismiss();
		}
		if (!rsp.getHead().getCode().equals("000")) {
			Toast.makeText(this, rsp.getHead().getDescribe(),
					Toast.LENGTH_SHORT).show();
		} else {
			StoreEvaluateValidRsp.StoreEvaluateValidData data = rsp.getData();
			refreshLiveView(data.getLeftRejectCount(), data.getRejectCount(),
					data.getLeftRecoverCount(), data.getRecoverCount(),
					data.getAllLaudCount(), data.getAllStampCount(),
					data.getIsAlive(), data.getLifeCount(),
					data.getAllCommentCount(), data.getAllRejectCount(),
					data.getAllRecoverCount());
		}
	}

	private void refreshLiveView(int leftCutValue, int cutValue,
			int leftAddValue, int addValue, int upValue, int downValue,
			int isAlive, int bloodValue, int totalCommentCount,
			int totalCutValue, int totalAddValue) {

		// Clearing both guards here is what lets the cut and add buttons fire again; it runs on
		// every successful evaluate or validity response; a failed evaluate clears them itself
		// and asks for the remaining counts again.
		isCutting = false;
		isAdding = false;
		// When the server's state differs from the state the screen opened with, a toast names the
		// new state and the screen finishes with RESULT_OK. The view updates below still run.
		if (alive != isAlive) {
			if (isAlive == 1) {
				Toast.makeText(this, "血量充足，已复活", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "已无血量，被砍死", Toast.LENGTH_LONG).show();
			}
			setResult(RESULT_OK);
			finish();
		}
		this.leftCutValue = leftCutValue;
		this.leftAddValue = leftAddValue;
		// Uses the opening state rather than isAlive, so the fields filled match the header layout
		// inflated in initPage.
		if (alive == 1) {
			((ProgressBar) header.findViewById(R.id.pb_value))
					.setProgress(bloodValue);
			((TextView) header.findViewById(R.id.tv_value)).setText("血量"
					+ bloodValue + "滴");
			((TextView) header.findViewById(R.id.tv_cut))
					.setText("共砍" + totalCutValue + "次");
			((TextView) header.findViewById(R.id.tv_add))
					.setText("共加" + totalAddValue + "滴");
			((TextView) header.findViewById(R.id.tv_cut_left))
					.setText(String.valueOf(leftCutValue));
			((TextView) header.findViewById(R.id.tv_add_left))
					.setText(String.valueOf(leftAddValue));
			((TextView) header.findViewById(R.id.tv_up))
					.setText("送鲜花\r\n（" + upValue + "）");
			((TextView) header.findViewById(R.id.tv_down))
					.setText("扔鸡蛋\r\n （" + downValue + "）");
			((TextView) header.findViewById(R.id.tv_comment))
					.setText("写评论\r\n （" + totalCommentCount + "）");
		} else {
			ProgressBar bar = ((ProgressBar) header.findViewById(R.id.pb_value));
			bar.setProgress(0);
			bar.setSecondaryProgress(bloodValue);
			((TextView) header.findViewById(R.id.tv_value)).setText("还需"
					+ (100 - bloodValue) + "滴即可复活");
			((TextView) header.findViewById(R.id.tv_add_left))
					.setText("本月还可加" + leftAddValue + "次");
		}
		((TextView) footer.findViewById(R.id.tv_comment_name))
				.setText("查看全部评论 （" + totalCommentCount + "）");
	}

	/**
	 * Any parse failure, including null or "12a", yields 0.
	 */
	private int getInteger(String value) {
		int i = 0;
		try {
			i = Integer.parseInt(value);
		} catch (Exception e) {
		}
		return i;
	}

	@Override
	protected void showRegisterDialog() {
		// Sets this screen's own message before the base class shows the dialog.
		simpleDialog.setMessage("此功能仅对注册用户开放，现在就加入我们吧！");
		super.showRegisterDialog();
	}

	/**
	 * The positive button opens owner verification with OWNER_SOURCE and closes this screen; the
	 * negative one only closes the dialog.
	 */
	private void showOwnerDialog() {
		simpleDialog.setMessage("对不起，您尚未进行业主验证");
		simpleDialog.setPositiveText("立刻验证");
		simpleDialog
				.setOnPositiveListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						simpleDialog.dismiss();
						Intent intent = new Intent(BusinessDetailActivity.this,
								VerificationActivity.class);
						intent.putExtra("source", OWNER_SOURCE);
						startActivity(intent);
						finish();
					}
				});
		simpleDialog
				.setOnNegativeListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						simpleDialog.dismiss();
					}
				});
		simpleDialog.show();
	}

	/**
	 * Answer to the comment list request from onResume.
	 */
	public void onLoadFinished(StoreCommentListRsp rsp) {
		if (loading.isShowing()) {
			loading.dismiss();
		}
		if (rsp.getHead().getCode().equals("000")) {
			CommentUtil cu = new CommentUtil();
			// the first page is requested again on every resume
			data.clear();
			for (StoreCommentListRsp.StoreCommentItem comment : rsp.getData()
					.getList()) {
				data.add(cu.getCommentBeanByBusiness(comment));
			}
			adapter.notifyDataSetChanged();
			// The header's comment section and the footer are shown only when at least one comment
			// came back.
			if (data.size() > 0) {
				header.findViewById(R.id.ll_comment).setVisibility(View.VISIBLE);
				footer.setVisibility(View.VISIBLE);
			}
		} else {
			Toast.makeText(this, rsp.getHead().getDescribe(),
					Toast.LENGTH_SHORT).show();
		}
	}

	public void onBackClick(View view) {
		// RESULT_OK only after a successful cut, add, up or down during this visit.
		if (reload) {
			setResult(RESULT_OK);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	public void onReadmeClick(View view) {
		// Opens the rules page without any extras.
		startActivity(new Intent(this, BusinessReadmeActivity.class));
	}
}
