/*
 * Base activity for editing a single text field against a length limit. Subclasses give the limit
 * through getMaxLength() and receive the text through onSubmit(). A text watcher in the same
 * package drives the counter and the submit menu through the two static bridges.
 */
package com.aldemex.activity.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.RepeatClickUtil;

public abstract class InfoEditAct extends BaseToolbarActivity {
    private String tag = InfoEditAct.class.getSimpleName();

    @BindView(R.id.contentEditText) EditText contentEditText;
    @BindView(R.id.countTextView) TextView countTextView;

    // Package-level access to the private updaters for the text watcher
    static void refreshCount(InfoEditAct act, int count) {
        act.updateCount(count);
    }

    static void refreshSubmitButton(InfoEditAct act, boolean enable) {
        act.updateSubmitButton(enable);
    }

    /**
     * Called with the full current text of contentEditText when an enabled submit is tapped.
     */
    protected abstract void onSubmit(String title);

    /**
     * Read on every text change and counter refresh, so it should return a constant.
     */
    protected abstract int getMaxLength();

    /**
     * Either way the same label is shown; only the colour and listener change. A disabled button
     * still receives taps, but its listener does nothing.
     */
    private void updateSubmitButton(boolean enalbe) {
        if (enalbe == true) {
            this.showRightTvMenu(R.string.btn_submit, R.color.Z1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the submit when RepeatClickUtil reports a repeated click, so rapid
                    // taps do not submit twice.
                    if (RepeatClickUtil.isRepeatClick() == false) {
                        onSubmit(contentEditText.getText()
                                .toString());
                    }
                }
            });
        } else {
            this.showRightTvMenu(R.string.btn_submit, R.color.Z1_disable, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    private void updateCount(int count) {
        // Shows used and maximum length, e.g. 12 characters with a limit of 50 gives "12/50".
        countTextView.setText(String.valueOf(count + "/" + getMaxLength()));
    }
}
