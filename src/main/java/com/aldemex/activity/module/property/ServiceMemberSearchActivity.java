/*
 * Runs the member search screen, switching one content area between the tag-group page and the
 * result page. The tag fragment loads all members and hands the full list back through
 * onResultsLoaded, then reports tag picks through onTagSelected. Typed text is filtered by
 * nickname against that stored list. Both paths end in showResultPage, while emptying the search
 * box returns to the tag page. Each fragment is found by its class name used as a tag, so an
 * existing one is reused and given new results rather than recreated.
 */
package com.aldemex.activity.module.property;

import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldemex.activity.R;
import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.activity.widget.rx.EditTextChangeOnSubscribe;
import com.aldemex.activity.widget.view.TagsEditText;
import com.aldemex.libvanke.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.b.g;
import rx.c_2;
import rx.i;
import rx.j;

public class ServiceMemberSearchActivity extends BaseActivity implements ServiceMemberTagFragment.SearchHost {
	@BindView(R.id.search_edit) TagsEditText mSearchEdit;
	@BindView(R.id.cancel_tv) TextView mCancelTv;
	@BindView(R.id.content_layout) FrameLayout mContentLayout;
	@BindView(R.id.clear_img) ImageView mClearImg;

	/**
	 * Full member list from the tag fragment. It stays null until the load succeeds, and until
	 * then filterResults returns null.
	 */
	private List<GetServiceTeamResponse.Result> results;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_service_member_search;
	}

	@Override
	protected void initViewsAndEvents() {
		mSearchEdit.setTagsTextColor(R.color.V4_F1);
		mSearchEdit.setTagsTextSize(R.dimen.font_12);
		mSearchEdit.setTagsBackground(R.drawable.bg_tag);

		setupSearch();
		// The tag page is the initial content.
		showTagPage();
	}

	private void setupSearch() {
		mSearchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit that leaves the box empty, including the one made by onClearImgClick,
				// goes back to the tag page. INVISIBLE keeps the clear icon's space in the layout.
				if (TextUtils.isEmpty(s)) {
					showTagPage();
				}
				mClearImg.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
			}
		});
		mSearchEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// 100 is the custom action id that the editor listener below checks.
		mSearchEdit.setImeActionLabel("Search", 100);
		mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Consumes the custom action only when there is text. With empty text or any other
				// action id it returns false, leaving default handling.
				if (actionId == 100) {
					if (!TextUtils.isEmpty(v.getText())) {
						return true;
					}
				}
				return false;
			}
		});
		j subscription = c_2.b(new EditTextChangeOnSubscribe(mSearchEdit))
				.b(rx.a.b.a_2.a())
				.b(150L, TimeUnit.MILLISECONDS, rx.f.a_2.c())
				.b(new g<CharSequence, Boolean>() {
					@Override
					public Boolean call(CharSequence input) {
						// True only for non-empty input while the tag list is null or empty.
						List<String> tags = mSearchEdit.getTags();
						return !TextUtils.isEmpty(input) && (tags == null || tags.isEmpty());
					}
				})
				.i(new g<CharSequence, c_2<List<GetServiceTeamResponse.Result>>>() {
					@Override
					public c_2<List<GetServiceTeamResponse.Result>> call(CharSequence input) {
						// filterResults may return null, for example before members have loaded.
						return c_2.a(filterResults(input));
					}
				})
				.a(rx.a.b.a_2.a())
				.b(new i<List<GetServiceTeamResponse.Result>>() {
					@Override
					public void onNext(List<GetServiceTeamResponse.Result> results) {
						showResults(results);
					}

					@Override
					public void onCompleted() {

					}

					// Errors are dropped without any change to the UI.
					@Override
					public void onError(Throwable e) {

					}
				});
		mRxManager.add(subscription);
	}

	/**
	 * Case-sensitive substring match on nickname that keeps list order: "an" keeps "Dana" but not
	 * "Anne". Members without a nickname are skipped. Returns null, not an empty list, when the
	 * full list isn't loaded or the query is empty.
	 */
	private List<GetServiceTeamResponse.Result> filterResults(CharSequence name){
		if (results != null && !TextUtils.isEmpty(name)) {
			List<GetServiceTeamResponse.Result> filtered = new ArrayList<>();
			for (GetServiceTeamResponse.Result r : results) {
				String nickname = r.getNickname();
				if (!TextUtils.isEmpty(nickname) && nickname.contains(name)) {
					filtered.add(r);
				}
			}
			return filtered;
		}
		return null;
	}

	private void showResults(List<GetServiceTeamResponse.Result> results) {
		showResultPage(results);
	}

	// region ServiceMemberTagFragment.SearchHost
	@Override
	public void onResultsLoaded(List<GetServiceTeamResponse.Result> results) {
		// Receives the ungrouped list, so name search covers every loaded member, including those
		// placed in no job group.
		this.results = results;
	}

	@Override
	public void onTagSelected(String label, List<GetServiceTeamResponse.Result> results) {
		// The group key, not the count label, is what gets set as the search box tag.
		mSearchEdit.setTags(label);
		showResults(results);
	}

	@Override
	public EditText getSearchEdit() {
		return mSearchEdit;
	}
	// endregion

	@OnClick(R.id.cancel_tv)
	public void onCancelTvClick() {
		this.finish();
	}

	@OnClick(R.id.clear_img)
	public void onClearImgClick() {
		// Tags are cleared first. Clearing the text then fires afterTextChanged with empty input,
		// which switches back to the tag page.
		mSearchEdit.setTags("");
		mSearchEdit.getEditableText().clear();
	}

	private void showTagPage(){
		ServiceMemberTagFragment tagFragment = (ServiceMemberTagFragment)getSupportFragmentManager().findFragmentByTag(ServiceMemberTagFragment.class.getName());
		ServiceMemberResultFragment resultFragment = (ServiceMemberResultFragment)getSupportFragmentManager().findFragmentByTag(ServiceMemberResultFragment.class.getName());
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (resultFragment != null) {
			transaction.b(resultFragment);
		}
		if (tagFragment != null) {
			transaction.c(tagFragment);
		} else {
			transaction.a(R.id.content_layout, new ServiceMemberTagFragment(), ServiceMemberTagFragment.class.getName());
		}
		transaction.e();
	}

	/**
	 * An existing result fragment is updated directly, while a new one receives the list through
	 * its arguments instead.
	 */
	private void showResultPage(List<GetServiceTeamResponse.Result> results){
		ServiceMemberTagFragment tagFragment = (ServiceMemberTagFragment)getSupportFragmentManager().findFragmentByTag(ServiceMemberTagFragment.class.getName());
		ServiceMemberResultFragment resultFragment = (ServiceMemberResultFragment)getSupportFragmentManager().findFragmentByTag(ServiceMemberResultFragment.class.getName());
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (tagFragment != null) {
			transaction.b(tagFragment);
		}
		if (resultFragment != null) {
			resultFragment.showResults(results);
			transaction.c(resultFragment);
		} else {
			transaction.a(R.id.content_layout, ServiceMemberResultFragment.newInstance(results), ServiceMemberResultFragment.class.getName());
		}
		transaction.e();
	}
}
