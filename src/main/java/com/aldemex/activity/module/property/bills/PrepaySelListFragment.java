/*
 * Shows a horizontal list of prepay options taken from the host's IDataList, a monthly-fee label
 * and, in prepay mode, a box for typing an amount, and reports whichever amount the user settles
 * on to the host's OnSelSchemeListener. The factory methods pack settings into arguments that
 * onCreate reads back, onAttach takes the listener and data source from the host activity, and
 * initViewsAndEvents builds the views. The list and the edit box share selectedIndex: tapping an
 * item sets it to that position and drops the box's focus, while focusing the box sets it to -1 so
 * no item is highlighted. Every amount change goes through onAmountChanged, which also logs an
 * analytics event for non-negative positions.
 */
package com.aldemex.activity.module.property.bills;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.common.widget.view.CashierInputFilter;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;
import com.aldemex.baseui.widget.dialog.DialogAction;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 物业基础费用预存金额选择列表<br/>
 * PrepaySelRechargeActivity
 *
 */
public class PrepaySelListFragment extends BaseCommonFragment implements View.OnFocusChangeListener, PrepaySelRechargeActivity.OnResetListener{
    public QuickAdapter<Integer> adapter;
    /**
     * Host activity that supplies both the item values and their display strings; it is set in
     * onAttach only when the host implements IDataList, and without it initViewsAndEvents stops
     * before the list, filter and text watcher are set up.
     */
    public IDataList dataList;
    public RecyclerView recyclerView;
    public TextView valueTv;
    /**
     * Set in onAttach when the host implements the listener; while it is null, onAmountChanged
     * skips the callback but still logs.
     */
    public PrepaySelSchemeDialogFragment.OnSelSchemeListener schemeListener;
    /**
     * Adapter position drawn as selected; it starts at 0 so the first item is highlighted, and it
     * becomes -1 while the edit box has focus so no position matches.
     */
    public int selectedIndex = 0;
    /**
     * Read from the "data" argument and shown through DigitalUtil.intCentsToYuan in the fee label;
     * a negative value hides that label and rightExtra, while zero still shows them.
     */
    public int amount = 0;
    public boolean prepayMode = false;//是否预缴充值模式
    public boolean extra = false;//是否显示月数
    public boolean codeEnabled = false;
    /**
     * Passed to CashierInputFilter only when positive; zero or -1 selects the filter constructor
     * without a limit.
     */
    public int limit = -1;//金额限制
    /**
     * In prepay mode a positive value is converted with intCentsToYuan and typed into the edit box
     * when the views are built.
     */
    public int charge = 0;//预留缴费金额

    public EditText amountEdit;//自定义编辑框
    public ConstraintLayout editLayout;//自定义编辑布局
    public TextView editValueTv;//自定义框内金额标签
    public TextView rightExtra;//附加消息
    public LinearLayout valueLayout;//正常金额和规则说明布局
    public int proPayType = 1;//1=物业，其它=车位

    /**
     * Each setting goes under its own argument key so onCreate can restore it, including when the
     * system recreates the fragment; the prepay-mode flag is stored under "type".
     */
    public static PrepaySelListFragment newInstanceFull(int data, int limit
            , boolean type, boolean extra, boolean codeEnabled, int charge, int proPayType) {
        PrepaySelListFragment fragment = new PrepaySelListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", data);
        bundle.putBoolean("type", type);
        bundle.putBoolean("extra", extra);
        bundle.putBoolean("code", codeEnabled);
        bundle.putInt("limit", limit);
        bundle.putInt("charge", charge);
        bundle.putInt("proPayType", proPayType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shortcut with no amount limit, the code flag on and proPayType 1.
     */
    public static PrepaySelListFragment newInstance(int data
            , boolean type, boolean extra, int charge) {
        return newInstanceFull(data, -1, type, extra, true, charge, 1);
    }

    public static PrepaySelListFragment newInstanceWithPayType(int data
            , boolean type, boolean extra, int charge, int proPayType) {
        return newInstanceFull(data, -1, type, extra, true, charge, proPayType);
    }

    @Override
    public void onReset() {
        // Clearing the text fires the TextWatcher, which reports an empty amount with position -1,
        // so no analytics event is sent.
        amountEdit.getEditableText().clear();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_prepay_sel_list;
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        View v = getView();
        if (null == v) {
            return;
        }

        valueTv = v.findViewById(R.id.value_tv);
        recyclerView = v.findViewById(R.id.recycler_view);
        amountEdit = v.findViewById(R.id.amount_edit);
        editLayout = v.findViewById(R.id.edit_layout);
        editValueTv = v.findViewById(R.id.edit_value_tv);
        rightExtra = v.findViewById(R.id.right_extra);
        valueLayout = v.findViewById(R.id.value_layout);

        valueTv.setOnClickListener(clicked -> showRuleDialog());

        // 没有数据，无事可做
        if (null == dataList) {
            return;
        }

        //显示正常的金额布局
        if (amount >= 0) {
            valueTv.setVisibility(View.VISIBLE);
            rightExtra.setVisibility(View.VISIBLE);
            String feeAmount = DigitalUtil.intCentsToYuan(this.amount);
            String type = proPayType == 1?"物业":"车位";
            feeAmount = String.format("(单月%s服务费%s元"
                    , type, feeAmount);
            valueTv.setText(feeAmount);
        } else {
            valueTv.setVisibility(View.GONE);
            rightExtra.setVisibility(View.GONE);
        }

        List<Integer> data;
        if (null != dataList) {
            data = dataList.getData();
        } else {
            data = Arrays.asList(12, 6, 3, 1);
        }
        // The host returns the display strings in the same order as data, so the lookups below
        // index them by positions in data.
        final List<String> amountData = dataList.toStringList(data);
        adapter = new QuickAdapter<Integer>(R.layout.prepay_sel_list_item, data) {

            @Override
            public void convert(BaseViewHolder helper, Integer item) {
                int size = data.size();
                int p = helper.getAdapterPosition();
                View layout = helper.getView(R.id.layout);
                // A single item fills the row width (-1, MATCH_PARENT); with more items each wraps
                // its content (-2, WRAP_CONTENT) so they sit side by side.
                if (size == 1) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layout.getLayoutParams();
                    params.width = -1;
                    layout.setLayoutParams(params);
                } else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layout.getLayoutParams();
                    params.width = -2;
                    layout.setLayoutParams(params);
                }
                layout.setSelected(p == selectedIndex);
                helper.setTextColor(R.id.value_tv, getTextColor(p == selectedIndex));
                // The label is found by the first index of the item's value, not by its position:
                // with data [12, 6, 12] the third cell shows the first cell's label.
                helper.setText(R.id.value_tv, amountData.get(getData().indexOf(item)) + "元");
                if(extra){
                    helper.getView(R.id.month_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.month_tv, item + "个月");
                }else{
                    helper.getView(R.id.month_tv).setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(getContext(), R.color.transparent, 10));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Storing the position and redrawing every cell moves the highlight; clearing
                // focus makes onFocusChange restore the box's unfocused border and text colour.
                selectedIndex = position;
                PrepaySelListFragment.this.adapter.notifyDataSetChanged();
                if (amountEdit.hasFocus()) {
                    amountEdit.clearFocus();
                }
                // Guards against an empty label list; the tapped position is passed on, so it is
                // logged as position + 1.
                if(amountData.size() > 0)
                    onAmountChanged(amountData.get(position), position);
            }
        });

        amountEdit.setOnFocusChangeListener(this);
        // The limit is applied only when positive; otherwise the filter is built with the code
        // flag alone.
        amountEdit.setFilters(new InputFilter[]{limit <= 0 ? new CashierInputFilter(codeEnabled) : new CashierInputFilter(limit, codeEnabled)});
        //金额校验
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An amount above 200000 only shows a toast; the text stays and is still reported
                // on the next line.
                if(DigitalUtil.parseDecimalSafe(s.toString()).compareTo(new BigDecimal(200000)) > 0)
                    showToast("单笔预缴款上限为200,000元。");

                // Position -1 keeps typing out of analytics.
                onAmountChanged(s.toString(), -1);
            }
        });
        //预缴模式且有预留金额时，预先填入该金额
        if (prepayMode && charge > 0) {
            editLayout.setBackground(getBackgroundDrawable(true));
            String defaultValue = DigitalUtil.intCentsToYuan(charge);
            // Appending fires the TextWatcher, which already reports this value with position -1.
            amountEdit.getEditableText().append(defaultValue);
            // If focus is gained, onFocusChange clears the item highlight and reports the
            // prefilled amount with position 4; the direct call below runs only when focus was not
            // gained.
            amountEdit.requestFocus();
            if(!amountData.isEmpty() && !amountEdit.hasFocus())
                onAmountChanged(defaultValue, 4);
        } else {
            editLayout.setBackground(getBackgroundDrawable(false));
            // The first item, already highlighted by the initial selectedIndex of 0, is reported
            // with position 0 and logged as 1.
            if(!amountData.isEmpty())
                onAmountChanged(amountData.get(0), 0);
        }
        editLayout.setVisibility(prepayMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Common path for every amount change: the text goes to the listener, then only non-negative
     * positions are logged. The edit box uses 4, so focusing it is logged as 5, and typing uses -1
     * and is never logged.
     */
    public final void onAmountChanged(String amount, int position){
        if(null != schemeListener)
            schemeListener.onCodeSelected(amount);
        if(position >= 0){
            reportClick(offsetByOne(position));
        }
    }

    public final int offsetByOne(int position){
        return position + 1;
    }

    public final void reportClick(int index){
        // Logs event code 32 with the one-based index through UmengManager.
        UmengManager.logEventWithCodes(getContext(), 32, index);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts depend on the host activity implementing the interfaces; a host that
        // implements neither leaves both fields null.
        if (context instanceof PrepaySelSchemeDialogFragment.OnSelSchemeListener) {
            schemeListener = (PrepaySelSchemeDialogFragment.OnSelSchemeListener) context;
        }
        if (context instanceof IDataList) {
            dataList = (IDataList) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults above remain. A missing "proPayType" key reads as 0
        // here, which the labels treat as 车位 because only 1 means 物业.
        if (null != getArguments()) {
            amount = getArguments().getInt("data", 0);
            prepayMode = getArguments().getBoolean("type");
            extra = getArguments().getBoolean("extra");
            codeEnabled = getArguments().getBoolean("code");
            limit = getArguments().getInt("limit", -1);
            charge = getArguments().getInt("charge");
            proPayType = getArguments().getInt("proPayType");
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Returns early if focus changes before initViewsAndEvents has bound the views.
        if (null == editLayout || null == editValueTv) {
            return;
        }
        if (hasFocus) {
            // -1 matches no adapter position, so after the redraw no item is highlighted; the
            // current text, empty when nothing has been typed, becomes the reported amount with
            // position 4.
            selectedIndex = -1;
            adapter.notifyDataSetChanged();
            String text = "";
            if(amountEdit.getEditableText() != null)
                text = amountEdit.getEditableText().toString();
            onAmountChanged(text, 4);
        }
        editLayout.setBackground(getBackgroundDrawable(hasFocus));
        editValueTv.setTextColor(getTextColor(hasFocus));
    }

    private Drawable getBackgroundDrawable(boolean hasFocus) {
        // Focused, the box is filled with edit_select_color and outlined in theme_fenvotra;
        // unfocused, both use V4_F4.
        return DrawableUtil.createStrokedRoundedDrawable(getContext(), hasFocus ? R.color.edit_select_color : R.color.V4_F4,
                6, hasFocus ? R.color.theme_fenvotra : R.color.V4_F4, 1f);
    }

    private int getTextColor(boolean hasFocus) {
        // Falls back to the application instance when the fragment is detached and getContext()
        // returns null.
        return ContextCompat.getColor(getContext() == null ? App.getInstance() : getContext(),
                hasFocus ? R.color.theme_fenvotra : R.color.V4_F1);
    }

    public void showRuleDialog() {
        // Both placeholders get the same word, 物业 for proPayType 1 and 车位 otherwise.
        String t = String.format("单月%s服务费金额根据你上月的%s费账单计算得出，具体请按物业协议约定为准。"
                , proPayType == 1?"物业":"车位", proPayType == 1?"物业":"车位");
        // The dialog has a single action, and that action only closes it.
        List<DialogAction> actions = Collections.singletonList(
                new DialogAction(getContext(), "我知道了", PrepaySelListFragment::dismissDialog));
        VkDialogHelper.showItemListDialog(getContext(), null, t, actions);
    }

    private static void dismissDialog(CustomDialog dialog, int index) {
        dialog.dismiss();
    }
}
