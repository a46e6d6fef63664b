/*
 * Lists community activities page by page for the base list screen. requestList supplies the
 * request for the base class's page number and size, and initRecyclerView sets the adapter,
 * spacing and tap handling on the base class's recycler view.
 */
package com.aldemex.activity.module.community;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse;
import com.aldemex.activity.module.community.adapter.CommunityMyActAdapter;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.DisplayUtil;

import io.reactivex.Observable;

/**
 * The project's community activities, paged through getActivities; a tap opens the activity's
 * detail. Registered at the list path of the version-one route table ("activity" without an id).
 */
@Route(path = "/community/activity/list")
public class CommunityActListActivity extends BaseCommunityListActivity {

  @Override
  public Observable<HttpResult<GetComuActivitiesResponse.Result>> requestList(int pageNumber, int pageSize) {
    // Page number and size are passed through unchanged.
    return apiService.getActivities(pageNumber, pageSize);
  }

  @Override
  public void initRecyclerView() {
    // Stored in the base class's field so its paging fills this adapter.
    adapter = new CommunityMyActAdapter();

    recyclerView.setBackgroundResource(R.color.bg_window_grey);
    // 20 dp of padding left and right and 10 dp top and bottom, with a transparent divider between
    // rows.
    int horPading = DisplayUtil.dp2px(this, 20);
    int verPading = DisplayUtil.dp2px(this, 10);
    recyclerView.setPadding(horPading, verPading, horPading, verPading);
    recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(this, R.color.transparent, 10));

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int position) {
        GetComuActivitiesResponse.Result.Item item = adapter.getItem(position);
        // A position without an item opens nothing.
        if (item == null) {
          return;
        }
        Bundle bundle = new Bundle();
        // The detail screen receives the activity id under "id".
        bundle.putInt("id", item.getId());
        readyGo(ComuActionDetailAct.class, bundle);
      }
    });
  }
}
