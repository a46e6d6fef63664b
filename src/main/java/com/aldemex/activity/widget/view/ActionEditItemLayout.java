/*
 * Builds one labelled text-entry row for an activity sign-up form by inflating a label, an
 * EditText and an add icon into a horizontal strip. After construction, bind sets the label, hint,
 * input type, view id and question tag, and the id turns on extras: a phone row caps input at 11
 * characters, and a name row shows the icon that opens a contact picker. Edits on required rows
 * and contact picks both go to the listener given through setListener, which is read when each
 * callback fires, so it can be set before or after bind. setEditInfo and getEditInfo write and
 * read the typed text.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse;
import com.aldemex.activity.module.community.ComuContactManager;
import com.aldemex.activity.common.utils.PickerViewUtil;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.List;

public class ActionEditItemLayout extends LinearLayout {


    private TextView labelView;
    private EditText editView;
    private ImageView addImage;
    /**
     * May be null until setListener runs; every callback checks for null before using it.
     */
    ActionApplyItemLayout.OnSelectionItemChangeListener listener;


    public ActionEditItemLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setMinimumHeight(DisplayUtil.dp2px(context, 56));
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.drawable.bg_bottom_side);
        setGravity(Gravity.CENTER_VERTICAL);
        // The inflated children are attached directly to this row, so the lookups below find
        // label_tv, edit and add_img inside it.
        LayoutInflater.from(context).inflate(R.layout.action_edit_item_layout, this);

        labelView = (TextView) findViewById(R.id.label_tv);
        editView = (EditText) findViewById(R.id.edit);
        addImage = (ImageView) findViewById(R.id.add_img);
    }

    public void setListener(ActionApplyItemLayout.OnSelectionItemChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The id becomes this view's id and picks the phone or name behaviour; the tag is stored as
     * the view tag, and a null tag counts as required.
     */
    public void bind(String label, String hint, int inputType, int id, GetComuActivityDetailResponse.Result.QuestionItem tag) {

        labelView.setText(label);
        editView.setHint(hint);
        editView.setInputType(inputType);
        // setFilters replaces any filters already on the EditText, so a phone row keeps only the
        // 11-character limit.
        if (id == R.id.phone_tv){
            InputFilter[] filters={new InputFilter.LengthFilter(11)};
            editView.setFilters(filters);
        }
        setId(id);
        setTag(tag);
        if (id == R.id.name_tv) {
            addImage.setVisibility(VISIBLE);
            addImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<ComuContactManager.ComuContactItem> contacts = ComuContactManager.getInstance().getContacts();
                    // With a null or empty contact list the picker is skipped and a toast is shown
                    // instead.
                    if (contacts == null || contacts.isEmpty()) {
                        ToastUtils.getInstance().showToast("暂无常用联系人");
                        return;
                    }
                    showContactPicker(contacts);
                }
            });
        }

        // Each bind call adds one more watcher, and afterTextChanged runs on every edit, including
        // text written by setEditInfo, telling the listener the selection is cleared.
        if (tag == null || tag.required) {
            editView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (listener != null) {
                        listener.onSelectionCleared();
                    }
                }
            });
        }
    }

    private void showContactPicker(final List<ComuContactManager.ComuContactItem> contacts) {
        PickerViewUtil.showOptionsPicker(getContext(), "选择要报名的人", contacts, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (listener != null) {
                    // options1 is the row picked in the first column, and it indexes the same
                    // contacts list that was handed to the picker.
                    listener.onContactSelected(contacts.get(options1));
                }
            }
        });
    }

    public void setEditInfo(String str) {
        // Clearing and then appending edits the text in place, so the watcher added in bind can
        // fire for both steps.
        editView.getEditableText().clear();
        editView.getEditableText().append(str);
    }

    public String getEditInfo() {
        return editView.getText().toString();
    }
}
