/*
 * Builds one applicant's sign-up form as a vertical stack of rows, then checks the answers and
 * collects them. showQuestion clears the layout and adds a header, edit rows, two-option choice
 * rows, tag rows and an optional ticket row, as the question's flags and lists ask. validate walks
 * the rows in order and stops at the first one that fails; getResult walks them again and turns
 * each row's value into one JSON object. A picked contact fills the fixed fields, and saveContact
 * stores them through ComuContactManager. Call setListener before showQuestion, because tag and
 * ticket rows receive the listener when they are created.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse;
import com.aldemex.activity.module.community.ComuContactManager;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActionApplyItemLayout extends LinearLayout {

    /**
     * Receives row events. When the applicant is removed, this class calls onTagSelected(null) and
     * then onSelectionCleared; edit rows get a listener whose onContactSelected fills the fixed
     * fields.
     */
    public interface OnSelectionItemChangeListener {

        void onTagSelected(GetComuActivityDetailResponse.Result.SelectionItem item);

        void onContactSelected(ComuContactManager.ComuContactItem contact);

        void onSelectionCleared();
    }

    /**
     * One instance, set in init, is passed to every added row: full width, content height and a
     * 20dp left indent.
     */
    LinearLayout.LayoutParams layoutParams;

    OnSelectionItemChangeListener selectionListener;

    public ActionApplyItemLayout(Context context) {
        super(context);
        init();
    }

    public ActionApplyItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionApplyItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int space = DisplayUtil.dp2px(getContext(), 20.0f);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(space, 0, 0, 0);
        setOrientation(VERTICAL);
    }//init()

    public void setListener(OnSelectionItemChangeListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Rebuilds the rows from scratch; a null question leaves the current rows untouched. Rows are
     * added in a fixed order, and validate reports errors in that same order.
     */
    public void showQuestion(int index, GetComuActivityDetailResponse.Result.Question question) {
        if (question == null) {
            return;
        }

        // Clearing first lets the same layout be reused for another question without duplicating
        // rows.
        removeAllViews();

        // 添加tag label
        addPersonLabel(index);
        // 姓名
        if (question.name) {
            addEditItem("姓名", "请输入姓名", InputType.TYPE_CLASS_TEXT, R.id.name_tv, null);
        }

        // 性别
        if (question.gender) {
            addChoiceItem("性别", "男", "女", R.id.gender_tv);
        }

        // 年龄
        if (question.age) {
            addEditItem("年龄", "请输入年龄", InputType.TYPE_CLASS_NUMBER, R.id.age_tv, null);
        }

        // 手机号
        if (question.mobile) {
            addEditItem("手机号", "请输入联系电话", InputType.TYPE_CLASS_PHONE, R.id.phone_tv, null);
        }
        // 身份证
        if (question.identity) {
            addEditItem("身份证号", "请输入身份证号", InputType.TYPE_CLASS_TEXT, R.id.identify_tv, null);
        }
        // 身份类别
        if (question.identity_category) {
            addChoiceItem("身份类别", "成人", "儿童", R.id.identity_category_tv);
        }

        // 问题
        List<GetComuActivityDetailResponse.Result.QuestionItem> custom = question.custom;
        if (custom != null && !custom.isEmpty()) {
            for (GetComuActivityDetailResponse.Result.QuestionItem item : custom) {
                // Custom questions use their text as both title and hint, and pass the
                // QuestionItem so that its required flag drives the listener and validation.
                addEditItem(item.content, item.content, InputType.TYPE_CLASS_TEXT, item.id, item);
            }
        }

        //标签
        List<GetComuActivityDetailResponse.Result.TagItem> selection = question.selection;
        if (selection != null && !selection.isEmpty()) {
            for (GetComuActivityDetailResponse.Result.TagItem item : selection) {
                addTagItem(item);
            }
        }

        // 票券
        List<GetComuActivityDetailResponse.Result.SelectionItem> ticket_item = question.ticket_item;
        // The ticket row appears only when the ticket flag is on and the list has items; without
        // it, the ticket branches of validate and getResult never run.
        if (question.ticket && ticket_item != null && !ticket_item.isEmpty()) {
            addTicketItem("票券", ticket_item);
        }
    }

    /**
     * Index 0 shows the bare label with the delete control hidden; index 2 appends "2" to the
     * label and shows delete, so only extra applicants can be removed.
     */
    private void addPersonLabel(int index) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.comu_action_confirm_label_layout, this, false);
        TextView tv = (TextView) view.findViewById(R.id.label_tv);

        String text = "报名人信息";
        if (index != 0) {
            text += index;
        }

        tv.setText(text);
        TextView delTv = (TextView) view.findViewById(R.id.del_tv);
        delTv.setVisibility(index == 0 ? GONE : VISIBLE);
        delTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRemove();
            }
        });

        addView(view);
    }

    /**
     * Uses the header text as the dialog message. On confirm, the layout removes itself from its
     * parent ViewGroup and tells the listener that the tag choice is null and the selection is
     * cleared; cancel does nothing.
     */
    private void confirmRemove() {
        TextView tv = (TextView) findViewById(R.id.label_tv);
        if (hasFilledItems()) {
            DialogUtil.showConfirmDialog(getContext(), null, tv.getText().toString(), new DialogUtil.Callback() {
                @Override
                public void onConfirm(String data) {
                    ViewParent parent = getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(ActionApplyItemLayout.this);
                    }

                    if (selectionListener != null) {
                        selectionListener.onTagSelected(null);
                        selectionListener.onSelectionCleared();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Scans the rows for entered data. An edit row counts when it has text and has either no
     * QuestionItem or a required one. The ticket row counts once a ticket is picked. Any other tag
     * row counts when it carries a TagItem and has a pick.
     */
    private boolean hasFilledItems() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);

            if (childAt instanceof ActionEditItemLayout) {
                ActionEditItemLayout item = (ActionEditItemLayout) childAt;
                GetComuActivityDetailResponse.Result.QuestionItem question = (GetComuActivityDetailResponse.Result.QuestionItem) item.getTag();
                String info = item.getEditInfo();
                if ((question == null || question.required) && !TextUtils.isEmpty(info)) {
                    return true;
                }
            } else if (childAt instanceof ActionTagItemLayout) {
                ActionTagItemLayout item = (ActionTagItemLayout) childAt;
                GetComuActivityDetailResponse.Result.SelectionItem selected = item.getSelItem();
                if (item.getId() == R.id.ticket_selection) {
                    if (selected != null) {
                        return true;
                    }
                } else {
                    Object tag = item.getTag();
                    GetComuActivityDetailResponse.Result.TagItem model = (GetComuActivityDetailResponse.Result.TagItem) tag;

                    if (selected != null && model != null) {
                        return true;
                    }
                }
            }

        }

        return true;
    }

    /**
     * Every fixed field (questionModel null) and every required custom question gets a listener.
     * That listener fills the fixed fields from a picked contact and forwards selection clears;
     * optional custom questions get no listener.
     */
    private void addEditItem(String title, String hint, int inputType, int id, GetComuActivityDetailResponse.Result.QuestionItem questionModel) {
        ActionEditItemLayout item = new ActionEditItemLayout(getContext());
        if (id == R.id.name_tv || questionModel == null || questionModel.required) {
            item.setListener(new OnSelectionItemChangeListener() {
                @Override
                public void onTagSelected(GetComuActivityDetailResponse.Result.SelectionItem item) {
                    // ignore
                }

                @Override
                public void onContactSelected(ComuContactManager.ComuContactItem contact) {
                    setComuContactInfo(contact);
                }

                @Override
                public void onSelectionCleared() {
                    if (selectionListener != null) {
                        selectionListener.onSelectionCleared();
                    }
                }
            });
        }
        item.bind(title, hint, inputType, id, questionModel);
        addView(item, layoutParams);
    }

    /**
     * The view id decides which key ActionChoiceItemLayout.getResult writes, so the gender and
     * identity category rows must keep these ids.
     */
    private void addChoiceItem(String title, String first, String second, int id) {
        ActionChoiceItemLayout item = new ActionChoiceItemLayout(getContext());
        item.setId(id);
        item.setOptions(title, first, second);
        addView(item, layoutParams);
    }

    /**
     * The TagItem is stored as the view tag; validate and getResult read it back for the tag name
     * in error messages and the tag id in the result.
     */
    private void addTagItem(GetComuActivityDetailResponse.Result.TagItem tag) {
        ActionTagItemLayout item = new ActionTagItemLayout(getContext(), selectionListener);
        item.setTag(tag);
        item.setData(tag.name, tag.items);
        addView(item, layoutParams);
    }

    /**
     * Marked only by the ticket_selection id, which validate, getResult, hasFilledItems and
     * getSelTicketItem use to find it; it carries no TagItem.
     */
    private void addTicketItem(String title, List<GetComuActivityDetailResponse.Result.SelectionItem> list) {
        ActionTagItemLayout item = new ActionTagItemLayout(getContext(), selectionListener);
        item.setId(R.id.ticket_selection);
        item.setData(title, list);
        addView(item, layoutParams);
    }

    /**
     * Returns false at the first row that fails, in row order; choice rows never fail. With
     * isSubmit false no toast is shown and only emptiness is checked. With true, the format checks
     * also run and the first error is toasted.
     */
    public boolean validate(boolean isSubmit) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof ActionEditItemLayout) {
                ActionEditItemLayout item = (ActionEditItemLayout) childAt;
                GetComuActivityDetailResponse.Result.QuestionItem tag = (GetComuActivityDetailResponse.Result.QuestionItem) item.getTag();
                String info = item.getEditInfo();
                if (tag == null) {
                    // With no QuestionItem tag, the view id picks the fixed-field check; any id
                    // other than these four passes unchecked.
                    switch (item.getId()) {
                        case R.id.name_tv:
                            if (!validateName(info, isSubmit)) {
                                return false;
                            }
                            break;
                        case R.id.age_tv:
                            if (!validateAge(info, isSubmit)) {
                                return false;
                            }
                            break;
                        case R.id.phone_tv:
                            if (!validatePhone(info, isSubmit)) {
                                return false;
                            }
                            break;
                        case R.id.identify_tv:
                            if (!validateIdentity(info, isSubmit)) {
                                return false;
                            }
                            break;
                    }
                } else {
                    // Optional custom questions pass even when empty.
                    if (tag.required && TextUtils.isEmpty(info)) {
                        showError("请输入" + tag.content, isSubmit);
                        return false;
                    }
                }
            } else if (childAt instanceof ActionTagItemLayout) {
                ActionTagItemLayout item = (ActionTagItemLayout) childAt;
                GetComuActivityDetailResponse.Result.SelectionItem selItem = item.getSelItem();

                if (item.getId() == R.id.ticket_selection) {
                    if (selItem == null) {
                        showError("请选择票券", isSubmit);
                        return false;
                    }
                } else {
                    Object tag = item.getTag();
                    GetComuActivityDetailResponse.Result.TagItem model = (GetComuActivityDetailResponse.Result.TagItem) tag;
                    // A tag row with nothing picked fails; if it has no TagItem, it fails without
                    // any message.
                    if (selItem == null) {
                        if (model != null) {
                            showError("请选择" + model.name, isSubmit);
                        }

                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Messages appear only on submit; silent checks just return false.
     */
    private void showError(String msg, boolean isSubmit) {
        if (isSubmit) {
            ToastUtils.getInstance().showToast(msg);
        }
    }

    private boolean validateName(String info, boolean isSubmit) {
        if (TextUtils.isEmpty(info)) {
            showError("请输入姓名", isSubmit);
            return false;
        }
        // The length limit applies only on submit: an 11-character name fails, a 10-character one
        // passes.
        if (isSubmit && info.length() > 10) {
            showError("姓名不能超过10个字符", true);
            return false;
        }
        return true;
    }

    private boolean validateAge(String age, boolean isSubmit) {
        if (TextUtils.isEmpty(age)) {
            showError("请输入年龄", isSubmit);
            return false;
        }
        // On submit, more than three characters fails ("1000"), and so does a leading zero, which
        // rejects "0" and "05"; "120" passes.
        if (isSubmit) {
            if (age.length() > 3) {
                showError("年龄格式有误", true);
                return false;
            }
            if (age.startsWith("0")) {
                showError("年龄格式有误", true);
                return false;
            }
        }
        return true;
    }

    private boolean validatePhone(String info, boolean isSubmit) {
        if (TextUtils.isEmpty(info)) {
            showError("请输入联系电话", isSubmit);
            return false;
        }
        // The number format is checked only on submit, through StrUtil.
        if (isSubmit && !StrUtil.isMobileNumber(info)) {
            showError("请输入有效的手机号码", true);
            return false;
        }
        return true;
    }

    private boolean validateIdentity(String info, boolean isSubmit) {
        if (TextUtils.isEmpty(info)) {
            showError("请输入身份证号码", isSubmit);
            return false;
        }
        if (isSubmit && !StrUtil.isIdCardNumber(info)) {
            showError("请输入有效身份证号码", true);
            return false;
        }
        return true;
    }

    /**
     * Fixed edit fields, choice values and the ticket id go in as top-level keys. Custom answers
     * and tag picks are gathered into arrays, which are added only when non-empty. For example,
     * name, gender on the second option, a ticket and one tag pick give
     * {"name":…,"gender":"female","ticket":ticketId,"selection":[{"id":tagId,"select_item":itemId}]}.
     */
    public JSONObject getResult() {
        int count = getChildCount();
        JSONCreateHelper questionJSONHelper = JSONCreateHelper.create();
        JSONCreateHelper customHelper = JSONCreateHelper.create();
        JSONCreateHelper selectionHelper = JSONCreateHelper.create();
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof ActionEditItemLayout) {
                ActionEditItemLayout item = (ActionEditItemLayout) childAt;
                String info = item.getEditInfo();
                String key = getFieldKey(childAt.getId());

                // A row whose id maps to a fixed key is written under that key. Any other row is
                // treated as a custom question and is dropped when it has no QuestionItem tag.
                if (!TextUtils.isEmpty(key)) {
                    questionJSONHelper.put(key, info);
                } else {
                    GetComuActivityDetailResponse.Result.QuestionItem tag = (GetComuActivityDetailResponse.Result.QuestionItem) childAt.getTag();
                    if (tag != null) {
                        customHelper.addArrayItem(
                                JSONCreateHelper.create()
                                        .put("id", tag.id).put("content", info)
                                        .getJsonObject());
                    }
                }
            } else if (childAt instanceof ActionChoiceItemLayout) {
                ActionChoiceItemLayout item = (ActionChoiceItemLayout) childAt;
                Map<String, String> map = item.getResult();
                for (String k : map.keySet()) {
                    questionJSONHelper.put(k, map.get(k));
                }
            } else if (childAt instanceof ActionTagItemLayout) {
                ActionTagItemLayout tagItem = (ActionTagItemLayout) childAt;
                GetComuActivityDetailResponse.Result.SelectionItem item = tagItem.getSelItem();

                if (childAt.getId() == R.id.ticket_selection) {
                    // No ticket key is written when nothing is picked.
                    if (item != null) {

                        questionJSONHelper.put("ticket", item.id);
                    }
                } else {
                    Object tag = childAt.getTag();
                    GetComuActivityDetailResponse.Result.TagItem model = (GetComuActivityDetailResponse.Result.TagItem) tag;
                    // A tag row is written only when it has both a TagItem and a picked item;
                    // otherwise it is left out silently.
                    if (model != null && item != null) {
                        selectionHelper.addArrayItem(JSONCreateHelper.create()
                                .put("id", model.id)
                                .put("select_item", item.id)
                                .getJsonObject());
                    }
                }
            }
        }

        // The arrays are checked for length first, so empty custom or selection arrays are never
        // sent.
        if (customHelper.buildArray().length() > 0) {
            questionJSONHelper.put("custom", customHelper.buildArray());
        }
        if (selectionHelper.buildArray().length() > 0) {
            questionJSONHelper.put("selection", selectionHelper.buildArray());
        }

        return questionJSONHelper.getJsonObject();
    }

    /**
     * Fills name, phone, identity and gender from a saved contact; rows that are not shown are
     * skipped by the helpers, and age and identity category stay as they are.
     */
    private void setComuContactInfo(ComuContactManager.ComuContactItem contact) {
        setEditInfo2(R.id.name_tv, contact.name);
        setEditInfo2(R.id.phone_tv, contact.phone);
        setEditInfo2(R.id.identify_tv, contact.identityNo);
        setChoiceInfo2(R.id.gender_tv, contact.gender);

    }

    private void setEditInfo2(int id, String info) {
        View view = findViewById(id);
        if (view instanceof ActionEditItemLayout) {
            ((ActionEditItemLayout) view).setEditInfo(info);
        }
    }

    /**
     * The gender position is passed on as is: 0 selects the first option, and any other value
     * selects the second.
     */
    private void setChoiceInfo2(int id, int position) {
        View view = findViewById(id);
        if (view instanceof ActionChoiceItemLayout) {
            ((ActionChoiceItemLayout) view).setChoiceInfo(position);
        }
    }

    /**
     * Null when there is no ticket row; otherwise returns whatever pick the row reports.
     */
    public GetComuActivityDetailResponse.Result.SelectionItem getSelTicketItem() {
        View view = findViewById(R.id.ticket_selection);
        if (view instanceof ActionTagItemLayout) {
            ActionTagItemLayout tagItem = (ActionTagItemLayout) view;
            return tagItem.getSelItem();
        }

        return null;
    }

    /**
     * Nothing is saved without a name. A missing phone or identity row gives an empty string, and
     * a missing gender row gives 0, the first option.
     */
    public void saveContact() {
        String name = getEditInfo2(R.id.name_tv);
        if (TextUtils.isEmpty(name)) {
            return;
        }

        ComuContactManager.ComuContactItem item = new ComuContactManager.ComuContactItem();
        item.name = name;
        item.phone = getEditInfo2(R.id.phone_tv);
        item.identityNo = getEditInfo2(R.id.identify_tv);
        item.gender = getChoiceValue(R.id.gender_tv);

        ComuContactManager.getInstance().saveContact(name, item);
    }

    /**
     * Falls back to an empty string when no edit row has this id.
     */
    private String getEditInfo2(int id) {
        View view = findViewById(id);
        if (view instanceof ActionEditItemLayout) {
            return ((ActionEditItemLayout) view).getEditInfo();
        } else {
            return "";
        }
    }

    /**
     * Falls back to 0, the first option, when no choice row has this id.
     */
    private int getChoiceValue(int id) {
        View view = findViewById(id);
        if (view instanceof ActionChoiceItemLayout) {
            ActionChoiceItemLayout choiceItemLayout = (ActionChoiceItemLayout) view;
            return choiceItemLayout.getChoiceInfo();
        }
        return 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Maps the fixed field ids to their JSON keys, with the phone stored as "mobile"; null sends
     * the row to the custom-question path of getResult.
     */
    private String getFieldKey(int id) {
        switch (id) {
            case R.id.name_tv:
                return "name";
            case R.id.age_tv:
                return "age";
            case R.id.phone_tv:
                return "mobile";
            case R.id.identify_tv:
                return "identity";
        }

        return null;
    }

}
