/*
 * Shows the user's houses as two parts: a header built from ZZEContext's cached main house, and a
 * list of the other houses fetched from the server and sorted by identity. initViewsAndEvents must
 * build the list and adapter before the header, because the header is inflated against the list
 * and attached to the adapter; the houses are loaded after that. Long-pressing the header or a row
 * opens a confirm dialog, and confirming deletes the house through one of two endpoints. A
 * successful delete posts OnHouseListUpdateEvent, which this activity also receives, so its own
 * list reloads.
 */
package com.aldemex.activity.module.user.mine;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.extension.ViewExtensionsKt;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.newHome.project.MixProjectActivity;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/HousesManageAct")
public class HousesManageAct extends BaseCoordinatorLayoutActivity implements View.OnLongClickListener {

    /**
     * Created in initView. It holds only the non-main houses, with the header from initHeaderView
     * shown above them.
     */
    public QuickAdapter<UserHouse> adapter;
    /**
     * The people-count view inside the header. It is assigned in initHeaderView and written by
     * updatePeopleNumHeader after each load that contains a main house.
     */
    public TextView peopleNumText;
    public RecyclerView houseListView;

    /**
     * Requests the houses with applications, followers and profiles included, then splits the
     * list. The first house flagged main only refreshes the header count, and the non-main houses
     * go to the adapter in ascending identity order. loadType is handed back through getLoadType:
     * 0 on the first load, 2 on reloads triggered by the update event.
     */
    private void loadHouses(int loadType) {
        UserApiService api = HttpManager.getInstance().createService(UserApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("includeApplication", 1);
        params.put("includeFollower", 1);
        params.put("includeProfile", 1);

        mRxManager.add(api.getHouses(params), new RxSubscriber<HttpResultNew<List<UserHouse>>>(this) {
            @Override
            public void onSuccess(HttpResultNew<List<UserHouse>> hrn) {
                List<UserHouse> houses = hrn.getData();
                // On a null or empty list, the adapter is cleared and restore() is called. The
                // header count is not updated.
                if (houses == null || houses.size() == 0) {
                    adapter.setList(new ArrayList<>());
                    HousesManageAct.this.restore();
                    return;
                }

                // If several houses are flagged main, only the first one in server order sets the
                // header count.
                List<UserHouse> mainHouseList = houses.stream()
                        .filter(item -> isMainHouse(item))
                        .collect(Collectors.toList());

                if (!mainHouseList.isEmpty()) {
                    UserHouse mainHouse = mainHouseList.get(0);
                    refreshPeopleNumHeader(HousesManageAct.this, mainHouse);
                }

                // Example: non-main houses with identities 2, 0, 6 are listed as 0, 2, 6. The sort
                // is stable, so houses with equal identities keep server order.
                List<UserHouse> otherList = houses.stream()
                        .filter(item -> isNotMainHouse(item))
                        .sorted(Comparator.comparingInt(item -> getIdentity(item)))
                        .collect(Collectors.toList());

                adapter.setList(otherList);

                HousesManageAct.this.restore();
            }

            private static boolean isMainHouse(UserHouse item) {
                return item.isMain;
            }

            public static boolean isNotMainHouse(UserHouse item) {
                return !item.isMain;
            }

            public static int getIdentity(UserHouse item) {
                return item.identity;
            }

            @Override
            public void onFail(Throwable t) {
            }

            @Override
            public int getLoadType() {
                return loadType;
            }
        });
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // Order matters: initView creates houseListView and the adapter, which initHeaderView
        // needs. Loading last means peopleNumText is already set when the response arrives.
        initView();
        initHeaderView();
        loadHouses(0);
    }

    private void initView() {
        setRightTextViewButtonInvisible();
        houseListView = (RecyclerView) findViewById(R.id.lvOtherHouse);
        // The add-house footer takes its layout params from mContentLayout without being attached,
        // then is inserted as that layout's second child.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_add_house, mContentLayout, false);
        bottomView.setOnClickListener(this::onAddHouseClick);

        mContentLayout.addView(bottomView, 1);

        // With no cached main house, leaving by the toolbar shows a toast asking to set one and
        // opens MainHouseSetAct before this screen finishes.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZZEContext.getInstance().getMainHouse() == null) {
                    ToastUtils.getInstance().showText("请设置主房屋");

                    MainHouseSetAct.startForCommon(HousesManageAct.this);
                    finish();
                } else {
                    finish();
                }
            }
        });
        // Each row shows an identity badge whose label and colours come from Identity, and the
        // project name. The house name is shown only where isAldemexProject() is true, with a
        // fixed placeholder when the name is empty.
        adapter = new QuickAdapter<UserHouse>(R.layout.adp_item_mine_house_without_arrow) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, UserHouse item) {
                QMUIRoundButton tvRole = holder.getView(R.id.tvMyRole);
                tvRole.setText(Identity.getIdentityLabel(getApplicationContext(), item.identity));
                tvRole.setTextColor(Identity.getIdentityTextColor(item.identity));
                tvRole.setBgData(ColorStateList.valueOf(Identity.getIdentityBgColor(item.identity)));

                holder.setText(R.id.tvMyProjectName, item.projectName);
                holder.setGone(R.id.tvMyHouseName, !item.isAldemexProject());
                holder.setText(R.id.tvMyHouseName, item.name.equals("") ? "暂无名称" : item.name);

                // The count is blanked when the code contains this run of nines, or when identity
                // is not 0, 1, 2 or 6. For example, identity 3 shows an empty count, and identity
                // 6 with count "4" shows 4 followed by the people string.
                boolean needHideDegreeMark = item.code.contains("99999999999999999999")
                        || item.identity != 0 && item.identity != 1 && item.identity != 2 && item.identity != 6;
                if (needHideDegreeMark) {
                    holder.setText(R.id.tvMyHousePeopleNum, "");
                } else {
                    holder.setText(R.id.tvMyHousePeopleNum, item.count + HousesManageAct.this.getString(R.string.people));
                }
            }
        };
        houseListView.setLayoutManager(new LinearLayoutManager(this));
        houseListView.addItemDecoration(ItemDecorationUtil.getDividerDecoration(this, 15));
        houseListView.setAdapter(adapter);
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            return onItemLongClick(adapter1, view, position);
        });
    }

    /**
     * Fills the header from the cached main house, not from the loaded list. With no cached main
     * house, the main-house block and its tip are hidden and no long-press is attached, so the
     * header cannot start a delete.
     */
    public final void initHeaderView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.mine_house_manage_head_layout, houseListView, false);
        TextView tvTips = headView.findViewById(R.id.tvMainHouseTips);
        QMUIRoundButton tvRole = headView.findViewById(R.id.tvMyRole);
        TextView tvProjectName = headView.findViewById(R.id.tvMyProjectName);
        TextView tvHouseName = headView.findViewById(R.id.tvMyHouseName);
        View llMainHouse = headView.findViewById(R.id.llMainHouse);
        peopleNumText = headView.findViewById(R.id.tvMyHousePeopleNum);

        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
        if (userHouse == null) {
            llMainHouse.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
        } else {
            llMainHouse.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);

            String role = Identity.getIdentityLabel(this, userHouse.identity);
            tvRole.setBgData(ColorStateList.valueOf(Identity.getIdentityBgColor(userHouse.identity)));
            tvRole.setTextColor(Identity.getIdentityTextColor(userHouse.identity));
            tvRole.setText(role);
            tvProjectName.setText(userHouse.projectName);
            ViewExtensionsKt.setVisible(tvHouseName, userHouse.isAldemexProject());
            tvHouseName.setText(userHouse.name.equals("") ? "暂无名称" : userHouse.name);
            llMainHouse.setOnLongClickListener(this);
        }
        adapter.addHeaderView(headView);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true binds this activity to EventBus, so onEvent receives the update event
        // that this screen's own deletes post.
        return true;
    }

    /**
     * Runs on the main thread, where the adapter may be touched. Any OnHouseListUpdateEvent,
     * including this screen's own, reloads with load type 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnHouseListUpdateEvent event) {
        loadHouses(2);
    }

    public final void onAddHouseClick(View v) {
        readyGo(MixProjectActivity.class);
    }

    /**
     * When the adapter has no item at the position, no dialog opens and the long press is left
     * unconsumed.
     */
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        UserHouse item = (UserHouse) adapter.getItem(position);
        if (item == null) {
            return false;
        }

        showDeleteDialog(item);
        return true;
    }

    /**
     * Requires a logged-in user. Houses where isVirtualHouse() is true are deleted as followed
     * projects by projectCode; all others are deleted by house code.
     */
    public void removeHouse(final UserHouse house) {
        if (!ZZEContext.getInstance().isLoggedIn()) {
            showToast("请登录后再试");
            return;
        }

        if (house.isVirtualHouse()) {
            deleteFollowedHouse(house);
        } else {
            deleteOwnedHouse(house);
        }
    }

    /**
     * Both delete paths share their success and failure handling through the static forwarders at
     * the end of the class.
     */
    public final void deleteFollowedHouse(UserHouse house) {
        UserApiService api = HttpManager.getInstance().createService(UserApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", house.projectCode);

        mRxManager.add(api.deleteFollowHouse(params), new RxSubscriber<HttpResultNew>(this) {
            @Override
            public void onSuccess(HttpResultNew t) {
                notifyDeleteSucceeded(HousesManageAct.this, house);
            }

            @Override
            public void onFail(Throwable t) {
                notifyDeleteFailed(HousesManageAct.this, t);
            }
        });
    }

    public final void deleteOwnedHouse(UserHouse house) {
        UserApiService api = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.add(api.deleteHouse(house.code), new RxSubscriber<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult hr) {
                notifyDeleteSucceeded(HousesManageAct.this, house);
            }

            @Override
            public void onFail(Throwable t) {
                notifyDeleteFailed(HousesManageAct.this, t);
            }
        });
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_mine_house_manage;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.mine_manage_my_house);
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public View getLoadingTargetView() {
        return houseListView;
    }

    /**
     * Handles only the header's main-house block, and deletes the cached main house rather than a
     * list item. A null cache shows a toast and leaves the event unconsumed.
     */
    @Override
    public boolean onLongClick(View view) {
        if (view.getId() != R.id.llMainHouse) {
            return false;
        }

        UserHouse house = ZZEContext.getInstance().getMainHouse();
        if (house == null) {
            showToast("当前房屋信息为空");
            return false;
        }

        showDeleteDialog(house);
        return true;
    }

    /**
     * removeHouse runs only on confirm; cancel does nothing, and the confirm input text is not
     * used.
     */
    public final void showDeleteDialog(UserHouse house) {
        DialogUtil.showConfirmDialog(this, "提示", getString(R.string.delete_house_tips), new DialogUtil.Callback() {
            @Override
            public void onConfirm(String input) {
                removeHouse(house);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void showDeleteFailedToast(Throwable t) {
        showToast("删除失败");
    }

    /**
     * Posting the event makes this screen reload its list. If the deleted house was the main one,
     * MainHouseSetAct opens so that another main house can be chosen.
     */
    public final void handleDeleteSucceeded(UserHouse house) {
        EventBus.getDefault().post(new Event.OnHouseListUpdateEvent());
        ToastUtils.getInstance().showTextWithIcon("已删除", R.mipmap.toast_right);

        if (house.isMain) {
            MainHouseSetAct.startForCommon(this);
        }
    }

    /**
     * Hides the count when there is no main house, when hasRole() is false, or when the count is
     * zero or less. The count must be a decimal integer string: "4" shows 4 followed by the people
     * string, and "0" hides the view.
     */
    public final void updatePeopleNumHeader(UserHouse mainHouse) {
        if (mainHouse == null || !mainHouse.hasRole()) {
            peopleNumText.setVisibility(View.GONE);
        } else {
            int count = Integer.parseInt(mainHouse.count);
            if (count > 0) {
                String peopleNum = count + getResources().getString(R.string.people);
                peopleNumText.setVisibility(View.VISIBLE);
                peopleNumText.setText(peopleNum);
            } else {
                peopleNumText.setVisibility(View.GONE);
            }
        }
    }

    public static void notifyDeleteFailed(HousesManageAct act, Throwable t) {
        act.showDeleteFailedToast(t);
    }

    public static void notifyDeleteSucceeded(HousesManageAct act, UserHouse house) {
        act.handleDeleteSucceeded(house);
    }

    public static void refreshPeopleNumHeader(HousesManageAct act, UserHouse house) {
        act.updatePeopleNumHeader(house);
    }
}
