/*
 * Shows a paged, searchable list of one project's parking spaces and lets the user open, bind or
 * start identification for a tapped space. Two CarModel LiveData streams fill local lists:
 * splitCarports divides all of the user's carports into bound records and unbound codes, and
 * updateOtherCarports copies the selected ones. A tap checks those lists in order: a bound space
 * opens unpaid bills, a selected one binds and/or opens identification, and any other space
 * triggers a quota request that ends in a dialog. The first page and later pages come from
 * loadParkings, while text edits restart from page 1 through the stream built in setupSearch, and
 * all of these paths share currentPage.
 */
package com.aldemex.activity.module.user.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.CarApiService;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.widget.rx.TextViewTextOnSubscribe;
import com.aldemex.activity.model.event.CarEvent;
import com.aldemex.activity.model.response.CarCarportQuota;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.model.response.CarResponse.CarportData;
import com.aldemex.activity.model.response.CarResponse.CarportSearchData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.property.bills.CarIdentificationActivity;
import com.aldemex.activity.module.user.CarModel;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;
import com.aldemex.baseui.widget.dialog.DialogAction;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CarportListActivity extends BaseToolbarActivity {

    public EditText searchEdit;
    public RecyclerView recyclerView;
    public LinearLayout linearLayout;
    public QuickAdapter<CarResponse.CarportData> carportAdapter;

    /**
     * Page of the last applied result; loadParkings changes it only when a response arrives, while
     * the search stream resets it to 1 as soon as a new query is issued.
     */
    public int currentPage = 1;
    public String projectCode;
    /**
     * Quota counts are written by checkCarportQuota just before showQuotaWarning reads them; both
     * stay 0 until the first quota response.
     */
    public int maxCarport = 0;
    public int usedCarport = 0;
    /**
     * These three lists mirror CarModel LiveData and are cleared and refilled in place on each
     * emission, so the tap handler always reads the latest snapshot.
     */
    public List<CarportData> boundCarports = new ArrayList<>();
    public List<String> unboundParkingCodes = new ArrayList<>();
    public List<CarportData> otherCarports = new ArrayList<>();

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // May be null or empty; initViewsAndEvents then falls back to the project held by
        // ZZEContext.
        projectCode = extras.getString("data");
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.act_carport_list;
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    public CharSequence getTopTitle() {
        return "车位列表";
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        linearLayout = this.findViewById(R.id.linear_layout);
        recyclerView = findViewById(R.id.recycler_view);
        searchEdit = findViewById(R.id.et_search);
        // Both observers use this activity as lifecycle owner and replace the local lists on every
        // emission rather than merging into them.
        CarModel.getCarportsLiveData().observe(this, this::splitCarports);
        CarModel.getSelectedCarportsLiveData().observe(this, this::updateOtherCarports);

        if (TextUtils.isEmpty(projectCode)) {
            projectCode = ZZEContext.getInstance().getProjectCode();
        }
        if (TextUtils.isEmpty(getIntent().getStringExtra("title")) && ZZEContext.getInstance().getProjectName() != null) {
            String projectName = ZZEContext.getInstance().getProjectName();
        }

        recyclerView.addItemDecoration(ItemDecorationUtil.createDecoration(this, 20));
        carportAdapter = new QuickAdapter<CarportData>(R.layout.carport_list_item_layout) {
            @Override
            public void convert(BaseViewHolder helper, CarportData item) {
                helper.setText(R.id.name_tv, item.parking_name);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        carportAdapter.attachRecyclerView(recyclerView);
        carportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Matching is by parking_code, and only the first match in each list is used.
                CarportData item = carportAdapter.getItem(position);
                if (item != null) {
                    List<CarportData> boundCarports = Stream.of(getBoundCarports()).filter(i -> i.parking_code.equals(item.parking_code)).toList();
                    List<CarportData> otherCarports = Stream.of(getOtherCarports()).filter(i -> i.parking_code.equals(item.parking_code)).toList();
                    // Bound wins over selected: a code present in both lists goes to the
                    // unpaid-bill screen.
                    if (!boundCarports.isEmpty()) {
                        CarportData carportData = boundCarports.get(0);
                        CarportUnpaidBillActivity.launch(CarportListActivity.this, carportData.project_name, carportData.project_code, carportData.parking_code, carportData.parking_name, null, 1);
                    } else if (!otherCarports.isEmpty()) {
                        CarportData carportData = otherCarports.get(0);
                        // A selected space that already has a relation is bound with toCarport
                        // true, so a successful bind returns the user to CarActivity.
                        if (carportData.has_relation) {
                            bindCarport(carportData, ZZEContext.getInstance().getUserInfo().mobile, true);
                        } else {
                            // An unbound code already in unboundParkingCodes skips the bind
                            // request. Identification opens at once either way, without waiting
                            // for any bind response.
                            if (!getUnboundParkingCodes().contains(carportData.parking_code)) {
                                bindCarport(carportData, ZZEContext.getInstance().getUserInfo().mobile, false);
                            }
                            CarIdentificationActivity.start(CarportListActivity.this, carportData);
                        }
                    } else {
                        // A space that is neither bound nor selected must pass the quota check
                        // before anything is bound.
                        checkCarportQuota(item);
                    }
                }
            }
        });
        // Asks for currentPage + 1 with the current text and load type 2. Because currentPage
        // advances only in onSuccess, a failed request makes the next scroll ask for the same page
        // again.
        carportAdapter.setLoadMoreListenerFor(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadParkings(currentPage + 1, searchEdit.getText().toString(), 2);
            }
        }, recyclerView);

        setupSearch();

        // Initial load of page 1 with load type 0, using whatever text the search box holds at
        // that moment.
        loadParkings(currentPage, searchEdit.getText().toString(), 0);
    }

    private List<CarportData> getBoundCarports() {
        return this.boundCarports;
    }

    private List<String> getUnboundParkingCodes() {
        return this.unboundParkingCodes;
    }

    private List<CarportData> getOtherCarports() {
        return this.otherCarports;
    }

    /**
     * Copies into the existing list instead of reassigning, so the getter and the tap handler keep
     * seeing the same list object.
     */
    public final void updateOtherCarports(List<CarportData> carportData) {
        otherCarports.clear();
        otherCarports.addAll(carportData);
    }

    /**
     * Each carport goes to exactly one side by has_relation: bound ones keep the full record,
     * unbound ones keep only their code. For example, [A(true), B(false)] gives boundCarports=[A]
     * and unboundParkingCodes=["B"].
     */
    public final void splitCarports(List<CarportData> allCarport) {
        boundCarports.clear();
        unboundParkingCodes.clear();
        for (CarportData carportInfo : allCarport) {
            if (carportInfo.has_relation) {
                boundCarports.add(carportInfo);
            } else {
                unboundParkingCodes.add(carportInfo.parking_code);
            }
        }
    }

    /**
     * Builds page params plus the project code and name filter, and delays the response by 1000 ms
     * before the subscriber sees it. loadType is passed straight through getLoadType to
     * RxSubscriber.
     */
    public final void loadParkings(int page, String s, int loadType) {
        Map<String, Object> requestBody = HttpUtil.buildPageParams(page);
        requestBody.put("project_code", projectCode);
        requestBody.put("parking_name", s);
        CarApiService carApiService = HttpManager.getInstance().create(CarApiService.class);
        mRxManager.add(
                carApiService.searchCarport(requestBody).delay(1000, TimeUnit.MILLISECONDS),
                new RxSubscriber<HttpResultNew<CarportSearchData>>(this) {
                    @Override
                    public void onSuccess(HttpResultNew<CarportSearchData> carportSearchData) {
                        CarportSearchData data = carportSearchData.getData();
                        if (data != null) {
                            // The requested page becomes current only once data arrives. A total
                            // count of 0 is passed when pagination is absent, and 20 is the page
                            // size given to updatePageData.
                            currentPage = page;
                            updatePageData(null, carportAdapter, data.parkings, data.pagination != null ? data.pagination.getTotalCount() : 0, 20, currentPage);
                            // Checked after the update, so the empty state shows only when the
                            // merged adapter data is empty, not merely the latest page.
                            if (carportAdapter.getData().isEmpty()) {
                                mInteractorView.showEmpty("该社区没有车位哦", R.mipmap.icon_empty_contentx, "", null);
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public int getLoadType() {
                        return loadType;
                    }
                }
        );
    }

    /**
     * Text changes are debounced by 300 ms on the io scheduler, and switchMap drops the response
     * of an older query once a newer one starts. retry() resubscribes to the whole chain after any
     * error, so the box keeps triggering searches. Empty text is not filtered here, so clearing
     * the box requests page 1 with an empty name.
     */
    public final void setupSearch() {
        RxSubscriber<HttpResultNew<CarportSearchData>> subscriber = io.reactivex.Observable.unsafeCreate(new TextViewTextOnSubscribe(searchEdit)) // 监听输入框的text改变
                .debounce(300, TimeUnit.MILLISECONDS, Schedulers.io())//排除快速输入的字符
                .subscribeOn(AndroidSchedulers.mainThread())// 切换到主线程
                .switchMap(new Function<CharSequence, io.reactivex.Observable<HttpResultNew<CarportSearchData>>>() { //输入变化时切换到新的搜索请求
                    @Override
                    public io.reactivex.Observable<HttpResultNew<CarportSearchData>> apply(CharSequence charSequence) {
                        // Reset before the request is sent, so a load-more fired while this search
                        // is in flight asks for page 2 of the new query.
                        currentPage = 1;
                        CarApiService carApiService = HttpManager.getInstance().create(CarApiService.class);
                        Map<String, Object> requestBody = HttpUtil.buildPageParams(currentPage);
                        requestBody.put("project_code", projectCode);
                        requestBody.put("parking_name", charSequence);
                        return carApiService.searchCarport(requestBody);
                    }
                }).retry()
                .observeOn(AndroidSchedulers.mainThread())// http请求成功后再次切回主线程
                .subscribeWith(new RxSubscriber<HttpResultNew<CarportSearchData>>() {
                    @Override
                    public int getLoadType() {
                        return super.getLoadType();
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(HttpResultNew<CarportSearchData> carportSearchData) {
                        CarportSearchData data = carportSearchData.getData();
                        if (data != null) {
                            if (data.pagination != null) {
                                // Takes the page the server reports; without pagination,
                                // currentPage stays at the 1 set when the query was issued.
                                currentPage = data.pagination.getPage();
                            }
                            updatePageData(null, carportAdapter, data.parkings,
                                    data.pagination != null ? data.pagination.getTotalCount() : 0,
                                    20,
                                    currentPage);
                        }
                    }
                });
        // Kept in mRxManager alongside the one-shot requests, unlike those, which go through
        // mRxManager.add.
        mRxManager.addSubscriber(subscriber);
    }

    /**
     * Sends the space's codes and names with the user's mobile and force_bind true. Every success
     * shows the "added" toast. Only when toCarport is true does it also post CarportsChangeEvent
     * and open CarActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an
     * existing CarActivity in the task.
     */
    private void bindCarport(CarportData carportData, String mobile, boolean toCarport) {
        CarApiService carApiService = HttpManager.getInstance().create(CarApiService.class);
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("parking_code", carportData.parking_code);
        requestBody.put("project_code", carportData.project_code);
        requestBody.put("parking_name", carportData.parking_name);
        requestBody.put("project_name", carportData.project_name);
        requestBody.put("mobile", mobile);
        requestBody.put("force_bind", true);
        mRxManager.add(
                carApiService.bindCarport(requestBody),
                new RxSubscriber<HttpResultNew>(this) {
                    @Override
                    public int getLoadType() {
                        return 1;
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }

                    @Override
                    public void onSuccess(HttpResultNew result) {
                        ToastUtils.getInstance().show("车位已添加", 0);
                        if (toCarport) {
                            EventBus.getDefault().post(new CarEvent.CarportsChangeEvent());
                            Intent intent = new Intent(CarportListActivity.this, CarActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
        );
    }

    /**
     * Writes the project code under "data" and the name under "title", the keys that
     * getBundleExtras and initViewsAndEvents read.
     */
    public static void launch(Context context, String projectCode, String projectName) {
        Intent starter = new Intent(context, CarportListActivity.class);
        starter.putExtra("data", projectCode);
        starter.putExtra("title", projectName);
        context.startActivity(starter);
    }

    /**
     * Fetches the user's quota without parameters. On success it stores both counts and then shows
     * the warning for the tapped space. A null result or null data ends silently, with no dialog.
     */
    public final void checkCarportQuota(CarportData data) {
        CarApiService carApiService = HttpManager.getInstance().create(CarApiService.class);
        mRxManager.add(
                carApiService.getCarCarportQuota(),
                new RxSubscriber<HttpResultNew<CarCarportQuota>>(this) {
                    @Override
                    public int getLoadType() {
                        return 1;
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }

                    @Override
                    public void onSuccess(HttpResultNew<CarCarportQuota> result) {
                        if (result == null || result.getData() == null)
                            return;
                        setMaxCarport(result.getData().getMaxCarport());
                        setUsedCarport(result.getData().getUsedCarport());
                        CarportListActivity.this.showQuotaWarning(data);
                    }
                }
        );
    }

    @SuppressLint("StringFormatMatches")
    public final void showQuotaWarning(CarportData data) {
        // Equal counts show an information dialog whose single action only dismisses it, so
        // nothing is bound. Otherwise remaining = max - used. For example, max 10 and used 7 give
        // 3, which is 5 or fewer, so the medium text is shown with the space name and 3. With max
        // 20 and used 2 the remaining 18 selects the light text. A used count above max makes
        // remaining negative and also lands in the medium branch.
        if (usedCarport == maxCarport) {
            ArrayList<DialogAction> actions = new ArrayList<>();
            actions.add(new DialogAction(this,
                    getString(R.string.quota_action_got_it),
                    new DialogAction.ActionListener() {
                        @Override
                        public void onAction(CustomDialog dialog, int action) {
                            dialog.dismiss();
                        }
                    },
                    0,
                    true));
            VkDialogHelper.showListDialog(this, getString(R.string.carport_quota_over_times_title),
                    getString(R.string.carport_quota_serious_content), null, null,
                    actions, false);
        } else {
            String content;
            if (maxCarport - usedCarport <= 5) {
                content = getString(R.string.carport_quota_medium_content, data.parking_name, (maxCarport - usedCarport));
            } else {
                content = getString(R.string.carport_quota_light_content, data.parking_name);
            }
            // The accented "go on" action leads to onQuotaContinue; the other action only
            // dismisses the dialog.
            VkDialogHelper.showMessageDialogWithAccent(this,
                    getString(R.string.carport_quota_certificate_title),
                    content,
                    getString(R.string.quota_action_goon),
                    getString(R.string.quota_action_forgive),
                    (dialog, action) -> onQuotaContinue(data, dialog, action),
                    (dialog, action) -> dismissDialog(dialog, action));
        }
    }

    public static void dismissDialog(CustomDialog dialog, int action) {
        dialog.dismiss();
    }

    private void setMaxCarport(int maxCarport) {
        this.maxCarport = maxCarport;
    }

    private void setUsedCarport(int usedCarport) {
        this.usedCarport = usedCarport;
    }

    /**
     * Same outcome as the unbound path in the tap handler, but without the unboundParkingCodes
     * check: it always sends a bind with toCarport false and immediately opens identification.
     */
    public final void onQuotaContinue(CarportData data, CustomDialog dialog, int action) {
        dialog.dismiss();
        bindCarport(data, ZZEContext.getInstance().getUserInfo().mobile, false);
        CarIdentificationActivity.start(this, data);
    }
}
