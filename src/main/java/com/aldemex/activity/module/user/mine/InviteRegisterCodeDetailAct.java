/*
 * Shows a house invitation: it reads an InviteQrResponse.Result from the intent extra
 * "InviteRegisterCodeResource", fills in the inviter, project and house texts, and draws the
 * invitation code as a QR image with a logo in mivQrCode. The QR bitmap is built half a second
 * after setup, once the image view has a size. Both buttons act on a snapshot of the llScreenshot
 * area. Saving first asks for the storage write permission and then writes the snapshot, while
 * sharing sends it to a WeChat chat when WeChat is installed. If the extra is missing, only a
 * toast is shown and no views or listeners are bound.
 */
package com.aldemex.activity.module.user.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.BitmapUtils;
import com.aldemex.activity.common.utils.QRCodeUtil;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.model.oldResponse.InviteQrResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.util.ToastUtils;

//邀请入住二维码详情界面
@Keep
public class InviteRegisterCodeDetailAct extends BaseToolbarActivity implements View.OnClickListener {

    private TextView tvTip;

    private TextView tvProjectName;

    private TextView tvHouseName;

    private ImageView mivQrCode;

    private View mllScreenshot;

    private Button btnSavePicToAlbum;

    private Button btnSharePic;

    private LinearLayout llSaveAndShare;

    /**
     * Invitation data taken from the intent; when it is null, initView stops early and every view
     * field stays unset.
     */
    private InviteQrResponse.Result inviteResidentResponse;

    /**
     * The invitation's code, which is the text encoded in the QR image.
     */
    private String contentString;

    /**
     * Set only when the delayed task in produceQRCode runs, so it is null during the first half
     * second and whenever the code is empty.
     */
    Bitmap qrCodeBitmap;


    @Override
    public CharSequence getTopTitle() {
        return "";
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.act_mine_invite_regist_detail;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
    }

    private void checkWritePermission() {
        AppUtils.checkPermission(this, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void onResult(boolean success, String applyPermissions) {
                // Only a granted permission leads to the save; a refusal closes this screen
                // instead.
                if (success) {
                    onSave(mivQrCode);
                } else {
                    finish();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Bitmap getScreenShotBmp() {
        // Dropping the old cache first makes getDrawingCache redraw the area, so the snapshot
        // shows the current QR image and texts rather than an earlier frame.
        mllScreenshot.destroyDrawingCache();
        mllScreenshot.setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(mllScreenshot.getDrawingCache());
    }

    private void initView() {
        //接收传入的邀请信息
        inviteResidentResponse = (InviteQrResponse.Result) getIntent().getSerializableExtra("InviteRegisterCodeResource");
        // Without invitation data nothing else can be shown, so the method returns before looking
        // up any views.
        if (inviteResidentResponse == null) {
            ToastUtils.getInstance().showToast("邀请信息为空");
            return;
        }
        // The action bar may be absent, so the close icon and background are set only when it
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.topbar_close_black);
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_bg_color));
        }
        tvTip = findViewById(R.id.tvTip);
        tvProjectName = findViewById(R.id.tvProjectName);
        tvHouseName = findViewById(R.id.tvHouseName);
        mllScreenshot = findViewById(R.id.llScreenshot);
        mivQrCode = findViewById(R.id.ivQrCode);
        llSaveAndShare = findViewById(R.id.llSaveAndShare);
        btnSavePicToAlbum = findViewById(R.id.btnSavePicToAlbum);
        btnSharePic = findViewById(R.id.btnSharePic);

        // Started before the texts are filled, but the bitmap itself is drawn later by the posted
        // task.
        produceQRCode();

        // The role label in brackets comes from the current app identity, not from the invitation
        // data.
        int identityRole = ZZEContext.getInstance().getIdentity();
        String identityStr = Identity.getIdentityLabel(this,identityRole);

        StringBuilder stringBuilder = new StringBuilder();
        // For a nickname "A" and label "业主", the tip reads "A（业主）邀请你加入ta的房屋".
        stringBuilder.append(inviteResidentResponse.getNickname()).append("（")
                .append(identityStr).append("）").append("邀请你加入ta的房屋");
        tvTip.setText(stringBuilder.toString());
        tvProjectName.setText(inviteResidentResponse.getProject_name());
        tvHouseName.setText(inviteResidentResponse.getHouse_name());
        //设置监听事件
        btnSavePicToAlbum.setOnClickListener(this);
        btnSharePic.setOnClickListener(this);
    }


    private void produceQRCode() {

        contentString = inviteResidentResponse.getCode();//获取二维码内容
        // An empty code shows a toast and leaves the image view blank.
        if (!contentString.equals("")) {
            // The delay gives layout time to run; before the first layout getWidth() returns 0,
            // and that width is used as the QR size.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //根据字符串生成二维码图片并显示在界面上
                    qrCodeBitmap = QRCodeUtil.createQRCodeWithLogo(contentString, mivQrCode.getWidth(), BitmapFactory.decodeResource(getResources(), R.mipmap.fenvotra_logo_4invite));
                    mivQrCode.setImageBitmap(qrCodeBitmap);
                }
            }, 500);
        } else {
            ToastUtils.getInstance().showToast("二维码为空");
        }

    }

    /**
     * Encodes str as a square QR matrix with the given side length and paints each set module
     * opaque black; unset pixels keep the array's default 0, which in ARGB_8888 is fully
     * transparent.
     */
    public Bitmap createQrCode(String str, int widthAndHeight) {
        BitMatrix matrix = null;
        try {
            //设置二维码宽高
            matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        //二维码图片像素数组
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                //生成黑色二维码线条
                if (matrix.get(x, y)) {
                    // Row-major index: with width 300, module (x=2, y=1) goes to pixels[302].
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //把二维码图片像素数组赋值给bitmap
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        // Saving goes through the permission check first, while sharing builds the snapshot at
        // once.
        switch (v.getId()) {
            case R.id.btnSavePicToAlbum:
                checkWritePermission();
                break;
            case R.id.btnSharePic:
                onShare();
                break;
        }
    }


    /**
     * 保存至本地相册
     */
    public void onSave(View view) {
        // The saved image is the whole llScreenshot area, not only the QR bitmap. The success
        // toast shows only when the save went through.
        try {
            BitmapUtils.saveBitmap(this, getScreenShotBmp());
            ToastUtils.getInstance().showToast(getString(R.string.warn_save_suc));
        } catch (java.io.IOException e) {
            e.printStackTrace();
            ToastUtils.getInstance().showToast("保存图片失败");
        }
    }


    public void onShare() {
        // Sharing needs WeChat; without it, only a toast is shown and no snapshot is taken.
        if (ShareUtils.getInstance().isWeChatInstalled()) {
            // The snapshot is sent with the "WECHAT_CHAT" target, which ShareUtils receives as a
            // plain string.
            ShareUtils.getInstance().shareImage(getScreenShotBmp(), "WECHAT_CHAT");
        } else {
            ToastUtils.getInstance().showToast("您还未安装微信");
        }
    }


}
