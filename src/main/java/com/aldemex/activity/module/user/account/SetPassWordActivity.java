/*
 * Hosts a navigation fragment container titled "输入验证码" with no refresh layout and ARouter
 * parameter injection turned on; initViewsAndEvents is empty, so whatever appears comes from the
 * fragment host layout.
 */
package com.aldemex.activity.module.user.account;

import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;

/**
 * 设置密码Activity
 */
public class SetPassWordActivity extends BaseCoordinatorLayoutActivity {

	@Override
	public boolean isARouterParamInjectHere() {
		return true;
	}

	@Override
	public boolean containRefreshLayout() {
		return false;
	}

	@Override
	public int getChildContentViewLayoutId() {
		return R.layout.nav_host_fragment;
	}

	@Override
	public CharSequence getTopTitle() {

		return "输入验证码";
	}

	@Override
	public boolean hasSenseDigit() {
		return true;
	}


	@Override
	public void initViewsAndEvents(Bundle savedInstanceState) {
	}
}
