/*
 * Shows the billable items of one payment, fetched 20 per page by payment number from the receipt
 * API. For bill payments, every page is kept in allInvoices, sorted by billing cycle, and
 * interleaved with month header rows before the whole list goes to MultipleReceiptQuickAdapter.
 * Other payment types append each page to a plain QuickAdapter list. The shared page field drives
 * both paths: pull-to-refresh resets it to 1, scrolling to the end increments it, and a failed
 * later page decrements it so the same page is requested again.
 */
package com.aldemex.activity.module.user.invoice;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.MultipleReceiptQuickAdapter;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ReceiptApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.model.response.ReceiptDetailResponse;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiptDetailActivity extends BaseCoordinatorLayoutActivity {
  public RecyclerView recyclerView;
  public MultipleReceiptQuickAdapter multipleAdapter;
  public QuickAdapter<ReceiptDetailResponse.AvailableInvoiceDetailListBean> simpleAdapter;
  public String payNum;
  /**
   * Holds the current page number, counting from 1. fetchReceipts receives it as a parameter, but
   * its callbacks read and roll back this field.
   */
  public int page = 1;
  /**
   * Overwritten from the pay_type extra; Bundle.getInt yields 0 when the key is absent.
   */
  public int payType = 1;
  public List<ReceiptDetailResponse.AvailableInvoiceDetailListBean> invoiceList =
      new ArrayList<>();
  /**
   * Used only for bill payments. It holds the raw rows of every page loaded since the last page-1
   * load, before sorting and headers are applied.
   */
  public List<ReceiptDetailResponse.AvailableInvoiceDetailListBean> allInvoices = new ArrayList<>();

  private void setupAdapter() {
    // Bill payments use the multi-type adapter so that header rows can be rendered apart from
    // charge rows.
    if (payType == ReceiptUtils.TYPE_BILL_PAYMENT) {
      multipleAdapter = new MultipleReceiptQuickAdapter(invoiceList, this);
      multipleAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
        page++;
        fetchReceipts(page, 2);
      });
    } else {
      (simpleAdapter = new QuickAdapter<ReceiptDetailResponse.AvailableInvoiceDetailListBean>(R.layout.item_receipt_detail) {
        // Ignores the footer passed in and always uses one with the receipt-detail no-more-data
        // text.
        @Override
        public void setLoadMoreView2(BaseLoadMoreView baseLoadMoreView) {
          super.setLoadMoreView2(new com.aldemex.activity.common.widget.view.BaseLoadMoreView(getString(R.string.list_footer_no_more_data_receipt_detail)));
        }

        @Override
        public void convert(BaseViewHolder helper, ReceiptDetailResponse.AvailableInvoiceDetailListBean item) {
          //收费名称
          helper.setText(R.id.name_tv, item.getAcct_item_name());
          //金额
          helper.setText(R.id.money_tv, getString(R.string.currency_symbol_yuan) + DigitalUtil.intCentsToYuan(item.getAmount()));
          // The status text and the top divider are hidden on every row of this list.
          helper.setGone(R.id.status_tv, true);
          helper.setGone(R.id.top_line,true);
        }
      }).setLoadMoreListener(() -> {
        page++;
        fetchReceipts(page, 2);
      });
      // Only the plain list gets the 15 spacing decoration.
      recyclerView.addItemDecoration(ItemDecorationUtil.getItemDecoration(this, 15));
    }

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(payType == ReceiptUtils.TYPE_BILL_PAYMENT ? multipleAdapter : simpleAdapter);
  }

  private void renderList(List<ReceiptDetailResponse.AvailableInvoiceDetailListBean> invoiceList) {
    if (payType == ReceiptUtils.TYPE_BILL_PAYMENT) {

      // A page-1 load, whether first load or refresh, starts the accumulation over so that earlier
      // pages are not duplicated.
      if (page == 1) {
        allInvoices = new ArrayList<>();
      }

      allInvoices.addAll(invoiceList);

      // The full accumulated list is re-sorted and re-headed on every page, because a new page may
      // hold cycles that belong between older ones. setNewData then replaces all displayed rows.
      List<ReceiptDetailResponse.AvailableInvoiceDetailListBean> invoicesHasMonth = addMonthHeaders(sortByBillingCycle(allInvoices));
      multipleAdapter.setNewData(invoicesHasMonth);

      // A short page, meaning fewer than the 20 requested, stops load-more. A page of exactly 20
      // leaves it open.
      if (invoiceList.size() < 20) {
        multipleAdapter.getLoadMoreModule().loadMoreEnd();
      }

      // Header rows count as data here, but addMonthHeaders adds none to an empty list, so this
      // fires only when no rows have been loaded.
      if (multipleAdapter.getData().isEmpty()) {
        showEmpty(getString(R.string.no_data_receipt), R.mipmap.icon_empty_contentx, null, null);
      }
    } else {
      //其他缴费记录
      if (page == 1) {
        // Page 1 replaces the rows so a refresh drops stale items; later pages append.
        simpleAdapter.setNewData(invoiceList);
      } else {
        simpleAdapter.addData(invoiceList);
      }

      if (invoiceList.size() < 20) {
        simpleAdapter.getLoadMoreModule().loadMoreEnd();
      } else {
        // A full page releases the load-more footer, so the next scroll to the end requests the
        // following page.
        simpleAdapter.getLoadMoreModule().loadMoreComplete();
      }

      if (simpleAdapter.getData().isEmpty()) {
        showEmpty(getString(R.string.no_data_receipt), R.mipmap.icon_empty_contentx, null, null);
      }
    }
  }

  /**
   * Inserts a header bean that holds only a billing cycle before each run of equal cycles, working
   * on a copy. Example with input [a(c2), b(c2), d(c1)]: an H2 goes to index 0, giving [H2, a, b,
   * d]. At i=2, b and d differ, so an H1 goes to index 3. At i=3, H1 and d match, so the result is
   * [H2, a, b, H1, d]. The loop starts at 1 because index 0 is then the first header.
   */
  public final List<ReceiptDetailResponse.AvailableInvoiceDetailListBean> addMonthHeaders(List<ReceiptDetailResponse.AvailableInvoiceDetailListBean> invoiceList) {
    //重新new一个集合，避免修改原集合数据
    List<ReceiptDetailResponse.AvailableInvoiceDetailListBean> invoiceListAddMonth = new ArrayList<>(invoiceList);

    if (invoiceListAddMonth.isEmpty()) {
      return invoiceListAddMonth;
    }

    ReceiptDetailResponse.AvailableInvoiceDetailListBean firstHeader = new ReceiptDetailResponse.AvailableInvoiceDetailListBean();
    firstHeader.setBilling_cycle(invoiceListAddMonth.get(0).getBilling_cycle());
    // contains compares with the bean's equals, so no header is added when an equal bean is
    // already in the list.
    if (!invoiceListAddMonth.contains(firstHeader)) {
      invoiceListAddMonth.add(0, firstHeader);
    }

    for (int i = 1; i < invoiceListAddMonth.size(); i++) {
      int nextIndex = i + 1;
      if (nextIndex < invoiceListAddMonth.size()) {
        ReceiptDetailResponse.AvailableInvoiceDetailListBean invoiceListBean =
            invoiceListAddMonth.get(i);
        ReceiptDetailResponse.AvailableInvoiceDetailListBean nextInvoiceListBean =
            invoiceListAddMonth.get(nextIndex);
        String s1 = invoiceListBean.getBilling_cycle();
        String s2 = nextInvoiceListBean.getBilling_cycle();

        // A change of cycle between neighbours means the next row starts a new month. Inserting at
        // nextIndex makes the header the next element checked, and since it matches the row after
        // it, no second header follows.
        if (!s1.equals(s2)) {
          //设置创建标题的对象
          ReceiptDetailResponse.AvailableInvoiceDetailListBean invoiceListBean01 =
              new ReceiptDetailResponse.AvailableInvoiceDetailListBean();
          invoiceListBean01.setBilling_cycle(s2);
          if (!invoiceListAddMonth.contains(invoiceListBean01)) {
            invoiceListAddMonth.add(nextIndex, invoiceListBean01);
          }
        }
      }
    }

    Logger.logWithTagFormat("添加月份后的数据", invoiceList.toString());
    return invoiceListAddMonth;
  }

  public final void updateSubTitle() {
    setSubTitle(ReceiptUtils.getBusinessTypeName(payType));
  }

  /**
   * Requests one page of 20 rows for payNum. loadType is only handed to RxSubscriber through
   * getLoadType, with 0 used on the first load and 2 for refresh and load-more.
   */
  public final void fetchReceipts(final int page, final int loadType) {
    ReceiptApiService service =
        HttpManager.getInstance().createService(ReceiptApiService.class);

    Map<String, Object> map = new HashMap<>();
    map.put("pay_num", payNum);
    map.put("page", page);
    map.put("page_size", 20);

    RxSubscriber<HttpResultNew<ReceiptDetailResponse>> subscriber =
        new RxSubscriber<HttpResultNew<ReceiptDetailResponse>>(this) {
          @Override
          public int getLoadType() {
            return loadType;
          }

          @Override
          public void onEnd() {
            super.onEnd();
            // Stops the pull-to-refresh indicator for this request.
            mRefreshLayout.finishRefresh();
          }

          @Override
          public void onFail(Throwable e) {
            // The page parameter shadows the field, hence the qualified name. Only a later page is
            // rolled back: for example, a failed page 3 sets the field back to 2, so the next
            // load-more asks for page 3 again.
            if (ReceiptDetailActivity.this.page > 1) {
              ReceiptDetailActivity.this.page--;
              if (payType == ReceiptUtils.TYPE_BILL_PAYMENT) {
                multipleAdapter.getLoadMoreModule().loadMoreFail();
              } else {
                simpleAdapter.getLoadMoreModule().loadMoreFail();
              }
            }
          }

          @Override
          public void onSuccess(HttpResultNew<ReceiptDetailResponse> result) {
            // With no data body, nothing is rendered and the load-more state is left as it is.
            if (result.getData() != null) {
              List<ReceiptDetailResponse.AvailableInvoiceDetailListBean> invoiceList =
                  result.getData().getAvailable_invoice_detail_list();
              renderList(invoiceList);
            }
          }
        };
    mRxManager.add(service.getReceiptDetail(map), subscriber);
  }

  public final List<ReceiptDetailResponse.AvailableInvoiceDetailListBean> sortByBillingCycle(List<ReceiptDetailResponse.AvailableInvoiceDetailListBean> bills) {
    // Sorts a copy so that allInvoices keeps its arrival order.
    List<ReceiptDetailResponse.AvailableInvoiceDetailListBean> sortedList = new ArrayList<>(bills);

    Collections.sort(sortedList, new Comparator<ReceiptDetailResponse.AvailableInvoiceDetailListBean>() {
      @Override
      public int compare(ReceiptDetailResponse.AvailableInvoiceDetailListBean bill1,
                         ReceiptDetailResponse.AvailableInvoiceDetailListBean bill2) {
        // The arguments are swapped, so billing cycles sort in descending string order.
        // Collections.sort is stable, so rows of one cycle keep their page order.
        return bill2.getBilling_cycle().compareTo(bill1.getBilling_cycle());
      }
    });

    return sortedList;
  }

  @Override
  public void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    payNum = extras.getString("pay_num");
    payType = extras.getInt("pay_type");
    Logger.logWithTagFormat("传递过来的费用类型为", ReceiptUtils.getBusinessTypeName(payType));
  }

  @Override
  public int getChildContentViewLayoutId() {
    return R.layout.activity_linear_recycler_view_dark;
  }

  @Override
  public View getLoadingTargetView() {
    // recyclerView is null until initViewsAndEvents assigns it.
    return recyclerView;
  }

  @Override
  public CharSequence getTopTitle() {
    return "开票费用详情";
  }

  @Override
  public void initRefresh(SmartRefreshLayout refreshLayout) {
    super.initRefresh(refreshLayout);
    // The refresh layout's own load-more is turned off, and paging goes through the adapter's
    // load-more module instead.
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ReceiptDetailActivity.this.page = 1;
        fetchReceipts(ReceiptDetailActivity.this.page, 2);
      }
    });
  }

  @Override
  public void initViewsAndEvents(Bundle savedInstanceState) {
    // recyclerView has to be found before setupAdapter, which attaches the adapter to it. The
    // first fetch then uses the default page 1.
    recyclerView = findViewById(R.id.recycler_view);
    updateSubTitle();
    setupAdapter();
    fetchReceipts(page, 0);
  }
}
