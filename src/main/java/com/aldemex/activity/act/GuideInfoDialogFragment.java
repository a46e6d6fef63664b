/*
 * Shows a framed-less, full-window dialog that displays a guide text passed in through its
 * arguments under the key "data". The static show call replaces any instance already tagged with
 * this class name and adds the new one in the same transaction, so at most one copy is shown at a
 * time. The layout is bound before initViewsAndEvents styles the header and body and fills in the
 * text. The close image dismisses the dialog.
 */
package com.aldemex.activity.act;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldemex.activity.R;
import com.aldemex.activity.utils.DrawableUtil;
import com.aldemex.libvanke.base.BaseDialogFragment;

public class GuideInfoDialogFragment extends BaseDialogFragment {

    @BindView(R.id.head_img) ImageView mHeadImg;
    @BindView(R.id.content_tv) TextView mContentTv;
    @BindView(R.id.close_img) ImageView mCloseImg;

    /**
     * Removal and addition share one transaction, so the old and new dialog never both stay
     * attached. commit() runs later on the main thread and, per the fragment library, throws if
     * called after the host has saved its state.
     */
    public static void show(FragmentManager manager, CharSequence guide) {
        GuideInfoDialogFragment dialogFragment = (GuideInfoDialogFragment) manager.findFragmentByTag(
                GuideInfoDialogFragment.class.getSimpleName());
        FragmentTransaction transaction = manager.beginTransaction();
        if (dialogFragment != null) {
            transaction.remove(dialogFragment);
        }

        dialogFragment = new GuideInfoDialogFragment();
        Bundle args = new Bundle();
        args.putCharSequence("data", guide);
        dialogFragment.setArguments(args);

        transaction.add(dialogFragment, GuideInfoDialogFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_guide_info;
    }

    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Gives the header image rounded top corners and the text area rounded bottom corners with
        // the same radius, so the two pieces read as one card.
        mHeadImg.setBackground(DrawableUtil.topRoundedDrawable(mContentTv.getContext(), R.color.V4_F141, 6));
        mContentTv.setBackground(DrawableUtil.bottomRoundedDrawable(mContentTv.getContext(), R.color.V4_F6, 6));
        if(getArguments() != null){
            mContentTv.setText(getArguments().getCharSequence("data"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The back key closes the dialog but a touch outside does not, so the close image or
            // back is the only way out.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }

        if (dialog != null && dialog.getWindow() != null) {
            // Stretches the dialog window to the full screen, overriding the default wrap-size
            // dialog window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @OnClick(R.id.close_img)
    public void onClick() {
        dismiss();
    }
}
