/*
 * A compound view: a text field plus a label showing its current length over a limit, inflated
 * into this LinearLayout. A TextWatcher recounts after every edit. When the text passes maxLength
 * it cuts the text to the limit, moves the cursor to the end and shows a toast. setMaxInputLength
 * affects later edits only; the label keeps its old text until the next change.
 */
package com.aldemex.activity.widget.commonview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;

public class EditTextWithInputLength extends LinearLayout {
    EditText editText;
    TextView lengthTextView;
    /**
     * Limit in Java chars, meaning UTF-16 units as counted by String.length().
     */
    int maxLength = 500;
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = editText.getText().toString();
            int editTextLength = content.length();
            // Example: with a limit of 10, pasting 12 characters keeps the first 10, sets the
            // label to 10/10 and shows the toast.
            if (editTextLength > maxLength) {// 多了的要删除
                content = content.substring(0, maxLength);
                // setText runs this watcher again; that nested pass sees a length equal to the
                // limit and takes the last branch.
                editText.setText(content);

                editTextLength = maxLength;
                // Puts the cursor at the end of the cut text after setText.
                editText.setSelection(editTextLength);
                lengthTextView.setText(editTextLength + "/" + maxLength);
                Toast.makeText(getContext(), "输入已达上限" + maxLength, Toast.LENGTH_SHORT).show();
            } else if (editText.equals("")) {
                lengthTextView.setText("0/" + maxLength);
            } else {
                lengthTextView.setText(editTextLength + "/" + maxLength);
            }
        }
    };

    public EditTextWithInputLength(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater localLayoutInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // 为当前控件配置布局文件
        localLayoutInflater.inflate(R.layout.common_edittext_with_inputlength, this);
        editText = (EditText) findViewById(R.id.etInputContent);
        lengthTextView = (TextView) findViewById(R.id.tvInputLength);
        // 给editText添加TextWatcher的回调接口
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * This constructor delegates to the two-argument constructor, so the layout is inflated and
     * editText and lengthTextView are set.
     */
    public EditTextWithInputLength(Context context) {
        this(context, null);
    }

    public void setEditTextHint(int stringResource) {
        editText.setHint(stringResource);
    }

    public void setMaxInputLength(int maxInputLength) {
        this.maxLength = maxInputLength;
    }

    public String getInputContentString() {
        return editText.getText().toString();
    }

}
