/*
 * Implements the screen interaction callbacks with three mechanisms: a StatusLayoutManager that
 * swaps the page for loading, empty or error views, a progress dialog fragment shown through
 * DialogUtil on a FragmentActivity, and toasts through ToastUtils. showEmpty and showError first
 * fill the lazily inflated state view's icon, text and button, then ask the manager to display it;
 * restore swaps the original content back. Every layout method does nothing when no manager was
 * built. The dialog methods need context, which only the Context-taking constructor sets.
 */
package com.aldemex.libvanke.varyview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.aldemex.activity.R;
import com.aldemex.libvanke.base.BaseProgressFragment;
import com.aldemex.libvanke.util.DialogUtil;
import com.aldemex.libvanke.util.ToastUtils;

/**
 * 描述：通用的交互View
 *
 */
public class CommonInteractorView implements IInteractorView {

    /**
     * Null when a constructor received a null builder or view; each state method then returns
     * early.
     */
    public StatusLayoutManager layoutManager;

    public boolean progressDialogShowing;//进度弹层是否显示中
    /**
     * Set only by the (Context, View) constructor; unless it is a FragmentActivity, both progress
     * dialog methods do nothing.
     */
    public Context context;

    /**
     * A null builder gives a null manager instead of throwing.
     */
    public CommonInteractorView(StatusLayoutManager.Builder builder) {
        this(builder != null ? builder.build() : null);
    }

    public CommonInteractorView(StatusLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public CommonInteractorView(Context context, View stateView) {
        this(stateView != null ? new StatusLayoutManager.Builder(stateView).build() : null);
        this.context = context;
    }

    @Override
    public void dismissProgressDialog() {
        // Dismissing happens only after a recorded show, so a dismiss without a prior show never
        // touches the fragment manager.
        if(progressDialogShowing && context instanceof FragmentActivity){
            DialogUtil.getInstance().dismissSupportDialog(
                    ((FragmentActivity)context).getSupportFragmentManager(), BaseProgressFragment.class);
            progressDialogShowing = false;
        }
    }

    @Override
    public void restore() {
        if (layoutManager == null) {
            return;
        }
        layoutManager.restore();
    }

    @Override
    public void showEmpty(String text, int iconResId, String buttonText, View.OnClickListener listener) {
        if (layoutManager == null) {
            return;
        }

        // getEmptyView inflates the empty layout on first use; the lookups below expect these ids
        // to exist in that layout.
        View emptyView = layoutManager.getEmptyView();
        if (emptyView != null) {
            ImageView ivIcon = emptyView.findViewById(R.id.fve_iv_icon);
            // Only a positive id counts as an icon; 0 or less hides the image.
            if (iconResId > 0) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(iconResId);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            TextView tvDesc = emptyView.findViewById(R.id.fve_tv_tip);
            if (!TextUtils.isEmpty(text)) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(text);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            // The title is hidden on every empty-state call.
            TextView tvTitle = emptyView.findViewById(R.id.tv_title);
            tvTitle.setVisibility(View.GONE);
            Button btRetry = emptyView.findViewById(R.id.fve_bt_option);
            // The button is shown only when both a label and a listener are given; otherwise it is
            // hidden.
            if (TextUtils.isEmpty(buttonText) || listener == null) {
                btRetry.setVisibility(View.GONE);
            } else {
                btRetry.setText(buttonText);
                btRetry.setVisibility(View.VISIBLE);
                btRetry.setOnClickListener(listener);
            }
        }
        layoutManager.showEmpty();
    }

    @Override
    public void showError(String text, int iconResId, String buttonText, View.OnClickListener
            listener) {
        if (layoutManager == null) {
            return;
        }
        View errorView = layoutManager.getErrorView();
        if (errorView != null) {
            TextView tvDesc = errorView.findViewById(R.id.fve_tv_tip);
            // Unlike the empty state, the error text is never hidden: empty or null text falls
            // back to the default error string resource.
            if (TextUtils.isEmpty(text)) {
                tvDesc.setText(R.string.error_view_default_value);
            } else {
                tvDesc.setText(text);
            }

            ImageView ivIcon = errorView.findViewById(R.id.fve_iv_icon);
            if (iconResId > 0) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(iconResId);
            } else {
                ivIcon.setVisibility(View.GONE);
            }

            Button btRetry = errorView.findViewById(R.id.fve_bt_option);
            if (TextUtils.isEmpty(buttonText) || listener == null) {
                btRetry.setVisibility(View.GONE);
            } else {
                btRetry.setText(buttonText);
                btRetry.setVisibility(View.VISIBLE);
                btRetry.setOnClickListener(listener);
            }
        }
        layoutManager.showError();
    }

    @Override
    public void showLoading(String text) {
        // The text argument is not used; the loading layout is shown as inflated.
        if (layoutManager == null) {
            return;
        }
        layoutManager.showLoading();
    }

    @Override
    public void showProgressDialog() {
        // Shows BaseProgressFragment through the activity's support fragment manager and records
        // it, so dismissProgressDialog can act.
        if(context instanceof FragmentActivity){
            DialogUtil.getInstance().showSupportDialog(((FragmentActivity)context).
                    getSupportFragmentManager(), BaseProgressFragment.class);
            progressDialogShowing = true;
        }

    }

    @Override
    public void showToast(String text) {
        ToastUtils.getInstance().showText(text);
    }
}
