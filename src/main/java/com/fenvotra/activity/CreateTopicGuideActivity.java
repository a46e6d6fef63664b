/*
 * Shows a guide layout and, when its button is clicked, finishes with RESULT_OK and an empty
 * Intent so the caller that started it for a result can continue.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldemex.activity.R;

public class CreateTopicGuideActivity extends BaseActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_create_topic_guide);
	}

	public void onButtonClick(final View view) {
		final Intent intent = new Intent();
		this.setResult(RESULT_OK, intent);
		this.finish();
	}

}
