/*
 * Shows the user's real-name verification details. It binds three menu items, asks UserModel to
 * check real-name authentication, and in the callback copies the real name, identity type and
 * identity number from UserModel's stored Auth into those items.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseTitleActivity;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.model.oldResponse.Auth;
import com.aldemex.activity.module.user.UserModel;

public class IdentityInfoActivity extends BaseTitleActivity {
    public CommonMenuItem codeItem;
    public CommonMenuItem nameItem;
    public CommonMenuItem typeItem;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.act_indentity_info;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        this.nameItem = (CommonMenuItem) findViewById(R.id.name_item);
        this.typeItem = (CommonMenuItem) findViewById(R.id.type_item);
        this.codeItem = (CommonMenuItem) findViewById(R.id.code_item);
        // The items are filled only when the check succeeds and an Auth is stored; otherwise they
        // keep their layout contents. The isHasCache flag is not read.
        UserModel.getInstance().checkRealNameAuth(this, true, false, new UserModel.RealIdentifyCallBack() {
            @Override
            public void onIdentifyResult(boolean isSuccess, boolean isHasCache) {
                Auth auth = UserModel.getInstance().getAuth();
                if (isSuccess && auth != null) {
                    nameItem.setRightTextName(auth.getInfo().getRealname());
                    typeItem.setRightTextName(auth.getInfo().getIdentityTypeDetail());
                    codeItem.setRightTextName(auth.getInfo().getIdentityNo());
                }
            }
        });
    }

    @Override
    public CharSequence getTopTitle() {
        return "实名认证";
    }
}
