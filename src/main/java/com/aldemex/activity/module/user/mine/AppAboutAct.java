/*
 * Shows the about screen: the version name, a notice text with the current year, and rows that
 * open agreement pages, the app market or the public ICP record page. Every row click goes through
 * onViewClicked, which chooses the action by view id. On start the screen also asks for the latest
 * version and opens the update dialog activity when a newer one exists. In debug builds a long
 * press on the logo opens a test screen.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.App;
import com.aldemex.activity.BuildConfig;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.TestActivity;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.OpenAppMarketUtils;
import com.aldemex.activity.common.utils.download.VersionUpdateUtil;
import com.aldemex.activity.model.oldResponse.VersionCheckResult;
import com.aldemex.activity.module.common.VersionCheckIntentService;
import com.aldemex.activity.module.common.VersionUpdateDialogActivity;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 关于
 */

@Route(path = "/common/app_about")
public class AppAboutAct extends BaseToolbarActivity {
    public ImageView logoImage;
    public TextView versionTv;
    public TextView aboutTv;

    @Override public int getChildContentViewLayoutID() {
        return R.layout.app_about_act;
    }

    @Override public CharSequence getTopTitle() {
        return getString(R.string.app_about_title);
    }

    @Override public void initViewsAndEvents(Bundle savedInstanceState) {
        logoImage = (ImageView) findViewById(R.id.logo_iv);
        versionTv = (TextView) findViewById(R.id.version_tv);
        aboutTv = (TextView) findViewById(R.id.about_tv);

        // The logo has no case in onViewClicked, so a normal tap on it does nothing, and only the
        // debug long press acts.
        logoImage.setOnClickListener(this::onViewClicked);
        findViewById(R.id.service_protocol_cmi).setOnClickListener(this::onViewClicked);
        findViewById(R.id.opensource_license_cmi).setOnClickListener(this::onViewClicked);
        findViewById(R.id.secret_agreement_cmi).setOnClickListener(this::onViewClicked);
        findViewById(R.id.biometrics_principles_cmi).setOnClickListener(this::onViewClicked);
        findViewById(R.id.market_cmi).setOnClickListener(this::onViewClicked);
        findViewById(R.id.icp_tv).setOnClickListener(this::onViewClicked);

        initView();
        checkVersion();
    }

    /**
     * 初始化view
     */
    private void initView() {
        versionTv.setText("V " + AppUtils.getVersionName(this));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The year is filled into the formatted string resource, so the text follows the device
        // clock each time the screen opens.
        aboutTv.setText(getString(R.string.mine_about_us_tips, String.valueOf(year)));
        if (BuildConfig.debug) {
            //测试入口
            logoImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(View v) {
                    AppAboutAct.this.startActivity(new Intent(AppAboutAct.this, TestActivity.class));
                    return true;
                }
            });
        }
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_protocol_cmi:
                // The first two rows take their address from string resources and the next two use
                // fixed addresses, each opened with its own title string.
                RouteDispatch.getInstance().openRouteLegacyTitled(this, getString(R.string.agreement), getString(R.string.service_protocol_title));
                break;
            case R.id.opensource_license_cmi:
                RouteDispatch.getInstance().openRouteLegacyTitled(this, getString(R.string.opensource), getString(R.string.opensource_license_title));
                break;
            case R.id.secret_agreement_cmi:
                RouteDispatch.getInstance().openRouteLegacyTitled(this, "https://privacy.example/privacyProtocol.html", getString(R.string.secret_agree));
                break;
            case R.id.biometrics_principles_cmi:
                RouteDispatch.getInstance().openRouteLegacyTitled(this, "https://principles.example/", getString(R.string.biometrics_principles));
                break;
            case R.id.market_cmi:
                openAppMarket();
                break;
            case R.id.icp_tv:
                openIcpRecord();
                break;
        }
    }
    /**
     * ICP备案号
     */
    public final void openIcpRecord() {
        Uri uri = Uri.parse("http://beian.miit.gov.cn/");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 打开应用市场
     */
    public final void openAppMarket() {
        // If opening the app's own market page throws, the first installed market package is used
        // instead. If no market is installed, only a toast is shown.
        try {
            OpenAppMarketUtils.openSelfInMarket(App.getInstance());
        } catch (Exception e) {
            List<String> marketList = OpenAppMarketUtils.getMarketPackages(App.getInstance());
            if (marketList == null || marketList.isEmpty()) {
                ToastUtils.getInstance().showToast("手机没有安装指定应用商店");
            } else {
                OpenAppMarketUtils.openAppMarket(
                        App.getInstance(), App.getInstance().getPackageName(), marketList.get(0)
                );
            }
        }
    }

    /**
     * 版本检查
     */
    public final void checkVersion() {
        VersionCheckIntentService.requestLatestVersion(this, new RxSubscriber<HttpResult<VersionCheckResult>>() {
            @Override public void onSuccess(HttpResult<VersionCheckResult> t) {
                // Both the service's newer-version check and the version code comparison must
                // pass. For example, a result code of 120 against an installed 118 opens the
                // dialog, while 118 against 118 does not.
                if (VersionCheckIntentService.isNewerVersion(AppAboutAct.this, t)) {
                    VersionCheckResult result = t.getData();
                    if (result.getVersionCode() > AppUtils.getVersionCode(AppAboutAct.this)) {
                        if (result.getVersionCode() > AppUtils.getVersionCode(AppAboutAct.this)) {
                            Intent intent = new Intent(
                                    AppAboutAct.this,
                                    VersionUpdateDialogActivity.class);
                            // SINGLE_TOP stops a second dialog instance from stacking when one is
                            // already on top, and the result is passed under "data".
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("data", result);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override public void onFail(Throwable e) {

            }

            // Failures stay silent, because onFail is empty and toasts are turned off for this
            // request.
            @Override public boolean isShowToast() {
                return false;
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled, and it re-runs the install permission check with -1
        // as the second argument.
        if (requestCode == 10011) {
            VersionUpdateUtil.checkInstallPermission(this, -1L);
        }
    }
}
