/*
 * Binds AppAboutAct to its layout. The version text, the about text and the logo image are stored
 * in the activity. The logo and three rows (service protocol, open-source license and secret
 * agreement) all send clicks to one handler, onViewClicked, which receives the clicked view and
 * can tell them apart by its ID. Each clickable view is also kept in a private field, so unbind
 * can detach its listener after the activity's fields are nulled.
 */
package com.aldemex.activity.module.user.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class AppAboutAct_ViewBinding implements Unbinder {
    private AppAboutAct target;

    /**
     * Only the logo is also stored on the activity; the three row views exist only here, so these
     * fields are unbind's sole way to reach their listeners.
     */
    private View logoIvView;
    private View serviceProtocolView;
    private View openSourceLicenseView;
    private View secretAgreementView;

    @UiThread
    public AppAboutAct_ViewBinding(final AppAboutAct target, View source) {
        this.target = target;

        View view;
        target.mtvMineAboutUsAppVersion = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'mtvMineAboutUsAppVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.logo_iv, "field 'mLogoIv' and method 'onViewClicked'");
        target.mLogoIv = Utils.castView(view, R.id.logo_iv, "field 'mLogoIv'", ImageView.class);
        logoIvView = view;
        // Passing clickedView lets the shared handler branch on the view's ID. The debouncing
        // listener drops extra clicks within the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mAboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'mAboutTv'", TextView.class);
        // No field is bound for this row, so the description mentions only the method in any
        // missing-view error.
        view = Utils.findRequiredView(source, R.id.service_protocol_cmi, "method 'onViewClicked'");
        serviceProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.opensource_license_cmi, "method 'onViewClicked'");
        openSourceLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.secret_agreement_cmi, "method 'onViewClicked'");
        secretAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppAboutAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mtvMineAboutUsAppVersion = null;
        target.mLogoIv = null;
        target.mAboutTv = null;

        // Clearing each listener releases the anonymous listener, which captures the activity, so
        // the views no longer keep it reachable.
        logoIvView.setOnClickListener(null);
        logoIvView = null;
        serviceProtocolView.setOnClickListener(null);
        serviceProtocolView = null;
        openSourceLicenseView.setOnClickListener(null);
        openSourceLicenseView = null;
        secretAgreementView.setOnClickListener(null);
        secretAgreementView = null;
    }
}
