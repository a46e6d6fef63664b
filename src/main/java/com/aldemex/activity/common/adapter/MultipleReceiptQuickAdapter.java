/*
 * Shows invoiceable billing items grouped under month headers, with view type 0 for a month row
 * and type 1 for a billing item row. The load-more module is switched on and shows a custom footer
 * when there is no more data. Month rows convert a yyyyMM billing cycle into a localized
 * year-month caption, and item rows show the name, the amount converted from cents and a status
 * label.
 */
package com.aldemex.activity.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.BaseLoadMoreView;
import com.aldemex.activity.model.response.ReceiptDetailResponse;
import com.aldemex.libvanke.util.Logger;

import java.util.List;

/**
 * 这个adapter是用来显示可开发票的详情
 */
public class MultipleReceiptQuickAdapter extends BaseMultiItemQuickAdapter<ReceiptDetailResponse.AvailableInvoiceDetailListBean, BaseViewHolder>
    implements LoadMoreModule {
  
  
  public Context context;
  
  public MultipleReceiptQuickAdapter(List<ReceiptDetailResponse.AvailableInvoiceDetailListBean> data, Context context) {
    super(data);
    addItemType(0, R.layout.item_receipt_month);
    addItemType(1, R.layout.item_receipt_detail);
    this.context = context;
    // getLoadMoreModule is available because the adapter implements LoadMoreModule.
    getLoadMoreModule().setLoadMoreView(new BaseLoadMoreView(context.getString(R.string.list_footer_no_more_data_receipt_detail)));
  }
  
  @Override
  public void convert(BaseViewHolder helper, ReceiptDetailResponse.AvailableInvoiceDetailListBean item) {
    
    if (item == null) {
      return;
    }
    
    switch (helper.getItemViewType()) {
      case 0:
        //加入月份账单
        helper.setText(R.id.month_tv,
            TimeUtil.convertDateFormat(item.getBilling_cycle(), "yyyyMM", "yyyy年MM月") + "账单");
        break;
      case 1:
        helper.setText(R.id.name_tv, item.getAcct_item_name());

        helper.setText(R.id.money_tv, context.getString(R.string.currency_symbol_yuan)
            + DigitalUtil.intCentsToYuan(item.getAmount()));
        // The status label is hidden when taxable is 1 and shown for any other value.
        helper.setGone(R.id.status_tv,item.getTaxable()==1);

        
        //只有最后一项显示底线
        int dataLength = getData().size();
        Logger.log("位置,数据长度",helper.getAdapterPosition()+","+dataLength+"");
        // Positions count header rows too: with 6 rows in data only position 5 shows the bottom
        // line, so the separator marks the end of the whole list, not of each month.
        if(dataLength>0){
          helper.setVisible(R.id.bottom_line,helper.getAdapterPosition() == dataLength -1);
        }
        break;
      default:
        
        break;
    }
  }
}
