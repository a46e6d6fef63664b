/*
 * An inline comment bar that sits directly in the owner's layout. The constructor inflates it and
 * finds its views, and attach shows the logged-in user's avatar and wires sending through the
 * owner's send listener. It refuses every handover and has nothing to dismiss or destroy.
 */
package com.aldemex.activity.module.community.widget.EditorExtension;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.common.widget.view.dialog.ViewHelper;
import com.aldemex.activity.model.oldResponse.User;

public class EditTextExtension implements IExtensionState {
    public Activity activity;
    public View rootView;
    public EditText editText;
    public TextView sendButton;//发送按钮
    public LinearLayout sendLayout;
    public ZZEAvatarView avatarView;

    public ViewHelper viewHelper;

    public EditTextExtension(Context context) {
        // The cast throws ClassCastException unless the context is an Activity.
        activity = (Activity) context;

        viewHelper = new ViewHelper(activity,R.layout.edit_view_extension_layout);
        rootView = viewHelper.getRootView();
        avatarView = (ZZEAvatarView) viewHelper.findView(R.id.comment_avatar_zav);
        editText = (EditText) viewHelper.findView(R.id.comment_edit);
        sendButton = (TextView) viewHelper.findView(R.id.send);
        sendLayout = (LinearLayout) viewHelper.findView(R.id.send_ll);
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    /**
     * Runs again each time the owner is attached to a window; the setter calls replace the earlier
     * listeners rather than adding more.
     */
    @Override
    public void attach(final EditorExtension editorExtension) {
        avatarView.setUser(User.obtainLoginUser());

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send key needs non-empty text and is consumed even without a send
                // listener; the text is cleared only if onSend returns true.
                if (actionId == EditorInfo.IME_ACTION_SEND &&
                        !TextUtils.isEmpty(v.getText())) {

                    if (editorExtension.getSendListener() != null) {
                        if (editorExtension
                                .getSendListener()
                                .onSend(editorExtension, editText.getText().toString())) {

                            editText.setText("");
                        }
                    }
                    return true;
                }

                return false;
            }
        });

        // The send label is hidden and the whole send_ll area acts as the button.
        sendButton.setVisibility(View.GONE);
        sendLayout.setClickable(true);
        sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editorExtension.getSendListener() != null) {
                    // Unlike the IME path, a click sends even empty text, and a null text is read
                    // as "".
                    String textStr = editText.getText() == null ? "" : editText.getText().toString();
                    if (editorExtension.getSendListener().onSend(editorExtension, textStr)) {
                        editText.setText("");
                    }
                }
            }
        });
    }

    @Override
    public boolean acceptState(IExtensionState state) {
        // Because every handover is refused, switchState to this state destroys the current state
        // but leaves it current.
        return false;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public View getView() {
        return rootView;
    }

    public TextView getSendButton() {
        return sendButton;
    }


}
