/*
 * Loads the full service member list, groups it by job, and shows one tag per group with a label
 * that includes the member count. The raw list goes to the host through onResultsLoaded before
 * grouping. The grouped map is kept in resultsByTag, and labelToTag maps each shown label back to
 * its group key. A tag click looks the label up in both maps and passes the group's key and
 * members to the host through onTagSelected. Groups follow a fixed job list, and members holding
 * any unlisted job are also collected in one extra group.
 */
package com.aldemex.activity.module.property;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.PropertyApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.activity.common.widget.view.TagGroup;
import com.aldemex.libvanke.base.BaseFragment;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.ApiResponse;
import com.aldemex.libvanke.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ServiceMemberTagFragment extends BaseFragment {
	@BindView(R.id.tag_group) TagGroup mTagGroup;

	/**
	 * Both stay null until a load returns at least one group. labelToTag keys are display labels,
	 * and its values are keys of resultsByTag.
	 */
	Map<String, List<GetServiceTeamResponse.Result>> resultsByTag;
	Map<String, String> labelToTag;
	SearchHost callback;

	interface SearchHost{
		void onResultsLoaded(List<GetServiceTeamResponse.Result> results);
		void onTagSelected(String tag, List<GetServiceTeamResponse.Result> results);
		EditText getSearchEdit();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof SearchHost) {
			callback = (SearchHost)context;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_service_member_tag;
	}

	@Override
	protected void onFirstUserVisible() {

	}

	@Override
	protected void onUserVisible() {

	}

	@Override
	protected void onUserInvisible() {

	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this, getView());
		mTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, boolean checked, String label) {
				if (labelToTag != null) {
					// An unknown label yields null, and containsKey(null) is false because no null
					// key is ever stored.
					String tag = labelToTag.get(label);
					if (resultsByTag != null && resultsByTag.containsKey(tag)) {
						List<GetServiceTeamResponse.Result> results = resultsByTag.get(tag);
						if (callback != null) {
							callback.onTagSelected(tag, results);
						}
					}
				}
				return false;
			}
		});
		loadServiceMembers();
	}

	@Override
	protected View getLoadingTargetView() {
		return mTagGroup;
	}

	private void loadServiceMembers(){
		Observable<Map<String, List<GetServiceTeamResponse.Result>>> observable = ApiClient.getInstance()
				.create(PropertyApiService.class)
				.getServiceMemberList(new HashMap<>())
				.map(new Function<ApiResponse<List<GetServiceTeamResponse.Result>>, Map<String, List<GetServiceTeamResponse.Result>>>() {
					@Override
					public Map<String, List<GetServiceTeamResponse.Result>> apply(ApiResponse<List<GetServiceTeamResponse.Result>> response) {
						// The host gets the list before grouping, including members that end up in
						// no group.
						List<GetServiceTeamResponse.Result> results = response.getData();
						if (callback != null) {
							callback.onResultsLoaded(results);
						}
						Map<String, List<GetServiceTeamResponse.Result>> grouped = results != null ? groupByJob(results) : null;
						// Null data or a null grouping becomes an empty map, which applyGroups
						// ignores.
						return grouped != null ? grouped : new LinkedHashMap<String, List<GetServiceTeamResponse.Result>>();
					}
				});
		mRxManager.add(observable, new ApiCallback<Map<String, List<GetServiceTeamResponse.Result>>>(this) {
			@Override
			protected void onSuccess(Map<String, List<GetServiceTeamResponse.Result>> resultsMap) {
				applyGroups(resultsMap);
			}

			@Override
			protected void onFail(Throwable err) {

			}
		});
	}

	// region group by job
	private Map<String, List<GetServiceTeamResponse.Result>> groupByJob(List<GetServiceTeamResponse.Result> results){
		// The parsed job list sets the group order. Each listed job held by at least one member
		// becomes a key, inserted in list order, and jobs that nobody holds get no group.
		List<String> jobs = JsonUtil.fromJsonType("[\n    \"\u7f51\u683c\u7ba1\u5bb6\",\n    \"\u5e78\u798f\u9a7f\u7ad9\",\n    \"\u516c\u5171\u7ef4\u4fee\",\n    \"\u516c\u5171\u79e9\u5e8f\",\n    \"\u4eba\u884c\u51fa\u5165\u53e3\",\n    \"\u8f66\u884c\u51fa\u5165\u53e3\",\n    \"\u6307\u6325\u4e2d\u5fc3\",\n    \"\u503c\u73ed\u7ecf\u7406\",\n    \"\u73af\u5883\u76d1\u63a7\",\n    \"\u8bbe\u5907\u76d1\u63a7\",\n    \"\u7ba1\u5bb6\u7cfb\u7edf\u8d1f\u8d23\u4eba\"\n]", new TypeToken<List<String>>() {
		}.getType());
		if (jobs != null && results != null) {
			Map<String, List<GetServiceTeamResponse.Result>> map = new LinkedHashMap<>();
			for (String j : jobs) {
				for (GetServiceTeamResponse.Result r : results) {
					// A member with several listed jobs is added to each of those groups.
					if (hasJob(j, r.getJobs())) {
						if (map.containsKey(j)) {
							List<GetServiceTeamResponse.Result> l = map.get(j);
							if (l != null) {
								l.add(r);
							}
						} else {
							List<GetServiceTeamResponse.Result> l = new ArrayList<>();
							l.add(r);
							map.put(j, l);
						}
					}
				}
			}
			List<GetServiceTeamResponse.Result> others = new ArrayList<>();
			// Members with any unlisted job go to the extra group and still appear under their
			// listed jobs, so jobs {listed A, unlisted X} put a member in both. A member with null
			// jobs lands in no group at all.
			for (GetServiceTeamResponse.Result r : results) {
				if (!hasOnlyKnownJobs(jobs, r.getJobs())) {
					others.add(r);
				}
			}
			if (!others.isEmpty()) {
				Collections.sort(others, new Comparator<GetServiceTeamResponse.Result>() {
					@Override
					public int compare(GetServiceTeamResponse.Result o1, GetServiceTeamResponse.Result o2) {
						// Empty nicknames sort first. The rest use String.compareTo, which is
						// case-sensitive code-point order.
						if (TextUtils.isEmpty(o1.getNickname())) {
							return TextUtils.isEmpty(o2.getNickname()) ? 0 : -1;
						}
						if (TextUtils.isEmpty(o2.getNickname())) {
							return 1;
						}
						return o1.getNickname().compareTo(o2.getNickname());
					}
				});
				// Added after every job group, so its tag appears last.
				map.put("其他", others);
			}
			return map;
		}
		return null;
	}

	private boolean hasJob(String target, String[] jobs){
		// Exact, null-safe match. A null job array or an empty target never matches.
		if (jobs == null || TextUtils.isEmpty(target)) {
			return false;
		}
		for (String j : jobs) {
			if (TextUtils.equals(j, target)) {
				return true;
			}
		}
		return false;
	}

	// true unless some job is missing from knownJobs; null input counts as true
	private boolean hasOnlyKnownJobs(List<String> knownJobs, String[] jobs) {
		if (knownJobs == null || jobs == null) {
			return true;
		}
		for (String j : jobs) {
			// A null job entry counts as unknown unless knownJobs itself holds null.
			if (!knownJobs.contains(j)) {
				return false;
			}
		}
		return true;
	}
	// endregion

	private void applyGroups(Map<String, List<GetServiceTeamResponse.Result>> resultsMap) {
		// A null or empty map leaves the previous groups and tags untouched.
		if (resultsMap != null && !resultsMap.isEmpty()) {
			this.resultsByTag = resultsMap;
			this.labelToTag = buildTagLabels(resultsMap);
			// Tags are the labels in map order, which is the group order built by groupByJob.
			mTagGroup.setTags(new ArrayList(this.labelToTag.keySet()));
		}
	}

	private Map<String, String> buildTagLabels(Map<String, List<GetServiceTeamResponse.Result>> resultsMap) {
		Map<String, String> labels = new LinkedHashMap<>();
		for (String key : resultsMap.keySet()) {
			StringBuilder builder = new StringBuilder(key);
			List<GetServiceTeamResponse.Result> results = resultsMap.get(key);
			// The label is the group key, then the member count, then a fixed suffix, so key A
			// with 3 members gives "A3" plus the suffix. A null list counts as 0.
			builder.append(results != null ? results.size() : 0).append("人");
			labels.put(builder.toString(), key);
		}
		return labels;
	}
}
