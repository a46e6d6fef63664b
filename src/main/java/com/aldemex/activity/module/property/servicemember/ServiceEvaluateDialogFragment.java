/*
 * Shows a full-screen, frameless rating dialog with a star bar and a close icon. Tapping a star
 * opens the monthly-evaluation web page with that score, logs an event and dismisses. The close
 * icon logs a different event and dismisses. show() swaps out any instance already added under the
 * class's simple name, so repeated calls do not stack copies with that tag. onCreate sets the
 * frameless style and onStart sizes the window, because each step must happen at that point in the
 * dialog's life.
 */
package com.aldemex.activity.module.property.servicemember;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.common.widget.view.RatingBar;
import com.aldemex.libvanke.base.BaseDialogFragment;

public class ServiceEvaluateDialogFragment extends BaseDialogFragment {

    public ImageView img;
    public RatingBar ratingBar;
    public LinearLayout infoLayout;
    public ImageView closeImg;

    /**
     * Removal of the old fragment and addition of the new one share one transaction.
     * commitAllowingStateLoss lets this run after the host has saved its state, but the change can
     * then be lost when the host is restored.
     */
    public static void show(FragmentManager fragmentManager) {
        ServiceEvaluateDialogFragment dialogFragment = (ServiceEvaluateDialogFragment) fragmentManager.findFragmentByTag(ServiceEvaluateDialogFragment.class.getSimpleName());
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (dialogFragment != null) {
            ft.remove(dialogFragment);
        }
        dialogFragment = new ServiceEvaluateDialogFragment();
        ft.add(dialogFragment, ServiceEvaluateDialogFragment.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_service_evaluate;
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        View rootView = getView();
        // With no root view, nothing is bound and neither listener is set, so the dialog has no
        // working controls.
        if (rootView == null) {
            return;
        }
        img = rootView.findViewById(R.id.img);
        ratingBar = rootView.findViewById(R.id.rating_bar);
        infoLayout = rootView.findViewById(R.id.info_layout);
        closeImg = rootView.findViewById(R.id.close_img);

        // The info area gets a rounded background in colour V4_F6 with a radius of 6, in whatever
        // unit DrawableUtil uses.
        infoLayout.setBackground(DrawableUtil.createRoundedDrawable(infoLayout.getContext(), R.color.V4_F6, 6));

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument, 0 here and 1 on a star tap, tells the close event apart from
                // the rating event.
                UmengManager.logEventWithFullCode(v.getContext(), 12, 1, 0);
                dismiss();
            }
        });

        ratingBar.setOnRatingClickListener(new RatingBar.onRatingClickListener() {

            @Override
            public void onRatingClick(int position) {
                // position is zero-based, so the first star sends scores=1 and the fifth sends
                // scores=5.
                String url = HttpApiConfig.getH5BaseUrl() + "sunshine/monthly_evaluation?hideTopBar=1&onSubmit=close&scores=" + (position + 1);
                RouteDispatch.getInstance().openRouteLegacy(ratingBar.getContext(), url);
                UmengManager.logEventWithFullCode(getContext(), 12, 1, 1);
                // Unlike the close icon's plain dismiss(), this dismissal is allowed to run after
                // state is saved, because a route has just been opened.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which is why it is set in onCreate
        // and not later.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back can cancel the dialog, but a tap outside it does not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null && dialog.getWindow() != null) {
            // The window exists only once the dialog has started, so the full-screen size is set
            // here to override the dialog's default size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
