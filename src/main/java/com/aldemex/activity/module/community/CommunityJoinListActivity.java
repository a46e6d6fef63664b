/*
 * Shows the activities the user has joined as a paged card list on the shared community list
 * screen. Its overrides supply the title, the page request through getJoinActivities and the
 * RecyclerView setup. Tapping a card opens CommunityMyActDetailActivity with that activity's id. A
 * bottom button, inserted once into the content layout, leads to CommunityActListActivity.
 */
package com.aldemex.activity.module.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse;
import com.aldemex.activity.module.community.adapter.CommunityMyActAdapter;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.DisplayUtil;

import io.reactivex.Observable;

public class CommunityJoinListActivity extends BaseCommunityListActivity{
  /**
   * Routes the start of another screen through the given activity's readyGo, with the target class
   * and extras passed unchanged.
   */
  public static void openActivity(CommunityJoinListActivity activity, Class c, Bundle bundle){
    activity.readyGo(c, bundle);
  }

  @Override
  public CharSequence getTopTitle() {
    return "我参与的活动";
  }

  @Override
  public Observable<HttpResult<GetComuActivitiesResponse.Result>> requestList(int pageNumber, int pageSize){
    return apiService.getJoinActivities(pageNumber, pageSize);
  }

  @Override
  public void initRecyclerView(){
    adapter = new CommunityMyActAdapter();

    recyclerView.setBackgroundResource(R.color.bg_window_grey);
    // The button is added here, while the list is set up, and the guard inside addBottomButton
    // keeps a repeated setup from adding a second copy.
    addBottomButton();
    // Converts 20dp of horizontal and 10dp of vertical padding to pixels for this screen's
    // density.
    int horPading = DisplayUtil.dp2px(this, 20);
    int verPading = DisplayUtil.dp2px(this, 10);
    recyclerView.setPadding(horPading, verPading, horPading, verPading);
    // The transparent divider draws nothing and only leaves a gap of 10 between cards.
    recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(this, R.color.transparent, 10));

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Reads from the outer typed adapter field rather than the raw listener parameter, so
        // getItem returns the item type and needs no cast.
        GetComuActivitiesResponse.Result.Item item = CommunityJoinListActivity.this.adapter.getItem(position);
        if(item == null){
          return;
        }
        Bundle bundle = new Bundle();
        // The detail screen reads the activity id from the key "id".
        bundle.putInt("id", item.getId());
        openActivity(CommunityJoinListActivity.this, CommunityMyActDetailActivity.class, bundle);
      }
    });
  }

  public final void addBottomButton(){
    // Two or more children means the button is already in place, so calling this again leaves the
    // layout as it is.
    if(mContentLayout.getChildCount() >= 2){
      return;
    }
    // Inflates with attachToRoot false so the parent's layout params apply, and the view is then
    // added explicitly at a chosen index.
    View view = LayoutInflater.from(this).inflate(R.layout.bottom_one_button_layout,mContentLayout, false);

    TextView tv = view.findViewById(R.id.tv);
    tv.setBackgroundResource(R.drawable.selector_shape_grey_round_background);
    tv.setTextColor(ContextCompat.getColor(this, R.color.selector_common_text));
    tv.setText("去社区参加活动 >");

    tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(CommunityJoinListActivity.this, CommunityActListActivity.class);
        startActivity(intent);
      }
    });
    // Index 1 puts the button right after the layout's first child.
    mContentLayout.addView(view, 1);
  }
}
