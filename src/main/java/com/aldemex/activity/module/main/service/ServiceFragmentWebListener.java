package com.aldemex.activity.module.main.service;

import com.aldemex.activity.module.common.WebViewFragment;

/**
 * Keeps the fragment it was created with; the reference never changes.
 */
public final class ServiceFragmentWebListener implements WebViewFragment.OnGetWebViewListener {
    public final ServiceFragmentNew fragment;

    public ServiceFragmentWebListener(ServiceFragmentNew fragment) {
        this.fragment = fragment;
    }
}
