/*
 * Builds one labeled text-input row of an activity sign-up form, with a label, an edit field and
 * an add icon. bindItem sets the row up for one question: the id turns on the phone length limit
 * or the contacts picker, and required questions report each text change to the
 * OnSelectionItemChangeListener. The listener field is read only when a callback fires, so
 * setListener may be called before or after bindItem. A contact picked in the picker goes to the
 * listener and is not written into the field.
 */
package com.aldemex.activity.common.widget.view;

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
import com.aldemex.activity.common.utils.PickerViewUtil;
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse;
import com.aldemex.activity.module.community.ComuContactManager;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.List;

/**
 * 活动报名输入项布局
 */
public class ActionEditItemLayout extends LinearLayout {
    public TextView labelTv;
    public EditText editText;
    public ImageView addImg;
    public ActionApplyItemLayout.OnSelectionItemChangeListener listener;

    public ActionEditItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        // Rows are at least 56dp tall, converted to pixels for this display.
        setMinimumHeight(DisplayUtil.dp2px(context, 56f));
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.bg_bottom_side);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.action_edit_item_layout, this);
        labelTv = (TextView) findViewById(R.id.label_tv);
        editText = (EditText) findViewById(R.id.edit);
        addImg = (ImageView) findViewById(R.id.add_img);
    }

    public void bindItem(String name, String hint, int inputType, int id, GetComuActivityDetailResponse.Result.QuestionItem tag) {
        labelTv.setText(name);
        editText.setHint(hint);
        editText.setInputType(inputType);
        // The phone row gets an 11-character length limit; setFilters replaces any filters already
        // on the field.
        if (id == R.id.phone_tv) {
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            editText.setFilters(filters);
        }
        // The id and the question item are stored on the row itself, so code holding the row can
        // tell which question it answers.
        setId(id);
        setTag(tag);
        // Only the name row shows the add icon. Tapping it shows a toast when there are no common
        // contacts and opens the picker otherwise.
        if (id == R.id.name_tv) {
            addImg.setVisibility(VISIBLE);
            addImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<ComuContactManager.ComuContactItem> comuContactItems = ComuContactManager.getInstance().getContacts();
                    if (comuContactItems == null || comuContactItems.isEmpty()) {
                        ToastUtils.getInstance().showText("暂无常用联系人");
                    } else {
                        showContactPicker(comuContactItems);
                    }

                }
            });
        }

        // A null tag counts as required. Each bindItem call registers one more watcher, so binding
        // the same row twice reports every change twice.
        if (tag == null || tag.required) {
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    if (listener != null) listener.onItemRemoved();
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {
                }

                @Override
                public void onTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
                }
            });
        }
    }

    /*常用联系人*/
    public final void showContactPicker(final List<ComuContactManager.ComuContactItem> comuContactItems) {
        PickerViewUtil.showOptionsPicker(getContext(), "选择要报名的人", comuContactItems, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is used as an index into comuContactItems.
                if (listener != null)
                    listener.onContactSelected(comuContactItems.get(options1));

            }
        });
    }

    public String getEditInfo() {
        return editText.getText().toString();
    }

    public void setEditInfo(String info) {
        // Clears and refills the field's own Editable in place, so any registered watcher sees
        // both the clear and the append.
        Editable e = editText.getEditableText();
        e.clear();
        e.append(info);
    }

    public void setListener(ActionApplyItemLayout.OnSelectionItemChangeListener listener) {
        this.listener = listener;
    }
}
