/*
 * Enforces a length limit on the activity's content EditText. After each edit it enables the
 * submit button only when text is present, cuts any text past getMaxLength() while keeping the
 * cursor in range, and then refreshes the count label from the final text.
 */
package com.aldemex.activity.act;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.aldemex.libvanke.util.ToastUtils;

class ContentTextWatcher implements TextWatcher {
    /**
     * Must be set before any edit reaches this watcher, because afterTextChanged reads it without
     * a null check and ignores its own Editable argument.
     */
    InfoEditAct activity;
    @Override
    public void afterTextChanged(Editable arg0) {
        Editable editable = activity.contentEditText.getText();
        int len = editable.length();
        // 根据文本长度更改确定按钮背景色
        InfoEditAct.refreshSubmitButton(activity, len != 0);

        // With a limit of 50 and a paste that leaves 53 characters, the text is cut to its first
        // 50 and a cursor at 53 is moved back to 50. A cursor at 10 stays at 10, since only the
        // tail is dropped.
        if (len > activity.getMaxLength()) {
            ToastUtils.getInstance()
                    .showToast("你最多可以输入字符数 " + activity.getMaxLength());
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            // 截取新字符串
            String newStr = str.substring(0, activity.getMaxLength());
            activity.contentEditText.setText(newStr);
            editable = activity.contentEditText.getText();

            // 新字符串的长度
            int newLen = editable.length();
            // 旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            // 设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
        }
        // Reads the text again after any cut, so the count shown never exceeds the limit.
        InfoEditAct.refreshCount(activity, activity.contentEditText.getText()
                .toString()
                .length());
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }
}
