/*
 * Shows the usage records of a prepaid ledger (账本) for either a house or a carport. The intent
 * extra "type" picks the mode (2 for carport, anything else for house) and, with it, the
 * presenter. The list has two header rows: the first shows the house or carport and opens a
 * picker, and the second shows the chosen ledger and opens the ledger dialog. Choosing a ledger
 * fetches page 1 of its records, scrolling fetches later pages and pull-to-refresh reloads page 1.
 * Picking another house or carport clears the ledger, swaps the presenter and reloads the ledger
 * list, which reopens the ledger dialog.
 */
package com.aldemex.activity.module.property.bills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseMvpCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.ViewUtils;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.module.property.bills.controller.PrepaySelRecharge;
import com.aldemex.activity.module.property.bills.present.BasePrepaySelRechargePresenter;
import com.aldemex.activity.module.property.bills.present.CarportSelRechargePresenter;
import com.aldemex.activity.module.property.bills.present.HouseSelRechargePresenter;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.PropertyBalanceResponse;
import com.aldemex.activity.module.property.model.response.PropertySchemeResponse;
import com.aldemex.baseui.widget.itemdecoration.FlexibleDividerDecoration;
import com.aldemex.baseui.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易明细
 */
public class PrepaySelSchemeDetailActivity extends BaseMvpCoordinatorLayoutActivity<BasePrepaySelRechargePresenter>
        implements PrepaySelSchemeDialogFragment.OnSelSchemeListener,
        PrepaySelRecharge.View, SelectHouseOrCarportDialogFragment.OnSelectListener {

    public RecyclerView recyclerView;
    public QuickAdapter<PropertySchemeResponse.BalanceData> adapter;
    public TextView headText;//房屋/车位头部TextView
    public TextView balanceText;//账本头部TextView
    public ImageView frameImage;//账本无效时显示的提示图标
    /**
     * Null until a ledger is chosen. Refresh and loadBalanceUseList do nothing while it is null,
     * and onSuccess compares against it to drop replies for a ledger no longer selected.
     */
    public PropertyBalanceResponse.BalanceListItem selectedBalance;//当前选中的账本计划
    public String code; // houseCode carportCode
    public String name; // house_name  parking_name
    public String projectCode;
    public String projectName;
    /**
     * The page number the server reported in its last reply, not the one requested; loadNextPage
     * asks for the page after it.
     */
    public int page = 1;

    /**
     * ==传递参数==
     **/
    public CarResponse.CarportData carport;
    public UserHouse house;
    /**
     * Set from the intent both here and in initViewsAndEvents, then overwritten by
     * applyHouseSelection and applyCarportSelection so later dialogs use the matching show
     * variant.
     */
    public int schemeType = 0; // 1 house , 2 carport
    /**
     * When the extras carry no ledger list, loadBalances fills this; showSchemeDialog does nothing
     * while it is null.
     */
    public PropertyBalanceResponse balanceResponse;

    @Override
    public BasePrepaySelRechargePresenter createPresenter() {
        // The default is 1, so a missing extra or any value other than 2 gives the house
        // presenter.
        schemeType = getIntent().getIntExtra("type", 1);
        if (schemeType == 2) {
            return new CarportSelRechargePresenter();
        }
        return new HouseSelRechargePresenter();
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key may be absent, leaving its field null; initList, applyHouseInfo and
        // applyCarportInfo all handle a null house or carport.
        balanceResponse = (PropertyBalanceResponse) extras.getSerializable("data");
        house = (UserHouse) extras.getSerializable("data_1");
        carport = (CarResponse.CarportData) extras.getSerializable("data_2");
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public CharSequence getTopTitle() {
        return "账本明细";
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    public boolean containRefreshLayout() {
        return true;
    }

    @Override
    public void initRefresh(SmartRefreshLayout layout) {
        super.initRefresh(layout);
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no ledger chosen there is nothing to reload, so the spinner is closed at
                // once; otherwise onEnd of the request closes it.
                if (selectedBalance == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                loadBalanceUseList(1, selectedBalance, projectCode);
            }
        });
    }

    @Override
    public void initViewsAndEvents(Bundle view) {
        // Must be assigned before initList, which attaches the adapter to it and creates headText
        // and balanceText that the apply methods below write to.
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        initList();

        schemeType = getIntent().getIntExtra("type", 1);
        if (schemeType == 2) {
            applyCarportInfo();
        } else {
            applyHouseInfo();
        }

        // A preloaded list with entries and no chosen ledger opens the dialog right away. A
        // preloaded but empty list leaves the screen idle, and no preloaded list triggers a fetch.
        if (this.balanceResponse != null) {
            if (balanceResponse.balance_list != null && !balanceResponse.balance_list.isEmpty()) {
                if (this.selectedBalance == null) {
                    balanceText.setText("请选择账本");
                    //弹出Dialog选择
                    if (schemeType == 1) {
                        // The chosen ledger is handled in onSchemeSelected, the
                        // OnSelSchemeListener method this activity implements, which loads its
                        // records.
                        PrepaySelSchemeDialogFragment.show(getSupportFragmentManager(), this.balanceResponse, 1, schemeType, code);
                    } else {
                        PrepaySelSchemeDialogFragment.showWithCarport(getSupportFragmentManager(), this.balanceResponse, 1, this.schemeType, code, carport, false);
                    }
                }
            }

        } else {
            loadBalances(1);
        }
    }

    /**
     * 加载更多
     */
    public final void loadNextPage() {
        // Reads the current fields when called, so after a ledger switch it continues the new
        // ledger; with no ledger selected the call returns without a request.
        loadBalanceUseList(page + 1, selectedBalance, projectCode);
    }

    @SuppressWarnings("ConstantConditions")
    private void initList() {
        this.adapter = new QuickAdapter<PropertySchemeResponse.BalanceData>(R.layout.scheme_detail_item_layout) {
            @Override
            public void convert(BaseViewHolder helper, PropertySchemeResponse.BalanceData item) {
                // Only businessType 1 is shown as an income, with a plus sign and colour Z1. Every
                // other value is shown with a minus sign and colour V4_F1.
                if (DigitalUtil.parseIntSafe(item.businessType) == 1) {
                    helper.setTextColor(R.id.value_tv, ContextCompat.getColor(PrepaySelSchemeDetailActivity.this, R.color.Z1));
                    helper.setText(R.id.value_tv, "+" + DigitalUtil.formatStringAmount(item.charge));
                } else {
                    helper.setText(R.id.value_tv, "-" + DigitalUtil.formatStringAmount(item.charge));
                    helper.setTextColor(R.id.value_tv, ContextCompat.getColor(PrepaySelSchemeDetailActivity.this, R.color.V4_F1));
                }
                helper.setText(R.id.name_tv, item.operationType);
                helper.setText(R.id.time_tv, item.useTime);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both headers are inflated from the same layout. This first one shows the house or
        // carport with the bold line and icon hidden; the second keeps its icon to flag an
        // unavailable ledger.
        View headView = LayoutInflater.from(this).inflate(R.layout.scheme_detail_head_layout, recyclerView, false);
        headView.findViewById(R.id.gray_bold_line).setVisibility(View.GONE);
        headView.findViewById(R.id.line).setVisibility(View.VISIBLE);
        this.headText = (TextView) headView.findViewById(R.id.head_tv);
        if (this.house != null) {
            this.headText.setText(house.getReadableHouseName());
        } else if (carport != null) {
            this.headText.setText(carport.parking_name);
        } else {
            this.headText.setText("");
        }
        this.headText.setOnClickListener(PrepaySelSchemeDetailActivity.this::onHouseHeaderClick);

        headView.findViewById(R.id.frame_img).setVisibility(View.GONE);
        adapter.addHeaderView(headView);

        headView = LayoutInflater.from(this).inflate(R.layout.scheme_detail_head_layout, recyclerView, false);
        this.balanceText = (TextView) headView.findViewById(R.id.head_tv);
        this.balanceText.setOnClickListener(PrepaySelSchemeDetailActivity.this::onBalanceHeaderClick);

        this.frameImage = (ImageView) headView.findViewById(R.id.frame_img);
        this.frameImage.setVisibility(View.GONE);
        adapter.addHeaderView(headView);

        // Keeps both header rows visible over the empty view, so the user can still switch house
        // or ledger when there are no records.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(ViewUtils.createEmptyViewWithHint(this, "暂无记录"));

        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.divide_color))
                .sizeResId(R.dimen.divide_height)
                .setStartVisible(false)
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {

                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        // Hides the divider at adapter position 0, the first header row.
                        return position == 0;
                    }
                })
                .margin(DisplayUtil.dp2px(20.0F), 0)
                .build();
        recyclerView.addItemDecoration(decoration);

        adapter.attachRecyclerView(recyclerView);
        // Scrolling to the end calls loadNextPage, which asks for page + 1 of the selected ledger.
        adapter.setLoadMoreListenerFor(this::loadNextPage, recyclerView);
    }

    private void onHouseHeaderClick(View it) {
        showSelectHouseDialog();
    }


    private void onBalanceHeaderClick(View it) {
        showSchemeDialog();
    }

    /**
     * 加载明细
     */
    public final void loadBalanceUseList(final int thePage, final PropertyBalanceResponse.BalanceListItem selectedBalance, String projectCode) {
        // The ledger is passed in as a snapshot so the reply can be matched against the field,
        // which may change while the request is running.
        if (selectedBalance == null) {
            return;
        }
        PropertyApiService mPropertyApiService = HttpManager.getInstance().create(PropertyApiService.class);
        final Map<String, Object> map = new HashMap<>(4);
        map.put("project_code", projectCode);
        map.put("acct_balance_id", selectedBalance.acct_balance_id);
        map.put("business_type", String.valueOf(0));
        map.put("page", thePage);

        mRxManager.add(mPropertyApiService.getBalanceUseList(map), new RxSubscriber<HttpResultNew<PropertySchemeResponse>>() {
            @Override
            public void onFail(Throwable e) {
                // A failed first page leaves load-more state alone; only a failed later page marks
                // load-more as failed. The spinner is closed in onEnd either way.
                if (thePage > 1) {
                    adapter.failLoadMore();
                }
            }

            @Override
            public void onSuccess(HttpResultNew<PropertySchemeResponse> hrn) {
                // A reference comparison. If records for ledger A are requested and the user then
                // picks ledger B, A's reply arrives here and is dropped.
                if (PrepaySelSchemeDetailActivity.this.selectedBalance != selectedBalance) {
                    return;
                }
                updateSelectedBalance(selectedBalance); //刷新当前账本信息(余额/冻结)
                PropertySchemeResponse response = hrn.getData();
                // Page 1 replaces the list, and a null list then shows the empty view. Later pages
                // append, and a null list is skipped.
                page = response.page;
                int totalPage = response.totalPage;
                //加载更多逻辑
                if (page == 1) {
                    adapter.setNewData(response.balanceUseList);
                } else {
                    if (response.balanceUseList != null) {
                        adapter.addData(response.balanceUseList);
                    }
                }
                // With totalPage 3, page 2 allows more loading and page 3 ends it. A totalPage of
                // 0 or less always ends load-more.
                if (totalPage > 0) {
                    if (page < totalPage) {
                        adapter.completeLoadMore();
                    } else {
                        adapter.endLoadMore();
                    }
                } else {
                    adapter.endLoadMore();
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public int getLoadType() {
                // The first page uses load type 0; later pages keep the subscriber's default.
                if (thePage == 1) {
                    return 0;
                } else {
                    return super.getLoadType();
                }
            }
        });
    }

    /**
     * 刷新当前账本信息
     */
    public final void updateSelectedBalance(PropertyBalanceResponse.BalanceListItem data) {
        // Builds the ledger header from its name and free balance. For example, a positive frozen
        // amount adds a "(…冻结中)" suffix after the free balance. The warning icon shows only when
        // the ledger is not available.
        this.selectedBalance = data;
        StringBuilder sb = new StringBuilder();
        sb.append(this.selectedBalance.acct_balance_name).append(getString(R.string.price_of, DigitalUtil.formatStringAmount(this.selectedBalance.free_balance)));
        if (DigitalUtil.isPositive(this.selectedBalance.freeze_balance)) {
            sb.append("(")
                    .append(getString(R.string.price_of, DigitalUtil.formatStringAmount(this.selectedBalance.freeze_balance)))
                    .append("冻结中)");
        }
        this.balanceText.setText(sb.toString());
        this.frameImage.setVisibility(this.selectedBalance.isAvailable() ? View.GONE : View.VISIBLE);
    }

    public final void applyCarportInfo() {
        // A null carport leaves the header and codes untouched; code and projectCode are later
        // used for the ledger dialog and the record request.
        if (carport == null) {
            return;
        }
        headText.setText(carport.parking_name);
        this.code = carport.parking_code;
        this.projectCode = carport.project_code;
        this.name = carport.parking_name;
        this.projectName = carport.project_name;
    }

    public final void applyHouseInfo() {
        // Same as applyCarportInfo but for a house; nothing changes when no house was passed in.
        if (house == null) {
            return;
        }
        this.headText.setText(house.getReadableHouseName());
        this.code = this.house.code;
        this.projectCode = this.house.projectCode;
        this.name = this.house.name;
        this.projectName = this.house.projectName;
    }

    /**
     * 加载账本列表
     */
    public final void loadBalances(int type) {
        // The type argument goes straight to the presenter, and every call here passes 1. The
        // reply replaces the ledger list. The dialog opens only while no ledger is chosen, which
        // is why onSelect clears the selection first. A null reply is ignored.
        presenter.loadPaymentScheme(type, new PrepaySelRecharge.Callback<PropertyBalanceResponse>() {
            @Override
            public void onResult(PropertyBalanceResponse data) {
                if (data != null) {
                    balanceResponse = data;
                    if (selectedBalance == null) {
                        if (schemeType == 1) {
                            PrepaySelSchemeDialogFragment.show(getSupportFragmentManager(), balanceResponse, 1, schemeType, code);
                        } else {
                            PrepaySelSchemeDialogFragment.showWithCarport(getSupportFragmentManager(),
                                    balanceResponse, 1, schemeType, code, carport, false);
                        }
                    }
                }
            }
        });
    }


    public final void syncPresenterCodes() {
        // The presenter's houseCode receives the current code even in carport mode.
        if (presenter == null) {
            return;
        }
        // This must run after setPresenter and before loadBalances, so the new presenter loads
        // ledgers for the newly picked house or carport.
        this.presenter.houseCode = this.code;
        this.presenter.setProjectCode(this.projectCode);
    }

    /**
     * 选择账本,加载明细
     */
    @Override
    public void onSchemeSelected(PropertyBalanceResponse.BalanceListItem data) {
        // The field is replaced before the request, so any reply still pending for the previous
        // ledger fails the check in onSuccess.
        selectedBalance = data;
        loadBalanceUseList(1, selectedBalance, this.projectCode);
    }

    //点击头部切换账本
    public final void showSchemeDialog() {
        // Until the ledger list has loaded, tapping the ledger header does nothing.
        if (balanceResponse != null) {
            if (schemeType == 1) {
                PrepaySelSchemeDialogFragment.show(getSupportFragmentManager(), balanceResponse, 1, schemeType, code);
            } else {
                PrepaySelSchemeDialogFragment.showWithCarport(getSupportFragmentManager(),
                        balanceResponse, 1, schemeType, code, carport, false);
            }
        }
    }


    /**
     * 点击切换房屋
     */
    public final void showSelectHouseDialog() {
        // The picked house or carport comes back through onSelect.
        SelectHouseOrCarportDialogFragment.showDialog(getSupportFragmentManager(), 0);
    }

    // 切换房屋
    public final void applyHouseSelection(UserHouse selectedHouse) {
        if (selectedHouse == null) {
            return;
        }
        this.headText.setText(selectedHouse.getReadableHouseName());
        this.code = selectedHouse.code;
        this.projectCode = selectedHouse.projectCode;
        this.name = selectedHouse.name;
        this.projectName = selectedHouse.projectName;
        // Switches to house mode so later ledger dialogs use the plain show variant.
        this.schemeType = 1;
    }

    public final void applyCarportSelection(CarResponse.CarportData selectedCarport) {
        if (selectedCarport == null) {
            return;
        }
        this.headText.setText(selectedCarport.parking_name);
        this.code = selectedCarport.parking_code;
        this.projectCode = selectedCarport.project_code;
        this.name = selectedCarport.parking_name;
        this.projectName = selectedCarport.project_name;
        // Switches to carport mode so later ledger dialogs use showWithCarport.
        this.schemeType = 2;
    }

    @Override
    public void onCodeSelected(String code) {
    }

    @Override
    public void onSelect(int type, Object result) {
        // The header, icon and list are reset before the type check. A result that is neither a
        // house nor a carport therefore leaves a cleared screen with no ledger list loaded.
        this.selectedBalance = null; //清空上次选择
        this.balanceText.setText("请选择账本");
        this.frameImage.setVisibility(View.GONE);
        this.adapter.setNewData(null);

        if (result instanceof UserHouse) {
            this.house = (UserHouse) result;
            applyHouseSelection(this.house);
            // The presenter is replaced to match the new mode, then given the new codes before the
            // ledger list is fetched.
            setPresenter(new HouseSelRechargePresenter());
            syncPresenterCodes();
            loadBalances(1);
        } else if (result instanceof CarResponse.CarportData) {
            this.carport = (CarResponse.CarportData) result;
            applyCarportSelection(this.carport);
            setPresenter(new CarportSelRechargePresenter());
            syncPresenterCodes();
            loadBalances(1);
        }
    }

}
