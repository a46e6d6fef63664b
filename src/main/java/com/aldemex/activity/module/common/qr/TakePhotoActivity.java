/*
 * Takes a single photo with the legacy Camera API, crops it to the frame drawn by a ScannerView
 * overlay, saves it as a JPEG and returns the file's Uri to the caller. Once permissions are
 * granted, initCamera opens and configures the rear camera. surfaceCreated then starts the preview
 * and makes the buttons clickable. A tap on the take button calls takePicture, and the JPEG
 * callback rotates, scales and crops the image before storePhoto writes it and finishes. The
 * camera is released in onPause, surfaceDestroyed and onDestroy, and reopened in onResume while
 * myCamera is null.
 */
package com.aldemex.activity.module.common.qr;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.CameraUtil;
import com.aldemex.activity.common.widget.commonview.ScannerView;
import com.aldemex.libvanke.constant.ConstantValue;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.util.DisplayUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 自定义拍照界面
 */

@Keep
public class TakePhotoActivity extends FragmentActivity implements SurfaceHolder.Callback, View.OnClickListener {
    private SurfaceView mySurfaceView = null;
    private SurfaceHolder mySurfaceHolder = null;
    private ScannerView topView = null;
    private Camera myCamera = null;//声明相机
    private TextView takeTxt;
    private TextView cancelTxt;
    /**
     * Holds the cropped bitmap between the JPEG callback and storePhoto; uri is the file Uri that
     * is returned as the result data.
     */
    private Bitmap bm;
    private Uri uri;
    private Camera.Parameters myParameters;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        setContentView(R.layout.my_camera_activity);//设置界面

        mySurfaceView = findViewById(R.id.sv_camera);
        mySurfaceView.setZOrderOnTop(false);
        mySurfaceHolder = mySurfaceView.getHolder();
        mySurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        mySurfaceHolder.addCallback(this);
        mySurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        topView = findViewById(R.id.top_view);
        takeTxt = findViewById(R.id.txt_take);
        cancelTxt = findViewById(R.id.txt_cancel);

        takeTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);

        // Both buttons stay unclickable until surfaceCreated has a running preview, so takePicture
        // is never called without one.
        takeTxt.setClickable(false);
        cancelTxt.setClickable(false);

        //提取传递的参数（扫描类型）
        int mScannerType = getIntent().getIntExtra("scannerType", 0);

        topView.draw(new Canvas());
        // The scanner type from the "scannerType" extra, default 0, sets which frame the overlay
        // draws, and that frame decides the crop.
        topView.setScannerType(mScannerType);


        // The camera opens only when every requested permission is granted. Storage is included
        // because storePhoto writes to external storage.
        AppUtils.checkPermissions(this, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void onResult(boolean granted, String permission) {
                if (granted) {
                    initCamera();
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    Camera.ShutterCallback myShutterCallback = new Camera.ShutterCallback() {
        public void onShutter() {
        }
    };

    Camera.PictureCallback myRawCallback = new Camera.PictureCallback() {//要保存的原始图像数据的回调函数
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };

    /**
     * Runs when the compressed JPEG is ready. This is the only callback that saves anything, and a
     * null buffer leaves the activity open.
     */
    Camera.PictureCallback myjpegCalback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {

            if (data != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Rotation follows the rear camera's id, so the image matches what the preview
                // showed.
                Bitmap bmpRotate = CameraUtil.getInstance().rotateBitmap(getCameraId(), bitmap);
                // Scaling to the screen size puts the bitmap in the same coordinates as the
                // overlay's rectangle, which is measured on screen.
                Bitmap bmp = Bitmap.createScaledBitmap(bmpRotate, DisplayUtil.getScreenWidth(TakePhotoActivity.this), DisplayUtil.getScreenHeight(TakePhotoActivity.this), true);

                // For example, a frame with left 100, top 400, right 980 and bottom 960 yields an
                // 880 by 560 crop starting at (100, 400). The frame must lie inside the scaled
                // bitmap, or createBitmap throws.
                bm = Bitmap.createBitmap(bmp, topView.getRectLeft(), topView.getRectTop(), topView.getRectRight() - topView.getRectLeft(), topView.getRectBottom() - topView.getRectTop());

                storePhoto();
            }
        }
    };

    /**
     * Reports whether the device declares a camera feature at all; getCameraId checks it before
     * querying camera ids.
     */
    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // 摄像头存在
            return true;
        } else {
            // 摄像头不存在
            return false;
        }
    }

    /**
     * Prefers continuous picture focus, then auto focus. A null result tells initCamera to leave
     * the focus mode unchanged, and myParameters must already be loaded.
     */
    private String getCameraFocusable() {
        List<String> FocusModes = myParameters.getSupportedFocusModes();
        if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        } else if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            return Camera.Parameters.FOCUS_MODE_AUTO;
        }
        return null;
    }

    /**
     * Returns -1 when there is no camera feature or no rear camera. If several rear cameras exist,
     * the loop keeps the last index it finds.
     */
    private int getCameraId() {
        if (!checkCameraHardware(TakePhotoActivity.this)) {
            return -1;
        }

        int numberOfCameras = Camera.getNumberOfCameras();
        int cameraId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
            }
        }
        return cameraId;
    }

    /**
     * Returns null, after a toast, when external storage is not mounted. Otherwise it creates the
     * image directory if needed.
     */
    private File getOutputMediaFile() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File mediaStorageDir = new File(ConstantValue.CacheConfig.imageDir);
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            // Names have one-second resolution, for example IMG_20240101_120000.jpg, so two shots
            // in the same second share a file and the later one overwrites it.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File mediaFile = new File(mediaStorageDir.getPath()
                    + File.separator + "IMG_" + timeStamp + ".jpg");
            return mediaFile;
        } else {
            Toast.makeText(this, "没有sd卡", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    //保存照片
    private void storePhoto() {
        // finish is always called at the end. The caller gets RESULT_OK with the Uri only when
        // compress reports success; every other path finishes without setting a result.
        File pictureFile = getOutputMediaFile();

        if (pictureFile != null && bm != null) {
            uri = Uri.fromFile(pictureFile);
            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                boolean saved;
                try {
                    // Written at JPEG quality 100. Closing the buffered stream also closes the
                    // FileOutputStream beneath it.
                    saved = bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                } finally {
                    bos.close();
                }

                if (saved) {
                    Intent intent = new Intent();
                    intent.setData(uri);

                    setResult(RESULT_OK, intent);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        finish();
    }

    /**
     * 获取摄像头
     */
    public Camera getCameraInstance() {
        // Any failure to open the camera is logged and returned as null; initCamera turns that
        // null into a "camera error" toast.
        Camera c = null;
        try {
            if (getCameraId() < 0) {
                return null;
            }
            c = Camera.open(getCameraId()); // attempt to get a Camera instance
        } catch (Exception e) {
            Log.e("getCameraInstance", e.toString());
        }
        return c; // returns null if camera is unavailable
    }

    public void initCamera() {

        // An existing instance is reused, so a second call does not open the camera twice.
        if (myCamera == null) {
            myCamera = getCameraInstance(); //获得相机
        }

        if (myCamera == null) {
            Toast.makeText(this, "相机错误！", Toast.LENGTH_SHORT).show();
            return;
        }

        myParameters = myCamera.getParameters(); //获取相机参数

        myParameters.setPictureFormat(ImageFormat.JPEG);//图片格式
        if (getCameraFocusable() != null) {
            myParameters.setFocusMode(getCameraFocusable());
        }

        //设置预览大小
        Camera.Size preSize = CameraUtil.getInstance().getBestSize(myParameters.getSupportedPreviewSizes());
        // CameraUtil.getBestSize picks the preview and picture sizes separately from the lists
        // each one supports.
        myParameters.setPreviewSize(preSize.width, preSize.height);

        //设置实际保存的图片大小
        Camera.Size pictureSize = CameraUtil.getInstance().getBestSize(myParameters.getSupportedPictureSizes());
        myParameters.setPictureSize(pictureSize.width, pictureSize.height);

        // The preview rotation uses the same rear camera id that getCameraInstance opened.
        CameraUtil.getInstance().setCameraDisplayOrientation(TakePhotoActivity.this, getCameraId(), myCamera);//预览旋转角度
        myParameters.setJpegQuality(100);
        myCamera.setParameters(myParameters);

        // After onResume reopens the camera while the surface still exists, no new surfaceCreated
        // callback arrives, so the preview is started here directly.
        if (mySurfaceHolder.getSurface() != null && mySurfaceHolder.getSurface().isValid()) {
            surfaceCreated(mySurfaceHolder);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Buttons are disabled before the release so a tap cannot reach a released camera. Setting
        // myCamera to null lets onResume reopen it.
        if (myCamera != null) {
            takeTxt.setClickable(false);
            cancelTxt.setClickable(false);
            myCamera.release();//释放资源
            myCamera = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myCamera == null) {
            initCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The surface can appear before the camera is open, for example while permission is
            // pending; in that case initCamera starts the preview later.
            if (myCamera == null) {
                return;
            }
            myCamera.setPreviewDisplay(mySurfaceHolder);//摄像头画面显示在Surface
            myCamera.startPreview();//开始预览

            takeTxt.setClickable(true);
            cancelTxt.setClickable(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    /**
     * Stops the preview and releases the camera when the surface goes away; onResume reopens it
     * because myCamera is now null.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (null != myCamera) {
            myCamera.stopPreview();//停止预览
            myCamera.release();
            myCamera = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.txt_take:
                // Both buttons are disabled while the capture runs, so a second tap cannot start
                // another takePicture before the callback finishes.
                takeTxt.setEnabled(false);
                cancelTxt.setEnabled(false);
                if (myCamera != null) {
                    myCamera.takePicture(myShutterCallback, myRawCallback, myjpegCalback);
                }
                break;
            // Cancel finishes without setting a result, so the caller gets RESULT_CANCELED.
            case R.id.txt_cancel:
                finish();
                break;
        }
    }

    /**
     * Frees the camera if no earlier release has already done so.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myCamera != null) {
            myCamera.release();
            myCamera = null;
        }
    }
}
