/*
 * Runs the scan screen, which decodes a code from the live camera through a ZBarView or from an
 * image picked from the gallery, and sends each decoded text to parse(). onCreate reads the launch
 * extras, logs where the screen was opened from and asks for camera permission. The permission
 * callback starts the camera and the scan-line animation. onStop and onResume stop and restart the
 * camera only after that first start. parse() either returns the text to the caller, when the
 * static simple-scan flag is set, or passes it to QrUtils and closes the screen when QrUtils
 * reports success.
 */
package com.aldemex.activity.module.common.qr;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Scan screen that reads a QR or bar code from the camera or from a picked gallery image, then
 * either hands the text back to the caller or passes it to QrUtils.
 */
@Keep
@Route(path = "/app/QrParseNewAct")
public class QrParseNewAct extends BaseActivity {
    private final static String TAG = "QrParseNewAct";
    /**
     * Request code that simpleScan uses, so the calling fragment gets the decoded text back under
     * this code.
     */
    public static final int REQUEST_SIMPLE_SCAN = 0X1010;
    public static final int REQUEST_LOAD_IMAGE = 321;//相册选择图片
    View mPhotoButton;
    TextView mTitleTv;
    TextView mLeftTextView;
    View mLeftLinearLayout;
    LinearLayout resultLinearLayout;
    TextView resultTextView;
    ZBarView mZBarView;
    ImageView scanLineImageView;
    TextView mTipsTv;
    /**
     * Set only by the tip's tap handlers, so it follows what the user last chose rather than the
     * real torch state.
     */
    private boolean isFlashlightLighting = false;
    /**
     * Becomes true only once the camera is granted and started, so onStop never stops a camera
     * that was never opened.
     */
    private boolean mCameraStarted = false;
    private boolean mCameraStopped = false;
    /**
     * Static, so simpleScan can set it before the activity exists. onCreate sets it again from the
     * launch intent, so a simple scan closed without a result does not carry over to the next
     * launch.
     */
    private static boolean isSimpleScan = false;

    public static int REQUEST_QR_REG_CAMERA = 10210;

    /**
     * Message 1 calls startSpot() on the scanner view. No code in this class sends it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (mZBarView != null) {
                        mZBarView.startSpot();
                    }
                    break;
            }
        }
    };

    public int getContentViewLayoutID() {
        return R.layout.act_qr_parse_new;
    }

    /**
     * The early return on a bound mTitleTv makes repeat calls cheap and leaves the existing view
     * references in place.
     */
    private void bindViews() {
        if (mTitleTv != null) {
            return;
        }
        mTitleTv = findViewById(R.id.tv_title);
        mLeftTextView = findViewById(R.id.leftTextView);
        mZBarView = findViewById(R.id.zbarview);
        resultLinearLayout = findViewById(R.id.resultLinearLayout);
        resultTextView = findViewById(R.id.resultTextView);
        scanLineImageView = findViewById(R.id.scan_line_img);
        mTipsTv = findViewById(R.id.tips_tv);

        mLeftLinearLayout = findViewById(R.id.leftLinearLayout);
        mPhotoButton = findViewById(R.id.photoButton);
    }

    @Override
    public boolean isStatusBarCustom() {
        return false;
    }

    public void initViewsAndEvents(Bundle savedInstanceState) {
        bindViews();
        mLeftLinearLayout.setOnClickListener(this::onViewClicked);
        mPhotoButton.setOnClickListener(this::onViewClicked);
        resultLinearLayout.setOnClickListener(this::onViewClicked);
        //设置二维码识别的回调
        mZBarView.setDelegate(new QRCodeView.Delegate() {
            // An empty decode shows the "nothing found" overlay instead of calling parse; tapping
            // that overlay hides it again in onViewClicked.
            @Override
            public void onScanQRCodeSuccess(String result) {
                Logger.log("qrcode", "result = " + result);

                if (StrUtil.isEmpty(result)) {
                    resultLinearLayout.setVisibility(View.VISIBLE);
                    resultTextView.setText("没有发现二维码");
                } else {
                    parse(result);
                }
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                Log.e(TAG, "打开相机出错");
            }

            @Override
            public void onCameraAmbientBrightnessChanged(final boolean lightOn) {
                // When lightOn is true the tip offers to turn the flashlight on. Both branches
                // clear the scan box's own tip text, so only mTipsTv gives guidance.
                if (lightOn) {
                    mZBarView.getScanBoxView().setTipText("");
                    mTipsTv.setText("轻触点亮");
                    mTipsTv.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.phone_light_turn_on), null, null);
                    mTipsTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mZBarView.openFlashlight();
                            isFlashlightLighting = true;
                        }
                    });
                } else {
                    mZBarView.getScanBoxView().setTipText("");

                    // With the flashlight already on, the tip offers to turn it off. Otherwise it
                    // falls back to the plain scan prompt with no icon and no tap handler.
                    if (QrParseNewAct.this.isFlashlightLighting) {
                        mTipsTv.setText("轻触关闭");
                        mTipsTv.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.phone_light_turn_off), null, null);
                        mTipsTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mZBarView.closeFlashlight();
                                isFlashlightLighting = false;

                                if (lightOn) {
                                    mTipsTv.setText("轻触点亮");
                                    mTipsTv.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.phone_light_turn_on), null, null);
                                    mTipsTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mZBarView.openFlashlight();
                                            isFlashlightLighting = true;
                                        }
                                    });
                                } else {
                                    mTipsTv.setText("扫描二维码/条码");
                                    mTipsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                    mTipsTv.setOnClickListener(null);
                                }
                            }
                        });
                    } else {
                        mTipsTv.setText("扫描二维码/条码");
                        mTipsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        mTipsTv.setOnClickListener(null);
                    }
                }
            }
        });
    }

    /**
     * A denied camera permission, or a cancelled explanation dialog, closes the screen, because
     * scanning cannot go on without the camera.
     */
    private void checkCameraPermission() {
        AppUtils.checkPermissions(this, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void onResult(boolean granted, String permission) {
                // Order matters here: the camera must be running before spotting starts. Setting
                // mCameraStarted lets onStop and onResume manage the camera from now on.
                if (granted) {
                    mZBarView.startCamera();
                    mZBarView.startSpotAndShowRect();
                    mCameraStarted = true;
                    startNewScanAnim();
                } else {
                    finish();
                }
            }

            @Override
            public void onExplainCancel() {
                super.onExplainCancel();
                finish();
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void onStop() {
        // mCameraStopped records that the camera was stopped here, so that onResume knows to
        // restart it.
        if (mCameraStarted) {
            mZBarView.stopCamera();
            mCameraStopped = true;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZBarView.onDestroy();
        super.onDestroy();
    }

    /**
     * The scanner view handles the key first, and the activity sees the key only when the view
     * does not consume it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mZBarView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the flag is still false, so nothing starts here; the first start
        // comes from the permission callback.
        if (mCameraStopped) {
            mCameraStopped = false;
            mZBarView.startCamera();
            mZBarView.startSpotAndShowRect();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the flag from the intent each time keeps it in step with how this instance was
        // launched.
        isSimpleScan = getIntent().getBooleanExtra("simple_scan", false);
        String type = getIntent().getStringExtra("from_type");
        // A missing from_type counts as "app". "widget" and "app" each log their own event code,
        // and any other value logs nothing.
        if (StrUtil.isEmpty(type)) {
            type = "app";
        }
        if (type.equals("widget")) {
            UmengManager.logEventWithFullCode(this, 3, 1, 0);
        }
        if (type.equals("app")) {
            UmengManager.logEventWithFullCode(this, 3, 2, 0);
        }
        // mTitleTv must already be bound when super.onCreate returns, or this call throws.
        mTitleTv.setText("扫一扫");
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftTextView.setVisibility(View.INVISIBLE);

        checkCameraPermission();
    }


    /**
     * Builds a launch intent carrying from_type, which onCreate uses to choose the analytics
     * event.
     */
    public static Intent getIntent(Context context, String fromType) {
        Intent intent = new Intent(context, QrParseNewAct.class);
        intent.putExtra("from_type", fromType);
        return intent;
    }

    public void onViewClicked(View view) {
        int i = view.getId();
        // The photo button goes through a storage permission check before the gallery opens. The
        // left area closes the screen.
        if (i == R.id.photoButton) {// 打开本地相册选择二维码图片

            selectPhoto();
        } else if (i == R.id.leftLinearLayout) {

            finish();
        } else if (i == R.id.resultLinearLayout) {// 扫描结果为空时点击了屏幕
            //识别结果为空，恢复初始状态
            resultLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only a gallery pick with RESULT_OK and a non-null Uri is handled; a cancelled pick leaves
     * the camera scan running.
     */
    @SuppressWarnings("AccessStaticViaInstance")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOAD_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // 处理从本地相册选择的二维码图片
            Uri selectedImageUri = data.getData();
            // The Uri is resolved to a file path through the MediaStore DATA column, because the
            // scanner view decodes from a path.
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumns, null, null, null);
            if (cursor != null) {
                String picturePath = null;
                try {
                    // An empty cursor or a missing path column leaves picturePath null.
                    if (mZBarView != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
                        if (columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                    }
                } finally {
                    cursor.close();
                }
                // With no path, from an empty cursor or a missing column, nothing is decoded and
                // no message is shown.
                if (picturePath != null) {
                    decodeQrImage(picturePath);
                }
            }
        }
    }


    /**
     * Both read and write storage permissions are requested. If they are refused, the gallery
     * simply does not open.
     */
    private void selectPhoto() {
        AppUtils.checkPermissions(this, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void onResult(boolean granted, String permission) {
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_LOAD_IMAGE);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Passes the path to the scanner view for decoding; it is called only with a non-null path.
     */
    private void decodeQrImage(final String picturePath) {
        mZBarView.decodeQRCode(picturePath);
    }

    /**
     * Gives 200 ms of feedback through AppUtils.vibrate2 and reports the raw text under event "137"
     * before deciding where the result goes.
     */
    private void parse(final String qrResult) {
        AppUtils.vibrate2(this, 200L);
        Map<String, String> data = new HashMap<>();
        data.put("result", qrResult);
        UmengManager.logEventNameWithParams(this, "137", data);
        // In simple-scan mode the text goes back to the caller as extra "result" with RESULT_OK.
        // The flag is cleared before finishing so that later scans are not treated as simple.
        if (isSimpleScan) {
            Intent data1 = new Intent();
            data1.putExtra("result", qrResult);
            setResult(RESULT_OK, data1);
            isSimpleScan = false;
            finish();
            return;
        }

        // Every other result goes to QrUtils. An error shows its title as a toast and keeps the
        // screen open; onSuccess3 closes it.
        QrUtils.handleQrScanResult(QrParseNewAct.this, mRxManager, qrResult, new QrUtils.Callback() {
            @Override
            public void onError(String title) {
                ToastUtils.getInstance().show(title);
            }

            @Override
            public void onSuccess3() {
                finish();
            }
        });
    }

    private void startNewScanAnim() {
        // The scan line moves down 60% of the screen height. For example, a value of 1920 gives 1152
        // px, taking 3 s per pass and repeating forever.
        int distanceValue = (int) ((DisplayUtil.getScreenHeight(this) * 0.60));
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, distanceValue);
        translateAnimation.setDuration(3 * 1000);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        // The animation is attached to the scan-line view and started at once, so the line moves
        // as soon as the camera starts.
        scanLineImageView.setAnimation(translateAnimation);
        translateAnimation.startNow();
    }

    /**
     * 简单的扫描,不做任何跳转,返回接口
     *
     * @param fragment
     */
    public static void simpleScan(Fragment fragment) {
        // The result returns to the fragment's onActivityResult with REQUEST_SIMPLE_SCAN. The
        // static flag is also set here, and onCreate sets it again from the "simple_scan" extra.
        Intent intent = new Intent(fragment.getContext(), QrParseNewAct.class);
        intent.putExtra("simple_scan", true);
        fragment.startActivityForResult(intent, REQUEST_SIMPLE_SCAN);
        isSimpleScan = true;
    }

    /**
     * Carries no extras, so the screen runs in normal mode and from_type falls back to "app".
     */
    public static void startIntent(Activity activity, int code) {
        Intent intent = new Intent(activity, QrParseNewAct.class);
        activity.startActivityForResult(intent, code);
    }
}
