/*
 * Displays an invitation created by MineInviteResidentAct, whose
 * PostMineInviteResidentResponse.Result arrives as the serializable extra "InviteCodeResource".
 * init fills in the house name, the formatted expiry time and the invitee identity, and initData
 * draws a QR code of the invite code into ivQrCode after a short delay. The save and share buttons
 * both take a snapshot of the llScreenshot view. Save writes the snapshot to the album through
 * ImageUtils, and share sends it through WeChatUtils only when WeChat is installed.
 */
package com.aldemex.activity.act.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.response.PostMineInviteResidentResponse;
import com.aldemex.activity.utils.ImageUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.TimeUtils;
import com.aldemex.activity.utils.WeChatUtils;

import java.io.IOException;

/**
 * 邀请住户成功后的页面。
 */
public class MineInviteCodeAct extends BaseActivity implements View.OnClickListener {

    private ImageView ivQrCode;
    private TextView tvInviteCodeHouseName;
    private TextView tvExpire;
    private TextView tvInviteeIdentity;
    private TextView tvSavePicToAlbum;
    private TextView tvSharePic;
    private View llScreenshot;
    /**
     * Read from the intent in init and then used directly, so the screen needs the
     * "InviteCodeResource" extra to be present.
     */
    private PostMineInviteResidentResponse.Result result;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_invite_code);
        init();
    }

    private void init() {
        setTitle(getString(R.string.mine_invite_resident));
        setRightBtnColor(R.color.transparent);
        result = (PostMineInviteResidentResponse.Result) getIntent().getSerializableExtra("InviteCodeResource");
        llScreenshot = findViewById(R.id.llScreenshot);
        ivQrCode = ((ImageView) findViewById(R.id.ivQrCode));

        tvInviteCodeHouseName = ((TextView) findViewById(R.id.tvInviteCodeHouseName));
        tvExpire = ((TextView) findViewById(R.id.tvExpire));
        tvInviteeIdentity = ((TextView) findViewById(R.id.tvInviteeIdentity));
        tvSavePicToAlbum = ((TextView) findViewById(R.id.tvSavePicToAlbum));
        tvSharePic = ((TextView) findViewById(R.id.tvSharePic));

        initData();
        tvInviteCodeHouseName.setText(result.getHouse_name());
        String expire = TimeUtils.formatTime(result.getExpire());
        tvExpire.setText(expire);
        // A null or empty identity is shown as "未知".
        String identity = TextUtils.isEmpty(result.getIdentity()) ? "未知" : result.getIdentity();
        tvInviteeIdentity.setText(identity);
        tvSavePicToAlbum.setOnClickListener(this);
        tvSharePic.setOnClickListener(this);
    }

    private void initData() {
        code = result.getCode();
        // An empty invite code shows a toast and draws no QR image.
        if (!code.equals("")) {
            Handler mHandler = new Handler();
            // A view reports a width of 0 until layout has run; the 500 ms delay lets ivQrCode be
            // measured first, so the QR bitmap is generated at the view's actual width.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bitmap qrBitmap = createQrCode(code, ivQrCode.getWidth());
                    ivQrCode.setImageBitmap(qrBitmap);
                }
            }, 500);
        } else {
            ToastUtils.show(this, "二维编码为空");
        }
    }


    /**
     * 获取屏幕截图
     */
    private Bitmap getScreenShot() {
        // The old drawing cache is destroyed before caching is enabled, so getDrawingCache renders
        // the view's current contents rather than an earlier snapshot.
        llScreenshot.destroyDrawingCache();
        llScreenshot.setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(llScreenshot.getDrawingCache());
    }

    /**
     * 生成二维码的方法
     *
     * @param content 二维码的内容
     * @param codeHeight 二维码的大小
     * @return 二维码位图
     */
    public Bitmap createQrCode(String content, int codeHeight) {
        BitMatrix qrCodeMatrix = null;
        // The same value is used for both width and height, so the QR matrix is square.
        int qrCodeWidth = codeHeight;
        try {
            qrCodeMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, qrCodeWidth, qrCodeWidth);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int width = qrCodeMatrix.getWidth();
        int height = qrCodeMatrix.getHeight();
        int []qrCodePixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (qrCodeMatrix.get(x, y)) {
                    // Each set module becomes opaque black, and unset entries keep the array
                    // default 0, which is fully transparent. For example, codeHeight 300 gives a
                    // 300x300 matrix, 90000 pixels, with module (x, y) stored at index y*300+x.
                    qrCodePixels[y * width + x] = 0xff000000;
                }
            }
        }

        Bitmap qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        qrCodeBitmap.setPixels(qrCodePixels, 0, width, 0, 0, width, height);
        return qrCodeBitmap;
    }

    @Override
    public void onRightBtnClick(View v) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSavePicToAlbum:
                // The view argument is not used by onSave; what is saved is the snapshot of
                // llScreenshot.
                onSave(ivQrCode);
                break;
            case R.id.tvSharePic:
                onShare();
                break;
        }
    }

    public void onSave(View view) {
        try {
            // An IOException from saving is logged and reported with a toast instead of the
            // success message.
            ImageUtils.saveToAlbum(getScreenShot(), this);
            ToastUtils.show(this, getString(R.string.warn_save_suc));
        } catch (IOException e) {
            Log.e(TAG, "保存图片失败");
            ToastUtils.show(this, "保存图片失败");
        }
    }

    public void onShare() {
        boolean wxInstalled = WeChatUtils.isWeChatInstalled(this);
        LogUtils.debug("打印信息", "是否被点击,标志位:" +wxInstalled);

        // Without WeChat installed, only a toast is shown and no snapshot is taken.
        if (wxInstalled) {
            WeChatUtils.getInstance().shareImage(getScreenShot());
        } else {
            ToastUtils.show(this, "您还未安装微信");
        }
    }
}
