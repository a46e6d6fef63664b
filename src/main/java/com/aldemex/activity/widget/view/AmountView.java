/*
 * Displays a money amount as a row of separate digit tiles, with a divider drawable between them.
 * setData removes the previous tiles, strips commas and minus signs, formats the integer part to
 * at least six digits while rounding down, and adds one large tile per digit. After those it adds
 * one smaller tile holding the dot and the digits after it. Leading zeros of the padded integer
 * part are drawn in a lighter colour until the first non-zero digit, and empty or null input
 * leaves the row empty.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.utils.DigitalUtil;
import com.aldemex.libvanke.util.DisplayUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class AmountView extends LinearLayout {
    public AmountView(Context context) {
        super(context);
        initView();
    }

    public AmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AmountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private final int defaultWidth = 42;
    /**
     * Tile height in dp, shared by the digit tiles and the decimal tile so they line up; tile
     * widths wrap their content.
     */
    private final int defaultHeight = 64;

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        this.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_linear_divider));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void setData(String data) {
        // Tiles from an earlier call are removed first, even when the new value is empty.
        removeAllViews();
        if (TextUtils.isEmpty(data))
            return;
        // With '-' removed, a negative value is shown by its size: "-1,234.5" becomes "1234.5".
        data = data.replace(",", "").replace("-", "");
        BigDecimal decimal = DigitalUtil.parseDecimal(data);
        // The six zeros set the minimum number of integer digits, and FLOOR drops the fraction, so
        // 1234.56 formats as "001234" and 1234567.8 as "1234567".
        DecimalFormat dFormat = new DecimalFormat("000000");
        dFormat.setRoundingMode(RoundingMode.FLOOR);
        String amount = dFormat.format(decimal);
        addIntegerDigits(amount);
        // Removes the integer part and dot: "123.45" gives "45". Input without a dot has no
        // decimals, so "123" gives ".".
        String decimals = data.contains(".") ? data.replaceAll("\\d+\\.", "") : "";
        addDecimals(decimals);
    }

    private void addDecimals(String decimals) {
        TextView tv = new TextView(this.getContext());
        int padding = DisplayUtil.dp2px(this.getContext(), 10f);
        tv.setPadding(padding, 0, padding, 0);
        tv.setText("." + decimals);
        tv.setTextSize(18);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_F6));
        tv.setBackgroundResource(R.drawable.shape_red_round_background);
        tv.setGravity(Gravity.CENTER);
        int height = DisplayUtil.dp2px(this.getContext(), defaultHeight);
        this.addView(tv, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, height));
    }

    private void addIntegerDigits(String amount) {
        char[] chars = amount.toCharArray();
        // The format always yields at least six digits, so this guard does not trigger for values
        // coming from setData.
        if (chars.length == 0)
            return;
        // leading zeros are shown in a lighter colour
        boolean hasValue = false;
        for (char c : chars) {
            // Once a non-zero digit appears, later zeros use the normal colour: "001020" draws the
            // first two zeros light and the rest normal.
            if (c != '0') {
                hasValue = true;
            }
            TextView tv = new TextView(this.getContext());
            int padding = DisplayUtil.dp2px(this.getContext(), 10f);
            tv.setPadding(padding, 0, padding, 0);

            tv.setText(String.valueOf(c));
            tv.setTextSize(36);
            int color;
            if (c == '0' && !hasValue) {
                color = R.color.V4_Z2;
            } else {
                color = R.color.V4_F6;
            }
            tv.setTextColor(ContextCompat.getColor(getContext(), color));
            tv.setBackgroundResource(R.drawable.shape_red_round_background);
            tv.setGravity(Gravity.CENTER);
            int height = DisplayUtil.dp2px(this.getContext(), defaultHeight);
            this.addView(tv, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, height));
        }
    }
}
