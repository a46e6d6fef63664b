/*
 * The contract for each input state that EditorExtension switches between: view, edit text,
 * handover, attach, dismiss and destroy.
 */
package com.aldemex.activity.module.community.widget.EditorExtension;

import android.view.View;
import android.widget.EditText;

public interface IExtensionState {

    View getView();
    //是否接受当前状态,做一些动画过渡
    boolean acceptState(IExtensionState state);
    //绑定到父类
    void attach(EditorExtension editorExtension);
    void destroy();
    void dismiss();
    EditText getEditText();
}
