/*
 * Shows the community plan screen: a header with the user's ranking and totals, a bottom help bar,
 * and, for some user statuses, a donor list. initView adds the help bar, picks rankMode from the
 * user status, sets up an empty adapter, then calls loadRank and doLevelTask. loadRank puts the
 * rank header in place and, when rankMode is MODE_REHAB, chains loadDonors, which fills the list
 * and stores donorResult. donorResult is shared state forwarded to CommunityRankAct from the
 * header's "more" link and from onClick. It stays null until donors load, so in normal mode
 * CommunityRankAct receives no result and closes itself.
 */
package com.aldemex.activity.act.shoppingMall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.MallApiService;
import com.aldemex.activity.common.http.response.GetStaticDonorsResponse;
import com.aldemex.activity.common.http.response.GetStaticRankResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.mine.MineFeedbackAct;
import com.aldemex.activity.module.user.model.UserLevelModel;
import com.aldemex.activity.module.user.model.response.UserLevelTaskStatus;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.utils.BroadcastUtil;
import com.aldemex.activity.utils.DefaultImageUtil;
import com.aldemex.activity.utils.DigitalUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.widget.view.AmountView;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so it can be opened by path string.
 */
@Route(path = "/act/NeighborPlanAct")
public class NeighborPlanAct extends BaseCoordinatorLayoutActivity implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    QuickAdapter<GetStaticDonorsResponse.Donor> adapter;

    /**
     * Holds the last donor result received. It is null until loadDonors succeeds and is passed to
     * CommunityRankAct as an Intent extra.
     */
    private GetStaticDonorsResponse.Result donorResult;
    private final static int MODE_NORMAL = 100;
    private final static int MODE_REHAB = 101;
    /**
     * Starts as MODE_NORMAL, and initView overwrites it before any request is made.
     */
    private int rankMode = MODE_NORMAL;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflating with the container as parent but attachToRoot false gives the view matching
        // layout params, and it is added explicitly below.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.neighbor_plan_bottom_layout, mContainerLayout, false);
        bottomView.findViewById(R.id.help_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NeighborPlanAct.this, MainActivity.class);
                        intent.putExtra("action", "toService");
                        // CLEAR_TOP clears the activities above an existing MainActivity instead
                        // of stacking a new one, and the "toService" action extra is delivered to
                        // it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
        // Index 1 places the bar right after the container's first child.
        mContainerLayout.addView(bottomView, 1);

        // statuses -10 and -1 only show the rank, the others also load the donors
        int status = ZZEContext.getInstance().getUserStatus();
        if (status == -10 || status == -1) {
            rankMode = MODE_NORMAL;
        } else {
            rankMode = MODE_REHAB;
        }
        // Built without data; rows arrive only through setDonorData, and the rank header through
        // setRankData.
        adapter = new QuickAdapter<GetStaticDonorsResponse.Donor>(R.layout.item_yl_community_rank) {
            @Override
            protected void convert(BaseViewHolder helper, GetStaticDonorsResponse.Donor item) {
                bindDonor(helper, item);
            }

            protected void bindDonor(BaseViewHolder helper, GetStaticDonorsResponse.Donor item) {
                int no = DigitalUtil.parseIntSafe(item.ranking);
                // Unlike the colour on the next line, the text shows the raw ranking string, not
                // the parsed number.
                helper.setText(R.id.no_tv, item.ranking);
                // Ranks 1 to 3 get V4_Z1 and every other value gets V4_F1; for example, "3" is
                // highlighted but "0" is not.
                helper.setTextColor(R.id.no_tv, ContextCompat.getColor(NeighborPlanAct.this, no < 4 && no > 0 ? R.color.V4_Z1 : R.color.V4_F1));
                ImageLoaderProxy.getInstance()
                        .loadImage(item.avatar, (ImageView) helper.getView(R.id.avatar_riv),
                                DefaultImageUtil.getPlaceholderImageRes(item.nickname));
                helper.setText(R.id.content_tv, item.nickname);
                helper.setProgress(R.id.raise_amount_pb, (int) DigitalUtil.toCents(item.rate));
                helper.setVisible(R.id.raise_amount_tv, item.isSelf);
                helper.setText(R.id.raise_amount_tv, getString(R.string.nbor_plan_yl_donor_text, item.amount));
                helper.setBackgroundRes(R.id.content_ll, !item.isSelf ? R.color.V4_F6 : R.color.bg_window_grey);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        this.setRightIcon(R.mipmap.topbar_feedback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = MineFeedbackAct.newIntent(NeighborPlanAct.this, getString(R.string.mine_feedback), null, null, null);
                startActivity(intent);
            }
        });
        // Donors are requested only from inside loadRank's success path, so a failed or skipped
        // rank request also leaves the list empty.
        loadRank();
        doLevelTask();

    }

    private void doLevelTask() {
        UserLevelTaskStatus taskStatus = UserLevelModel.getInstance().getUserLevelTaskStatus(9);
        // Task 9 is run through doCommonTask only when its status is 1; a null status or any other
        // value does nothing.
        if (taskStatus != null && taskStatus.getStatus() == 1) {
            UserLevelModel.getInstance().doCommonTask(mRxManager, 9);

        }
    }

    private void loadRank() {
        MallApiService service = HttpManager.getInstance().create(MallApiService.class);
        String userId = ZZEContext.getInstance().getUserId();
        // With no user id, nothing is requested, so neither the header nor the donors ever appear.
        if (StrUtil.isEmpty((CharSequence) userId)) {
            return;
        }
        mRxManager.subscribe(service.getStaticRank(userId), new RxSubscriber(this) {
            @Override
            public void onSuccess(Object data) {
                // The unchecked cast relies on getStaticRank delivering a rank result as its
                // payload.
                bindRank((HttpResult<GetStaticRankResponse.Result>) data);
            }

            // Failures are ignored, so the screen keeps whatever it showed before.
            @Override
            public void onFail(Throwable throwable) {
            }

            protected void bindRank(HttpResult<GetStaticRankResponse.Result> result) {
                setRankData(result.getData());
                // setRankData skips null data, but this check still runs, so donors load in rehab
                // mode even without a header.
                if (rankMode != MODE_NORMAL) {
                    loadDonors();
                }
            }
        });
    }

    private void loadDonors() {
        MallApiService service = HttpManager.getInstance().create(MallApiService.class);
        mRxManager.subscribe(service.getStaticDonors(),
                new RxSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        // The unchecked cast relies on getStaticDonors delivering a donor result
                        // as its payload.
                        bindDonors((HttpResult<GetStaticDonorsResponse.Result>) data);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                    }

                    protected void bindDonors(HttpResult<GetStaticDonorsResponse.Result> result) {
                        // A response without data leaves the list and donorResult unchanged.
                        if (result.getData() != null) {
                            setDonorData(result.getData());
                        }
                    }
                });
    }

    private void setDonorData(GetStaticDonorsResponse.Result result) {
        if (result == null) {
            return;
        }
        donorResult = result;
        List<GetStaticDonorsResponse.Donor> dataList = new ArrayList<>();
        if (result.donor != null) {
            // Flagging the own entry here also changes the object kept in donorResult, so
            // CommunityRankAct later receives it already marked isSelf.
            result.donor.isSelf = true;
            dataList.add(result.donor);
        }
        if (result.donors != null) {
            dataList.addAll(result.donors);
        }
        // setNewData replaces the list instead of appending; for donor A and donors [B, C] the
        // rows become A, B, C.
        adapter.setNewData(dataList);
    }

    private void setRankData(GetStaticRankResponse.Result result) {
        if (result == null) {
            return;
        }
        // Clearing the headers first keeps a single header if rank data is set more than once.
        adapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(this).inflate(R.layout.neighbor_plan_head, null);
        AmountView amountView = headerView.findViewById(R.id.amount_layout);
        amountView.setData(result.project_sum);
        TextView rankTxv = headerView.findViewById(R.id.rank_value_tv);
        // ranking and national_sum are set as given, with no formatting.
        rankTxv.setText(result.ranking);
        TextView sumTxv = headerView.findViewById(R.id.amount_value_tv);
        sumTxv.setText(result.national_sum);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NeighborPlanAct.this, NeighborPlanResumeAct.class));
            }
        };
        // "View detail" opens NeighborPlanResumeAct.
        headerView.findViewById(R.id.view_detail).setOnClickListener(onClickListener);
        headerView.findViewById(R.id.more_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NeighborPlanAct.this, CommunityRankAct.class);
                // Reads donorResult at click time, not when the header was built, so a list that
                // loads later is still forwarded.
                intent.putExtra("staticNonorsResult", donorResult);
                startActivity(intent);
            }
        });
        adapter.addHeaderView(headerView);
    }

    @Override
    protected View getScrollView() {
        return mRecyclerView;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.youlin);
    }

    @Override
    public void onClick(View view) {
        // Handles clicks for the ids below; any other id falls to default and does nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_community_more:
                Intent intent = new Intent(this, CommunityRankAct.class);
                intent.putExtra("staticNonorsResult", donorResult);
                startActivity(intent);
                break;
            case R.id.tv_community_me:
            case R.id.v_btom:
                // 直接跳转首页好啦
                ActUtil.startMainActivity((Context) this);
                // After starting the main activity, a broadcast asks it to show tab index 1.
                BroadcastUtil.sendMainTabBroadcast(this, 1);
                break;
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        // The toolbar is turned off; the top bar's right icon set in initView serves as the
        // feedback entry.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linear_recycler_view;
    }
}
