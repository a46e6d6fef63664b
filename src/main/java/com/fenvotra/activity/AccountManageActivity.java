/*
 * Shows the house's bound accounts as swipeable ViewPager pages, marked by a row of dots or, past
 * ten accounts, an "n/total" counter. Each onResume dispatches a house user list query. init and
 * toastWrongMsg are public methods that take the response: init builds the pages and the indicator
 * or shows a no-account message, and toastWrongMsg reports a failed query. getListView leaves out
 * the signed-in user's own entry and records that in containsMyself, which initDots reads to size
 * the indicator, so the pages must be built before the dots.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.CircleAdapter;
import com.fenvotra.comm.threads.HouseUserListQuerySource;
import com.fenvotra.handler.HouseUserListQueryHandler;
import com.fenvotra.model.http.HouseUserListReq;
import com.fenvotra.model.http.HouseUserListRsp;
import com.fenvotra.util.ImageFile;

import java.util.ArrayList;
import java.util.List;

public class AccountManageActivity extends BaseActivity {

	/**
	 * Placeholder size until initDots sets it to the number of pages; onPageSelected also uses it
	 * as the modulus for the selected dot or counter.
	 */
	private int  dotCount = 5 ;
	private ImageView[] imgDots;
	private ViewPager accountVP;
	private TextView noAccountTV;
	private LinearLayout layout_dotView;
	private TextView indexNumTV;
	/**
	 * Set by getListView when the signed-in user appears in the response, and not reset
	 * afterwards.
	 */
	private boolean containsMyself = false;
	private RelativeLayout dynamicRL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_manage);
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so the pager and indicator are rebuilt from a fresh
		// query each time.
		initData();
	}

	public void init(HouseUserListRsp mRsp) {
		// Stored count excludes one entry and never goes negative: 4 users give 3, and 1 or 0
		// users give 0.
		spInfo.setAccountNum(mRsp.getData() != null && mRsp.getData().size() - 1 > 0 ? mRsp.getData().size() - 1 : 0);
		// A list holding exactly one entry counts as no bound accounts.
		if (mRsp.getData() != null && mRsp.getData().size() != 1) {
			accountVP.setVisibility(View.VISIBLE);
			layout_dotView.setVisibility(View.VISIBLE);
			noAccountTV.setVisibility(View.GONE);
			dynamicRL.setVisibility(View.GONE);
			
			initVP(mRsp);
			// Must follow initVP, because getListView sets containsMyself, which initDots uses to
			// pick the dot count.
			initDots(mRsp);
		} else {
			accountVP.setVisibility(View.GONE);
			layout_dotView.setVisibility(View.GONE);
			dynamicRL.setVisibility(View.GONE);
			noAccountTV.setText(R.string.no_bind_account);
			noAccountTV.setVisibility(View.VISIBLE);
			Toast.makeText(this, R.string.no_bind_account, Toast.LENGTH_SHORT)
					.show();
		}
		
		
	}
	
	public void toastWrongMsg(HouseUserListRsp mRsp) {
		Toast.makeText(
				this,
				getResources().getString(
						R.string.failed_to_query_account)
						+ ":" + mRsp.getHead().getDescribe(),
				Toast.LENGTH_SHORT).show();
		
		noAccountTV.setText(R.string.failed_to_query_account);
		noAccountTV.setVisibility(View.VISIBLE);
	}
	
	private void initVP(HouseUserListRsp mRsp) {
		List<View> guideListView = getListView(mRsp.getData());
		accountVP.setAdapter(new CircleAdapter(guideListView));
		accountVP.setCurrentItem(0);
		
		accountVP
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						// more than 10 accounts: show a "n/total" counter instead of dots
						if (dotCount > 10) {
							layout_dotView.setVisibility(View.GONE);
							// Counter wraps at dotCount, and a zero remainder shows as dotCount:
							// with 12 accounts, position 4 shows "5/12" and position 11 shows
							// "12/12".
							indexNumTV.setText((((position + 1) % dotCount == 0) ? dotCount
									: ((position + 1) % dotCount)) + "/" + dotCount);
							indexNumTV.setVisibility(View.VISIBLE);
							
							
						} else {
							layout_dotView.setVisibility(View.VISIBLE);
							indexNumTV.setVisibility(View.GONE);
							
							// With 3 dots, position 4 selects dot 1.
							int selectedPosition = position % dotCount;
							for (int i = 0; i < dotCount; i++) {
								if (i == selectedPosition) {
									imgDots[i].setBackgroundResource(R.drawable.dot_bottom_selected);
									
								} else {
									imgDots[i].setBackgroundResource(R.drawable.dot_bottom_normal);
								}
							}
						}
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});
	}
	
	private void initView() {
		layout_dotView = (LinearLayout) findViewById(R.id.layout_dotView);
		indexNumTV = (TextView)findViewById(R.id.tv_index_num);
		accountVP = (ViewPager) findViewById(R.id.vp_account);
		noAccountTV = (TextView) findViewById(R.id.tv_no_account);
		dynamicRL = (RelativeLayout) findViewById(R.id.rl_dynamic);
	}
	
	private void initData() {
		
		HouseUserListReq mReq = new HouseUserListReq(spInfo
				.getHouseId(), "1");
		HouseUserListQuerySource mQuerySource = new HouseUserListQuerySource(
				new HouseUserListQueryHandler(this), getRequestID(), mReq);
		FenvotraApp.Instance().dispatch(mQuerySource);
	}
	
	private void initDots(HouseUserListRsp mRsp) {
		// Matches the dot count to the number of pages: 5 entries that include the signed-in user
		// give 4 dots.
		if ( !containsMyself ) {
			dotCount = mRsp.getData().size();
		} else {
			dotCount = mRsp.getData().size() - 1;
		}
		if ( dotCount > 10 ) {
			layout_dotView.setVisibility(View.GONE);
			indexNumTV.setText("1/"+dotCount);
			indexNumTV.setVisibility(View.VISIBLE);
		} else {
			layout_dotView.setVisibility(View.VISIBLE);
			indexNumTV.setVisibility(View.GONE);
			imgDots = new ImageView[dotCount];
			
			// Clears dots left from an earlier onResume so they don't pile up.
			layout_dotView.removeAllViews();
			
			for (int i = 0; i < dotCount; i++) {
				ImageView imgView = new ImageView(this);
				if (i == 0) {
					imgView.setBackgroundResource(R.drawable.dot_bottom_selected);
				} else {
					imgView.setBackgroundResource(R.drawable.dot_bottom_normal);
				}
	
				imgDots[i] = imgView;
				
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Values are in pixels, not dp.
				layoutParams.setMargins(7, 0, 7, 0);
				imgView.setLayoutParams(layoutParams);
				layout_dotView.addView(imgView);
			}
		}
	}

	/**
	 * Builds one page per user, except the signed-in user, and wires each page to the dialer and
	 * to the detail screen.
	 */
	private List<View> getListView(List<HouseUserListRsp.HouseUserListItem> userList) {
		List<View> guideListView = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(this);
		
		for (HouseUserListRsp.HouseUserListItem item : userList) {
			View pageView = inflater.inflate(R.layout.account_manage_item, null);
			final String userId = item.getUserId();
			final String name = item.getUserName();
			TextView nameTV = (TextView)pageView.findViewById(R.id.tv_name);
			nameTV.setText(name);
			final String nickName = item.getNickName();
			TextView nickNameTV = (TextView)pageView.findViewById(R.id.tv_nick_name);
			nickNameTV.setText(nickName);
			final String relationName = item.getRelationName();
			TextView relationTV = (TextView)pageView.findViewById(R.id.tv_identity);
			relationTV.setText(relationName);
			final String relation = item.getRelation();
			// The full server URL is passed to the detail screen, while the picture shown on the
			// page comes from the path that ImageFile derives from it.
			final String imgUrl = "http://app-server.example/pub/" + item.getImageUrl();
			String url = new ImageFile(imgUrl).getPath();
			ImageView userIV = (ImageView)pageView.findViewById(R.id.iv_user);
			imageLoader.displayImage(url,userIV);
			final String phone = item.getMobile();
			ImageView phoneIV = (ImageView)pageView.findViewById(R.id.iv_phone);
			phoneIV.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Uri uri = Uri.parse("tel:" + phone);
					// ACTION_DIAL only opens the dialer with the number filled in and does not
					// place the call.
					Intent intent = new Intent(Intent.ACTION_DIAL, uri);  
					startActivity(intent);
				}
			});
			
			// The extras carry what AccountInfoActivity reads under these keys.
			pageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(AccountManageActivity.this, AccountInfoActivity.class);
					intent.putExtra("name", name);
					intent.putExtra("nickName", nickName);
					intent.putExtra("phone", phone);
					intent.putExtra("relation", relation);
					intent.putExtra("relationName", relationName);
					intent.putExtra("imgUrl", imgUrl);
					intent.putExtra("userId", userId);
					startActivity(intent);
				}
			});
			// the current user's own page is left out of the pager
			if ( !userId.equals(getUserID())) {
				guideListView.add(pageView);
			} else {
				containsMyself = true;
			}
		}
		return guideListView;
	}
	
	public void onBackClick(View v) {
		finish();
	}

}
