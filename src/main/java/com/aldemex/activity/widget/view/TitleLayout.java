/*
 * A title bar that inflates its child views into this RelativeLayout: a title text or center
 * image, a back image and left text, right text and images, a close image and an underline. Each
 * constructor runs initView, which caches every child in a field that the setters and getters then
 * use. Each setter changes only the visibility, text, color or listener of one or two children, so
 * setters can run in any order after construction. Until a caller replaces its listener, tapping
 * the back image runs onClick, which asks the host Activity to go back.
 */
package com.aldemex.activity.widget.view;

import android.app.Activity;
import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;

public class TitleLayout extends RelativeLayout implements View.OnClickListener{
    private TextView titleTv;
    private View underlineView;
    private ImageView backImg, closeImg;
    private TextView rightTv, leftTv;
    private ImageView rightImg;
    private ImageView rightSecondImg;
    private ImageView centerImg;

    public TitleLayout(Context context) {
        super(context);
        initView(context);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout must be inflated into this view before any findViewById call, and every other
     * method assumes these fields were filled here.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.title_layout, this);
        titleTv = (TextView) findViewById(R.id.title_tv);
        centerImg = (ImageView) findViewById(R.id.center_iv);
        backImg = (ImageView) findViewById(R.id.back_img);
        closeImg = (ImageView) findViewById(R.id.close_img);
        rightImg = (ImageView) findViewById(R.id.right_img);
        leftTv = (TextView) findViewById(R.id.left_tv);
        // The back image's listener is this view itself, so a tap reaches onClick below until
        // setLeftImgClickListener replaces it.
        backImg.setOnClickListener(this);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightSecondImg = (ImageView) findViewById(R.id.right_second_img);
        underlineView = findViewById(R.id.underlineView);

        // The back image starts with this default icon; setLeftImg swaps it.
        backImg.setImageResource(R.mipmap.img_topbar_back_normal);
    }

    public void setUnderlineViewVisibility(int visibility) {
        underlineView.setVisibility(visibility);
    }

    public void hideBackImg(){
        backImg.setVisibility(View.GONE);
    }

    /**
     * A null or empty title is ignored, so the previous title stays; the int overload below always
     * sets the text.
     */
    public void setTitle(CharSequence titleName) {
        if (!TextUtils.isEmpty(titleName)) {
            titleTv.setText(titleName);
        }
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setTitle(int titleNameId) {
        titleTv.setText(titleNameId);
    }

    /**
     * Ids of 0 or less hide the center image; any other id is shown as its background, not its
     * image source.
     */
    public void setCenterIv(int centerIvId) {
        if (centerIvId <= 0) {
            centerImg.setVisibility(GONE);
        } else {
            centerImg.setVisibility(VISIBLE);
            centerImg.setBackgroundResource(centerIvId);
        }
    }

    /**
     * This shows the back image again, even after hideBackImg, and replaces the default back
     * behaviour from onClick.
     */
    public void setLeftImgClickListener(OnClickListener listener) {
        backImg.setVisibility(View.VISIBLE);
        backImg.setOnClickListener(listener);
    }

    /**
     * The close image is hidden first, and a colorId of 0 keeps the text's current color; any
     * other value is resolved as a color resource through ContextCompat.
     */
    public void setLeftTextWithColor(String txt, int colorId, OnClickListener listener) {
        setCloseImgShow(false);
        leftTv.setText(txt);
        if(colorId!=0){
            leftTv.setTextColor(ContextCompat.getColor(getContext(),colorId));
        }
        leftTv.setOnClickListener(listener);
    }

    /**
     * setLeftImg hides the left text and swaps the icon; the listener call then makes the back
     * image visible.
     */
    public void setLeftImgWithClick(int imgId, OnClickListener listener) {
        setLeftImg(imgId);
        setLeftImgClickListener(listener);
    }

    /**
     * This matches setLeftTextWithColor, but the text comes from a string resource id.
     */
    public void setLeftTextResWithColor(int textId, int colorId, OnClickListener listener) {
        setCloseImgShow(false);
        leftTv.setText(getContext().getResources().getString(textId));
        if(colorId!=0){
            leftTv.setTextColor(ContextCompat.getColor(getContext(),colorId));
        }
        leftTv.setOnClickListener(listener);
    }

    public TextView getLeftText() {
        return leftTv;
    }

    public void setLeftVisible(boolean visible) {
        leftTv.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCloseImgShow(boolean show) {
        closeImg.setVisibility(show ? VISIBLE : GONE);
    }

    public void setCloseImgListener(OnClickListener listener) {
        closeImg.setOnClickListener(listener);
    }

    /**
     * The right image is made visible, given the image and given the listener in a single call.
     */
    public void setRightImg(int imgId, OnClickListener listener) {
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(imgId);
        rightImg.setOnClickListener(listener);
    }

    public ImageView getSecondRightImg() {
        return rightSecondImg;
    }

    /**
     * A colorId of 0 leaves the right text's color unchanged.
     */
    public void setRightText(String txt, OnClickListener listener) {
        setRightTextWithColor(txt,0,listener);
    }

    public void setRightTextResWithColor(int textId, int colorId, OnClickListener listener) {
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(getContext().getString(textId));
        if(colorId!=0){
            rightTv.setTextColor(ContextCompat.getColor(getContext(),colorId));
        }
        rightTv.setOnClickListener(listener);
    }
    public void setRightTextWithColor(String textId, int colorId, OnClickListener listener) {
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(textId);
        if(colorId!=0){
            rightTv.setTextColor(ContextCompat.getColor(getContext(),colorId));
        }
        rightTv.setOnClickListener(listener);
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public ImageView getLeftImg(){
        return backImg;
    }

    /**
     * The left text is hidden, but the back image's visibility is not changed here.
     */
    public void setLeftImg(int imgId){
        leftTv.setVisibility(GONE);
        backImg.setImageResource(imgId);
    }

    @Override
    public void onClick(View v) {
        // The back action runs only when the view's context is an Activity; otherwise the tap does
        // nothing.
        if(getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }
}
