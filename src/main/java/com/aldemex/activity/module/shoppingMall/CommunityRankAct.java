/*
 * Lists ranked community donors from a result the caller passes as a serializable intent extra;
 * nothing is loaded here. The caller's own donor entry, when present, is placed at the top. Each
 * row shows rank, avatar, nickname and a progress bar from the rate, and only the user's own entry
 * shows the amount and a grey background.
 */
package com.aldemex.activity.module.shoppingMall;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.CommonViewHolder;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.model.oldResponse.GetStaticDonorsResponse;

import java.util.ArrayList;
import java.util.List;

public class CommunityRankAct extends BaseCoordinatorLayoutActivity {
    public RecyclerView recyclerView;
    public QuickAdapter<GetStaticDonorsResponse.Donor> adapter;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.nbor_plan_yl_community_rank_title);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        // The key must match the one NeighborPlanAct puts; when the extra is absent the screen
        // closes at once and setup stops, so no adapter is built.
        GetStaticDonorsResponse.Result rankResult = (GetStaticDonorsResponse.Result) getIntent().getSerializableExtra("staticNonorsResult");
        if(rankResult == null) {
            finish();
            return;
        }
        List<GetStaticDonorsResponse.Donor> data = rankResult.donors;
        // A null list becomes empty so the own entry below can still be inserted.
        data = data == null ? new ArrayList<>() : data;
        if(rankResult.donor != null)
            data.add(0, rankResult.donor);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuickAdapter<GetStaticDonorsResponse.Donor>(R.layout.item_yl_community_rank, data) {
            @Override
            public void convert(BaseViewHolder holder, GetStaticDonorsResponse.Donor item) {
                int ranking = DigitalUtil.parseIntSafe(item.ranking);
                holder.setText(R.id.no_tv, String.valueOf(ranking));
                // Ranks 1 to 3 get the highlight colour; for example 2 is highlighted, while 4 or
                // 0 use the plain colour.
                holder.setTextColor(R.id.no_tv, ContextCompat.getColor(CommunityRankAct.this, ranking < 4 && ranking > 0 ? R.color.V4_Z1 : R.color.V4_F1));
                int defHeadChar = DefaultImageUtil.getDefaultImageRes(item.nickname);
                ImageLoaderProxy.getInstance().loadAvatar(item.avatar, holder.getView(R.id.avatar_riv), defHeadChar);
                holder.setText(R.id.content_tv, item.nickname);
                // The rate is parsed as a float and then truncated, so "72.9" fills the bar to 72.
                CommonViewHolder.setProgress(holder, R.id.raise_amount_pb, (int)DigitalUtil.parseFloatSafe(item.rate));
                holder.setVisible(R.id.raise_amount_tv, item.isSelf);
                holder.setText(R.id.raise_amount_tv, CommunityRankAct.this.getString(R.string.nbor_plan_yl_donor_text, item.amount));
                holder.setBackgroundResource(R.id.content_ll, item.isSelf ? R.color.bg_window_grey : R.color.V4_F6);
            }
        };
        recyclerView.setAdapter(adapter);
    }


    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
