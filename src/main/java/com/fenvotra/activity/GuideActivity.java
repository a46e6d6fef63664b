/*
 * Shows a five-page onboarding ViewPager. The int extra "source" decides how leaving works, both
 * for the back key and for the button on the last page. When source is 0, the login screen is
 * started and FenvotraApp.exit() is called. Any other value simply finishes this screen.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.aldemex.activity.R;
import com.fenvotra.adapter.PostalViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
	private ViewPager guideVP;
	private int source;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Throws if the intent has no extras, because getExtras() then returns null. A missing
        // "source" key reads as 0.
        source = getIntent().getExtras().getInt("source");
        initView();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key so the default handling does not also finish the
		// activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (source == 0) {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
				FenvotraApp.Instance().exit();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initView() {
		guideVP = (ViewPager) findViewById(R.id.vp_guide);
		List<View> guideListView = getListView();
		guideVP.setAdapter(new PostalViewPagerAdapter(guideListView));
		guideVP.setCurrentItem(0);
	}

	/**
	 * Pages are added in order 01 to 04 and then 05. Only the fifth page has a button, and it
	 * applies the same source rule as the back key.
	 */
	private List<View> getListView() {
		List<View> guideListView = new ArrayList<View>();
		View pageView01 = View.inflate(this, R.layout.guide_view_item_01, null);
		View pageView02 = View.inflate(this, R.layout.guide_view_item_02, null);
		View pageView03 = View.inflate(this, R.layout.guide_view_item03, null);
		View pageView04 = View.inflate(this, R.layout.guide_view_item04, null);
		View pageView = View.inflate(this, R.layout.guide_view_item_05, null);
		ImageView beginToExpBT = (ImageView) pageView.findViewById(R.id.btn_begin_to_exp);
		beginToExpBT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (source == 0) {
					Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
					startActivity(intent);
					FenvotraApp.Instance().exit();
				} else {
					finish();
				}
			}

		});
		
		guideListView.add(pageView01);
		guideListView.add(pageView02);
		guideListView.add(pageView03);
		guideListView.add(pageView04);
		guideListView.add(pageView);
		return guideListView;
	}
}
