/*
 * Shows a frameless, full-screen dialog holding text passed in the "data" argument, with a rounded
 * header image above the text and a close icon. showGuideDialog is the entry point: in one
 * transaction it removes any instance under the class-name tag and adds a new one, so the tag
 * names at most the newest dialog. The text is read in initViewsAndEvents and the window is sized
 * in onStart.
 */
package com.aldemex.activity.module.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.libvanke.base.BaseDialogFragment;

public class GuideInfoDialogFragment extends BaseDialogFragment {

    public ImageView headImageView;
    public TextView contentTextView;
    public ImageView closeImageView;

    public static void showGuideDialog(FragmentManager fragmentManager, CharSequence data) {

        GuideInfoDialogFragment targetFragment = (GuideInfoDialogFragment) fragmentManager
                .findFragmentByTag(GuideInfoDialogFragment.class
                        .getSimpleName());


        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (targetFragment != null) {
            ft.remove(targetFragment);
        }

        Fragment fragment = new GuideInfoDialogFragment();
        Bundle extra = new Bundle();
        extra.putCharSequence("data", data);
        fragment.setArguments(extra);
        ft.add(fragment, GuideInfoDialogFragment.class.getSimpleName());
        // Allows committing after the host's state is saved; such a commit can be lost if the
        // state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_guide_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog frame; onStart then makes the window full screen.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void initViewsAndEvents() {
        // Without a view nothing is set up, so the close icon does nothing.
        View contentView = getView();
        if (contentView == null) {
            return;
        }

        headImageView = contentView.findViewById(R.id.head_img);
        contentTextView = contentView.findViewById(R.id.content_tv);
        closeImageView = contentView.findViewById(R.id.close_img);
        closeImageView.setOnClickListener(v -> dismiss());




        // One radius for both shapes, so the header's top corners and the text's bottom corners
        // form one rounded card.
        int contentRadius = 6;
        headImageView.setBackground(DrawableUtil.createTopRoundedDrawable(
                contentTextView.getContext(), R.color.V4_F141, contentRadius));
        contentTextView.setBackground(DrawableUtil.createBottomRoundedDrawable(
                contentTextView.getContext(), R.color.V4_F6, contentRadius));

        if (getArguments() != null) {
            contentTextView.setText(getArguments().getCharSequence("data"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back cancels the dialog, while touching outside does not, so the close icon or back
            // must be used.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }

        if (dialog != null && dialog.getWindow() != null) {
            // The window fills the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        }
    }

    @Override
    public View getLoadingTargetView() {
        // Gives no loading target view.
        return null;
    }
}
