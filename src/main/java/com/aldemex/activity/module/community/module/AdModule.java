/*
 * Supplies CommunityAdData for the ad module. It calls getComuAd, whose reply is an HttpResultNew
 * holding a plain list, and converts that reply into the HttpResult form that BaseModule expects.
 * getDefaultType names the payload class to the base.
 */
package com.aldemex.activity.module.community.module;

import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.home.module.BaseModule;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class AdModule extends BaseModule<CommunityResponse.CommunityAdData> {

	@Override
	protected Class<CommunityResponse.CommunityAdData> getDefaultType() {
		return CommunityResponse.CommunityAdData.class;
	}

	@Override
	protected Observable<HttpResult<CommunityResponse.CommunityAdData>> createRequest() {
		return moduleApiService.getComuAd()
				.map(new Function<HttpResultNew<List<CommunityResponse.CommunityDataAdItem>>, HttpResult<CommunityResponse.CommunityAdData>>() {
					@Override
					public HttpResult<CommunityResponse.CommunityAdData> apply(HttpResultNew<List<CommunityResponse.CommunityDataAdItem>> httpResultNew) {
						HttpResult<CommunityResponse.CommunityAdData> result = new HttpResult<>();
						// Only the list is carried over. The new HttpResult receives nothing from
						// httpResultNew except its data, wrapped in CommunityAdData.
						result.setData(new CommunityResponse.CommunityAdData(httpResultNew.getData()));
						return result;
					}
				});
	}

}
