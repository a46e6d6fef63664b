/*
 * Lets a user choose an image from the gallery, or take one with the camera or a scan screen,
 * optionally crops it to a square, keeps the chosen images in a list, and later uploads that list
 * through QiniuUploader. A show-dialog call starts each flow: permission checks run, then an
 * activity is launched for a result. The host activity must forward its results to
 * onActivityResult, which routes by request code (1 gallery, 2 camera, 3 crop, 4 scan) to
 * handleCapturedUri. The photoUri and cropUri fields carry the image from the launch of an intent
 * to the reading of its result, so one instance must serve both halves of a flow. Each finished
 * image is appended to selectedUris and passed to the callback, and uploadSelected sends the whole
 * list.
 */
package com.aldemex.activity.act;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.data.QiniuUploader;
import com.aldemex.activity.module.common.qr.TakePhotoActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.utils.AppUtils;
import com.aldemex.activity.utils.FileStorage;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.constant.ConstantValue;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PermissionAction;

import org.json.JSONObject;

public class PhotoSelectUtil {
    private Activity activity;
    /**
     * Image chosen or captured by the current flow; for the camera it is set before launch,
     * because the request-code-2 result handler reads this field and not the returned Intent.
     */
    private Uri photoUri;
    /**
     * Destination of the crop output; set in handleCapturedUri just before the crop activity
     * starts, and read when request code 3 returns.
     */
    private Uri cropUri;
    /**
     * When true, every image goes through the crop activity before it is recorded; when false, the
     * URI is resolved to a local file path instead.
     */
    private boolean cropEnabled = true;  // 是否裁剪
    /**
     * Chooses the camera route: true uses the scan screen or the public Pictures folder, false
     * uses the cache file temp.jpg.
     */
    private boolean multiSelect = false; // 是否多选
    private VsCallback<Uri> callback;
    private IInteractorView interactorView;
    /**
     * Images collected so far; it grows with each success and is emptied only when a show-dialog
     * call passes its clear flag, so repeated picks build up for a single upload.
     */
    private ArrayList<Uri> selectedUris = new ArrayList<Uri>();
    // 上传七牛计数器
    private static int pendingUploadCount;
    private static List<String> uploadedUrls;

    /**
     * Leaves multiSelect false, so the camera item always captures into the cache file.
     */
    public PhotoSelectUtil(Activity activity, IInteractorView view, boolean cropEnabled, @NonNull VsCallback<Uri> callback) {
        this.activity = activity;
        this.interactorView = view;
        this.cropEnabled = cropEnabled;
        this.callback = callback;
    }

    public PhotoSelectUtil(Activity activity, IInteractorView view, boolean cropEnabled, boolean multiSelect, @NonNull VsCallback<Uri> callback) {
        this.activity = activity;
        this.interactorView = view;
        this.cropEnabled = cropEnabled;
        this.multiSelect = multiSelect;
        this.callback = callback;
    }


    /**
     * 显示选择图片来源的对话框
     */
    public void showSelectDialog(boolean clearSelected) {
        if (clearSelected) {
            selectedUris.clear();
        }

        // The sheet's album and camera items map to the two flows; any other item id falls through
        // the switch and does nothing.
        new BottomSheet.Builder(activity, R.style.MyBottomSheet_StyleDialog)
                .a(R.menu.avatar)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.album: {
                                pickImageFromGallery();
                                break;
                            }
                            case R.id.camera: {
                                requestCameraPermission();
                                break;
                            }
                        }
                    }
                }).a();

    }

    /**
     * Same sheet as showSelectDialog, but the camera item also carries scannerType, which is
     * forwarded to the scan screen when multiSelect is true.
     */
    public void showSelectDialogWithCode(boolean clearSelect, int scannerType){
        if (clearSelect){
            selectedUris.clear();
        }
        new BottomSheet.Builder(activity,R.style.MyBottomSheet_StyleDialog)
                .a(R.menu.avatar)
                .listener(new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case R.id.album:{
                                pickImageFromGallery();
                                break;
                            }
                            case R.id.camera:{
                                requestCameraForScan(scannerType);
                                break;
                            }
                        }
                    }
                }).a();
    }

    private void requestCameraForScan(int scannerType) {
        // Permissions are asked one after another: CAMERA first and, only if it is granted,
        // READ_EXTERNAL_STORAGE; a denied CAMERA ends the flow with no message, while a denied
        // storage permission shows the toast.
        AppUtils.requestPermission(activity, Manifest.permission.CAMERA, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void applyResult(boolean isAllow, String requestType) {
                if (isAllow) {
                    AppUtils.requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionAction.ApplyPermissionResultListener() {
                        @Override
                        public void applyResult(boolean isAllow, String requestType) {
                            if (isAllow) {
                                if(multiSelect) {
                                    startScanActivity(scannerType);
                                } else {
                                    startCameraCapture();
                                }
                            } else {
                                ToastUtils.getInstance()
                                        .showToast(R.string.permission_tips_camera_and_access_content);
                            }
                        }
                    });
                }
            }
        });
    }

    private void requestCameraPermission() {
        // Same nested CAMERA-then-storage request as requestCameraForScan, but with multiSelect
        // the photo is saved to the public Pictures folder instead of going through the scan
        // screen.
        AppUtils.requestPermission(activity, Manifest.permission.CAMERA, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void applyResult(boolean isAllow, String requestType) {
                if (isAllow) {
                    AppUtils.requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionAction.ApplyPermissionResultListener() {
                        @Override
                        public void applyResult(boolean isAllow, String requestType) {
                            if (isAllow) {
                                if(multiSelect) {
                                    captureToPicturesDir();
                                } else {
                                    startCameraCapture();
                                }
                            } else {
                                ToastUtils.getInstance()
                                        .showToast(R.string.permission_tips_camera_and_access_content);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 启动扫描页面
     */
    private void startScanActivity(int scannerType) {
        // Request code 4 routes the scan screen's result to the branch in onActivityResult that
        // reads the image from the returned Intent's data.
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra("scannerType", scannerType);
        activity.startActivityForResult(intent, 4);
    }

    /**
     * 调用手机拍照功能
     */
    private void startCameraCapture() {
        //用于保存调用相机拍照后所生成的文件
        File file = new FileStorage(ConstantValue.CacheConfig.IMAGE_DIR).getFile("temp.jpg");
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(activity, ActUtil.getFileProviderAuthority(activity), file);
        } else {
            photoUri = Uri.fromFile(file);
        }
        Intent intent = new Intent();
        // The read grant travels with the content URI to the camera app and is added only from API
        // 24, matching the URI choice above.
        if (Build.VERSION.SDK_INT >= 24) {
            //增加读权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置拍摄照片所要保存的位置
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 2: the result handler ignores the returned Intent and relies on the
        // photoUri set above.
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 三方拍照,保存到相册公共目录
     */
    private void captureToPicturesDir() {
        // If the public Pictures folder is missing and cannot be created, a toast is shown and no
        // camera is launched.
        File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!pictureDir.exists()) {
            if (!pictureDir.mkdirs()) {
                ToastUtils.getInstance().showToast(R.string.warn_take_photo_error);
                return;
            }
        }
        // Named by the current time in milliseconds, so captures made in different milliseconds
        // get different files.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(pictureDir, fileName);
        photoUri = Uri.fromFile(file);

        // dispatch intent
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // find all the third party apps to take a picture, set to these apps with permission.
        List<ResolveInfo> appInfo = activity.getPackageManager().queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
        Uri photoURI = null;
        String authority = ActUtil.getFileProviderAuthority(LibApplication.getInstance());
        // turn "file://" to "content://"
        try {
            photoURI = FileProvider.getUriForFile(activity, authority, file);
        } catch (Exception e) {
            e.printStackTrace();
            // getUriForFile throws when the file lies outside the paths configured for that
            // authority; the error is rethrown with the authority in the message, so the flow
            // stops here.
            throw new RuntimeException("Please check FileProvider config: authority="+authority);
        }
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = photoURI;
        }
        // Each activity that can handle the capture intent gets read and write grants on the
        // content URI, so whichever camera app the user picks can write the photo.
        for (ResolveInfo resolveInfo : appInfo) {
            String pkgName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(pkgName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.grantUriPermission(pkgName, photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // notify taking photo. Provide the file uri
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        activity.startActivityForResult(takePhotoIntent, 2);
    }

    private void pickImageFromGallery() {
        // Once READ_EXTERNAL_STORAGE is granted, the system image picker opens with request code
        // 1; on denial only a toast is shown.
        AppUtils.requestPermissions(activity, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void applyResult(boolean isAllow, String requestType) {
                if (isAllow) {
                    // android.intent.action.PICK
                    // Create an intent with action as ACTION_PICK
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    // Sets the type as image/*. This ensures only components of type image are selected
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // Launching the Intent
                    activity.startActivityForResult(intent, 1);
                } else {
                    ToastUtils.getInstance()
                            .showToast(R.string.permission_tips_access_content);
                }

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * 调用相册图片,裁剪后返回
     *
     * @param data     需要被裁剪图片
     * @param saveFile 裁剪后保存的图片
     */
    private void cropImage(Uri data, Uri saveFile) {
        // Uses the camera app's crop action; the result is written to saveFile and not returned in
        // the Intent, because return-data is false.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(data, "image/*");
        //开启裁剪
        intent.putExtra("crop", "true");
        //设置长宽比例
        intent.putExtra("aspectX", 1);
        // Together with aspectX this fixes a 1:1 crop box, and outputX/outputY then scale the
        // result to 400 by 400 pixels.
        intent.putExtra("aspectY", 1);
        //设置裁剪尺寸
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, saveFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // Request code 3 leads back to onActivityResult, where a successful result records
        // cropUri.
        activity.startActivityForResult(intent, 3);
    }


    /**
     * Used below API 19; takes the picked URI from the returned Intent and passes it to
     * handleCapturedUri, which shows a toast if that URI is null.
     */
    private void handlePickedIntent(Intent data) {
        photoUri = data.getData();
        handleCapturedUri();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleKitKatPick(Intent data) {
        // If the Intent or its URI is null, nothing is recorded and a cancel toast is shown.
        if (data != null && data.getData() != null) {
            photoUri = data.getData();
            handleCapturedUri();
        } else {
            Toast.makeText(activity, "你放弃了操作", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must be called from the host activity's own onActivityResult, since every launch here goes
     * through activity.startActivityForResult; unknown request codes reach default and are
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 获取相册图片
            case 1: {
                // The gallery branch does not check resultCode; the outcome depends only on
                // whether a URI came back.
                if (Build.VERSION.SDK_INT >= 19) {
                    handleKitKatPick(data);
                } else {
                    handlePickedIntent(data);
                }
                break;
            }
            // 获取拍照图片
            case 2: {
                // On OK, photoUri still holds the URI that was set when the camera was launched.
                if (resultCode == Activity.RESULT_OK) {
                    handleCapturedUri();
                }
                break;
            }
            case 4: {
                // 扫描结果
                if (resultCode == Activity.RESULT_OK) {
                    // Exceptions while reading the returned Intent are printed and dropped, so the
                    // flow simply ends.
                    try {
                        photoUri = data.getData();
                        handleCapturedUri();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            //获取裁剪图片
            case 3: {
                // A result other than OK is taken to mean the crop was cancelled. On success, the
                // image has already been written to cropUri.
                if (resultCode != Activity.RESULT_OK) {
                    ToastUtils.getInstance().showToast("你放弃了操作");
                    return;
                }
                // The cropped file's URI, not the source image, is what gets recorded and later
                // uploaded.
                selectedUris.add(cropUri);
                callback.onSuccess(cropUri);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Every source passes through here: a null photoUri shows a toast and stops; otherwise the
     * image is either sent to cropping, which finishes later under request code 3, or recorded at
     * once.
     */
    private void handleCapturedUri() {
        if (photoUri == null) {
            ToastUtils.getInstance().showToast("未捕捉到图片");
            return;
        }
        // 执行裁剪
        if (cropEnabled) {
            // Each crop gets a new cache file named by the current milliseconds followed by
            // temp.jpg, so earlier crops already in selectedUris are not overwritten.
            cropUri = Uri.fromFile(new FileStorage(ConstantValue.CacheConfig.IMAGE_DIR).getFile(System.currentTimeMillis() + "temp.jpg"));
            cropImage(photoUri, cropUri);
        } else {
            // Without cropping, the content or file URI is resolved to a local file; a null result
            // means it could not be resolved, and nothing is recorded.
            File targetFile = FileUtils.getFileFromUri(activity.getApplicationContext(), photoUri);
            if (targetFile == null) {
                ToastUtils.getInstance().showToast("未捕捉到图片");
                return;
            }
            // The path is stored as a scheme-less URI, e.g. /dir/a.jpg, whose getPath returns that
            // same path, which is what uploadImages reads.
            photoUri = Uri.parse(targetFile.getPath());
            selectedUris.add(photoUri);
            callback.onSuccess(photoUri);
        }
    }

    public void uploadSelected(@NonNull final VsCallback<List<String>> callback) {
        // Uploads every image collected so far, using this instance's activity and interactor
        // view.
        uploadImages(activity, interactorView, selectedUris, callback);
    }

    /**
     * First obtains an upload token, then starts one upload per URI at once, and reports a single
     * result after the last upload completes.
     */
    private static void uploadImages(Context context, IInteractorView view, final ArrayList<Uri> uris, @NonNull final VsCallback<List<String>> callback) {
        // A one-element array, so the anonymous handlers can decrement a shared count; it starts
        // at the list size and reaches zero on the last completion, whether that upload succeeded
        // or not.
        final int[] remaining = {uris.size()};
        final List<String> uploadedUrls = new ArrayList<>();

        QiniuUploader.getToken(view, new QiniuUploader.OnQiniuTokenCompleteListener() {
            @Override
            public void onComplete() {
                // The empty list is checked only after the token request completes, and fails with
                // the no-selection message.
                if (uris.size() == 0) {
                    callback.onFail(new Exception(context.getString(R.string.photo_no_select)));
                    return;
                }
                for (int i = 0; i < uris.size(); i++) {
                    String imagePath = uris.get(i).getPath();
                    // The upload key is the list index as a string, e.g. 0, 1 and 2 for three
                    // images.
                    final String s = indexToString(i);
                    QiniuUploader.upload(imagePath, s, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            remaining[0]--;
                            // When info.b() returns true the key is kept; otherwise the index is
                            // logged.
                            if (info.b()) {
                                uploadedUrls.add(key);
                            } else {
                                Logger.log("Fail! 图片:" + s);
                            }
                            if (remaining[0] == 0) {
                                // All or nothing: with three images and one failure, the count
                                // ends at 0 with two keys, so 2 != 3, the keys are discarded and
                                // onFail is called; successful keys arrive in completion order,
                                // not index order.
                                if (uploadedUrls.size() != uris.size()) {  // 判断所有图片是否都上传成功
                                    uploadedUrls.clear();
                                    callback.onFail(new Exception(context.getString(R.string.photo_upload_fail)));
                                    return;
                                }
                                callback.onSuccess(uploadedUrls);
                            }
                        }
                    });
                }
            }
        });
    }

    private static String indexToString(int i) {
        return String.valueOf(i);
    }

}
