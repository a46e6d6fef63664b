/*
 * Shows a ranked list of donors that arrives in the launching Intent as a serialized donor result,
 * with the result's own donor entry placed first. initViewsAndEvents binds the views, reads the
 * extra, closes the screen if it is absent, and otherwise hands the list to a QuickAdapter whose
 * convert draws each row through bindDonor. The remaining overrides supply the title and the
 * content layout, and turn off the refresh layout.
 */
package com.aldemex.activity.act.shoppingMall;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.http.response.GetStaticDonorsResponse;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.utils.DefaultImageUtil;
import com.aldemex.activity.utils.DigitalUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;

import java.util.ArrayList;
import java.util.List;

public class CommunityRankAct extends BaseCoordinatorLayoutActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    QuickAdapter<GetStaticDonorsResponse.Donor> adapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The key "staticNonorsResult" has to match the key NeighborPlanAct uses when it starts
        // this screen.
        GetStaticDonorsResponse.Result donorResult = (GetStaticDonorsResponse.Result) this.getIntent().getSerializableExtra("staticNonorsResult");
        // With no result there is nothing to show, so the activity finishes before any adapter is
        // built.
        if (donorResult == null) {
            this.finish();
            return;
        }
        // When donors is present, the deserialized list itself is used and changed by the insert
        // below, not a copy.
        List<GetStaticDonorsResponse.Donor> dataList = donorResult.donors == null ? new ArrayList<>() : donorResult.donors;
        if (donorResult.donor != null) {
            // Inserting at index 0 puts the single own entry above the ranked list, so for donor A
            // and donors [B, C] the rows are A, B, C.
            dataList.add(0, donorResult.donor);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuickAdapter<GetStaticDonorsResponse.Donor>(R.layout.item_yl_community_rank, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, GetStaticDonorsResponse.Donor item) {
                bindDonor(helper, item);
            }

            protected void bindDonor(BaseViewHolder helper, GetStaticDonorsResponse.Donor item) {
                // Ranks 1 to 3 get colour V4_Z1, and every other value, including 0 or a negative
                // number, gets V4_F1; for example, "2" is highlighted but "4" is not.
                int no = DigitalUtil.parseIntSafe(item.ranking);
                // Shows the parsed number, not the raw ranking string.
                helper.setText(R.id.no_tv, String.valueOf(no));
                helper.setTextColor(R.id.no_tv, ContextCompat.getColor(CommunityRankAct.this, no < 4 && no > 0 ? R.color.V4_Z1 : R.color.V4_F1));
                ImageLoaderProxy.getInstance()
                        .loadImage(item.avatar, (ImageView) helper.getView(R.id.avatar_riv),
                                DefaultImageUtil.getPlaceholderImageRes(item.nickname));
                helper.setText(R.id.content_tv, item.nickname);
                // The progress value is rate passed through DigitalUtil.toCents and then truncated
                // to int by the cast.
                helper.setProgress(R.id.raise_amount_pb, (int) DigitalUtil.toCents(item.rate));
                // The amount text is filled in for every row but shown only on the row flagged
                // isSelf.
                helper.setVisible(R.id.raise_amount_tv, item.isSelf);
                helper.setText(R.id.raise_amount_tv, getString(R.string.nbor_plan_yl_donor_text, item.amount));
                // The own row gets the bg_window_grey background, and all other rows get V4_F6.
                helper.setBackgroundResource(R.id.content_ll, !item.isSelf ? R.color.V4_F6 : R.color.bg_window_grey);
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.nbor_plan_yl_community_rank_title);
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_recycler_view;
    }
}
