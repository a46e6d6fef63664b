/*
 * Collects a reason for deleting the account and then runs the deletion. The user picks one reason
 * from a string-array list, and picking the last row adds a footer with a free-text box. Every
 * selection or text change re-checks whether the toolbar's submit item is enabled. Submitting
 * shows a confirmation dialog, and its confirm button first asks the server for conditions that
 * block cancellation. Any returned entries open an error screen; otherwise the deactivation
 * request is sent, and on success the user is logged out and the app restarts on the main screen
 * with a success screen above it.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.Shaker;
import com.aldemex.activity.common.widget.view.AreaEditText;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.main.NewMainActivity;
import com.aldemex.activity.module.user.model.apiservice.UserLevelApiService;
import com.aldemex.activity.module.user.model.response.CannotCancelAccountResponse;
import com.aldemex.baseui.helper.ToolbarHelper;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.baseui.widget.toolbar.OneTextToolbar;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class AccountDeleteSubmitActivity extends BaseCoordinatorLayoutActivity {
    /**
     * Index of the chosen reason in the list, or -1 while nothing is chosen; -1 keeps submit
     * disabled and makes getSelectedReason return an empty string.
     */
    public int selectedPosition = -1;
    public RecyclerView recyclerView;
    public QuickAdapter<String> adapter;
    /**
     * Created by addReasonFooter and null until the last row has been selected once.
     */
    public AreaEditText reasonEdit;
    public OneTextToolbar actionToolbar;

    private void setupToolbar() {
        actionToolbar = ToolbarHelper.createOneTextToolbar(mToolbar, mCollapsingToolbarLayout);
        actionToolbar.setRightText("注销", this::onSubmitClicked);
    }

    @Override public boolean hasSenseDigit() {
        return true;
    }

    @Override public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_wrap_recyclerview;
    }

    @Override public CharSequence getTopTitle() {
        return "注销账号";
    }

    @Override public boolean containRefreshLayout() {
        return false;
    }

    @Override public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        setSubTitle("注销后账号不可恢复，请谨慎操作。请选择注销原因");
        // The toolbar must exist before updateSubmitState uses it. At this point the adapter is
        // still null, so the submit item starts disabled.
        setupToolbar();
        updateSubmitState();
        setupList();
    }

    public final void setupList() {
        List<String> mList = Arrays.asList(getResources().getStringArray(R.array.account_delete_content));
        adapter = new QuickAdapter<String>(R.layout.account_delete_content_item, mList) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.content_tv, item);
                // The checked state comes from the item's first index in the list, so two
                // identical reason strings would both show as checked when the first one is
                // selected.
                updateCheckBox(
                        helper,
                        R.id.check_box,
                        mList.indexOf(item) == selectedPosition
                );
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.attachRecyclerView(recyclerView);
        recyclerView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(this, 20));
        adapter.setOnItemClickListener(this::onItemSelected);
    }

    public final boolean isSubmitEnabled() {
        if (this.adapter == null) {
            return false;
        } else if (this.selectedPosition >= 0) {
            // Only the reason whose text equals R.string.others needs typed text. For example,
            // with that reason selected and an empty box this returns false, and it turns true
            // once a character is typed and afterTextChanged re-runs the check.
            if (TextUtils.equals(
                    this.adapter.getItem(this.selectedPosition),
                    this.getString(R.string.others))) {
                CharSequence vkEditText = this.reasonEdit != null ?
                        this.reasonEdit.getAreaEt().getText() :
                        null;
                return this.reasonEdit != null && !TextUtils.isEmpty(vkEditText);
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Redraws every row so the old box is cleared and the new one checked. It adds the text footer
     * when the tapped position equals the adapter's item count minus one, then refreshes the
     * submit state.
     */
    public final void onItemSelected(BaseQuickAdapter baseAdapter, View v, int position) {
        this.selectedPosition = position;
        this.adapter.notifyDataSetChanged();
        if (this.selectedPosition == this.adapter.getItemCount() - 1) {
            this.addReasonFooter();
        }
        this.updateSubmitState();
    }

    public final void onSubmitClicked(View v) {
        this.showConfirmDialog();
    }

    public final void onConfirmDeactivate(CustomDialog dlg, int id) {
        dlg.dismiss();
        this.checkCancellable();
    }

    /**
     * Called for every row on each bind, and each unchecked row triggers a vibration through
     * Shaker before its box is set.
     */
    public final void updateCheckBox(BaseViewHolder holder, int id, boolean checked) {
        if (!checked) {
            Shaker.Companion.vibrate(this, 2);
        }

        ((CheckBox) holder.getView(id)).setChecked(checked);
    }

    private void updateSubmitState() {
        this.actionToolbar.setItemEnabled(0, this.isSubmitEnabled());
    }

    /**
     * Used as the cancel action of the confirmation dialog, and it only closes the dialog.
     */
    public static void dismissDialog(CustomDialog dlg, int id) {
        dlg.dismiss();
    }

    /**
     * Confirm leads to onConfirmDeactivate, which closes the dialog before checking whether the
     * account can be cancelled.
     */
    public final void showConfirmDialog() {
        VkDialogHelper.showMessageDialogWithAccent(
                this,
                "注销账号确认",
                "确认要注销账号吗？注销账号将清空所有信息和数据，历史交易可能产生的资金退回权益将被视作自动放弃",
                "确定",
                "取消",
                (dialog, which) -> onConfirmDeactivate(dialog, which),
                (dialog, which) -> dismissDialog(dialog, which));
    }

    /**
     * The last data row stands for free text, so its reason is whatever was typed in the footer.
     * This relies on reasonEdit having been created when that row was selected.
     */
    public final String getSelectedReason() {
        if (this.selectedPosition < 0) {
            return "";
        } else {
            return this.selectedPosition == this.adapter.getData().size() - 1 ?
                    this.reasonEdit.getAreaEt().getText().toString() :
                    this.adapter.getItem(this.selectedPosition);
        }
    }

    public final void addReasonFooter() {
        // The null check means repeated selection of the last row adds only one footer and one
        // text watcher.
        if (this.reasonEdit == null) {
            View footer = LayoutInflater.from(this).inflate(
                    R.layout.account_delete_content_bottom,
                    (ViewGroup) null);
            this.reasonEdit = (AreaEditText) footer.findViewById(R.id.content_edit);
            EditText et = this.reasonEdit.getAreaEt();
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateSubmitState();
                }
            });
            this.adapter.addFooterView(footer);
        }
    }

    /**
     * The captcha argument is the message returned by checkCancellable, and it is sent together
     * with the selected reason.
     */
    public final void deactivateAccount(final String captcha) {
        UserLevelApiService apiService = HttpManager.getInstance().create(UserLevelApiService.class);
        this.mRxManager.add(
                apiService.deactivateAccount(captcha, this.getSelectedReason()),
                new RxSubscriber<HttpResultNew>(this) {
                    public int getLoadType() {
                        return 1;
                    }

                    public void onSuccess(HttpResultNew t) {
                        AppModel.getInstance().logout();
                        Intent intent = new Intent(
                                AccountDeleteSubmitActivity.this,
                                NewMainActivity.class);
                        intent.setFlags(268468224);
                        // startActivities puts the last intent on top, so the success screen sits
                        // above the main screen and going back from it lands on the main screen.
                        Intent[] intents = new Intent[]{
                                intent,
                                new Intent(
                                        AccountDeleteSubmitActivity.this,
                                        MineCancelCountApplySuccessActivity.class)
                        };
                        AccountDeleteSubmitActivity.this.startActivities(intents);
                    }

                    public void onFail(Throwable e) {
                    }
                });
    }

    public final void checkCancellable() {
        UserLevelApiService apiService = HttpManager.getInstance().create(UserLevelApiService.class);
        this.mRxManager.add(
                apiService.getCannotCancelAccount(),
                new RxSubscriber<HttpResultNew<List<CannotCancelAccountResponse>>>(this) {
                    public int getLoadType() {
                        return 1;
                    }

                    public void onSuccess(HttpResultNew<List<CannotCancelAccountResponse>> t) {
                        List<CannotCancelAccountResponse> responses =
                                t.getData();
                        // A non-empty list means at least one condition blocks cancellation. The
                        // whole list is passed under "data" to the error screen and no
                        // deactivation happens, while a null or empty list lets the deletion go
                        // ahead.
                        if (responses != null && !responses.isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", (Serializable) responses);
                            AccountDeleteSubmitActivity.this.readyGo(
                                    MineCancelCountErrorActivity.class,
                                    bundle);
                        } else {
                            AccountDeleteSubmitActivity.this.deactivateAccount(t.getMessage());
                        }
                    }

                    public void onFail(Throwable e) {
                    }
                });
    }
}
