/*
 * Shows a wrap-content, dimmed popup with four option rows and a close icon. initViews stores the
 * four rows in public fields for callers to attach their own handlers, and wires only the close
 * icon, which dismisses the popup.
 */
package com.aldemex.activity.common.widget.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldemex.activity.R;
import com.aldemex.libvanke.view.popup.BasePopup;

public class CommunityPopup extends BasePopup<CommunityPopup> {

    /**
     * These layout fields stay null until initViews has run.
     */
    public LinearLayout topicLayout;
    public LinearLayout fleaMarketLayout;
    public LinearLayout voteLayout;
    public LinearLayout activityLayout;
    public ImageView closeIcon;

    @Override
    public void initAttributes() {
        setContentView(R.layout.popup_community, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike BottomPopup, this passes true for focus/outside handling; the background is
        // dimmed to half.
        setFocusAndOutsideEnable(true).
                setBackgroundDimEnable(true).
                setDimValue(0.5f);
    }

    @Override
    public void initViews(View contentView, CommunityPopup popup) {
        topicLayout = (LinearLayout) findViewById(R.id.topic_ll);
        fleaMarketLayout = (LinearLayout) findViewById(R.id.flea_market_ll);
        voteLayout = (LinearLayout) findViewById(R.id.vote_ll);
        activityLayout = (LinearLayout) findViewById(R.id.activity_ll);
        closeIcon = (ImageView) findViewById(R.id.close_iv);
        // The close icon is the only control handled here; the rows get their behavior from
        // outside.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommunityPopup.this.dismiss();
            }
        });
    }
}
