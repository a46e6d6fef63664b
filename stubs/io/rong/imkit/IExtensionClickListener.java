// Stand-in for RongCloud IM kit's IExtensionClickListener (io.rong.imkit; RongCloud repository only):
// what the input bar (RongExtension) tells its conversation: typing, keys, the send button, the
// picture picker's result, the emoji and plugin boards, menu items, and the bar opening or closing.
package io.rong.imkit;

import android.net.Uri;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

public interface IExtensionClickListener extends TextWatcher, View.OnKeyListener {
    void onSendButtonClick(View v, String text);

    void onImageResult(List<Uri> selectedImages, boolean origin);

    void onEditTextClick(EditText editText);

    void onEmoticonButtonClick(View v, ViewGroup emoticonBoardContent);

    void onPluginButtonClick(View v, ViewGroup pluginBoardContent);

    void onPluginClicked(IPluginModule pluginModule, int position);

    void onMenuClick(int groupId, int itemId);

    void onExtensionExpanded(int h);

    void onExtensionCollapsed();
}
