/*
 * Shows the user's cards with per-month summaries in an expandable list, and loads each month's
 * transactions only when it is first needed. getCardNoInfo starts a card-number query.
 * setCardInfo, setCardMonthSumInfo and setCardTransactionsInfo take the responses of the card,
 * month-sum and transaction queries, and each step starts the next: cards lead to the first card's
 * month sums, and month sums lead to the first month's transactions. recentCardNo,
 * recentMonthPositon and queryRecordMap are shared between the expand listener, the card popup and
 * these response methods. A response is always attached to the card and group stored in those
 * fields when it arrives.
 */
package com.fenvotra.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.ProperyBillCardAdapter_E;
import com.fenvotra.comm.threads.QueryCardMonthSumSource;
import com.fenvotra.comm.threads.QueryCardNoSource;
import com.fenvotra.comm.threads.QueryCardTransactionsSource;
import com.fenvotra.handler.QueryCardHandler;
import com.fenvotra.model.common.CardMonthSumBean;
import com.fenvotra.model.common.CardNoBean;
import com.fenvotra.model.common.CardTransactionsBean;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryCardMonthSumReq;
import com.fenvotra.model.http.QueryCardMonthSumRsp;
import com.fenvotra.model.http.QueryCardNoReq;
import com.fenvotra.model.http.QueryCardNoRsp;
import com.fenvotra.model.http.QueryCardTransactionsReq;
import com.fenvotra.model.http.QueryCardTransactionsRsp;
import com.fenvotra.util.DensityUtil;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyBillCardActivity_E extends BaseActivity {

	private ExpandableListView list;
	private View lineView;
	private TextView cardNoTV;
	private TextView balanceTV;
	private ProperyBillCardAdapter_E adapter;
	/**
	 * Holds the cards from the latest card-number response. setCardInfo rebuilds it, and the popup
	 * lists one item per entry.
	 */
	private List<CardNoBean> cardList = new ArrayList<CardNoBean>();
	/**
	 * These request codes are passed to each source so that the three kinds of query can be told
	 * apart.
	 */
	private final int CARD_NO_REQUEST = 200;
	private final int CARD_TRANSACTIONS_REQUEST = 201;
	private final int CARD_SUM_REQUEST = 202;
	private PopupWindow cardNoSelector;
	/**
	 * Group whose transactions were requested last; setCardTransactionsInfo writes child data into
	 * this group, not into one carried by the response.
	 */
	private int recentMonthPositon = 0;
	/**
	 * Empty until the first card arrives; every query and every queryRecordMap key uses this card.
	 */
	private String recentCardNo = "";
	/**
	 * page and pageSize are never changed here, so each month shows at most the first 100
	 * transactions.
	 */
	private int page = 1;
	private int pageSize = 100;
	/**
	 * Key is the card number joined to the group position, for example card "1234" and group 3
	 * give "12343"; a non-blank value means that month is already loaded.
	 */
	private Map<String, String> queryRecordMap = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_bill_card_ex);
		init();
	}

	private void init() {
		list = (ExpandableListView) findViewById(R.id.elv_bill);
		lineView = findViewById(R.id.view_line);
		cardNoTV = (TextView) findViewById(R.id.tv_card_no);
		balanceTV = (TextView) findViewById(R.id.tv_account_balance);
		adapter = new ProperyBillCardAdapter_E(this);
		list.setAdapter(adapter);
		list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				// Collapses every other group so that only one month is open at a time.
				for (int i = 0; i < adapter.getParentDataList().size(); i++) {
					if (i != groupPosition) {
						list.collapseGroup(i);
					}
				}
				
				CardMonthSumBean monthBean = (CardMonthSumBean) adapter.getParentDataList().get(
						groupPosition);
				// Queries only if this card and month have no record yet, so collapsing and
				// expanding again does not fetch the same month twice.
				if (queryRecordMap.get(recentCardNo + groupPosition) == null
						|| StringUtil.isBlank(queryRecordMap.get(recentCardNo
								+ groupPosition))) {
					// The year comes from the first four characters of tranDate and the month from
					// the last two, so the string must have at least four characters and digits in
					// both places, or parseInt throws.
					String time = monthBean.getTranDate();
					int year = Integer.parseInt(time.substring(0, 4));
					int month = Integer.parseInt(time.substring(time.length() - 2));
					queryCardTransactions(recentCardNo, year, month,
							groupPosition);
				}
			}
		});
		getCardNoInfo();
	}

	private void getCardNoInfo() {
		loadingDialog.showDialog();
		// Looks up the cards linked to the logged-in mobile number.
		QueryCardNoReq req = new QueryCardNoReq("", getMobile());
		QueryCardNoSource mSource = new QueryCardNoSource(req, new QueryCardHandler(
				PropertyBillCardActivity_E.this), CARD_NO_REQUEST);
		FenvotraApp.Instance().dispatch(mSource);
	}

	/**
	 * A focusable, outside-touchable window with a background drawable, so a touch outside the
	 * popup dismisses it.
	 */
	private PopupWindow createSelectorWindow(View view, int width, int height) {
		PopupWindow window = new PopupWindow(view, width, height);
		window.setAnimationStyle(R.style.AnimationFade);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transprent_gray));
		window.setBackgroundDrawable(dw);
		return window;
	}

	public void onCaraNoClick(View view) {
		// Builds a new popup on every tap from the current cardList; an empty list gives a popup
		// with no items.
		View selector = View.inflate(this, R.layout.layout_card_root, null);
		LinearLayout rootLL= (LinearLayout) selector.findViewById(R.id.ll_root);
		
		for (CardNoBean cardNo : cardList) {
			
			TextView cardNoItemTV = (TextView) View.inflate(this,
					R.layout.layout_card_no_item, null);
			String number = cardNo.getCardNo();
			// Shows only the last four digits; a card number shorter than four characters makes
			// substring throw.
			cardNoItemTV.setText("一卡通 尾号"
					+ number.substring(number.length() - 4));
			// The tag carries the whole bean so that cardItemClickListener can read the number and
			// balance.
			cardNoItemTV.setTag(cardNo);
			cardNoItemTV.setOnClickListener(cardItemClickListener);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(DensityUtil.dip2px(this, 20),DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 20), DensityUtil.dip2px(this, 10));
			cardNoItemTV.setLayoutParams(params);
			rootLL.addView(cardNoItemTV);
		}

		cardNoSelector = createSelectorWindow(selector,
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		cardNoSelector.showAsDropDown(lineView);
		// The arrow icon points up while the popup is open and goes back to pull-down when it is
		// dismissed.
		cardNoSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				Drawable drawable = getResources().getDrawable(
						R.drawable.icon_pulldown);
				cardNoTV.setCompoundDrawablesWithIntrinsicBounds(null, null,
						drawable, null);
			}
		});
		Drawable drawable = getResources().getDrawable(R.drawable.icon_pullup);
		cardNoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable,
				null);
	}

	public void toastWrongMsg(String message) {
		loadingDialog.closeDialog();
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Appends the describe text from the response head to the message; rsp and its head must be
	 * non-null.
	 */
	public void toastWrongMsg(String message, BaseRspModel rsp) {
		loadingDialog.closeDialog();
		Toast.makeText(
				this,
				message + rsp.getHead().getDescribe(),
				Toast.LENGTH_SHORT).show();
	}


	/**
	 * Replaces cardList and selects the first card, then shows its last four digits and balance
	 * and requests its month sums. An empty list leaves the earlier selection and display
	 * unchanged.
	 */
	public void setCardInfo(QueryCardNoRsp rsp) {
		loadingDialog.closeDialog();
		cardList.clear();
		List<CardNoBean> cardBeanList = rsp.getData();
			for(CardNoBean bean:cardBeanList){
				cardList.add(bean);
			}
			if(cardList.size()>0){
				recentCardNo = cardList.get(0).getCardNo();
				cardNoTV.setText(recentCardNo.substring(recentCardNo.length() - 4));
				queryCardSum(recentCardNo);
				balanceTV.setText(cardList.get(0).getBalance() + "元");
			}
			
	}

	public void queryCardTransactions(String cardNo, int year, int month,
			int position) {
		loadingDialog.showDialog();
		// Stored before dispatch, because the response handler reads the field to know which group
		// to fill.
		recentMonthPositon = position;
		QueryCardTransactionsReq req = new QueryCardTransactionsReq(cardNo,
				year, month, page, pageSize);
		QueryCardTransactionsSource source = new QueryCardTransactionsSource(
				req, CARD_TRANSACTIONS_REQUEST,
				new QueryCardHandler(PropertyBillCardActivity_E.this));
		FenvotraApp.Instance().dispatch(source);
	}

	public void queryCardSum(String cardNo) {
		loadingDialog.showDialog();
		QueryCardMonthSumReq req = new QueryCardMonthSumReq(0, cardNo, "", "");
		QueryCardMonthSumSource mSource = new QueryCardMonthSumSource(req, new QueryCardHandler(
				PropertyBillCardActivity_E.this), CARD_SUM_REQUEST);
		FenvotraApp.Instance().dispatch(mSource);
	}

	/**
	 * Replaces the groups, collapses them all and loads the newest month into group 0. A null or
	 * empty list only closes the dialog.
	 */
	public void setCardMonthSumInfo(QueryCardMonthSumRsp mRsp) {
		loadingDialog.closeDialog();
		List<CardMonthSumBean> monthSumList = mRsp.getData();
		if (monthSumList != null && monthSumList.size() > 0) {
			adapter.setMonthData(monthSumList);
			CardMonthSumBean monthBean = monthSumList.get(0);
			String time = monthBean.getTranDate();
			int year = Integer.parseInt(time.substring(0, 4));
			int month = Integer.parseInt(time.substring(time.length() - 2));
			// Collapses groups that may still be open from the previous card.
			for (int i = 0; i < adapter.getParentDataList().size(); i++) {
				list.collapseGroup(i);
			}
			// Group 0 is loaded without being expanded, and its record entry then stops a second
			// query when the user opens it.
			queryCardTransactions(recentCardNo, year, month, 0);
		}
	}

	public void setCardTransactionsInfo(QueryCardTransactionsRsp rsp,
			int child) {
		loadingDialog.closeDialog();
		List<CardTransactionsBean> cardTransactionList = rsp.getData();
		// Marks the month as loaded even when it has no transactions, so an empty month is not
		// queried again.
		queryRecordMap.put(recentCardNo + recentMonthPositon, "true");
		if (cardTransactionList != null && cardTransactionList.size() > 0) {
			adapter.setChildData(recentMonthPositon, cardTransactionList);
		}

	}

	/**
	 * Each popup item runs this on tap: it dismisses the popup, then switches to the tapped card.
	 */
	public View.OnClickListener cardItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			cardNoSelector.dismiss();
			CardNoBean card = (CardNoBean) v.getTag();
			if (recentCardNo != card.getCardNo()) {
				// Switching cards resets the group position and the loaded-month records, then
				// reloads the month sums for the new card.
				recentCardNo = card.getCardNo();
				cardNoTV.setText(recentCardNo.substring(recentCardNo.length() - 4));
				balanceTV.setText(card.getBalance() + "元");
				recentMonthPositon = 0;
				queryRecordMap.clear();
				queryCardSum(recentCardNo);
			}
		}
	};

	public int getRecentPositon() {
		return recentMonthPositon;
	}

	public void setRecentPositon(int recentPositon) {
		this.recentMonthPositon = recentPositon;
	}

	/**
	 * Click handler bound from the layout; closes the screen.
	 */
	public void onBackClick(View view) {
		finish();
	}
}
