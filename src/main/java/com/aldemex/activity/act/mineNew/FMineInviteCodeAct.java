/*
 * Shows an owner's invitation as a QR code with project and house names, and lets the user share
 * that card as an image and optionally save it to the album. The invitation arrives as a
 * serialized extra; initViews binds the views and texts from it and schedules QR generation.
 * Tapping the share button captures the screenshot container as a bitmap and sends it through the
 * WeChat helper, and when the checkbox is ticked also asks for storage permission to save a
 * capture. The QR bitmap and invite code are kept in fields so the delayed task can reach them.
 */
package com.aldemex.activity.act.mineNew;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseActivity2;
import com.aldemex.activity.widget.commonview.CommonToast;
import com.aldemex.activity.model.oldResponse.InviteQrResponse;
import com.aldemex.activity.common.utils.QRCodeUtil;
import com.aldemex.activity.utils.ImageUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.WeChatUtils;

import java.io.IOException;

@NBSInstrumented
public class FMineInviteCodeAct extends BaseActivity2 implements View.OnClickListener, TraceFieldInterface {
    /**
     * Invitation data read from the intent; when it is null none of the views below are looked up
     * and no click listener is set.
     */
    private InviteQrResponse.Result inviteInfo;
    private ImageView qrImageView;
    Bitmap qrBitmap;
    private View screenshotView;
    private TextView tipTextView;
    private TextView projectNameTextView;
    private TextView houseNameTextView;
    private RelativeLayout saveAndShareLayout;
    private CheckBox saveToAlbumCheckBox;
    private Button sharePicButton;
    private String inviteCode;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_f_invite_code;
    }

    @Override
    protected void initViewsAndEvents() {
        initViews();
    }

    private void initViews() {
        // The extra key must match the one used by the screen that launches this activity.
        inviteInfo = (InviteQrResponse.Result) getIntent().getSerializableExtra("InviteRegisterCodeResource");
        if (inviteInfo == null) {
            CommonToast.show(this, "邀请信息为空");
        } else {
            tipTextView = (TextView) findViewById(R.id.tvTip);
            projectNameTextView = (TextView) findViewById(R.id.tvProjectName);
            houseNameTextView = (TextView) findViewById(R.id.tvHouseName);
            screenshotView = findViewById(R.id.llScreenshot);
            qrImageView = (ImageView) findViewById(R.id.ivQrCode);
            saveAndShareLayout = (RelativeLayout) findViewById(R.id.rlSaveAndShare);
            saveToAlbumCheckBox = (CheckBox) findViewById(R.id.cbSavePicToAlbum);
            sharePicButton = (Button) findViewById(R.id.btnSharePic);

            // Called before the texts are set, but the bitmap itself is produced later by the
            // posted task.
            generateQrCode();
            String nickName = inviteInfo.getNickname();
            tipTextView.setText(nickName + "（业主）邀请你加入ta的房屋");
            projectNameTextView.setText(inviteInfo.getProject_name());
            houseNameTextView.setText(inviteInfo.getHouse_name());

            sharePicButton.setOnClickListener(this);
        }
    }

    private void generateQrCode() {
        inviteCode = inviteInfo.getCode();
        // An empty code shows a toast and leaves the image view empty; otherwise the bitmap is
        // built 500 ms later at the image view's width, with the invite logo resource passed to
        // QRCodeUtil.
        if (!inviteCode.equals("")) {
            // 延迟生成，等待 ImageView 完成布局以取得宽度
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    qrBitmap = QRCodeUtil.createQRCodeWithLogo(inviteCode, qrImageView.getWidth(), NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.fenvotra_logo_4invite));
                    qrImageView.setImageBitmap(qrBitmap);
                }
            }, 500);
        } else {
            CommonToast.show(this, "二维编码为空");
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Only the share button has this listener. When the checkbox is ticked the permission
        // request starts first, but the save happens in its callback, which need not run before
        // onShare.
        switch (view.getId()) {
            case R.id.btnSharePic:
                if (saveToAlbumCheckBox.isChecked()) {
                    requestStoragePermission();
                }
                onShare();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Granting saves a capture of the screenshot container, since onSave ignores the view it is
     * given; denying closes the screen.
     */
    private void requestStoragePermission() {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                        if (granted) {
                            // 申请成功
                            onSave(qrImageView);
                        } else {
                            finish();
                            // 用户拒绝
                        }
                });
    }

    /**
     * Only IOException from saving is caught and reported with a failure toast; success shows the
     * saved-string resource.
     */
    public void onSave(View view) {
        try {
            ImageUtils.saveToAlbum(captureScreenshot(), this);
            CommonToast.show(this, getString(R.string.warn_save_suc));
        } catch (IOException e) {
            CommonToast.show(this, "保存失败");
        }
    }

    /**
     * Destroying the old cache before re-enabling it makes each call capture the container's
     * current content rather than an earlier cache; the result is a bitmap built from that cache.
     */
    private Bitmap captureScreenshot() {
        View contatinerView = screenshotView;
        contatinerView.destroyDrawingCache();
        contatinerView.setDrawingCacheEnabled(true);
        // 获取截图
        return Bitmap.createBitmap(contatinerView.getDrawingCache());
    }

    /**
     * Sharing needs WeChat: when it is installed a fresh capture is sent through the WeChat
     * helper, otherwise a toast is shown and nothing is captured.
     */
    public void onShare() {
        boolean weChatInstalled = WeChatUtils.isWeChatInstalled(this);
        LogUtils.i("打印信息", "是否被点击,标志位:" + weChatInstalled);
        if (weChatInstalled) {
            WeChatUtils.getInstance().shareImage(captureScreenshot());
        } else {
            CommonToast.show(this, "您还未安装微信");
        }

    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.mine_invite_resident);
    }

    /**
     * The lifecycle overrides report to the monitoring agent before calling super, except
     * onCreate, which starts tracing after super.
     */
    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(bundle);
    }

}
