/*
 * Shows the community tab, which has a toolbar with a publish entry, a pull-to-refresh list of
 * modules drawn by a ModuleAdapter, and a button that opens a popup. initViewsAndEvents binds the
 * views first and then sets up the toolbar, refresh layout and list in that order. The publish
 * bottom sheet is built from the modules the adapter holds when it opens, and each sheet item id
 * is mapped back to a post type or a web route when chosen. EventBus events drive refreshes: a
 * community config change ends the pull-down animation and, on success, calls refreshData, as does
 * the tab becoming visible.
 */
package com.aldemex.activity.module.community;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cocosw.bottomsheet.BottomSheet;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.ModuleAdapter;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.module.ChamberModule;
import com.aldemex.activity.module.community.module.CommunityPostModule;
import com.aldemex.activity.module.community.module.CommunityTopicModule;
import com.aldemex.activity.module.community.module.HelpModule;
import com.aldemex.activity.module.community.module.SecondaryMarketModule;
import com.aldemex.activity.module.home.MainActivity;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.widget.popup.CommonPopupHelper;
import com.aldemex.activity.widget.view.LoadingSmartRefreshHead;
import com.aldemex.activity.widget.view.SmartRefreshLayout;
import com.aldemex.libvanke.base.BaseLazyFragment;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区TAB主视图
 */

public class CommunityFragment extends BaseLazyFragment implements MainActivity.IMainTab {
    /**
     * Tag passed to Logger when a user-changed event arrives.
     */
    private static final String logTag = "CommunityFragment";

    @Override
    public boolean onKeyDown2(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onReselect() {
    }

    @Override
    public void setSelected(boolean isSelected) {
    }

    /**
     * These four fields are filled by CommunityFragment_ViewBinding when ButterKnife.bind runs in
     * initViewsAndEvents, and are set back to null by its unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.popup_iv)
    ImageView mPopupIv;

    /**
     * Created in setupRecyclerView; addSheetItems reads its modules, so the publish menu relies on
     * setupRecyclerView having run.
     */
    ModuleAdapter moduleAdapter;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_community;
    }

    @Override
    public void onUserInvisible(boolean firstInvisible) {

    }

    /**
     * A true flag triggers refreshData; this is one of two refresh paths, the other being a
     * successful config-changed event.
     */
    @Override
    public void onUserVisible(boolean visible) {
        if (visible) {
            refreshData();
        }
    }

    /**
     * Binding must come first because each setup step below dereferences the bound views, and
     * getView must already be non-null here.
     */
    @Override
    public void initViewsAndEvents() {
        ButterKnife.bind(this, getView());
        mToolbar.setNavigationIcon(null);
        mToolbar.setTitleTextAppearance(getContext(), R.style.Home_ActionBarTitleTextStyle);
        mToolbar.setTitle("社区");
        setupToolbar();
        setupRefreshLayout();
        setupRecyclerView();

        // Each click builds a new popup from popup_community, and its close icon dismisses that
        // same instance.
        mPopupIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonPopupHelper popupHelper = CommonPopupHelper.Builder.create(getContext(),
                        R.layout.popup_community)
                        .build();
                popupHelper.setOnClickListener(R.id.close_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupHelper.getPopup().dismiss();
                    }
                });
                // Uses 56dp for both offsets, converted by DisplayUtil.dp2px so the position
                // scales with screen density.
                popupHelper.getPopup().showAtLocation(
                        mPopupIv, Gravity.NO_GRAVITY,
                        DisplayUtil.dp2px(mPopupIv.getContext(), 56),
                        DisplayUtil.dp2px(mPopupIv.getContext(), 56));
            }
        });
    }

    private void setupToolbar() {
        // Inflated with attachToRoot false so it can be added below with explicit Toolbar layout
        // params.
        View toolbarContentView = LayoutInflater.from(getContext()).inflate(R.layout.tool_bar_content, mToolbar, false);
        // The content is 150dp wide and as tall as the toolbar, and the gravity set next pins it
        // to the right edge.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(DisplayUtil.dp2px(getContext(), 150),
                Toolbar.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.RIGHT;
        mToolbar.addView(toolbarContentView, layoutParams);

        // Found through mToolbar, so this relies on tool_bar_content, just added, containing
        // right_menu_tv.
        TextView rightMenuTv = (TextView) mToolbar.findViewById(R.id.right_menu_tv);
        rightMenuTv.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_Z1));
        rightMenuTv.setVisibility(View.VISIBLE);
        rightMenuTv.setText("去发布");
        rightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPublishMenu();
            }
        });
    }

    private void setupRefreshLayout() {
        mRefreshLayout.setEnableLoadMore(false);   //刷新见底不允许加载更多
        mRefreshLayout.setRefreshHeader(new LoadingSmartRefreshHead(getContext()));
        // Pulling down calls loadData2; finishRefresh is called only from the
        // CommunityConfigChangedEvent handler.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                loadData2();
            }
        });
    }

    private void loadData2() {

    }

    private void setupRecyclerView() {
        moduleAdapter = new ModuleAdapter(mRxManager);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts a white divider of size 24 between module rows.
        mRecyclerView.addItemDecoration(ItemDecorationUtil.getDivider(getContext(), R.color.white, 24));
        mRecyclerView.setAdapter(moduleAdapter);

        // Only a MainActivity host receives scroll events for its avatar popup; the check also
        // guards the cast.
        if (getContext() instanceof MainActivity) {
            mRecyclerView.addOnScrollListener(((MainActivity)getContext()).getAvatarPopup());
        }
    }

    private void refreshData() {

    }

    private void showPublishMenu() {
        // The listener receives the id each item was added with in addSheetItems, and turns it
        // into a destination.
        final BottomSheet.Builder builder = new BottomSheet.Builder(getContext(), R.style.MyBottomSheet_StyleDialog).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = null;
                // Ids 0, -2 and -3 open CommunityNewPostActivity with types 6, 9 and 8, and -1
                // opens a web page; any other id is a post type and is passed on unchanged. A post
                // type equal to one of these fixed ids is handled by the fixed case.
                switch (which) {
                    case 0:
                        bundle = new Bundle();
                        bundle.putInt("type", 6);
                        readyGo(CommunityNewPostActivity.class, bundle);
                        break;
                    case -1: {
                        // Routes to the flea_market publish page on the configured web host rather
                        // than a native screen, passing onPublish=close as a query parameter.
                        String url = HttpApiConfig.getWebHost() + "flea_market/publish?onPublish=close";
                        RouteDispatch.getInstance().dispatch(getContext(), url);
                        break;
                    }

                    case -2:
                        bundle = new Bundle();
                        bundle.putInt("type", 9);
                        readyGo(CommunityNewPostActivity.class, bundle);
                        break;
                    case -3:
                        bundle = new Bundle();
                        bundle.putInt("type", 8);
                        readyGo(CommunityNewPostActivity.class, bundle);
                        break;
                    // For example, a post module with type 12 adds an item with id 12, and
                    // choosing it opens CommunityNewPostActivity with type 12.
                    default:
                        bundle = new Bundle();
                        bundle.putInt("type", which);
                        readyGo(CommunityNewPostActivity.class, bundle);
                        break;
                }
            }
        });
        // Items are added before show and reflect the adapter's modules at this moment, so the
        // menu follows the current list.
        addSheetItems(builder);
        builder.show();
    }

    private void addSheetItems(BottomSheet.Builder builder) {
        // Walks the modules in list order, so sheet items appear in the same order; modules of
        // other classes add nothing, and two modules of one class add two items.
        for (final Object module : moduleAdapter.getModules()) {
            if (module instanceof CommunityTopicModule) {
                builder.sheet(0, "邻里分享");
            } else if (module instanceof SecondaryMarketModule) {
                builder.sheet(-1, "友二手");
            } else if (module instanceof ChamberModule) {
                builder.sheet(-2, "议事厅");
            } else if (module instanceof HelpModule) {
                builder.sheet(-3, "邻里互助");
            } else if (module instanceof CommunityPostModule) {
                CommunityPostModule communityPostModule = (CommunityPostModule)module;
                CommunityResponse.CommunityIndexPostData data = communityPostModule.getData();
                // The title is the first post's title when data and its list are present and
                // non-empty; null data, a null or empty list, or a null or empty title falls back
                // to 新帖子.
                String title = "";
                if (data != null && data.list != null && !data.list.isEmpty()) {
                    title = data.list.get(0).title;
                }
                if (TextUtils.isEmpty(title)) {
                    title = "新帖子";
                }
                // The post type doubles as the item id that the listener's default case reads
                // back.
                builder.sheet(communityPostModule.getPostType(), title);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, and it logs each user-changed event under logTag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnUserChangedEvent userChangedEvent) {
        Logger.log(logTag, "Event.OnUserChangedEvent", new Object[]{});
        if (userChangedEvent.isUserChanged()) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnMainHouseChangedEvent onMainHouseChangedEvent) {
        if (ZZEContext.getInstance().isLoggedIn()) {
            if (onMainHouseChangedEvent.isMainHouseChanged()) {
            }
        }
    }

    /**
     * With no threadMode, EventBus calls this on its default posting thread.
     */
    @Subscribe
    public void onEvent(Event.CommunityConfigChangedEvent event) {
        // The refresh animation stops whether or not the request succeeded; only a successful
        // request leads to refreshData.
        mRefreshLayout.finishRefresh();
        if (event.isRequestSuccess()) {
            refreshData();
        }
    }

    protected boolean isLazyLoadEnabled() {
        return true;
    }

    protected View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * The module list is the target for loading states, the same view getScrollableView returns.
     */
    @Override
    public View getLoadingTargetView() {
        return mRecyclerView;
    }
}
