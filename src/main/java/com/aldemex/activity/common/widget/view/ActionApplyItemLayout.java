/*
 * Builds and reads one applicant's block of a registration form as a vertical list of rows. The
 * rows are a header with a delete action, text rows, two-option choice rows, tag rows and an
 * optional ticket row. populateQuestion clears the layout and adds rows according to the flags on
 * a Question. validateInputs, getResult, hasInput and saveContact then walk the children and tell
 * rows apart by class, view id and the QuestionItem or TagItem stored as the view tag. Fixed
 * fields map to JSON keys through their ids, while custom answers and tag picks go into arrays.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse;
import com.aldemex.activity.module.community.ComuContactManager;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActionApplyItemLayout extends LinearLayout {
    /**
     * Shared by every row except the header: full width, wrap-content height and a 20dp left
     * margin. It is created in initLayout.
     */
    public LayoutParams layoutParams;
    /**
     * May be null, and the calls in this class check for that. Tag rows receive the value held
     * when they are built, so setListener must come before populateQuestion for them to get it.
     */
    public OnSelectionItemChangeListener listener;

    public static void handleDelete(ActionApplyItemLayout layout) {
        layout.showDeleteConfirm();
    }

    /**
     * Rows this block does not contain are skipped, because setEditText and setChoiceValue do
     * nothing when the id is missing or the row has another type.
     */
    public static void applyComuContact(ActionApplyItemLayout acTv, ComuContactManager.ComuContactItem item) {
        acTv.setComuContactInfo(item);
    }

    private void setComuContactInfo(ComuContactManager.ComuContactItem item) {
        setEditText(R.id.name_tv, item.name);
        setEditText(R.id.phone_tv, item.phone);
        setEditText(R.id.identify_tv, item.identityNo);
        // Gender is stored as a choice index: 0 selects the first option and any other value
        // selects the second.
        setChoiceValue(R.id.gender_tv, item.gender);
    }

    /**
     * The id also decides the output of ActionChoiceItemLayout.getResult, where only gender_tv and
     * identity_category_tv produce keys.
     */
    public final void addChoiceItem(String label, String optA, String optB, int id) {
        ActionChoiceItemLayout itemLayout = new ActionChoiceItemLayout(getContext());
        itemLayout.setId(id);
        itemLayout.setOptions(label, optA, optB);
        addView(itemLayout, layoutParams);
    }

    /**
     * Callbacks raised when a saved contact is picked, when the ticket choice changes, and when a
     * block is removed.
     */
    public interface OnSelectionItemChangeListener {
        void onContactSelected(ComuContactManager.ComuContactItem item);

        void onTicketSelected(GetComuActivityDetailResponse.Result.SelectionItem item);

        void onItemRemoved();
    }

    public final void addEditItem(String label, String hint, int inputType, int id
            , GetComuActivityDetailResponse.Result.QuestionItem item) {
        ActionEditItemLayout editItemLayout = new ActionEditItemLayout(getContext());
        // Fixed rows always pass a null item, so they all get the listener. Among custom
        // questions, only required ones do.
        if (id == R.id.name_tv || item == null || item.required) {
            editItemLayout.setListener(new OnSelectionItemChangeListener() {
                @Override
                public void onItemRemoved() {
                    if (listener != null) listener.onItemRemoved();
                }

                @Override
                public void onContactSelected(ComuContactManager.ComuContactItem contactItem) {
                    // A contact picked from this row fills the name, phone, identity and gender
                    // rows of this same block.
                    applyComuContact(ActionApplyItemLayout.this, contactItem);
                }

                @Override
                public void onTicketSelected(GetComuActivityDetailResponse.Result.SelectionItem item) {

                }
            });
        }
        editItemLayout.bindItem(label, hint, inputType, id, item);
        addView(editItemLayout, layoutParams);
    }

    /**
     * For ordinal 0 the label has no number and delete is hidden. For ordinal 2 the label ends in
     * "2" and delete is visible.
     */
    public final void addApplyTitle(int ordinal) {
        // The header is inflated with attachToRoot false and added without layoutParams, so it
        // keeps its own parameters and gets no left margin.
        View apTv = LayoutInflater.from(getContext()).inflate(R.layout.comu_action_confirm_label_layout, this, false);
        ((TextView) apTv.findViewById(R.id.label_tv)).setText("报名人信息" + (ordinal == 0 ? "" : ordinal));
        TextView deleteTv = apTv.findViewById(R.id.del_tv);
        deleteTv.setVisibility(ordinal == 0 ? GONE : VISIBLE);
        deleteTv.setOnClickListener(v -> handleDelete(ActionApplyItemLayout.this));
        addView(apTv);
    }

    /**
     * The TagItem is kept as the view tag, which getResult, validateInputs and hasInput read back.
     * Leaving the id unset is what separates this row from the ticket row.
     */
    public final void addTagItem(GetComuActivityDetailResponse.Result.TagItem tagItem) {
        ActionTagItemLayout layout = new ActionTagItemLayout(getContext(), listener);
        layout.setTag(tagItem);
        layout.bindData(tagItem.name, tagItem.items);
        addView(layout, layoutParams);
    }

    /**
     * The fixed ticket_selection id is how the other methods find this row. findViewById returns
     * the first match, so a block supports one ticket row.
     */
    public final void addTicketSelection(String ticket, List<GetComuActivityDetailResponse.Result.SelectionItem> items) {
        ActionTagItemLayout layout = new ActionTagItemLayout(getContext(), listener);
        layout.setId(R.id.ticket_selection);
        layout.bindData(ticket, items);
        addView(layout, layoutParams);
    }

    public ActionApplyItemLayout(Context context) {
        super(context);
        initLayout();
    }

    public ActionApplyItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    /**
     * Collects the current answers into one JSONObject. For example, a name row, gender set to
     * index 0, ticket id 5, custom question 7 and tag 3 with item 9 give {"name":…,
     * "gender":"male", "ticket":5, "custom":[{"id":7,"content":…}],
     * "selection":[{"id":3,"select_item":9}]}.
     */
    public JSONObject getResult() {
        int childCount = getChildCount();
        JSONCreateHelper jsonCreateHelper = JSONCreateHelper.create();

        // The custom answers and tag picks are gathered separately, then nested under the "custom"
        // and "selection" keys.
        JSONCreateHelper customHelper = JSONCreateHelper.create();
        JSONCreateHelper tagHelper = JSONCreateHelper.create();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof ActionEditItemLayout) {
                ActionEditItemLayout editItemLayout = (ActionEditItemLayout) child;
                String result = editItemLayout.getEditInfo();
                String field = getFieldKey(child.getId());
                // A non-null key marks a fixed field. Its text is stored as a string, including
                // age.
                if (!TextUtils.isEmpty(field)) {
                    jsonCreateHelper.putObject(field, result);
                } else {
                    GetComuActivityDetailResponse.Result.QuestionItem questionItem
                            = (GetComuActivityDetailResponse.Result.QuestionItem) child.getTag();
                    // A text row with no QuestionItem tag and no fixed key adds nothing.
                    if (questionItem != null) {
                        customHelper.addArrayItem(JSONCreateHelper.create().putInt("id", questionItem.id)
                                .putObject("content", result).getJsonObject());
                    }
                }
            } else if (child instanceof ActionChoiceItemLayout) {
                ActionChoiceItemLayout choiceItemLayout = (ActionChoiceItemLayout) child;
                Map<String, String> result = choiceItemLayout.getResult();
                for (String k : result.keySet()) {
                    jsonCreateHelper.putObject(k, result.get(k));
                }
            } else if (child instanceof ActionTagItemLayout) {
                ActionTagItemLayout layout = (ActionTagItemLayout) child;
                GetComuActivityDetailResponse.Result.SelectionItem selected
                        = layout.getSelItem();

                if (child.getId() == R.id.ticket_selection) {
                    // With no ticket chosen, the "ticket" key is left out.
                    if (selected != null) jsonCreateHelper.putInt("ticket", selected.id);
                } else {
                    GetComuActivityDetailResponse.Result.TagItem item = (GetComuActivityDetailResponse.Result.TagItem) child.getTag();
                    if (item != null && selected != null) {
                        tagHelper.addArrayItem(JSONCreateHelper.create()
                                .putInt("id", item.id)
                                .putInt("select_item", selected.id)
                                .getJsonObject());
                    }
                }

            }
        }
        // Empty arrays are left out of the result entirely.
        if (customHelper.buildArray().length() > 0)
            jsonCreateHelper.putObject("custom", customHelper.buildArray());
        if (tagHelper.buildArray().length() > 0)
            jsonCreateHelper.putObject("selection", tagHelper.buildArray());
        return jsonCreateHelper.getJsonObject();
    }

    /**
     * Returns null when there is no ticket row or nothing has been chosen in it.
     */
    public GetComuActivityDetailResponse.Result.SelectionItem getSelTicketItem() {
        View child = findViewById(R.id.ticket_selection);
        if (child instanceof ActionTagItemLayout) {
            return ((ActionTagItemLayout) child).getSelItem();
        }
        return null;
    }

    /**
     * A null question leaves the current rows as they are. Otherwise every row is rebuilt, so
     * repeated calls do not duplicate rows. Rows come in this order: header, fixed fields in the
     * order below, custom questions, tags, then ticket.
     */
    public void populateQuestion(int ordinal, GetComuActivityDetailResponse.Result.Question question) {
        if (question == null) return;
        removeAllViews();
        addApplyTitle(ordinal);
        if (question.name) {
            addEditItem("姓名", "请输入姓名", InputType.TYPE_CLASS_TEXT, R.id.name_tv, null);
        }
        if (question.gender) {
            addChoiceItem("性别", "男", "女", R.id.gender_tv);
        }
        if (question.age) {
            addEditItem("年龄", "请输入年龄", InputType.TYPE_CLASS_NUMBER, R.id.age_tv, null);
        }

        if (question.mobile) {
            addEditItem("手机号", "请输入联系电话", InputType.TYPE_CLASS_PHONE, R.id.phone_tv, null);
        }

        if (question.identity) {
            addEditItem("身份证号", "请输入身份证号", InputType.TYPE_CLASS_TEXT, R.id.identify_tv, null);
        }

        if (question.identity_category) {
            addChoiceItem("身份类别", "成人", "儿童", R.id.identity_category_tv);
        }

        List<GetComuActivityDetailResponse.Result.QuestionItem> customQuestions = question.custom;
        if (customQuestions != null && !customQuestions.isEmpty()) {
            for (GetComuActivityDetailResponse.Result.QuestionItem item : customQuestions) {
                // The question text serves as both label and hint, and the question id becomes the
                // view id.
                addEditItem(item.content, item.content, InputType.TYPE_CLASS_TEXT, item.id, item);
            }
        }

        List<GetComuActivityDetailResponse.Result.TagItem> selections = question.selection;
        if (selections != null && !selections.isEmpty()) {
            for (GetComuActivityDetailResponse.Result.TagItem item : selections) {
                addTagItem(item);
            }
        }

        List<GetComuActivityDetailResponse.Result.SelectionItem> ticketSelection = question.ticket_item;
        // The ticket row needs both the ticket flag and a non-empty ticket list.
        if (question.ticket && ticketSelection != null && !ticketSelection.isEmpty()) {
            addTicketSelection("票券", ticketSelection);
        }
    }

    /**
     * With showErrorToast false, only emptiness is checked. With it true, more than 3 characters
     * or a leading zero fails: "120" passes, while "012" and "1000" fail.
     */
    public final boolean validateAge(String age, boolean showErrorToast) {
        if (TextUtils.isEmpty(age)) {
            showError("请输入年龄", showErrorToast);
            return false;
        }
        if (showErrorToast) {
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

    /**
     * Format is checked with StrUtil.isIdCard only when showErrorToast is true; otherwise any
     * non-empty text passes.
     */
    public final boolean validateIdentity(String identityNo, boolean showErrorToast) {
        if (TextUtils.isEmpty(identityNo)) {
            showError("请输入身份证号码", showErrorToast);
            return false;
        } else if (showErrorToast) {
            if (!StrUtil.isIdCard(identityNo)) {
                showError("请输入有效身份证号码", true);
                return false;
            }

        }
        return true;
    }

    /**
     * StrUtil.isMobile is applied only when showErrorToast is true; otherwise any non-empty value
     * passes.
     */
    public final boolean validateMobile(String mobile, boolean showErrorToast) {
        if (TextUtils.isEmpty(mobile)) {
            showError("请输入联系电话", showErrorToast);
            return false;
        } else if (showErrorToast) {
            if (!StrUtil.isMobile(mobile)) {
                showError("请输入有效的手机号码", true);
                return false;
            }

        }
        return true;
    }

    /**
     * When showErrorToast is true, 11 or more characters fail. When it is false, only emptiness is
     * checked.
     */
    public final boolean validateName(String name, boolean showErrorToast) {
        if (TextUtils.isEmpty(name)) {
            showError("请输入姓名", showErrorToast);
            return false;
        } else if (showErrorToast) {
            if (name.length() > 10) {
                showError("姓名不能超过10个字符", true);
                return false;
            }

        }
        return true;
    }

    /**
     * Returns false at the first failing row in child order, so at most one toast appears. Choice
     * rows are not checked, since they always hold an index.
     */
    public boolean validateInputs(boolean showErrorToast) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof ActionEditItemLayout) {
                ActionEditItemLayout editItemLayout = (ActionEditItemLayout) child;
                GetComuActivityDetailResponse.Result.QuestionItem item = (GetComuActivityDetailResponse.Result.QuestionItem) child.getTag();
                String result = editItemLayout.getEditInfo();

                // A null tag marks a fixed row, and each fixed row is checked by its id. Any other
                // untagged row passes.
                if (item == null) {
                    switch (editItemLayout.getId()) {
                        case R.id.name_tv:
                            if (!validateName(result, showErrorToast)) return false;
                            break;
                        case R.id.age_tv:
                            if (!validateAge(result, showErrorToast)) return false;
                            break;
                        case R.id.identify_tv:
                            if (!validateIdentity(result, showErrorToast)) return false;
                            break;
                        case R.id.phone_tv:
                            if (!validateMobile(result, showErrorToast)) return false;
                            break;
                    }
                } else {
                    // Optional custom questions may stay empty.
                    if (item.required && TextUtils.isEmpty(result)) {
                        showError("请输入" + item.content, showErrorToast);
                        return false;
                    }
                }

            } else if (child instanceof ActionTagItemLayout) {
                ActionTagItemLayout layout = (ActionTagItemLayout) child;
                GetComuActivityDetailResponse.Result.SelectionItem selected
                        = layout.getSelItem();
                if (layout.getId() == R.id.ticket_selection) {
                    if (selected == null) {
                        showError("请选择票券", showErrorToast);
                        return false;
                    }
                } else {
                    GetComuActivityDetailResponse.Result.TagItem item = (GetComuActivityDetailResponse.Result.TagItem) layout.getTag();
                    // A tag row with nothing chosen fails even when it has no TagItem; it just
                    // shows no message.
                    if (selected == null) {
                        if (item != null)
                            showError("请选择" + item.name, showErrorToast);
                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * The header label becomes the dialog text. On confirm, this block leaves its parent, then the
     * listener receives a null ticket before onItemRemoved.
     */
    public final void showDeleteConfirm() {
        TextView labelTv = (TextView) findViewById(R.id.label_tv);
        if (hasInput()) {
            DialogUtil.showConfirmDialog(getContext(), null, labelTv.getText().toString(), new DialogUtil.Callback() {
                @Override
                public void onConfirm(String s) {
                    ViewParent parent = getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(ActionApplyItemLayout.this);
                    }
                    if (listener != null) {
                        listener.onTicketSelected(null);
                        listener.onItemRemoved();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Returns 0 when the row is missing, the same value as the first option, so the two cases
     * cannot be told apart.
     */
    public final int getChoiceValue(int id) {
        View rootView = findViewById(id);
        if (rootView instanceof ActionChoiceItemLayout) {
            return ((ActionChoiceItemLayout) rootView).getChoiceInfo();
        }
        return 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * Returns an empty string when no text row has this id.
     */
    public final String getEditText(int id) {
        View rootView = findViewById(id);
        if (rootView instanceof ActionEditItemLayout) {
            return ((ActionEditItemLayout) rootView).getEditInfo();
        }
        return "";
    }

    /**
     * Returns null for any other id, which marks a row as a custom question in getResult.
     */
    public final String getFieldKey(int viewId) {
        switch (viewId) {
            case R.id.name_tv:
                return "name";
            case R.id.age_tv:
                return "age";
            case R.id.identify_tv:
                return "identity";
            case R.id.phone_tv:
                return "mobile";
            default:
                return null;

        }
    }

    /**
     * Looks for any filled fixed or required row and any chosen ticket or tag. Optional custom
     * answers are ignored.
     */
    public final boolean hasInput() {

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof ActionEditItemLayout) {
                ActionEditItemLayout editItemLayout = (ActionEditItemLayout) child;
                GetComuActivityDetailResponse.Result.QuestionItem item = (GetComuActivityDetailResponse.Result.QuestionItem) child.getTag();
                String result = editItemLayout.getEditInfo();

                if (item == null || item.required) {
                    if (!TextUtils.isEmpty(result)) return true;
                }

            } else if (child instanceof ActionTagItemLayout) {
                ActionTagItemLayout layout = (ActionTagItemLayout) child;
                GetComuActivityDetailResponse.Result.SelectionItem selected
                        = layout.getSelItem();
                if (layout.getId() == R.id.ticket_selection) {
                    if (selected != null) return true;
                } else {
                    GetComuActivityDetailResponse.Result.TagItem item = (GetComuActivityDetailResponse.Result.TagItem) layout.getTag();
                    if (selected != null && item != null) return true;
                }
            }
        }
        // With nothing entered the result is still true, so deleting always asks first
        return true;
    }

    /**
     * Both constructors call this before any row is added, because the add methods use
     * layoutParams. The 20dp margin is converted to pixels here.
     */
    public final void initLayout() {
        int padding = DisplayUtil.dp2px(getContext(), 20);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding, 0, 0, 0);
        setOrientation(VERTICAL);
    }

    public void setListener(OnSelectionItemChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Saves nothing when the name is empty. Missing phone or identity rows save as empty strings,
     * and a missing gender row saves as 0. The name is passed as the key.
     */
    public void saveContact() {
        String name = getEditText(R.id.name_tv);
        if (!TextUtils.isEmpty(name)) {
            ComuContactManager.ComuContactItem contactItem = new ComuContactManager.ComuContactItem();
            contactItem.name = name;
            contactItem.phone = getEditText(R.id.phone_tv);
            contactItem.identityNo = getEditText(R.id.identify_tv);
            contactItem.gender = getChoiceValue(R.id.gender_tv);
            ComuContactManager.getInstance().saveContact(name, contactItem);
        }
    }

    public final void setChoiceValue(int id, int choice) {
        View rootView = findViewById(id);
        if (rootView instanceof ActionChoiceItemLayout) {
            ((ActionChoiceItemLayout) rootView).setChoiceInfo(choice);
        }
    }

    public final void setEditText(int id, String value) {
        View rootView = findViewById(id);
        if (rootView instanceof ActionEditItemLayout) {
            ((ActionEditItemLayout) rootView).setEditInfo(value);
        }
    }

    /**
     * The validators pass their own flag here, so with false they fail without any message.
     */
    public final void showError(String msg, boolean trigger) {
        if (trigger) ToastUtils.getInstance().showText(msg);
    }
}
