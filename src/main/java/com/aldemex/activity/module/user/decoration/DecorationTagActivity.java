/*
 * Lets the user pick a decoration scope (partial or whole house), the parts it covers and an
 * optional note of up to 30 characters, and returns them to the calling activity as a result.
 * launch starts the screen for a result and passes an earlier selection only when a type is given.
 * getBundleExtras stores the tags in wholeHouseTags or selectedParts depending on that type.
 * initViewsAndEvents then seeds defaults through initData when selectedType is empty, or rebuilds
 * the checked tags through restoreState. The two tag listeners keep selectedType and the matching
 * list in step, and the confirm menu sends back only the list for the current type.
 */
package com.aldemex.activity.module.user.decoration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.widget.view.TagGroup;
import com.aldemex.keyboardutil.keyboard.KeyboardUtil;
import com.aldemex.keyboardutil.keyboard.StatusBarHeightUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class DecorationTagActivity extends BaseCoordinatorLayoutActivity {
    public static String wholeHouseType = "全屋装修";
    public static String partialType = "局部装修";
    /**
     * Order matters: index 0 is the partial type and index 1 is the whole-house type, and initData
     * and restoreState check type tags by these indices.
     */
    public static ArrayList<String> typeTags = new ArrayList(Arrays.asList(partialType, wholeHouseType));
    /**
     * Whole-house mode shows only this single part, checked at index 0 and not changeable by the
     * user.
     */
    public static ArrayList<String> wholeHouseParts = new ArrayList(Arrays.asList("全屋"));
    public static ArrayList<String> partParts = new ArrayList(Arrays.asList("卧室", "客厅", "卫生间", "阳台", "书房", "户外运动", "重做橱柜", "墙面涂刷", "地面更换"));
    public TagGroup typeGroup;
    public TagGroup partGroup;
    public String selectedType;
    /**
     * Partial and whole-house picks are kept in separate lists, so switching back to partial can
     * re-check the parts picked before.
     */
    public ArrayList<String> selectedParts = new ArrayList<>();
    public ArrayList<String> wholeHouseTags = new ArrayList<>();
    public TextView countText;
    public EditText extraEdit;
    public NestedScrollView scrollView;
    /**
     * Both codes are 1: requestCode is passed to startActivityForResult and resultCode to
     * setResult, so the caller matches on these values.
     */
    public static int resultCode = 1;
    public static int requestCode = 1;
    public String extra;

    /**
     * Extras are added only for a non-empty type; with no type the screen opens with the defaults
     * from initData instead of restoring.
     */
    public static void launch(Activity context, String type, ArrayList<String> tags, String extra) {
        Intent intent = new Intent(context, DecorationTagActivity.class);
        if (!StrUtil.isEmpty(type)) {
            intent.putExtra("type", type);
            intent.putExtra("extra", extra);
            intent.putExtra("tags", tags);
        }
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_decoration_tag;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The tags go to the list of the passed type only; the other list keeps its empty default.
        selectedType = extras.getString("type");
        if (selectedType.equals(wholeHouseType)) {
            wholeHouseTags = extras.getStringArrayList("tags");
        } else {
            selectedParts = extras.getStringArrayList("tags");
        }
        extra = extras.getString("extra");
    }

    @Override
    public CharSequence getTopTitle() {
        return "选择装修部位";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        typeGroup = findViewById(R.id.decoration_type_select);
        partGroup = findViewById(R.id.decoration_part_select);
        countText = findViewById(R.id.count_tv);
        extraEdit = findViewById(R.id.extra_et);
        scrollView = findViewById(R.id.container);
        // The confirm menu checks that a type is set and that the list for that type is non-empty,
        // then returns type, tags and note and closes.
        showRightTvMenu(getResources().getString(R.string.sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StrUtil.isEmpty(selectedType)) {
                    ToastUtils.getInstance().showText("请确定好装修范围");
                    return;
                }
                // For example, partial with no part checked is rejected, while whole house passes
                // once its single part was added by the type listener.
                if ((selectedType.equals(wholeHouseType) && wholeHouseTags.isEmpty()) || (selectedType.equals(partialType) && selectedParts.isEmpty())) {
                    ToastUtils.getInstance().showText("请确定好装修范围");
                    return;
                }
                // The note is read at confirm time, so text typed here replaces the note passed in
                // at launch.
                extra = extraEdit.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("type", selectedType);
                if (selectedType.equals(wholeHouseType)) {
                    intent.putExtra("tags", wholeHouseTags);
                } else {
                    intent.putExtra("tags", selectedParts);
                }
                intent.putExtra("extra", extra);
                setResult(resultCode, intent);
                finish();
            }
        });
        setRightMenuTvEnable(true);
        mRightMenuTv.getPaint().setFakeBoldText(true);
        // When the keyboard opens, the view scrolls so the note field stays visible above it.
        KeyboardUtil.setKeyboardListener(this, (isShow, windowBottom) -> {
            if (isShow) {
                scrollToExtraEdit();
            }
        });

        extraEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over the 30 limit, e.g. "26/30", and at 26
                // characters or more its colour switches from V4_F3 to V4_F11.
                countText.setText(s.toString().length() + "/30");
                if (s.toString().length() > 25) {
                    countText.setTextColor(getResources().getColor(R.color.V4_F11));
                } else {
                    countText.setTextColor(getResources().getColor(R.color.V4_F3));
                }
            }
        });

        if (StrUtil.isEmpty(selectedType)) {
            initData();
        } else {
            restoreState();
        }

        bindTagListeners();

    }

    private void initData() {
        // Defaults to the partial type at index 0, with the full part list selectable and nothing
        // checked.
        selectedType = typeTags.get(0);
        typeGroup.setTags(typeTags);
        typeGroup.setClickChangeable(true);
        typeGroup.setTagChecked(0, true);
        partGroup.setTags(partParts);
        partGroup.setClickChangeable(true);
    }

    public final void bindTagListeners() {
        typeGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, boolean checked, String tag) {
                // A click that leaves a type unchecked is toggled back with no other change, so
                // one type always stays selected.
                if (!checked) {
                    ((TagGroup.TagView) view).toggle();
                    return true;
                }
                // Switching to whole house replaces the part tags with the single fixed part,
                // checks it and adds it once to wholeHouseTags, so confirm accepts it.
                if (tag.equals(wholeHouseType)) {
                    partGroup.setTags(wholeHouseParts);
                    partGroup.setClickChangeable(false);
                    //select 全屋
                    partGroup.setTagChecked(0, true);
                    if (!wholeHouseTags.contains(wholeHouseParts.get(0))) {
                        wholeHouseTags.add(wholeHouseParts.get(0));
                    }
                } else {
                    // Switching to partial restores the full list and re-checks the earlier picks
                    // kept in selectedParts.
                    partGroup.setTags(partParts);
                    partGroup.setClickChangeable(true);
                    selectPartTags(selectedParts, partParts);
                }
                // Updated after the part group is rebuilt, so later part clicks are recorded in
                // the list of the new type.
                selectedType = tag;
                return true;
            }
        });

        partGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, boolean checked, String tag) {
                // Clicks are routed by the current type: whole-house mode only adds on check,
                // while partial mode adds on check and removes on uncheck.
                if (selectedType.equals(wholeHouseType)) {
                    if (checked) {
                        wholeHouseTags.add(tag);
                    }
                } else {
                    if (checked) {
                        selectedParts.add(tag);
                    } else {
                        selectedParts.remove(tag);
                    }
                }
                return false;
            }
        });
    }

    public final void restoreState() {
        // The counter and its colour follow the same rule as the text watcher, with a null or
        // empty note counting as 0.
        extraEdit.setText(extra);
        typeGroup.setTags(typeTags);
        typeGroup.setClickChangeable(true);
        int length = TextUtils.isEmpty(extra) ? 0 : extra.length();
        countText.setText(length + "/30");
        if (length > 25) {
            countText.setTextColor(getResources().getColor(R.color.V4_F11));
        } else {
            countText.setTextColor(getResources().getColor(R.color.V4_F3));
        }
        // Mirrors the type listener: the type tag is checked by its index in typeTags, then the
        // matching part tags are rebuilt and checked.
        if (selectedType.equals(wholeHouseType)) {
            selectedType = typeTags.get(1);
            typeGroup.setTagChecked(1, true);
            partGroup.setTags(wholeHouseParts);
            partGroup.setClickChangeable(false);
            //select 全屋
            partGroup.setTagChecked(0, true);
        } else if (selectedType.equals(partialType)) {
            selectedType = typeTags.get(0);
            typeGroup.setTagChecked(0, true);
            partGroup.setTags(partParts);
            partGroup.setClickChangeable(true);
            selectPartTags(selectedParts, partParts);
        }
    }

    public final void scrollToExtraEdit() {
        if (extraEdit != null) {
            // Posted so the scroll runs after the pending layout pass; the target is the note
            // field's bottom plus the status bar height.
            extraEdit.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, extraEdit.getBottom() + StatusBarHeightUtil.getStatusBarHeight(DecorationTagActivity.this));
                }
            });
        }
    }

    /**
     * 初始化选择部位tag
     *
     * @param selectedParts 选用的部位
     * @param totalParts    所有部位
     */
    public final void selectPartTags(ArrayList<String> selectedParts, ArrayList<String> totalParts) {
        // Each selected name is checked at its position in totalParts; for example, a saved part
        // that is the second entry of partParts checks tag 1. Nothing is checked if either list is
        // null.
        if (selectedParts != null && totalParts != null) {
            for (int i = 0; i < selectedParts.size(); i++) {
                String value = selectedParts.get(i);
                partGroup.setTagChecked(totalParts.indexOf(value), true);
            }
        }
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public boolean isARouterParamInjectHere() {
        return true;
    }
}
