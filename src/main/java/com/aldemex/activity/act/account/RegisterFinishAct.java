/*
 * Shows a completion screen with the user's avatar, name, identity, project and building, all read
 * from AppDataManager. The login link and the back key both go through closeAndLogout, which calls
 * ViewUtils.afterRegister before finish, so a back press never just closes the screen.
 */
package com.aldemex.activity.act.account;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.utils.IdentityUtils;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.data.AppDataManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.activity.utils.ViewUtils;
import com.aldemex.libvanke.base.BaseAppCompatActivity;

@NBSInstrumented
public class RegisterFinishAct extends BaseAppCompatActivity {
    @BindView(R.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.identifyTextView)
    TextView identifyTextView;
    @BindView(R.id.projectTextView)
    TextView projectTextView;
    @BindView(R.id.buildingTextView)
    TextView buildingTextView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_register_finish;
    }

    @Override
    protected void initViewsAndEvents() {
        GetMineMeDetailResponse.Result meInfo = AppDataManager.getInstance().getUserInfo();
        // User info may be null, and then neither avatar nor name is set; an empty avatar URL
        // likewise skips the image load.
        if (meInfo != null && !StrUtil.isEmpty(meInfo.getAvatar_url())) { //加载头像
            ImageLoader.getInstance().displayImage(meInfo.getAvatar_url(), portraitImageView);
        }
        if (meInfo != null) {
            nameTextView.setText(meInfo.getFullname());
        }

        // Unlike the user info, the main house is used without a null check, so this screen needs
        // a main house to be stored before it opens.
        GetMeHouseResponse.Result house = AppDataManager.getInstance().getMainHouse();

        String identityDesc = IdentityUtils.getIdentityName(house.getIdentity());
        if (StrUtil.isEmpty(identityDesc)) {
            // INVISIBLE keeps the identity view's space in the layout when IdentityUtils returns
            // no name; the building view below is handled the same way.
            identifyTextView.setVisibility(View.INVISIBLE);
        } else {
            identifyTextView.setVisibility(View.VISIBLE);
            identifyTextView.setText(identityDesc);
        }

        projectTextView.setText(house.getProject_name());
        if (!StrUtil.isEmpty(house.getBuilding_name())) {
            buildingTextView.setVisibility(View.VISIBLE);
            buildingTextView.setText(house.getBuilding_name());
        } else {
            buildingTextView.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        closeAndLogout();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling, which would finish
        // without afterRegister, does not run; every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeAndLogout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void closeAndLogout() {
        // afterRegister receives this activity before finish is called, so it runs while the
        // activity is still live.
        ViewUtils.afterRegister(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts after super.onCreate; the other hooks below record their event first and
        // then call super.
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
