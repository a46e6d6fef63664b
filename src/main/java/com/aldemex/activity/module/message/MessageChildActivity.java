/*
 * Screen with a refreshable list of 20 placeholder rows. Each row shows the same fixed title and
 * time text, plus a badge set from its position. Refresh and load-more do no loading: each only
 * finishes its animation after 5 seconds. The lifecycle overrides report the activity's class name
 * to the NBS tracing engine and state monitor, around the usual super calls.
 */
package com.aldemex.activity.module.message;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MessageChildActivity extends BaseActivity implements TraceFieldInterface {
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

  /**
   * Looked up with findViewById in initViewsAndEvents rather than through the binding class, which
   * only sets mRecyclerView.
   */
  TwinklingRefreshLayout refreshLayout;

  BaseQuickAdapter<String, BaseViewHolder> adapter;

  @Override protected void initViewsAndEvents() {
    refreshLayout = findViewById(R.id.refresh_layout);
    refreshLayout.setEnableRefresh(true);

    refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

      @Override public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
        // A no-argument Handler posts to the Looper of the thread running this callback.
        // finishRefreshing therefore runs on that thread 5000 ms later, whatever else happens.
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            refreshLayout.finishRefreshing();
          }
        }, 5000);
      }

      @Override public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            refreshLayout.finishLoadmore();
          }
        }, 5000);
      }

    });

    List<String> data = new ArrayList<>();

    // Yields "item +0" through "item +19". convert ignores these strings, so they only set how
    // many rows exist.
    for (int i = 0; i < 20; i++) {
      data.add("item +" + i);
    }

    adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.message_child_recycler_item, data) {
      @Override
      protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title_tv, "小宝升级-从0出发，从心开始");
        helper.setText(R.id.content_tv, "昨天 15:45");

        View rootView = helper.getView(R.id.root);

        // A new QBadgeView is bound to the row's root view each time the row is bound.
        Badge menuView = new QBadgeView(MessageChildActivity.this).bindTarget(rootView);
        menuView.setBadgeGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        // helper.getLayoutPosition() / 2 == 0 holds only for values 0 and 1, so -1 goes to at most the first two
        // rows and 0 to the rest.
        menuView.setBadgeNumber(helper.getLayoutPosition() / 2 == 0 ? -1 : 0);

      }
    };

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addItemDecoration(ItemDecorationUtil.createDivider(this, 20));
    adapter.setOnItemClickListener((a, view, position) -> {
    });
  }

  /**
   * Fixed title text for this screen.
   */
  @Override public CharSequence getTitleText() {
    return "留言";
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_message_child;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Tracing starts after super.onCreate, keyed by the runtime class name.
    NBSTraceEngine.startTracing(this.getClass().getName());
  }

  @Override public void onPostCreate(Bundle savedInstanceState) {
    // The event is reported before super runs, unlike onCreate, where tracing starts after super.
    NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
    super.onPostCreate(savedInstanceState);
  }

  @Override public void onPostResume() {
    NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
    super.onPostResume();
  }

  @Override public void onStart() {
    // The start and stop notifications both use the class name, so the monitor can pair them per
    // activity.
    NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    super.onStart();
  }

  @Override public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    super.onStop();
  }

}
