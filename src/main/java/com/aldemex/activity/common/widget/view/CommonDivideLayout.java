/*
 * A vertical LinearLayout that inflates common_divide_layout into itself and sets its title
 * through a view binding.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.aldemex.activity.databinding.CommonDivideLayoutBinding;

public class CommonDivideLayout extends LinearLayout {

    private CommonDivideLayoutBinding binding;

    public CommonDivideLayout(Context context) {
        super(context);
        init(context);
    }

    public CommonDivideLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // The two-argument inflate attaches the layout's views directly to this view, which is why
        // the binding can bind to this. init must run before setTitle, as both constructors
        // ensure.
        LayoutInflater.from(context).inflate(com.aldemex.activity.R.layout.common_divide_layout, this);
        binding = CommonDivideLayoutBinding.bind(this);
    }

    public void setTitle(CharSequence title) {
        binding.titleTv.setText(title);
    }
}
