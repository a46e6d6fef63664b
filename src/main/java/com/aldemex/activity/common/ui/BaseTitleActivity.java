/*
 * Older activity base that frames a screen with a TitleLayout header instead of a toolbar.
 * getContentViewLayout inflates the frame, sets the title from getTopTitle and shows any page tip
 * for the concrete class. It then inserts the subclass layout below the header.
 */
package com.aldemex.activity.common.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.activity.common.widget.view.TitleLayout;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.varyview.IInteractorView;

@Deprecated
public abstract class BaseTitleActivity extends BaseActivity {
    public TitleLayout titleLayout;
    public RelativeLayout rootView;
    public View tipView;

    @Override
    public void handleExtra() {
        super.handleExtra();
    }

    @Override
    public View getContentViewLayout() {
        rootView = (RelativeLayout) View.inflate(this, R.layout.activity_base_title, null);
        titleLayout = rootView.findViewById(R.id.title_layout);
        // Unlike the toolbar bases, the title is passed on with no null check.
        titleLayout.setTitle(getTopTitle());
        tipView = rootView.findViewById(R.id.tip_view);
        PageTipUtil.showPageTip(this.getClass(), tipView);
        int contentId = getChildContentViewLayoutID();
        if (contentId > 0) {
            // The view is inflated against rootView but not attached, then given full-size params
            // pinned below title_layout.
            View contentView = LayoutInflater.from(this).inflate(contentId, rootView, false);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.title_layout);
            contentView.setLayoutParams(layoutParams);
            // Index 1 places it after the frame's first child, so the frame must already hold one
            // child.
            rootView.addView(contentView, 1);
        }
        return rootView;
    }

    @Override
    public int getContentViewLayoutID() {
        return 0;
    }


    @Override
    public IInteractorView getInteractorView(View contentView) {
        return new LottieInteractorView(this, contentView);
    }

    public abstract CharSequence getTopTitle();

    public abstract int getChildContentViewLayoutID();
}
