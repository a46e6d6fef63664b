/*
 * Draws the community ad module, showing up to two ad images that each open their action through
 * RouteDispatch when tapped. It uses the module_ad layout and takes its data from AdModule's
 * CommunityAdData.
 */
package com.aldemex.activity.module.community.module;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.data.VisitManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.home.module.BaseBinder;

import java.util.List;

public class AdBinder extends BaseBinder<AdModule, CommunityResponse.CommunityAdData> {
	@Override
	public void bindItem(BaseViewHolder helper, CommunityResponse.CommunityAdData data) {
		List<CommunityResponse.CommunityDataAdItem> ads = data.ads;
		// With no ads it returns early, so the views keep whatever visibility and images they had
		// before.
		if (ads == null || ads.isEmpty())
			return;

		ImageView firstImg = helper.getView(R.id.first_img);
		ImageView secondImg = helper.getView(R.id.second_img);
		// A single ad hides the second slot. With two or more, both slots are shown and any ads
		// after the second are never displayed.
		if (ads.size() == 1) {
			firstImg.setVisibility(View.VISIBLE);
			secondImg.setVisibility(View.GONE);
			loadImageDefault(ads.get(0).image, firstImg);
			setAdClickListener(firstImg, ads.get(0));

		} else if (ads.size() > 1) {
			firstImg.setVisibility(View.VISIBLE);
			secondImg.setVisibility(View.VISIBLE);
			loadImageDefault(ads.get(0).image, firstImg);
			setAdClickListener(firstImg, ads.get(0));
			loadImageDefault(ads.get(1).image, secondImg);
			setAdClickListener(secondImg, ads.get(1));
		}

	}

	private void setAdClickListener(ImageView img, CommunityResponse.CommunityDataAdItem item){
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Routing to the target comes first, and then the tap is reported as an
				// "advertisement" visit with the same action_id.
				RouteDispatch.getInstance().dispatch(view.getContext(), item.action_id);
				VisitManager.reportVisitLog("advertisement", item.id, "url", item.action_id);
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.module_ad;
	}
}
