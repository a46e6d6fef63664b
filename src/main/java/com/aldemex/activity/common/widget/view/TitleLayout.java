/*
 * Builds a title bar by inflating title_layout into this RelativeLayout and exposing its title,
 * left, right, close and center views through public fields and setters. The constructor runs
 * initViews, so every view field is set before any setter can run. By default the back image calls
 * this view's own onClick, which triggers back navigation on the host Activity;
 * setLeftImgClickListener and setLeftImgWithListener replace that handler. Color arguments are
 * color resource ids, and 0 keeps the current color.
 */
package com.aldemex.activity.common.widget.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;

public class TitleLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * Public and assigned only in initViews, so callers may use them directly once construction
     * has finished.
     */
    public TextView titleTv, leftText, rightTv;
    public ImageView leftImg, centerIv, closeImg,rightImg,secondRightImg;
    public View underlineView;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Relies on initViews having run from the constructor, so leftImg is never null here.
     */
    public void hideLeftImg(){
        leftImg.setVisibility(View.GONE);
    }

    /**
     * The inflate must come first, because each findViewById below looks only inside the views it
     * has just added to this layout.
     */
    public final void initViews(Context c) {
        inflate(c, R.layout.title_layout, this);
        titleTv = findViewById(R.id.title_tv);
        centerIv = findViewById(R.id.center_iv);
        leftImg = findViewById(R.id.back_img);
        closeImg = findViewById(R.id.close_img);
        rightImg = findViewById(R.id.right_img);
        leftText = findViewById(R.id.left_tv);
        // Makes the back image call onClick below by default, until setLeftImgClickListener
        // replaces the listener.
        leftImg.setOnClickListener(this);
        rightTv = findViewById(R.id.right_tv);
        secondRightImg = findViewById(R.id.right_second_img);
        underlineView=findViewById(R.id.underlineView);
        // Sets the default back icon, which setLeftImg can later overwrite.
        leftImg.setImageResource(R.mipmap.img_topbar_back_normal);
    }

    public void setLeftImgWithListener(int resId, OnClickListener l) {
        setLeftImg(resId);
        setLeftImgClickListener(l);
    }

    /**
     * 这是支持多个颜色文字的
     */
    public void setLeftTextColored(String text, int textColor, OnClickListener l) {
        // Setting left text always hides the close image.
        setCloseImgShow(false);
        leftText.setText(text);
        // A textColor of 0 leaves the existing color; any other value is resolved as a color
        // resource id.
        if (textColor != 0) {
            leftText.setTextColor(ContextCompat.getColor(getContext(), textColor));
        }
        leftText.setOnClickListener(l);
    }

    /**
     * 这是支持多个颜色文字的
     */
    public void setRightTextColored(String text, int textColor, OnClickListener l) {
        // Shows the right text view on every call, even when text is empty.
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(text);
        if (textColor != 0) {
            rightTv.setTextColor(ContextCompat.getColor(getContext(), textColor));
        }
        rightTv.setOnClickListener(l);
    }

    /**
     * Shows the right icon, sets its image and replaces its click handler in one call.
     */
    public void setRightIcon(int resId, OnClickListener l) {
        rightImg.setVisibility(VISIBLE);
        rightImg.setImageResource(resId);
        rightImg.setOnClickListener(l);
    }

    public void setRightText(String text, OnClickListener l) {
        // Passing 0 keeps whatever color the right text already has.
        setRightTextColored(text, 0 , l);
    }

    public ImageView getLeftImg() {
        return leftImg;
    }

    public TextView getLeftText() {
        return leftText;
    }

    public TextView getRightTv(){
        return rightTv;
    }

    public ImageView getSecondRightImg(){
        return secondRightImg;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    @Override
    public void onClick(View v) {
        // When the context is not an Activity, the click does nothing.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    public void setCenterIv(int rid) {
        // Any id of 0 or below hides the center view; an id above 0 is applied as its background,
        // not as its image.
        if (rid <= 0) {
            centerIv.setVisibility(GONE);
        } else {
            centerIv.setVisibility(VISIBLE);
            centerIv.setBackgroundResource(rid);
        }
    }

    public void setCloseImgListener(OnClickListener l) {
        closeImg.setOnClickListener(l);
    }

    public void setCloseImgShow(boolean show) {
        closeImg.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Changing the left image also hides the left text, so the two are not shown together through
     * this call.
     */
    public void setLeftImg(int res) {
        leftText.setVisibility(GONE);
        leftImg.setImageResource(res);
    }

    public void setLeftImgClickListener(OnClickListener l) {
        // Shows the back image again even if hideLeftImg hid it earlier.
        leftImg.setVisibility(VISIBLE);
        leftImg.setOnClickListener(l);
    }

    public void setLeftVisible(boolean isVisible) {
        // Affects only the left text view, not the left image.
        leftText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setTitle(CharSequence title) {
        // A null or empty title is ignored and the previous text stays.
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);
    }

    /**
     * Takes a string resource id and, unlike the CharSequence version, always overwrites the
     * title.
     */
    public void setTitle(int title) {
        titleTv.setText(title);
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    public void setUnderlineViewVisibility(int visibility){
        underlineView.setVisibility(visibility);
    }
}
