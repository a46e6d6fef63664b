package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

/** Stand-in for the BQMM emoji SDK's retry handler (vendor SDK, not served): loads the page again. */
class RetryClickListener implements View.OnClickListener {
    private final ServiceDeclaration declaration;

    RetryClickListener(ServiceDeclaration declaration) {
        this.declaration = declaration;
    }

    @Override
    public void onClick(View v) {
        declaration.failedLayout.setVisibility(View.GONE);
        declaration.loadPage();
    }
}
