package com.aldemex.activity.module.community.widget.EditorExtension;

import android.view.View;
import android.widget.EditText;

/**
 * An empty state with no view and no edit text. It refuses every switch, so the editor cannot
 * leave it through acceptState.
 */
public class ViewOverLayerExtension implements IExtensionState {

    @Override
    public EditText getEditText() {
        return null;
    }

    @Override
    public void attach(EditorExtension editorExtension) {

    }

    @Override
    public boolean acceptState(IExtensionState state) {
        return false;
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public View getView() {
        return null;
    }

}
