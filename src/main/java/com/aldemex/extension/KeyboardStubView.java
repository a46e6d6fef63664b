/*
 * Inflates a keyboard switch panel into a container and hooks it to KeyboardUtil so the panel can
 * stand in for the soft keyboard. attach records the edit text, marks the view attached, inflates
 * the panel at the keyboard panel height and, for an Activity context, registers a listener that
 * only logs keyboard show and hide. setPanelVisibility then toggles the panel.
 */
package com.aldemex.extension;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldemex.keyboardutil.keyboard.KeyboardUtil;
import com.aldemex.keyboardutil.keyboard.widget.KPSwitchPanelLinearLayout;

import com.aldemex.activity.R;

public class KeyboardStubView {
    public static final String TAG = "KeyboardStubView";

    private boolean attached;
    private EditText inputEditText;
    private KPSwitchPanelLinearLayout panelLayout;

    public boolean isAttached() {
        return attached;
    }

    public void attach(ViewGroup container, ImageView emoticonToggle, ImageView pluginToggle, EditText editText) {
        inputEditText = editText;

        attached = true;
        inflatePanel(container.getContext(), container);

        if (container.getContext() instanceof Activity) {
            // KeyboardUtil.attach needs an Activity, so a container with any other context still
            // gets the panel but no keyboard listener.
            KeyboardUtil.attach((Activity)container.getContext(), panelLayout, new KeyboardUtil.OnKeyboardShowingListener() {
                @Override
                public void onKeyboardShowing(boolean isShowing) {
                    Log.d(TAG, String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
                }
            }, null);
        }
    }


    private void inflatePanel(Context context, ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(context);

        panelLayout = (KPSwitchPanelLinearLayout) inflater.inflate(R.layout.vk_rc_ext_keyboard_stub, null);
        panelLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtil.getPanelHeight(context)));

        container.addView(panelLayout);

    }

    public void setPanelVisibility(int visibility) {
        // Calls made before attach are ignored because panelLayout is still null.
        if (panelLayout != null) {
            panelLayout.setVisibility(visibility);
        }
    }
}
