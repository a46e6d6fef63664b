/*
 * Shows a registration form built from one question passed in by the caller, checks what the user
 * entered, and submits it for the given activity. The "confirm" menu action runs validation and
 * then joinActivity. On a successful reply the screen closes with RESULT_OK so the opener can
 * react.
 */
package com.aldemex.activity.module.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.widget.view.ActionApplyItemLayout;
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

/**
 * @des 报名活动
 */
public class ComuActionApplyActivity extends BaseCoordinatorLayoutActivity {

	// From Intent
	public int activityId;
	public GetComuActivityDetailResponse.Result.Question question;

	public ActionApplyItemLayout applyLayout;

	@Override
	public boolean containRefreshLayout() {
		return false;
	}

	@Override
	public void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		// Both values come from the launching Intent under the keys "data" and "id". The question
		// must be Serializable, and a missing id reads as 0.
		question = (GetComuActivityDetailResponse.Result.Question) extras.getSerializable("data");
		activityId = extras.getInt("id");
	}

	@Override
	public int getChildContentViewLayoutId() {
		return R.layout.activity_comu_action_apply;
	}

	@Override
	public CharSequence getTopTitle() {
		return "填写报名信息";
	}

	@Override
	public void initViewsAndEvents(Bundle savedInstanceState) {
		applyLayout = findViewById(R.id.apply_layout);

		showRightTvMenu(getString(R.string.confirm), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only input that passes validation is sent. The layout's result is turned into a
				// string and posted as a JSON body.
				if (applyLayout.validateInputs(true)) {
					joinActivity(applyLayout.getResult().toString());
				}
			}
		});

		// The single passed-in question is placed at position 0 of the form.
		applyLayout.populateQuestion(0, question);
	}

	public final void joinActivity(String answer) {
		ModuleApiService service = HttpManager.getInstance()
				.create(ModuleApiService.class);
		// Adding the call to mRxManager ties the request to this screen's subscription manager.
		mRxManager.add(service.joinActivity(activityId, HttpUtil.stringToJsonBody(answer)), new RxSubscriber<HttpResult<JsonObject>>(this) {
			@Override
			public void onSuccess(HttpResult<JsonObject> result) {
				showToast("参加活动成功");
				finishWithResult();
			}

			@Override
			public int getLoadType() {
				return 1;
			}

			@Override
			public void onFail(Throwable e) {

			}
		});
	}

	public final void finishWithResult() {
		// The result Intent carries no data; RESULT_OK alone tells the caller the join succeeded.
		setResult(Activity.RESULT_OK, new Intent());
		finish();
	}
}
