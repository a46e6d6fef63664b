/*
 * Shows the account-authorize layout; its initView sets nothing, so the screen shows only that
 * static layout.
 */
package com.fenvotra.activity;

import android.os.Bundle;

import com.aldemex.activity.R;

/**
 * account authorize
 *
 */
public class AccountAuthorizeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_authorize);
		initView();
	}

	private void initView() {
	}
}
