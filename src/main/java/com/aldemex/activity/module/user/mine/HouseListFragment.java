/*
 * Lists the user's houses other than those marked isMain, sorted by identity. Each row shows a
 * role badge, the project name, the room name and, for some identities, a resident count. The list
 * reloads from the server each time the fragment becomes visible, and again on an
 * OnHouseListUpdateEvent from EventBus when UserModel reports houses. An empty result shows an
 * empty view whose button opens MixProjectActivity. Tapping a row opens PeoplesNewAct with the
 * house in the "data" extra. initRecyclerView sets mAdapter, which onSuccess fills.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.newHome.project.MixProjectActivity;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseListFragment extends BaseCommonFragment {

    public RecyclerView mRecyclerView;
    public QuickAdapter<UserHouse> mAdapter;


    @Override
    public int getContentViewLayoutID() {
        return R.layout.frag_mine_house_list;
    }

    @Override
    public View getLoadingTargetView() {
        // Returns null until initRecyclerView has found the list view.
        return mRecyclerView;
    }

    @Override
    public void initViewsAndEvents() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // With no root view yet, setup is skipped and both fields stay null.
        View view = getView();
        if (view == null) {
            return;
        }
        mRecyclerView = view.findViewById(R.id.rcAllHouses);
        mAdapter = new QuickAdapter<UserHouse>(R.layout.item_f_mine_house) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, UserHouse item) {
                if (item == null) {
                    return;
                }
                //身份
                helper.setText(R.id.tvMyRole, Identity.getIdentityLabel(getContext(), item.identity));
                //身份文字颜色
                helper.setTextColor(R.id.tvMyRole, Identity.getIdentityTextColor(item.identity));
                // A single-colour ColorStateList gives the badge the same background in every
                // pressed or enabled state.
                QMUIRoundButton tvRole = helper.getView(R.id.tvMyRole);
                //身份背景颜色
                tvRole.setBgData(ColorStateList.valueOf(Identity.getIdentityBgColor(item.identity)));

                //小区
                helper.setText(R.id.tvMyProjectName, item.projectName);
                //房间
                helper.setText(R.id.tvMyHouseName, item.name);
                // The room name is hidden for houses where isAldemexProject is false. Only the
                // project name shows for those houses.
                helper.setGone(R.id.tvMyHouseName, !item.isAldemexProject());

                // Only identities 0, 1, 2 and 6 may show a resident count, and every other
                // identity hides it.
                switch (item.identity) {
                    case 0:
                    case 1:
                    case 2:
                    case 6:
                        try {
                            // count is a string. "3" shows as 3 followed by the people string,
                            // while "0", "" or "abc" hide the label. A parse error or a missing
                            // string resource is caught and also hides it.
                            if (!StrUtil.isEmpty(item.count) && Integer.parseInt(item.count) > 0) {
                                helper.setText(R.id.tvMyHousePeopleNum, item.count + getResources().getString(R.string.people));
                                helper.setVisible(R.id.tvMyHousePeopleNum, true);
                            } else {
                                helper.setVisible(R.id.tvMyHousePeopleNum, false);
                            }
                        } catch (NumberFormatException | Resources.NotFoundException e) {
                            e.printStackTrace();
                            helper.setVisible(R.id.tvMyHousePeopleNum, false);
                        }
                        break;
                    default:
                        helper.setVisible(R.id.tvMyHousePeopleNum, false);
                        break;
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(ItemDecorationUtil.createDivider(getContext(), 15));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tapped house is passed whole as the "data" extra for PeoplesNewAct to read.
                UserHouse houseBean = mAdapter.getItem(position);
                Intent intent1 = new Intent(getContext(), PeoplesNewAct.class);
                intent1.putExtra("data", houseBean);
                startActivity(intent1);
            }
        });
    }

    /**
     * loadType is handed to RxSubscriber through getLoadType. Visibility passes 0 and the update
     * event passes 2. The request always sets includeApplication, includeFollower and
     * includeProfile to 1.
     */
    private void loadHouses(final int loadType) {
        UserApiService apiService = HttpManager.getInstance().createService(UserApiService.class);
        Map<String, Object> data = new HashMap<>();
        data.put("includeApplication", 1);
        data.put("includeFollower", 1);
        data.put("includeProfile", 1);
        mRxManager.add(apiService.getHouses(data), new RxSubscriber<HttpResultNew<List<UserHouse>>>(this) {
            @Override
            public int getLoadType() {
                return loadType;
            }

            // Failures add no handling of their own here, so the list keeps its previous contents.
            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onSuccess(HttpResultNew<List<UserHouse>> orders) {
                List<UserHouse> list = orders.getData();
                // A null or empty response shows the empty view, and the adapter keeps its old
                // rows.
                if (list == null || list.size() == 0) {
                    refreshEmptyView();
                    return;
                }
                // Drops houses marked isMain and orders the rest by ascending identity. A response
                // holding only main houses ends in an empty list and shows the empty view.
                list = list.stream().filter(house -> !house.isMain).sorted(Comparator.comparingInt(house -> house.identity))
                        .collect(Collectors.toList());
                if (list.size() == 0) {
                    refreshEmptyView();
                    return;
                }
                // restore runs only after a non-empty list has been set.
                mAdapter.setList(list);
                restore();
            }
        });
    }

    /**
     * Stores info in the fragment arguments under "info".
     */
    public static HouseListFragment newInstance(String info) {
        Bundle args = new Bundle();
        HouseListFragment fragment = new HouseListFragment();
        args.putString("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true registers this fragment with EventBus, which is what delivers onEvent
        // below.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnHouseListUpdateEvent event) {
        // When UserModel reports no houses, the event is ignored and the current list stays as it
        // is.
        if (UserModel.getInstance().hasHouses()) {
            loadHouses(2);
        }
    }

    @Override
    public void onUserVisible(boolean visible) {
        if (visible) {
            // Every time the fragment becomes visible it fetches the houses again with load type
            // 0.
            loadHouses(0);
        }
    }

    @Override
    public void onUserInvisible(boolean visible) {

    }

    private void refreshEmptyView() {
        // The action button is routed to onAddHouseClick, whose View parameter matches the click
        // callback.
        showEmpty("还没有其他房屋", R.mipmap.icon_empty_housexxhdpi, "添加新房屋", this::onAddHouseClick);
    }

    /**
     * Opens MixProjectActivity so the user can add another house.
     */
    public final void onAddHouseClick(View view) {
        readyGo(MixProjectActivity.class);
    }
}
