/*
 * Shows loading, empty or error states by having a view helper put the matching view where the
 * content was. Empty and error views get their message, icon and button filled just before they
 * are shown. The Builder requires a content view and builds the wrapper on a replace helper. It
 * styles each state view it is given, then passes it to the wrapper. The progress dialog and
 * toasts use the helper's context, and the dialog needs that context to be a FragmentActivity.
 */
package com.aldemex.libvanke.varyview;

import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.libvanke.base.ProgressDialogFragment;
import com.aldemex.libvanke.view.LoadingViewLottie;

/**
 * 状态替换view的包裹器
 */
public class ReplaceViewWrapper implements IInteractorView {
    /**
     * Each state shows its own view by replacing the content view in its parent; restore puts
     * the content back.
     */
    private IVaryViewHelper helper;
    private View emptyView;
    private View loadingView;
    private View errorView;

    public ReplaceViewWrapper(View replaceView) {
        this(new ReplaceVaryViewHelper(replaceView));
    }

    public ReplaceViewWrapper(IVaryViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void showLoading(String e) {
        // Without a loading view (it is optional) the shown view stays as it is.
        if (loadingView != null) {
            helper.showView(loadingView);
        }
        // This is a separate check from the null test above; instanceof is false for null, so a
        // missing view skips it too.
        if(loadingView instanceof LoadingViewLottie){
            ((LoadingViewLottie) loadingView).startLoading();
        }
    }

    @Override
    public void showEmpty(String e, int res, String btnText, View.OnClickListener listener) {
        // The empty view is filled and shown only when present; without one the shown view stays
        // as it is.
        if (emptyView != null) {
            View view = emptyView;
            ImageView iconView = (ImageView) view.findViewById(R.id.message_icon);
            // A resource id of 0 or less hides the icon instead of setting it.
            if (res > 0) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(res);
            } else {
                iconView.setVisibility(View.GONE);
            }

            TextView messageTv = (TextView) view.findViewById(R.id.message_tv);
            if (!TextUtils.isEmpty(e)) {
                messageTv.setVisibility(View.VISIBLE);
                messageTv.setText(e);
            } else {
                messageTv.setVisibility(View.GONE);
            }

            TextView scheduleInfoTv = (TextView) view.findViewById(R.id.schedule_info_tv);
            scheduleInfoTv.setVisibility(View.GONE);

            Button button = (Button) view.findViewById(R.id.refresh_btn);
            // The button appears only when both a label and a listener are given. Otherwise it is
            // hidden but keeps any listener set before.
            if (!TextUtils.isEmpty(btnText) && listener != null) {
                button.setText(btnText);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(listener);
            } else {
                button.setVisibility(View.GONE);
            }
            helper.showView(emptyView);
        }
    }

    @Override
    public void showError(String e, int res, String btnText, View.OnClickListener listener) {
        // Without an error view the call does nothing, and the view on screen stays as it is.
        if (errorView != null) {
            View view = errorView;
            TextView messageTv = (TextView) view.findViewById(R.id.message_tv);
            // Unlike the empty state, the error message is always visible. It falls back to the
            // default error string when e is null or empty.
            if (!TextUtils.isEmpty(e)) {
                messageTv.setText(e);
            } else {
                messageTv.setText(R.string.common_error_msg);
            }

            ImageView iconView = (ImageView) view.findViewById(R.id.message_icon);
            if (res > 0) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(res);
            } else {
                iconView.setVisibility(View.GONE);
            }

            Button button = (Button) view.findViewById(R.id.refresh_btn);
            if (!TextUtils.isEmpty(btnText) && listener != null) {
                button.setText(btnText);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(listener);
            } else {
                button.setVisibility(View.GONE);
            }
            helper.showView(errorView);
        }
    }

    @Override
    public void restore() {
        // Puts the original content view back at its recorded index.
        helper.restore();
    }

    @Override
    public void showProgressDialog() {
        // The dialog needs a FragmentActivity's fragment manager; other contexts are ignored.
        if(helper.getContext() instanceof FragmentActivity){
            ProgressDialogFragment.show(((FragmentActivity) helper.getContext()).getSupportFragmentManager());
        }
    }

    @Override
    public void dismissProgressDialog() {
        if(helper.getContext() instanceof FragmentActivity){
            ProgressDialogFragment.dismiss(((FragmentActivity) helper.getContext()).getSupportFragmentManager());
        }
    }

    /**
     * Package access lets VaryViewUtil fill the empty view directly.
     */
    View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Setters only replace the stored view; the new view appears on the next matching show call.
     */
    void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    /**
     * Collects the content and state views. Gravity stays CENTER and padding stays 0, because no
     * setter changes them.
     */
    public static class Builder {
        private View contentView;
        private View emptyView;
        private View loadingView;
        private View errorView;
        private int gravity = Gravity.CENTER;

        private int padding = 0;

        public Builder() {
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        /**
         * Package-private, like the wrapper's own setters, so only this package can supply loading
         * and error views.
         */
        Builder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        Builder setErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public ReplaceViewWrapper build() {
            // Content is required, because the replace helper reads its parent and layout
            // parameters as it is created.
            if (contentView == null) {
                throw new IllegalArgumentException("The contentView can not be null!");
            }
            // The helper records contentView's parent and position at this point.
            ReplaceViewWrapper wrapper = new ReplaceViewWrapper(contentView);
            if (emptyView != null) {
                applyLayoutStyle(emptyView);
                wrapper.setEmptyView(emptyView);
            }
            if (loadingView != null) {
                applyLayoutStyle(loadingView);
                wrapper.setLoadingView(loadingView);
            }
            if (errorView != null) {
                applyLayoutStyle(errorView);
                wrapper.setErrorView(errorView);
            }
            return wrapper;
        }

        private void applyLayoutStyle(View layout) {
            // Only LinearLayout roots are styled; other views pass through unchanged. With padding
            // 0, all four paddings become zero.
            if (layout instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) layout;
                linearLayout.setGravity(gravity);
                linearLayout.setPadding(0, padding, 0, 0);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are dropped.
        if (!android.text.TextUtils.isEmpty(msg)) {
            android.widget.Toast.makeText(helper.getContext(), msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
