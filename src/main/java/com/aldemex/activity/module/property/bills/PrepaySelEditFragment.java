/*
 * A fragment holding one prepay amount field with an optional monthly-fee label. Its arguments
 * give the monthly fee in cents, where a negative value hides the label, and feeType, which picks
 * the label wording. Every text change and every gain of focus pushes the current text to the
 * host's OnSelSchemeListener, when the host implements it. The host clears the field through
 * onReset, and focus changes restyle the field's border and value text.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.common.widget.view.CashierInputFilter;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.DialogAction;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class PrepaySelEditFragment extends BaseCommonFragment implements PrepaySelRechargeActivity.OnResetListener, View.OnFocusChangeListener {

    /**
     * Set in onAttach only when the host implements the interface; otherwise it stays null, and
     * every notify path checks it.
     */
    public PrepaySelSchemeDialogFragment.OnSelSchemeListener schemeListener;

    /**
     * 1, which is also the default when the argument is absent, picks the first wording in both
     * the label and the info dialog; any other value picks the second.
     */
    public int feeType;

    public TextView valueTv;

    public TextView rightExtraTv;

    public RelativeLayout editLayout;

    public EditText amountEdit;

    public TextView editValueTv;

    /**
     * data is the monthly fee in cents and feeType selects the wording; initViewsAndEvents reads
     * both back.
     */
    public static PrepaySelEditFragment newInstance(int data, int feeType) {
        Bundle bundle = new Bundle();
        bundle.putInt("data", data);
        bundle.putInt("type", feeType);
        PrepaySelEditFragment fragment = new PrepaySelEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onReset() {
        // Clearing the Editable fires the text watcher, so the listener also receives an empty
        // string.
        amountEdit.getEditableText().clear();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_prepay_sel_edit;
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        View view = getView();
        // Returns before binding when there is no view, and the view fields then stay null.
        if (view == null) {
            return;
        }
        valueTv = view.findViewById(R.id.value_tv);
        rightExtraTv = view.findViewById(R.id.right_extra);
        editLayout = view.findViewById(R.id.edit_layout);
        amountEdit = view.findViewById(R.id.amount_edit);
        editValueTv = view.findViewById(R.id.edit_value_tv);

        valueTv.setOnClickListener((v) -> showInfoDialog());
        Bundle arguments = getArguments();
        if (arguments != null) {
            int money = arguments.getInt("data");
            feeType = arguments.getInt("type", 1);
            // Zero still shows the label; only a negative amount hides both the label and the
            // extra text beside it.
            if (money >= 0) {
                valueTv.setVisibility(View.VISIBLE);
                rightExtraTv.setVisibility(View.VISIBLE);
                // The fee is converted from cents to yuan, and feeType picks the word in the first
                // placeholder.
                String value = String.format("(单月%s服务费%s元", (feeType == 1) ? "物业" : "车位", DigitalUtil.intCentsToYuan(money));
                valueTv.setText(value);
            } else {
                valueTv.setVisibility(View.GONE);
                rightExtraTv.setVisibility(View.GONE);
            }
        }

        // Starts with the unfocused background; onFocusChange swaps it later.
        editLayout.setBackground(getEditBackground(false));
        amountEdit.setFilters(new InputFilter[]{new CashierInputFilter()});
        amountEdit.setOnFocusChangeListener(this);
        amountEdit.setFilters(new InputFilter[]{new CashierInputFilter()});
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                BigDecimal amount = DigitalUtil.parseDecimalSafe(s.toString());

                // Going over the limit only shows a warning. The text is still forwarded below, so
                // the host also sees over-limit amounts.
                if (amount.compareTo(new BigDecimal(200000)) > 0) {
                    showToast("单笔预缴款上限为200,000元。");
                }

                if (schemeListener != null) {
                    schemeListener.onCodeSelected(s.toString());
                }

            }
        });
        // Sends the initial content once at setup, so the host has a value before any edit.
        if (schemeListener != null) {
            schemeListener.onCodeSelected(amountEdit.getEditableText().toString());
        }
    }

    private int getFocusTextColor(boolean isFocus) {
        Context context = getContext();
        if (context == null) {
            // Falls back to the application instance when detached, so the colour lookup still has
            // a context.
            context = App.getInstance();
        }
        return ContextCompat.getColor(context, isFocus ? R.color.V4_Z1 : R.color.V4_F1);
    }

    /**
     * Focused uses edit_select_color with a V4_Z1 outline; unfocused uses V4_F4 for both. The
     * values 6 and 1f are the same in both states.
     */
    public final Drawable getEditBackground(boolean isFocus) {
        return DrawableUtil.createStrokedRoundedDrawable(
                getContext(),
                isFocus ? R.color.edit_select_color : R.color.V4_F4,
                6,
                isFocus ? R.color.V4_Z1 : R.color.V4_F4,
                1f
        );
    }

    public final void notifySchemeListener(String editContent) {
        if (schemeListener != null) {
            schemeListener.onCodeSelected(editContent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PrepaySelSchemeDialogFragment.OnSelSchemeListener) {
            schemeListener = (PrepaySelSchemeDialogFragment.OnSelSchemeListener) context;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Ignores focus events that arrive before the views are bound.
        if (editLayout == null || editValueTv == null) {
            return;
        }
        // Only gaining focus re-sends the text; losing focus just restyles the field.
        if (hasFocus) {
            String content = "";
            if (amountEdit.getEditableText() != null) {
                content = amountEdit.getEditableText().toString();
            }
            notifySchemeListener(content);
        }
        editLayout.setBackground(getEditBackground(hasFocus));
        editValueTv.setTextColor(getFocusTextColor(hasFocus));
    }

    public void showInfoDialog() {
        // feeType fills both placeholders with the same word.
        String form = String.format("单月%s服务费金额根据你上月的%s费账单计算得出，具体请按物业协议约定为准。",
                feeType == 1 ? "物业" : "车位",
                feeType == 1 ? "物业" : "车位"
        );

        // A single button that only dismisses the dialog.
        List<DialogAction> list = Collections.singletonList(new DialogAction(getContext(), "我知道了", (dialog, which) -> {
            dialog.dismiss();
        }));
        VkDialogHelper.showItemListDialog(getContext(), null, form, list);
    }

}
