/*
 * Lets the user search a project's parking spaces by name and returns the tapped one to the caller
 * as an activity result. Typing feeds a debounced stream that skips empty text and fetches page 1
 * of the matches, while scrolling to the end calls loadPage for the following pages. Both paths
 * write currentPage and render through applyPageData, which decides between replacing and
 * appending and whether more pages remain. Cancel returns RESULT_CANCELED with no data.
 */
package com.aldemex.activity.module.user.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.CarApiService;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.widget.rx.TextViewTextOnSubscribe;
import com.aldemex.activity.common.widget.view.BaseLoadMoreView;
import com.aldemex.activity.model.response.CarResponse.CarportData;
import com.aldemex.activity.model.response.CarResponse.CarportSearchData;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.varyview.IInteractorView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CarportSearchActivity extends BaseCommonActivity {

    public EditText searchEdit;
    public RecyclerView recyclerView;
    public QuickAdapter<CarportData> searchAdapter;

    public String projectCode;
    public int currentPage = 1;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        projectCode = extras.getString("data");
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_carport_search;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        searchEdit = findViewById(R.id.search_edit);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> cancelSearch());
        searchAdapter = new QuickAdapter<CarportData>(R.layout.carport_list_item_layout) {
            @Override
            public void convert(BaseViewHolder helper, CarportData item) {
                helper.setText(R.id.name_tv, item.parking_name);
            }
        };
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                // The tapped CarportData goes back under the "data" extra with RESULT_OK, and the
                // screen closes right away.
                intent.putExtra("data", searchAdapter.getItem(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.addItemDecoration(ItemDecorationUtil.createDecoration(this, 20));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter.attachRecyclerView(recyclerView);
        searchAdapter.setLoadMoreListenerFor(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request, and a failed load steps it back;
                // onSuccess then sets it from the server page, or from the asked page when
                // pagination is missing.
                loadPage(++currentPage, searchEdit.getText().toString());
            }
        }, recyclerView);
        // Text is debounced by 300 ms, and empty text is filtered out, so clearing the box leaves
        // the previous results on screen. switchMap drops an older query's response once a newer
        // one starts.
        RxSubscriber<HttpResultNew<CarportSearchData>> subscriber = Observable.unsafeCreate(new TextViewTextOnSubscribe(searchEdit)) // 监听输入框的text改变
                .debounce(300, TimeUnit.MILLISECONDS, Schedulers.io())//排除快速输入的字符
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())// 切换到主线程
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        return !TextUtils.isEmpty(charSequence);
                    }
                })
                .switchMap(new Function<CharSequence, Observable<HttpResultNew<CarportSearchData>>>() { //输入变化时切换到新的搜索请求
                    @Override
                    public Observable<HttpResultNew<CarportSearchData>> apply(CharSequence charSequence) {
                        // Reset when a query is issued, so an in-flight loadPage for the old query
                        // sees a different currentPage and skips its step-back on failure.
                        currentPage = 1;
                        CarApiService carApiService = HttpManager.getInstance().create(CarApiService.class);
                        Map<String, Object> requestBody = HttpUtil.buildPageParams(currentPage);
                        requestBody.put("project_code", projectCode);
                        requestBody.put("parking_name", charSequence);
                        // Each request runs on io, and its errors become an empty result. A failed
                        // search therefore emits nothing and leaves the outer text stream
                        // subscribed for the next input.
                        return carApiService.searchCarport(requestBody)
                                .subscribeOn(Schedulers.io())
                                .onErrorResumeNext(Observable.<HttpResultNew<CarportSearchData>>empty());
                    }
                })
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
                                currentPage = data.pagination.getPage();
                            }
                            applyPageData(searchAdapter, data.parkings, data.pagination != null ? data.pagination.getTotalCount() : 0, 20, currentPage);
                        }
                    }
                });
        mRxManager.addSubscriber(subscriber);
    }

    /**
     * Fetches a given page for load-more with load type 2. Success and failure both update
     * currentPage, so callers must raise the counter before calling, as onLoadMore does.
     */
    public final void loadPage(int page, String searchText) {
        Map<String, Object> params = HttpUtil.buildPageParams(page);
        params.put("project_code", projectCode);
        params.put("parking_name", searchText);
        CarApiService carApiService = HttpManager.getInstance().create(CarApiService.class);
        mRxManager.add(
                carApiService.searchCarport(params),
                new RxSubscriber<HttpResultNew<CarportSearchData>>(this) {

                    @Override
                    public int getLoadType() {
                        return 2;
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Steps back only if no newer search reset the counter. For example, with
                        // currentPage 2 a scroll makes it 3 and a failure returns it to 2. If a
                        // new search set it to 1 in the meantime, it stays 1.
                        if (currentPage == page) {
                            currentPage = page - 1;
                        }
                        // Marks the load-more footer as failed, so the adapter's load-more module
                        // can retry the load.
                        searchAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(HttpResultNew<CarportSearchData> carportSearchData) {
                        CarportSearchData data = carportSearchData.getData();
                        if (data != null) {
                            currentPage = data.pagination != null ? data.pagination.getPage() : page;
                            applyPageData(searchAdapter, data.parkings, data.pagination != null ? data.pagination.getTotalCount() : 0, 20, currentPage);
                        }
                    }
                }
        );
    }

    public final void cancelSearch() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Page 1 replaces the adapter data, and later pages append only a non-null list. With a
     * positive total, loading ends once the adapter size reaches it: a total of 45 ends after the
     * third page of 20. Without a total, a page shorter than pageSize ends loading, so 13 items
     * end it and 20 keep it open. The empty state follows the adapter size, and any other outcome
     * restores normal content.
     */
    public <T> void applyPageData(QuickAdapter<T> adapter, List<T> list, int totalCount, int pageSize, int page) {
        if (page == 1) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        adapter.setLoadMoreView2(new BaseLoadMoreView());
        int size = adapter.getData().size();
        // 没有总数时按本页条数是否满页判断是否还有更多
        if (totalCount <= 0) {
            if ((list != null ? list.size() : 0) < pageSize) {
                adapter.loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
            }
        } else if (size >= totalCount) {
            adapter.loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        if (size == 0) {
            IInteractorView interactorView = this.mInteractorView;
            if (interactorView != null) {
                interactorView.showEmpty(App.getInstance().getString(R.string.no_data),
                        R.mipmap.icon_empty_contentx, "", null);
            }
        } else {
            IInteractorView interactorView = this.mInteractorView;
            if (interactorView != null) {
                interactorView.restore();
            }
        }
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }
}
