package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

/** Stand-in for the BQMM emoji SDK's back button handler (vendor SDK, not served): closes the declaration. */
class DeclarationBackListener implements View.OnClickListener {
    private final ServiceDeclaration declaration;

    DeclarationBackListener(ServiceDeclaration declaration) {
        this.declaration = declaration;
    }

    @Override
    public void onClick(View v) {
        declaration.finish();
    }
}
