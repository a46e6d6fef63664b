/*
 * Shows the user's card list and the actions on each card. Every onResume calls refreshCards,
 * which calls loadCards. The list reply either fills the adapter or replaces the list with a
 * tappable add-card page. Unbinding reloads the list with a result code that picks the toast
 * shown. Binding, recharging and changing the password each fetch a link from the server and open
 * it in a web view. The adapter, firstLoaded and the refresh layout are state shared by these
 * callbacks.
 */
package com.aldemex.activity.module.shoppingMall.payLogic;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseTopBarActivity;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.oldResponse.GetFuCardsResponse;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.baseui.helper.VkBottomSheetHelper;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 一卡通列表
 */
@Route(path = "/user/card/list")
public class UnitCardActivity extends BaseTopBarActivity {

    public RecyclerView recyclerView;
    public QuickAdapter<GetFuCardsResponse.Result> adapter;
    public List<GetFuCardsResponse.Result> cards;

    /**
     * Set by refreshCards after the first load, so only the first resume loads with type 0. Later
     * resumes use type 2.
     */
    public boolean firstLoaded = false;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_mine_unit_card_new;
    }

    @Override
    public CharSequence getTopTitle() {
        return "我的一卡通";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // Must be assigned before initView, because setupCardList attaches the adapter to it and
        // getLoadingTargetView returns it.
        recyclerView = findViewById(R.id.recycler_view);
        initView();
    }

    private void initView() {
        topBarHelper.setDividerVisible(false);
        cards = new ArrayList<>();
        // The top-right text menu opens the route looked up under the key "UnitCardRoute".
        showRightTvMenu(R.string.apply_unit_cards, R.color.theme_fenvotra, this::openApplyCardRoute);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads with result code 1, which shows no toast, and load type
                // 2. The load's onEnd stops the refresh animation.
                loadCards(1, 2);
            }
        });
        setupCardList();
    }

    private void openApplyCardRoute(View view) {
        RouteManager.open(this, RouteUtil.getRouteUrl("UnitCardRoute"));
    }

    @Override
    public boolean containRefreshLayout() {
        return true;
    }

    @Override
    public IInteractorView getInteractorView(View target) {
        // Replaces the default empty state with the inflated add-card block. Tapping anywhere on
        // it starts the bind flow. The text, icon and button arguments passed to showEmpty are
        // ignored.
        return new LottieInteractorView(this, target) {
            @Override
            public void showEmpty(String text, int resId, String btnText, View.OnClickListener btnListener) {
                View bindPage = LayoutInflater.from(UnitCardActivity.this).inflate(R.layout.block_unit_card_add, null, false);
                bindPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBindPage();
                    }
                });
                layoutManager.showView(bindPage);
            }
        };
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    private void setupCardList() {
        adapter = new QuickAdapter<GetFuCardsResponse.Result>(R.layout.item_unit_card) {
            @Override
            public void convert(BaseViewHolder helper, final GetFuCardsResponse.Result item) {
                // card_balance is a string in hundredths. For example, "12345" parses to 12345.0,
                // divided by 100 gives 123.45, and is shown as "123.45". Locale.US keeps the
                // decimal separator a dot on every device locale.
                final Double dBalance= Double.parseDouble(item.getCard_balance())/100;
                String remainMoney = getResources().getString(R.string.currency_symbol, String.format(Locale.US, "%.2f", dBalance));
                String cardNum = item.getCard_no();
                String formatCardNum = "";
                // Type 1 cards show the more icon and the recharge button and use the card
                // background. Any other type hides both and uses the gift-card logo with the
                // outlined background.
                if (item.getCard_type() == 1) {
                    helper.setVisible(R.id.more_iv, true);
                    helper.setGone(R.id.recharge_tv,  false);
                    helper.setImageResource(R.id.card_type_tv, R.mipmap.pay_bg_card);
                    helper.setBackgroundResource(R.id.card_bg, R.drawable.shape_unit_card);
                } else {
                    helper.setGone(R.id.recharge_tv, true);
                    helper.setVisible(R.id.more_iv, false);
                    helper.setImageResource(R.id.card_type_tv, R.mipmap.logo_lipinka);
                    helper.setBackgroundResource(R.id.card_bg, R.drawable.shape_rounded_outer_blue);
                }
                // Only 16-character numbers are masked, keeping the last four. For example,
                // "1234567812345678" becomes "****  ****  ****  5678". Any other length leaves the
                // number text empty.
                if(cardNum.length() == 16){
                    formatCardNum =  "****  ****  ****  "+cardNum.substring(12,16);
                }
                helper.setText(R.id.remain_tv, remainMoney);
                helper.setText(R.id.card_num_tv, formatCardNum);
            }
        };
        // Registering these ids is what makes the child-click listener below fire for these views.
        adapter.addChildClickViewIds(R.id.recharge_tv, R.id.detail_tv, R.id.more_iv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's own data at the clicked position, not from
                // the cards field.
                final GetFuCardsResponse.Result item = (GetFuCardsResponse.Result) adapter.getData().get(position);

                final String card_sign_id = item.getCard_sign_id();
                final String cardNo = item.getCard_no();

                switch (view.getId()) {
                    case R.id.recharge_tv:
                        openRechargePage(card_sign_id);
                        break;
                    case R.id.detail_tv:
                        openCardDetail(cardNo, card_sign_id);
                        break;
                    case R.id.more_iv:
                        Resources res=getResources();
                        // The sheet passes type 0 for the first item (change password) and type 1
                        // for the second (unbind, which asks for confirmation first).
                        VkBottomSheetHelper.showTwoItemSheet(UnitCardActivity.this, res.getString(R.string.card_more_action_change_password), 0,
                                res.getString(R.string.card_more_action_unbind), 0, new VkBottomSheetHelper.BottomSheetItemClick() {
                                    @Override
                                    public void onItemClick(DialogFragment dialog, View v, int type, String name) {
                                        switch (type) {
                                            case 0:
                                                changePassword(card_sign_id);
                                                break;
                                            case 1:
                                                DialogUtil.showConfirmDialog(UnitCardActivity.this, "", "是否确定解除绑定", new DialogUtil.Callback() {
                                                    @Override
                                                    public void onConfirm(String s) {
                                                        unbindCard(card_sign_id);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                break;
                                            default:
                                                break;
                                        }
                                        // The sheet is dismissed after every choice, even while
                                        // the confirm dialog is still open. Cancelling that dialog
                                        // calls dismiss on it again.
                                        dialog.dismiss();
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
        // Added as a footer, so the add button stays below the card rows whenever the list is
        // shown.
        addFooterAddButton();
    }

    private void showUnboundEmpty() {
        showEmpty("尚未绑定一卡通", 0, null, null);
    }

    private void addFooterAddButton() {
        View addButton = LayoutInflater.from(this).inflate(R.layout.block_unit_card_add, null);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBindPage();
            }
        });
        adapter.addFooterView(addButton);
    }

    /**
     * Fetches a bind link. When "bind_url" is non-empty, it is URL-encoded and embedded as a query
     * parameter of a fixed bind-page address. That page is opened in a web view with an empty
     * title. Failures do nothing.
     */
    private void openBindPage() {
        UserApiService service = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.add(service.getBindFucardV2(), new RxSubscriber<HttpResultNew<JsonObject>>(this) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable error) {

            }

            @Override
            public void onSuccess(HttpResultNew<JsonObject> result) {
                JsonObject data = result.getData();
                if (data != null) {
                    String bindUrl = data.get("bind_url").getAsString();
                    if (!TextUtils.isEmpty(bindUrl)) {
                        String realUrl = String.format("https://mp.fuxunpay.com/bindpage.html?yufu_bind_url=%s",
                                Uri.encode(bindUrl));
                        WebViewActivity.startWithTitle(UnitCardActivity.this, "", realUrl);
                    }
                }
            }
        });
    }

    /**
     * The first call loads with type 0 and marks firstLoaded. Every later call loads with type 2.
     * Both use result code 1, so no toast is shown.
     */
    public final void refreshCards() {
        if (!firstLoaded) {
            loadCards(1, 0);
            firstLoaded = true;
        } else {
            loadCards(1, 2);
        }
    }

    /**
     * resultCode only chooses the toast shown when the reply arrives: 2 for unbind success, 3 for
     * unbind failure, anything else none. loadType is handed to the subscriber through
     * getLoadType.
     */
    public void loadCards(final int resultCode, final int loadType) {

        UserApiService service = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.add(service.getFucards(), new RxSubscriber<HttpResult<List<GetFuCardsResponse.Result>>>(UnitCardActivity.this) {
            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onSuccess(HttpResult<List<GetFuCardsResponse.Result>> t) {
                try {
                    cards.clear();
                    // The toast is shown before the list is checked, so it appears whether or not
                    // any cards remain.
                    showUnbindToast(resultCode);
                    List<GetFuCardsResponse.Result> newCards = t.getData();
                    if (newCards != null) {
                        if (newCards.size() > 0) {
                            // restore comes before setting the data so that a previously shown
                            // empty page gives way to the list.
                            restore();
                            adapter.setNewData(newCards);
                        } else showUnboundEmpty();
                    } else showUnboundEmpty();
                } catch (Exception e) {
                    e.printStackTrace();
                    showUnbindToast(resultCode);
                    showUnboundEmpty();
                }
            }

            @Override
            public void onFail(Throwable error) {
                // A failed load is shown like an empty list, with the add-card page.
                showUnbindToast(resultCode);
                showUnboundEmpty();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Code 2 shows the success text with a tick icon. Code 3 shows the failure text with an error
     * icon. Other codes show nothing.
     */
    public final void showUnbindToast(final int resultCode) {
        if (resultCode == 2)
            ToastUtils.getInstance().showTextResWithIcon(R.string.unbind_success, R.mipmap.toast_right);
        else if (resultCode == 3)
            ToastUtils.getInstance().showTextWithIcon("解绑失败", R.mipmap.toast_wrong);
    }

    /**
     * The detail screen receives the card number under "fucard_Id" and the sign id under
     * "fucard_sign_id".
     */
    public final void openCardDetail(String cardno, String fucard_sign_id) {
        Intent intent = new Intent(this, FuCardDetailActivity.class);
        intent.putExtra("fucard_Id", cardno);
        intent.putExtra("fucard_sign_id", fucard_sign_id);
        startActivity(intent);
    }

    /**
     * Either outcome reloads the list with load type 1. Success passes result code 2 and failure
     * passes 3, so the reload shows the matching toast. Unlike the list load, this subscriber is
     * built without the activity.
     */
    public final void unbindCard(String card_sign_id) {
        UserApiService service = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.add(service.deleteUnitCard(card_sign_id), new RxSubscriber<HttpResult>() {

            @Override
            public void onSuccess(HttpResult t) {
                cards.clear();
                loadCards(2, 1);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onFail(Throwable error) {
                cards.clear();
                loadCards(3, 1);
            }
        });
    }

    /**
     * The link from "bind_url" is opened in the web view as it is, without the wrapping that
     * openBindPage applies. Failures do nothing.
     */
    public final void changePassword(String card_sign_id) {
        UserApiService service = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.add(service.changePWfucard(card_sign_id), new RxSubscriber<HttpResultNew<JsonObject>>(this) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable error) {

            }

            @Override
            public void onSuccess(HttpResultNew<JsonObject> result) {
                JsonObject data = result.getData();
                if (data != null) {
                    String bindUrl = data.get("bind_url").getAsString();
                    if (!TextUtils.isEmpty(bindUrl))
                        WebViewActivity.startWithTitle(UnitCardActivity.this, "", bindUrl);
                }
            }
        });
    }

    /**
     * The recharge link is also read from the "bind_url" key and opened unwrapped in a web view.
     * Failures do nothing.
     */
    public final void openRechargePage(String card_sign_id) {
        UserApiService service = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.add(service.getRechargeUrl(card_sign_id), new RxSubscriber<HttpResultNew<JsonObject>>() {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable error) {

            }

            @Override
            public void onSuccess(HttpResultNew<JsonObject> result) {
                JsonObject data = result.getData();
                if (data != null) {
                    String rechargeUrl = data.get("bind_url").getAsString();
                    if (!TextUtils.isEmpty(rechargeUrl))
                        WebViewActivity.startWithTitle(UnitCardActivity.this, "", rechargeUrl);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCards();
    }
}
