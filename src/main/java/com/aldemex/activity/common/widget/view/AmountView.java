/*
 * Displays a money amount as a row of boxed digits followed by a boxed decimal part, with a
 * divider between boxes. setData clears the row, strips commas and minus signs, and renders the
 * integer part as at least six digits through addDigitViews. It then appends the decimal digits
 * through addDecimalView. The leading zeros of the padded integer are drawn in a dimmer color than
 * the digits from the first nonzero one onward.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.libvanke.util.DisplayUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class AmountView extends LinearLayout {

    // 数字宽高(dp)
    public final int itemWidth;
    public final int itemHeight;

    public AmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        itemWidth = 42;
        itemHeight = 64;
        initView();
    }

    public final void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_linear_divider));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }


    public final void addDigitViews(String text) {
        char[] textCharacters = text.toCharArray();
        if (textCharacters.length == 0) {
            return;
        }
        // 标识符是否显示过，用于高亮不为零的数字，但是为零的数字不高亮
        boolean isWarp = false;
        // Once a nonzero digit has been seen, every later digit is highlighted, zeros included.
        // For "001020" the first two zeros use V4_Z2, and 1, 0, 2, 0 use V4_F6.
        for (char c : textCharacters) {
            if (c != '0') {
                isWarp = true;
            }
            TextView bg = new TextView(getContext());
            int padding = DisplayUtil.dp2px(getContext(), 10f);
            bg.setPadding(padding, 0, padding, 0);

            bg.setText(String.valueOf(c));
            bg.setTextSize(36);
            int colorId = (c == '0' && !isWarp) ? R.color.V4_Z2 : R.color.V4_F6;
            bg.setTextColor(ContextCompat.getColor(getContext(), colorId));
            bg.setBackgroundResource(R.drawable.shape_red_round_background);
            bg.setGravity(Gravity.CENTER);
            // Each box is 64dp tall and as wide as its text.
            addView(bg, new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(getContext(), 64f)));
        }
    }

    public final void addDecimalView(String text) {
        TextView bg = new TextView(getContext());
        int padding = DisplayUtil.dp2px(getContext(), 10f);
        bg.setPadding(padding, 0, padding, 0);

        bg.setText("." + text);
        bg.setTextSize(18);
        bg.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_F6));
        bg.setBackgroundResource(R.drawable.shape_red_round_background);
        bg.setGravity(Gravity.CENTER);
        addView(bg, new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(getContext(), 64f)));
    }

    public void setData(String money) {
        removeAllViews();
        if (TextUtils.isEmpty(money)) {
            return;
        }
        // Example: "-1,234.56" becomes "1234.56".
        money = money.replace(",", "").replace("-", "");
        BigDecimal amount = DigitalUtil.parseDecimalSafe(money);
        // The pattern pads to six digits and FLOOR drops the fraction, so 1234.56 formats as
        // "001234". Larger amounts keep all their digits.
        DecimalFormat decimalFormat = new DecimalFormat("000000");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        String result = decimalFormat.format(amount);
        addDigitViews(result);
        // Removes the digits followed by a point, leaving "56" for "1234.56". With no point the
        // decimal box still appears, showing just ".".
        String decimal = money.contains(".") ? money.replaceAll("\\d+\\.", "") : "";
        addDecimalView(decimal);
    }


}
