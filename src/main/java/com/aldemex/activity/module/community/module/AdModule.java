package com.aldemex.activity.module.community.module;

import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.home.module.BaseModule;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AdModule extends BaseModule<CommunityResponse.CommunityAdData> {

	@Override
	protected Class<CommunityResponse.CommunityAdData> getDataClass() {
		return CommunityResponse.CommunityAdData.class;
	}

	@Override
	protected Observable<HttpResult<CommunityResponse.CommunityAdData>> fetchData() {
		// The ad endpoint answers in the HttpResultNew list shape, but BaseModule expects
		// HttpResult, so the list is wrapped here.
		return apiService.getComuAd()
				.map(new Func1<HttpResultNew<List<CommunityResponse.CommunityDataAdItem>>, HttpResult<CommunityResponse.CommunityAdData>>() {
					@Override
					public HttpResult<CommunityResponse.CommunityAdData> call(HttpResultNew<List<CommunityResponse.CommunityDataAdItem>> httpResultNew) {
						HttpResult<CommunityResponse.CommunityAdData> result = new HttpResult<>();
						// Only the data is carried over; no other field of the response is copied
						// into the new result.
						result.setData(new CommunityResponse.CommunityAdData(httpResultNew.getData()));
						return result;
					}
				});
	}

}
