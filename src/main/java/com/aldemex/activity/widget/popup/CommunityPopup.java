/*
 * Dimmed, focusable popup that shows popup_community at wrap-content size. initViews looks up the
 * four option layouts and wires the close image to dismiss the popup.
 */
package com.aldemex.activity.widget.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldemex.activity.R;
import com.aldemex.libvanke.view.popup.BasePopup;

public class CommunityPopup extends BasePopup<CommunityPopup> {

    private LinearLayout topicLayout;
    private LinearLayout fleaMarketLayout;
    private LinearLayout voteLayout;
    private LinearLayout activityLayout;

    private ImageView closeImage;

    @Override
    protected void initAttributes() {
        // Both dimensions wrap the content, so the layout itself decides the popup size.
        setContentView(R.layout.popup_community, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with the background dimmed to half strength, as in the other modal popups in
        // this package.
        setFocusable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    @Override
    protected void initViews(View v, CommunityPopup attachPopup) {
        topicLayout = findViewById(R.id.topic_ll);
        fleaMarketLayout = findViewById(R.id.flea_market_ll);
        voteLayout = findViewById(R.id.vote_ll);
        activityLayout = findViewById(R.id.activity_ll);

        // The close image is the only view given a click listener here, and it simply dismisses
        // the popup.
        closeImage = findViewById(R.id.close_iv);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
