package com.aldemex.activity.act.butler;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.aldemex.activity.act.BaseActivity;

/**
 * Test host of the older butler page (in the app, tab 首页 of the older home act.home.MainActivity), which opens
 * the page afresh: an older-version screen (act.BaseActivity), as the page expects of its host, showing only
 * ButlerFragment. A walk opens it with open:com.aldemex.activity.act.butler.ButlerHost.
 */
public class ButlerHost extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout frame = new FrameLayout(this);
    frame.setId(android.R.id.content + 1);
    setContentView(frame);
    // as the older home does on start (act.home.MainActivity.loadUserData): the user and main house, which the
    // page's task screens (TaskCreateAct) read
    if (com.aldemex.activity.module.ZZEContext.getInstance().isLoggedIn()) {
      com.aldemex.activity.module.user.UserModel.getInstance().refreshUserInfo(null,
          com.aldemex.activity.App.getInstance().getRxManager(), true);
    }
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().add(frame.getId(), new ButlerFragment()).commitNow();
    }
  }
}
