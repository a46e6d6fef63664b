/*
 * Renders a chat message card from an IMContext: title, price, image, an optional status label and
 * an optional action button. Both constructors inflate the card layout and look up its views. The
 * button and the card body each notify the optional Callback first, then pass their own URL to
 * RouteDispatch.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.http.response.IMContext;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.libvanke.util.StrUtil;

/**
 * 环信消息_上下文
 */
public class IMContextView extends LinearLayout {

    private LinearLayout contentLayout;
    private ImageView imageView;
    private TextView titleView, priceView, statusView, buttonView;

    /**
     * Kept so the click listeners can hand it to RouteDispatch.
     */
    private Context context;

    /**
     * This constructor also runs initViews(), so bindData() works on an instance created in code.
     */
    public IMContextView(Context context) {
        super(context);
        initViews(context, null);
    }

    public IMContextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context,@Nullable AttributeSet attrs) {
        this.context = context;

        inflate(context, R.layout.act_im_context, this);
        contentLayout = (LinearLayout) ActUtil.findViewInView(this, R.id.ll);
        imageView = (ImageView) ActUtil.findViewInView(this, R.id.iv);
        titleView = (TextView) ActUtil.findViewInView(this, R.id.title_tv);
        priceView = (TextView) ActUtil.findViewInView(this, R.id.price_tv);
        statusView = (TextView) ActUtil.findViewInView(this, R.id.status_tv);
        buttonView = (TextView) ActUtil.findViewInView(this, R.id.button_tv);
    }

    /**
     * Can be called again with new data: the visibility of the status and button views is set on
     * every call, and the card's listener is replaced. The callback may be null, in which case
     * clicks only route.
     */
    public void bindData(@NonNull final IMContext iMContext, final Callback callback) {
        titleView.setText(iMContext.title);
        priceView.setText(iMContext.price_str);
        ImageLoaderProxy.getInstance().loadImage(iMContext.img_url, imageView);

        String status = iMContext.status_str;
        // An empty status hides the label, so it leaves no gap in the card.
        if (StrUtil.isEmpty(status)) {
            statusView.setVisibility(GONE);
        } else {
            statusView.setVisibility(VISIBLE);
            statusView.setText(status);
        }

        // Without button text the button is hidden, so only the card body responds to taps.
        if (StrUtil.isEmpty(iMContext.button_str)) {
            buttonView.setVisibility(GONE);
        } else {
            buttonView.setVisibility(VISIBLE);
            buttonView.setText(iMContext.button_str);
            buttonView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before routing, so it sees the click even if routing opens
                    // another screen.
                    if (callback != null) {
                        callback.onButtonClick();
                    }
                    RouteDispatch.getInstance().dispatch(context, iMContext.button_url);
                }
            });
        }

        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onBannerClick();
                }
                RouteDispatch.getInstance().dispatch(context, iMContext.banner_url);
            }
        });
    }

    public interface Callback {
        void onBannerClick();
        void onButtonClick();
    }

}
