// Stand-in for RongCloud IM kit's RongExtension (io.rong.imkit; RongCloud repository only): the
// input bar under a conversation. It holds the text box ("rc_edit_text"), the send button
// ("rc_send_toggle", 发送), the plus button that opens the plugin board, the plugin board itself and
// the exit-full-screen button. It tells its conversation (IExtensionClickListener) of typing, keys,
// the send button (the box is emptied) and the boards opening or closing. Input statuses as the
// app's conversation fragments use them: 1 collapsed, 2 typing, 3 plugin board, 4 emoji board,
// 5 voice, 6 silenced (the box takes no text). The plugin board holds the plugins of the extension
// modules registered with RongExtensionManager; they start screens for a result, which comes back to
// the plugin that started them.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class RongExtension extends LinearLayout {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private Fragment fragment;
    private IExtensionClickListener listener;
    private int inputStatus = 1;
    private final EditText input;
    private final LinearLayout pluginLl;
    private final Button exitFullScreenButton;
    private final Map<Integer, IPluginModule> pluginsByRequest = new HashMap<>();

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        input.setId(appId("rc_edit_text"));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) {
                    listener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.afterTextChanged(s);
                }
            }
        });
        input.setOnKeyListener((v, keyCode, event) -> listener != null && listener.onKey(v, keyCode, event));
        input.setOnClickListener(v -> {
            enterInputStatus(2);
            if (listener != null) {
                listener.onEditTextClick(input);
            }
        });
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(appId("rc_send_toggle"));
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (listener != null) {
                listener.onSendButtonClick(v, text);
            }
            input.setText("");
        });
        bar.addView(send);
        pluginLl = new LinearLayout(context);
        pluginLl.setVisibility(GONE);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(v -> {
            enterInputStatus(3);
            if (listener != null) {
                listener.onPluginButtonClick(v, pluginLl);
            }
        });
        bar.addView(plus);
        addView(bar);
        exitFullScreenButton = new Button(context);
        exitFullScreenButton.setText("收起");
        exitFullScreenButton.setVisibility(GONE);
        addView(exitFullScreenButton);
        addView(pluginLl);
    }

    private int appId(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? View.generateViewId() : id;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setExtensionClickListener(IExtensionClickListener listener) {
        this.listener = listener;
    }

    /** Attaches the registered extension modules and shows their plugins for this conversation. */
    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        pluginLl.removeAllViews();
        for (DefaultExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            for (final IPluginModule plugin : module.getPluginModules(targetId, conversationType)) {
                final int position = pluginLl.getChildCount();
                Button button = new Button(getContext());
                button.setText(plugin.obtainTitle(getContext()));
                button.setOnClickListener(v -> {
                    plugin.onClick(fragment, this);
                    if (listener != null) {
                        listener.onPluginClicked(plugin, position);
                    }
                });
                pluginLl.addView(button);
            }
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public EditText getInputEditText() {
        return input;
    }

    public void setInputEditTextHint(String hint) {
        input.setHint(hint);
    }

    /** The plugin board: the plugins' buttons. */
    public LinearLayout getPluginLl() {
        return pluginLl;
    }

    public View getExitFullScreenButton() {
        return exitFullScreenButton;
    }

    public int getInputStatus() {
        return inputStatus;
    }

    /** Opens the board of that status (3 plugins, 4 emoji); 6 closes the box to typing. */
    public void enterInputStatus(int status) {
        boolean wasExpanded = isExtensionExpanded();
        inputStatus = status;
        input.setEnabled(status != 6);
        pluginLl.setVisibility(status == 3 ? VISIBLE : GONE);
        if (listener != null && !wasExpanded && isExtensionExpanded()) {
            listener.onExtensionExpanded(pluginLl.getHeight());
        }
    }

    /** A board (plugins or emoji) is open. */
    public boolean isExtensionExpanded() {
        return inputStatus == 3 || inputStatus == 4;
    }

    public void collapseExtension() {
        boolean wasExpanded = isExtensionExpanded();
        pluginLl.setVisibility(GONE);
        if (wasExpanded) {
            inputStatus = 1;
            if (listener != null) {
                listener.onExtensionCollapsed();
            }
        }
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        pluginsByRequest.put(requestCode, plugin);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            ((Activity) getContext()).startActivityForResult(intent, requestCode);
        }
    }

    /** A screen a plugin started returned: its result goes to that plugin. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pluginsByRequest.remove(requestCode);
        if (plugin != null) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDestroy() {
        for (DefaultExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDetachedFromExtension();
        }
        listener = null;
        fragment = null;
    }
}
