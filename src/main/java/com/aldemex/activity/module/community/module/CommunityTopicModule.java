/*
 * Loads the recommended-post list for the community module and supplies its title and a "more"
 * action. The request result is wrapped in the CommunityIndexTopicData shape that
 * CommunityTopicBinder reads. The "more" listener opens CommunityCommonPostActivity.
 */
package com.aldemex.activity.module.community.module;

import android.view.View;

import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.community.CommunityCommonPostActivity;
import com.aldemex.activity.module.home.module.BaseModule;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class CommunityTopicModule extends BaseModule<CommunityResponse.CommunityIndexTopicData> {

	@Override
	protected Class<CommunityResponse.CommunityIndexTopicData> getDefaultType() {
		return CommunityResponse.CommunityIndexTopicData.class;
	}

	@Override
	protected View.OnClickListener getMoreClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the common post screen with fixed arguments: empty strings and a null
				// final value.
				CommunityCommonPostActivity.launchCommonPost(view.getContext(), 6, "", 2, "", null);
			}
		};
	}

	@Override
	protected Observable<HttpResult<CommunityResponse.CommunityIndexTopicData>> createRequest() {
		// Maps getComuRecommendPost's HttpResultNew list into a fresh CommunityIndexTopicData.
		// Only the list is copied, and nothing else from the reply is kept.
		return moduleApiService.getComuRecommendPost().map(new Function<HttpResultNew<List<CommunityResponse.CommunityTopicData>>, HttpResult<CommunityResponse.CommunityIndexTopicData>>() {
			@Override
			public HttpResult<CommunityResponse.CommunityIndexTopicData> apply(HttpResultNew<List<CommunityResponse.CommunityTopicData>> httpResultNew) {
				HttpResult<CommunityResponse.CommunityIndexTopicData> result = new HttpResult<>();
				CommunityResponse.CommunityIndexTopicData data = new CommunityResponse.CommunityIndexTopicData();
				data.list = httpResultNew.getData();
				result.setData(data);
				return result;
			}
		});
	}

	@Override
	protected String getTitle() {
		// Fixed heading text for this module.
		return "邻里分享";
	}
}
