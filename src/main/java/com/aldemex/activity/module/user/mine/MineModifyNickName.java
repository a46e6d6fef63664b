/*
 * Lets the user change their nickname. The current nickname from UserStore's live data is shown as
 * a hint, an empty field is rejected with a toast, and any other text is sent under the "nickname"
 * key through NewUserApiService. On success the activity asks UserStore to reload the user. It
 * then returns RESULT_OK with the new name in the "nickName" extra and finishes, without waiting
 * for that reload.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.six.bean.UserData;
import com.aldemex.activity.six.net.NewUserApiService;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称
 */
public class MineModifyNickName extends BaseToolbarActivity {

    public EditText nickNameInput;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.act_mine_modify_nickname;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.nikcname);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
        showRightTvMenu(getString(R.string.submit),v -> validateAndSubmit());
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    /**
     * UI：初始化
     */
    private void initView() {
        // getValue() returns null until UserStore has published user data; in that case nickName
        // stays null and the hint falls back to "未填写".
        UserData userInfo = UserStore.instance.getViewModel().getUserLiveData().getValue();
        String nickName = null;
        if (userInfo != null) {
            nickName = userInfo.getNickname();
        }
        nickNameInput = (EditText) findViewById(R.id.etNickName);
        // Only the hint carries the old nickname, so the field starts empty and the empty check
        // below fires unless the user types something.
        nickNameInput.setHint(nickName == null ? "未填写" : nickName);
    }

    /**
     * 逻辑：验证，提交数据
     */
    private void validateAndSubmit() {
        String nickName = nickNameInput.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            showToast("请填写昵称");
        } else {
            submitNickName(nickName);
        }
    }

    /**
     * 逻辑：请求数据
     */
    private void submitNickName(final String nickName) {
        // Input that StrUtil rejects is dropped here without any message.
        if (StrUtil.isInvalidInput(nickName)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", nickName);
        final NewUserApiService service = HttpManager.getInstance().create(NewUserApiService.class);
        mRxManager.add(service.updateUserInfo(params), new RxSubscriber<HttpResultNew<Void>>() {

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew<Void> hrn) {
                showToast("修改成功");
                // The reload is only started here; setResult and finish run at once, so the caller
                // receives the submitted text rather than the refreshed record.
                UserStore.instance.loadUserInfo(null);
                Intent intent = new Intent();
                intent.putExtra("nickName", nickName);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(Throwable e) {
            }

        });
    }

}
