/*
 * Shows the neighbour-plan screen: a ranking header for the current project, followed by a donor
 * list for community users. Setup adds a help bar below the list, picks a mode from the user's
 * identity, builds the adapter and calls loadRank, then reports a user-level task as done if its
 * status allows. loadRank fetches the project rank and rebuilds the header on success; in
 * community mode it then calls loadDonors, and setDonorResult turns that result into rows and
 * keeps it in rankResult. The header's "more" link hands rankResult to CommunityRankAct, and its
 * detail link hands the rank description to NeighborPlanResumeAct.
 */
package com.aldemex.activity.module.shoppingMall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.CommonViewHolder;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.MallApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.widget.view.AmountView;
import com.aldemex.activity.model.oldResponse.GetStaticDonorsResponse;
import com.aldemex.activity.model.oldResponse.GetStaticRankResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.mine.MineFeedbackAct;
import com.aldemex.activity.module.user.model.UserLevelModel;
import com.aldemex.activity.module.user.model.response.UserLevelTaskStatus;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/NeighborPlanAct")
public class NeighborPlanAct extends BaseCoordinatorLayoutActivity implements View.OnClickListener{
    /**
     * Property mode shows only the ranking header; community mode also loads donor rows.
     */
    private static final int MODE_PROPERTY = 100;
    private static final int MODE_COMMUNITY = 101;

    public RecyclerView recyclerView;
    public QuickAdapter<GetStaticDonorsResponse.Donor> adapter;
    /**
     * Set only by setDonorResult, so it stays null in property mode or until donors load; the
     * header's "more" link reads it when tapped.
     */
    public GetStaticDonorsResponse.Result rankResult;
    public int rankMode = MODE_PROPERTY;


    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_recycler_view;
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.youlin);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        // Inflating with the parent but without attaching gives the bottom bar the parent's layout
        // params; addView at index 1 then places it right after the content layout's first child.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.neighbor_plan_bottom_layout, mContentLayout, false);
        bottomView.findViewById(R.id.help_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActUtil.startHelp(NeighborPlanAct.this, 3);
            }
        });
        mContentLayout.addView(bottomView, 1);
        int identity = ZZEContext.getInstance().getIdentity();
        // Identity -10 or -1 selects property mode; any other value selects community mode.
        rankMode = identity == -10 || identity == -1 ? MODE_PROPERTY : MODE_COMMUNITY;
        // The ranking text is shown as received, and its parsed value only picks the colour: 1 to
        // 3 are highlighted, while other values such as 4 use the plain colour.
        adapter = new QuickAdapter<GetStaticDonorsResponse.Donor>(R.layout.item_yl_community_rank) {
            @Override
            public void convert(BaseViewHolder holder, GetStaticDonorsResponse.Donor item) {
                int ranking = DigitalUtil.parseIntSafe(item.ranking);
                holder.setText(R.id.no_tv, item.ranking);
                holder.setTextColor(R.id.no_tv, ContextCompat.getColor(NeighborPlanAct.this, ranking < 4 && ranking > 0 ? R.color.V4_Z1 : R.color.V4_F1));
                int defHeadChar = DefaultImageUtil.getDefaultImageRes(item.nickname);
                ImageLoaderProxy.getInstance().loadAvatar(item.avatar, holder.getView(R.id.avatar_riv), defHeadChar);
                holder.setText(R.id.content_tv, item.nickname);
                // The rate is truncated after float parsing, so "55.5" gives 55.
                CommonViewHolder.setProgress(holder, R.id.raise_amount_pb, (int)DigitalUtil.parseFloatSafe(item.rate));
                holder.setVisible(R.id.raise_amount_tv, item.isSelf);
                holder.setText(R.id.raise_amount_tv, NeighborPlanAct.this.getString(R.string.nbor_plan_yl_donor_text, item.amount));
                holder.setBackgroundResource(R.id.content_ll, item.isSelf ?  R.color.bg_window_grey: R.color.V4_F6);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setRightButton(R.mipmap.topbar_feedback, new View.OnClickListener() {
            /**
             * 意见反馈
             */
            @Override
            public void onClick(View v) {
                Intent xi = MineFeedbackAct.buildIntent(NeighborPlanAct.this, getString(R.string.mine_feedback), null, null, null);
                startActivity(xi);
            }
        }) ;
        loadRank();
        completeUserTask();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    public final void completeUserTask() {
        // Task 9 is completed only when its status is 1; a missing task skips the call.
        UserLevelTaskStatus task = UserLevelModel.getInstance().getUserLevelTaskStatus(9);
        if(task != null && task.getStatus() == 1){
            UserLevelModel.getInstance().doCommonTask(mRxManager, 9);
        }
    }

    public final void loadDonors() {
        MallApiService mallApiService = HttpManager.getInstance().create(MallApiService.class);
        // Failures are ignored, and a null payload leaves the list unchanged.
        mRxManager.add(mallApiService.getStaticDonors(), new RxSubscriber<HttpResult<GetStaticDonorsResponse.Result>>() {

            @Override
            public void onSuccess(HttpResult<GetStaticDonorsResponse.Result> resultHttpResult) {
                if(resultHttpResult.getData() != null) {
                    setDonorResult(resultHttpResult.getData());
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    public final void loadRank() {
        MallApiService mallApiService = HttpManager.getInstance().create(MallApiService.class);
        String ppc = ZZEContext.getInstance().getProjectCode();
        // With no project code nothing is requested, so neither the header nor any donor row
        // appears.
        if(!StrUtil.isEmpty(ppc)) {
            mRxManager.add(mallApiService.getStaticRank(ppc), new RxSubscriber<HttpResult<GetStaticRankResponse.Result>>(this) {
                @Override
                public void onSuccess(HttpResult<GetStaticRankResponse.Result> resultHttpResult) {
                    addRankHeader(resultHttpResult.getData());
                    // Donors are requested only after the rank call succeeds, so a failed rank
                    // call also leaves the donor list empty.
                    if(rankMode  != MODE_PROPERTY) {
                        loadDonors();
                    }
                }

                @Override
                public void onFail(Throwable e) {

                }
            });
        }
    }

    /**
     * Builds a fresh list each time and replaces the adapter data, so repeated loads do not
     * duplicate rows.
     */
    public final void setDonorResult(GetStaticDonorsResponse.Result result) {
        if(result == null) {
            return;
        }
        rankResult = result;
        List<GetStaticDonorsResponse.Donor> items = new ArrayList<>();
        GetStaticDonorsResponse.Donor self = result.donor;
        if(self != null) {
            // Marking the own entry makes convert show its amount and grey background; it goes
            // before the ranked donors.
            self.isSelf = true;
            items.add(self);
        }
        List<GetStaticDonorsResponse.Donor> donorList = result.donors;
        if(donorList != null) {
            items.addAll(donorList);
        }
        adapter.setNewData(items);
    }

    public final void addRankHeader(GetStaticRankResponse.Result data) {
        if(data == null) {
            return;
        }
        // Clearing first keeps a single header when the rank loads more than once.
        adapter.removeAllHeaderView();
        // With a null parent, the layout attributes on the header's root are not applied.
        View header = LayoutInflater.from(this).inflate(R.layout.neighbor_plan_head, null);
        ((AmountView)header.findViewById(R.id.amount_layout)).setData(data.project_sum);
        ((TextView)header.findViewById(R.id.rank_value_tv)).setText(data.ranking);
        ((TextView)header.findViewById(R.id.amount_value_tv)).setText(data.national_sum);
        header.findViewById(R.id.view_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The description goes under "data", the key NeighborPlanResumeAct reads.
                bundle.putString("data", data.sunshine_desc);
                readyGo(NeighborPlanResumeAct.class, bundle);
            }
        });
        header.findViewById(R.id.more_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NeighborPlanAct.this, CommunityRankAct.class);
                // rankResult is read at tap time; in property mode, or before donors load, it is
                // null and CommunityRankAct closes straight away.
                intent.putExtra("staticNonorsResult", rankResult);
                startActivity(intent);
            }
        });
        // The header sits above the donor rows in the adapter.
        adapter.addHeaderView(header);
    }
}
