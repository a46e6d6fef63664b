/*
 * A collapsible panel that turns a string into a QR code image, with a title bar that expands or
 * collapses the code and two refresh buttons. setData renders the code, or for null shows the info
 * layout instead, and expands the panel when the saved "sp_expand" preference is on. setExpanded
 * toggles visibility and the arrow, lifts window brightness while expanded, and writes the state
 * back to "sp_expand", so the last choice becomes the default for later panels. Refresh taps go to
 * a registered listener, or else to the empty onRefresh.
 */
package com.aldemex.activity.module.property.access;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import com.blankj.utilcode.util.BrightnessUtils;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.QRCodeUtil;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.util.VkSPUtils;

public class AccessQrcodeLayout extends LinearLayout implements View.OnClickListener {
    public RxManager rxManager;
    public TextView titleTv;
    public ConstraintLayout qrcodeLayout;
    public ImageView arrowImg;
    public ImageView qrcodeImg;
    public LinearLayout infoLayout;
    public View titleLayout;
    /**
     * Starts false and changes only through setExpanded, even when initViews has already drawn the
     * arrow in its expanded pose from the preference.
     */
    public boolean expanded = false;
    public String qrcodeCacheKey = "access_qrcode";
    public String data = null;
    public View.OnClickListener refreshListener;
    /**
     * Window brightness is captured once at construction and only when the context is a
     * BaseActivity; otherwise it stays 0.
     */
    public int originalBrightness;
    /**
     * Read from "sp_expand" only at construction, so later writes by setExpanded do not change
     * what setData does on this instance.
     */
    public boolean expandedByDefault = true;

    public AccessQrcodeLayout(Context context) {
        super(context);
        this.initViews();
    }

    public AccessQrcodeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public void showExpanded() {
        this.setExpanded(true);
    }

    public final void initViews() {
        if (this.getContext() instanceof BaseActivity) {
            this.rxManager = ((BaseActivity)this.getContext()).getRxManager();
            this.originalBrightness = BrightnessUtils.getWindowBrightness(((BaseActivity)this.getContext()).getWindow());
        }

        this.expandedByDefault = VkSPUtils.getInstance().getBooleanWithDefault("sp_expand", true);
        LayoutInflater.from(this.getContext()).inflate(R.layout.access_qrcode_layout, this);
        this.titleTv = (TextView)this.findViewById(R.id.title_tv);
        this.qrcodeLayout = (ConstraintLayout)this.findViewById(R.id.qrcode_layout);
        this.arrowImg = (ImageView)this.findViewById(R.id.arrow_img);
        this.qrcodeImg = (ImageView)this.findViewById(R.id.qrcode_img);
        this.infoLayout = (LinearLayout)this.findViewById(R.id.info_layout);
        this.titleLayout = this.findViewById(R.id.title_layout);
        this.titleLayout.setOnClickListener(this);
        this.findViewById(R.id.refresh_tv).setOnClickListener(this);
        this.findViewById(R.id.fail_refresh_tv).setOnClickListener(this);
        // Here only the arrow reflects the saved default; the QR area keeps the visibility the
        // layout declares until setExpanded runs.
        if (this.expandedByDefault) {
            this.arrowImg.setRotation(180.0F);
            this.arrowImg.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.theme_fenvotra));
        }

        // Tapping the QR code shows an enlarged copy over the whole window; tapping that copy removes it.
        this.qrcodeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AccessQrcodeLayout.this.getContext() instanceof BaseActivity) {
                    final FrameLayout decorView = (FrameLayout)((BaseActivity)AccessQrcodeLayout.this.getContext()).getWindow().getDecorView();
                    final View bigQrcodeView = LayoutInflater.from(AccessQrcodeLayout.this.getContext()).inflate(R.layout.layout_big_qrcode, null);
                    ImageView imageView = (ImageView)bigQrcodeView.findViewById(R.id.qrcode);
                    // The enlarged copy reuses the small image's current drawable, so it shows
                    // whatever code setData last rendered.
                    Drawable drawable = AccessQrcodeLayout.this.qrcodeImg.getDrawable();
                    imageView.setImageDrawable(drawable);
                    bigQrcodeView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starting the transition before removing the copy animates it away
                            // instead of cutting it off.
                            TransitionManager.beginDelayedTransition(decorView);
                            decorView.removeView(bigQrcodeView);
                        }
                    });
                    TransitionManager.beginDelayedTransition(decorView);
                    // The copy covers the whole window and any tap on it
                    // dismisses it.
                    decorView.addView(bigQrcodeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (this.expanded) {
            // Brightness only ever moves upward. A window at 100 is raised to 204 on expand and
            // set back to 100 on collapse, while one already at 230 is left alone both ways.
            if (this.getContext() instanceof Activity && this.originalBrightness < 204) {
                BrightnessUtils.setWindowBrightness(((BaseActivity)this.getContext()).getWindow(), 204);
            }
        } else if (this.getContext() instanceof Activity && this.originalBrightness < 204) {
            BrightnessUtils.setWindowBrightness(((BaseActivity)this.getContext()).getWindow(), this.originalBrightness);
        }

        // The transition begins on qrcodeLayout before the visibility change, so both showing and
        // hiding animate.
        TransitionManager.beginDelayedTransition(this.qrcodeLayout);
        this.arrowImg.setRotation(this.expanded ? 180.0F : 0.0F);
        this.arrowImg.setColorFilter(this.expanded ? ContextCompat.getColor(this.getContext(), R.color.theme_fenvotra) : ContextCompat.getColor(this.getContext(), R.color.text_disabled));
        this.qrcodeLayout.setVisibility(this.expanded ? VISIBLE : GONE);
        // Every call saves the state, including the automatic expand triggered from setData.
        VkSPUtils.getInstance().put("sp_expand", expanded);
    }

    public final void onRefresh() {
    }

    public void setData(String data) {
        if (data != null) {
            // Non-null data swaps the info layout for the newly generated code and expands the
            // panel when the saved default is on.
            Bitmap bitmap = QRCodeUtil.createQRCode(data);
            this.qrcodeImg.setVisibility(VISIBLE);
            this.qrcodeImg.setImageBitmap(bitmap);
            this.infoLayout.setVisibility(GONE);
            if (this.expandedByDefault) {
                this.showExpanded();
            }
        } else {
            // INVISIBLE keeps the image's space reserved in the layout while the info layout is
            // shown.
            this.qrcodeImg.setVisibility(INVISIBLE);
            this.infoLayout.setVisibility(VISIBLE);
        }

    }

    public void setRefreshListener(OnClickListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both refresh buttons share one path, and the title bar flips the expanded state.
        switch (v.getId()) {
            case R.id.fail_refresh_tv:
            case R.id.refresh_tv:
                // A registered listener takes the place of the built-in onRefresh, which does
                // nothing.
                if (this.refreshListener != null) {
                    this.refreshListener.onClick(v);
                } else {
                    this.onRefresh();
                }
                break;
            case R.id.title_layout:
                this.setExpanded(!this.expanded);
        }

    }

    public void onRetry() {
    }
}
