/*
 * Lets an Activity pick one image at a time from the camera or the album, optionally crops it, and
 * collects the results for upload. select or selectCustomCamera shows a bottom sheet. Each choice
 * checks permissions and then starts an activity with one of the four request codes, so the host
 * Activity must forward its onActivityResult here. onActivityResult sends each accepted image to
 * nextAction, which either starts a crop or resolves the image to a file. mCurrentUri carries the
 * image from launch to result, and mCurrentCropUri carries the crop target until the crop returns.
 * Each accepted image is appended to selectedPhotoList and reported to the select callback, and
 * uploadPhotoList later uploads the whole list.
 */
package com.aldemex.activity.common.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.component.ImageUploadUtil;
import com.aldemex.activity.common.widget.view.crop.CropActivity;
import com.aldemex.activity.utils.FileStorage;
import com.aldemex.activity.module.common.qr.TakePhotoActivity;
import com.aldemex.baseui.helper.VkBottomSheetHelper;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.constant.ConstantValue;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Keep
public class PhotoSelectUtil {
    /**
     * Request codes that onActivityResult dispatches on. They must not clash with other codes the
     * host Activity uses, because results are routed only by code.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    public static final int REQUEST_CAPTURE = 2;
    public static final int REQUEST_PICTURE_CUT = 3;
    public static final int REQUEST_CAPTURE_CUSTOM = 4;
    private Activity mActivity;
    /**
     * Read by nextAction: when true the image goes through a crop activity before it is reported,
     * and when false it is reported directly.
     */
    private boolean mNeedCrop;
    /**
     * When true, the camera choice uses requestCameraShowImmediately or the custom camera activity
     * instead of requestCamera. It is only set by the five-argument constructor and stays false
     * otherwise.
     */
    private boolean mNeedShowImmediately;
    /**
     * Chooses the in-app CropActivity over the system crop intent. It is false until useOwn(true)
     * is called.
     */
    private boolean isOwn;
    /**
     * Holds the image being processed. The camera paths set it before launching, because a
     * REQUEST_CAPTURE result carries no data. The album and custom camera paths set it from the
     * returned Intent.
     */
    private Uri mCurrentUri;
    /**
     * Crop output target, set by nextAction just before the crop starts and read when
     * REQUEST_PICTURE_CUT returns. A second crop started before the first returns would replace
     * it.
     */
    private Uri mCurrentCropUri;
    private VsCallback<Uri> mSelectCallback;
    /**
     * Accumulates every reported image across selections. It is emptied only when select or
     * selectCustomCamera is called with clearBefore true.
     */
    private ArrayList<Uri> selectedPhotoList = new ArrayList<>();
    /**
     * Only used by uploadPhotoList, where it is handed to the RxSubscriber.
     */
    private IInteractorView mInteractorView;

    /**
     * mNeedShowImmediately is left false, so the camera choice always goes through requestCamera.
     */
    public PhotoSelectUtil(Activity activity, IInteractorView view,
                           boolean needCrop, @NonNull VsCallback<Uri> selectCallback) {
        mActivity = activity;
        mInteractorView = view;
        mNeedCrop = needCrop;
        mSelectCallback = selectCallback;
    }

    public PhotoSelectUtil(Activity activity, IInteractorView view,
                           boolean needCrop, boolean needShowImmediately,
                           @NonNull VsCallback<Uri> selectCallback) {
        mActivity = activity;
        mInteractorView = view;
        mNeedCrop = needCrop;
        mNeedShowImmediately = needShowImmediately;
        mSelectCallback = selectCallback;
    }

    /**
     * resultCode is checked for the two camera cases and the crop. A cancelled album pick reaches
     * the null-data toast, and a cancelled crop reports nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                //相册//
                handleImageOnKitKat(data);
                break;
            case REQUEST_CAPTURE:
                //拍照//
                if (resultCode == Activity.RESULT_OK) {
                    nextAction();
                }
                break;
            case REQUEST_PICTURE_CUT:
                // 裁剪后设置图片//
                if (resultCode == Activity.RESULT_OK) {
                    // The crop output URI is added and reported, not the original image, so a
                    // cropped selection never exposes mCurrentUri.
                    selectedPhotoList.add(mCurrentCropUri);
                    mSelectCallback.onSuccess(mCurrentCropUri);
                }
                break;
            case REQUEST_CAPTURE_CUSTOM:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The custom camera returns the image URI in the result data. If data is
                        // null, the NullPointerException is caught and logged, and nothing is
                        // reported.
                        mCurrentUri = data.getData();
                        nextAction();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns this for chaining. It only affects crops started after the call, because nextAction
     * reads isOwn when it launches the crop.
     */
    public PhotoSelectUtil useOwn(boolean bool) {
        isOwn = bool;
        return this;
    }

    /**
     * Returns the field itself, so changes made by the caller also change what uploadPhotoList
     * sends.
     */
    public ArrayList<Uri> getSelectedPhotoList() {
        return selectedPhotoList;
    }

    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        //4.4及以上系统使用这个方法处理图片//
        if (data == null || data.getData() == null) {
            Toast.makeText(mActivity, "你放弃了操作", Toast.LENGTH_SHORT).show();
            return;
        }
        mCurrentUri = data.getData();
        nextAction();
    }

    private void handleImageBeforeKitKat(Intent data) {
        mCurrentUri = data.getData();
        nextAction();
    }

    /**
     * Shared end of the album, camera and custom camera paths. A null mCurrentUri stops here with
     * a toast. Otherwise the crop path defers the result to REQUEST_PICTURE_CUT, and the non-crop
     * path reports at once.
     */
    private void nextAction() {
        if (mCurrentUri == null) {
            ToastUtils.getInstance().showToast("未捕捉到图片");
            return;
        }

        if (mNeedCrop) {
            // The millisecond timestamp gives each crop its own output name, so an earlier crop
            // file is not overwritten. On Android R and above the target is a MediaStore URI
            // rather than a file URI.
            Uri cropUri = getContentUriByFile(
                    new FileStorage(ConstantValue.CacheConfig.imageDir).getFile(System.currentTimeMillis() + "_temp.jpg"));
            mCurrentCropUri = cropUri;
            try {
                if (!isOwn) {
                    cropPhoto(mCurrentUri, cropUri);
                } else {
                    crop(mCurrentUri, cropUri);//裁剪图片//
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.getInstance().showToast("图片裁剪失败");
            }
        } else {
            // If the URI cannot be resolved to a File, a toast is shown and neither the list nor
            // the callback is touched.
            File copyFile = FileUtils.getFileFromUri(mActivity.getApplicationContext(), mCurrentUri);
            if (copyFile == null) {
                ToastUtils.getInstance().showToast("未捕捉到图片");
                return;
            }
            // Uri.parse on a bare path gives a URI with no scheme. This is what callers and
            // selectedPhotoList receive on the non-crop path.
            mCurrentUri = Uri.parse(copyFile.getPath());
            selectedPhotoList.add(mCurrentUri);
            mSelectCallback.onSuccess(mCurrentUri);
        }

    }

    /**
     * Launches the platform crop action at a fixed 1:1 aspect, scaled to 400 by 400. Because
     * return-data is false, the crop is written to outputUri instead of being returned as a
     * bitmap.
     */
    private void cropPhoto(Uri inputUri, Uri outputUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From Android N the input is usually a content URI, so the crop app needs a read grant to
        // open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件//
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("scale", true);
        //将剪切的图片保存到目标Uri中//
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        mActivity.startActivityForResult(intent, REQUEST_PICTURE_CUT);
    }

    /**
     * Launches the in-app crop screen with the input as its data and the target in EXTRA_OUTPUT.
     * It uses the same REQUEST_PICTURE_CUT code, so onActivityResult handles both crop routes
     * alike.
     */
    private void crop(Uri inputUri, Uri outputUri) {
        Intent intent = new Intent(mActivity, CropActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件//
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(inputUri, "image/*");
        //将剪切的图片保存到目标Uri中//
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        mActivity.startActivityForResult(intent, REQUEST_PICTURE_CUT);
    }

    /**
     * Same sheet as select, but position 0 opens the custom camera with scannerType. The sheet is
     * dismissed after any tap, including positions other than 0 and 1.
     */
    public void selectCustomCamera(boolean clearBefore, int scannerType) {
        if (clearBefore) {
            selectedPhotoList.clear();
        }

        VkBottomSheetHelper.showTwoItemSheet(mActivity, "拍照", 0, "选取照片", 0, new VkBottomSheetHelper.BottomSheetItemClick() {
            @Override
            public void onItemClick(DialogFragment fragment, View v, int position, String text) {
                switch (position) {
                    case 0:
                        customCamera(scannerType);//Camera//
                        break;
                    case 1:
                        selectFromAlbum();//album//
                        break;
                    default:
                        break;
                }
                fragment.dismiss();
            }
        });
    }

    /**
     * Position 0 is the camera and position 1 is the album. Passing clearBefore true drops earlier
     * selections before the sheet appears.
     */
    public void select(boolean clearBefore) {
        if (clearBefore) {
            selectedPhotoList.clear();
        }

        VkBottomSheetHelper.showTwoItemSheet(mActivity, "拍照", 0, "选取照片", 0, new VkBottomSheetHelper.BottomSheetItemClick() {
            @Override
            public void onItemClick(DialogFragment fragment, View v, int position, String text) {
                switch (position) {
                    case 0:
                        openCamera();//Camera//
                        break;
                    case 1:
                        selectFromAlbum();//album//
                        break;
                    default:
                        break;
                }
                fragment.dismiss();
            }
        });
    }

    private void openCamera() {
        // Asks only for CAMERA. The capture route then depends on mNeedShowImmediately.
        AppUtils.checkPermissions(mActivity, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void onResult(boolean isGranted, String permission) {
                if (isGranted) {
                    if (mNeedShowImmediately) {
                        requestCameraShowImmediately();
                    } else {
                        requestCamera();
                    }
                } else {
                    ToastUtils.getInstance().showToastRes(R.string.permission_tips_camera);
                }
            }
        }, Manifest.permission.CAMERA);
    }

    private void customCamera(int scannerType) {
        AppUtils.checkPermissions(mActivity, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void onResult(boolean isGranted, String permission) {
                if (isGranted) {
                    // The custom camera is used only when mNeedShowImmediately is true. Otherwise
                    // this falls back to requestCamera, and scannerType is ignored.
                    if (mNeedShowImmediately) {
                        requestCustomCameraShowImmediately(scannerType);
                    } else {
                        requestCamera();
                    }
                } else {
                    ToastUtils.getInstance().showToastRes(R.string.permission_tips_camera_and_access_content);
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void selectFromAlbum() {
        AppUtils.checkPermissions(mActivity, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void onResult(boolean isGranted, String permission) {
                if (isGranted) {
                    // ACTION_PICK over external images. The chosen URI comes back under
                    // REQUEST_PICK_IMAGE and goes to handleImageOnKitKat.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    mActivity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
                } else {
                    ToastUtils.getInstance().showToastRes(R.string.permission_tips_access_content);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void requestCamera() {
        // The name temp.jpg is fixed, so each capture through this path writes to the same file.
        File file = new FileStorage(ConstantValue.CacheConfig.imageDir).getFile("temp.jpg");

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(mActivity, ActUtil.getFileProviderAuthority(mActivity), file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        mCurrentUri = fileUri;

        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件//
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        mActivity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Writes each capture to a new timestamped file in the shared Pictures directory. If that
     * directory is missing and cannot be created, a warning toast is shown and the camera does not
     * start.
     */
    private void requestCameraShowImmediately() {
        // 首先检查目录存在状况//
        File temPhotoFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!temPhotoFile.exists()) {
            if (!temPhotoFile.mkdirs()) {
                ToastUtils.getInstance().showToastRes(R.string.warn_take_photo_error);
                return;
            }
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        // 新建一个文件，用来存放拍照后的图片//
        File outputFile = new File(temPhotoFile, fileName);

        mCurrentUri = Uri.fromFile(outputFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Every activity that can handle the capture intent is found first, so that each one can
        // be granted access to the output URI below.
        List<ResolveInfo> resInfoList = mActivity.getPackageManager()
                .queryIntentActivities(capture, PackageManager.MATCH_DEFAULT_ONLY);
        // 获取文件Uri
        String authority = ActUtil.getFileProviderAuthority(LibApplication.getInstance());
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(mActivity, authority, outputFile);
        } catch (Exception e) {
            e.printStackTrace();
            // A FileProvider failure is rethrown unchecked with the authority in its message, so a
            // misconfigured provider makes the app crash here rather than fail silently.
            throw new RuntimeException("Please checked FileProvider config: authority=" + authority);
        }
        mCurrentUri = uri;
        // Explicit read and write grants let whichever camera app the user picks write the photo
        // into this app's FileProvider URI.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            mActivity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mActivity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        mActivity.startActivityForResult(capture, REQUEST_CAPTURE);
    }

    private void requestCustomCameraShowImmediately(int scannerType) {
        // The in-app camera receives scannerType as an extra and is expected to return the image
        // URI as its result data.
        Intent intent = new Intent(mActivity, TakePhotoActivity.class);
        intent.putExtra("scannerType", scannerType);
        mActivity.startActivityForResult(intent, REQUEST_CAPTURE_CUSTOM);
    }

    public void uploadPhotoList(@NonNull VsCallback<List<String>> callback) {
        uploadPhotoList(mActivity, mInteractorView, selectedPhotoList, callback);
    }

    /**
     * An empty or null list fails at once with photo_no_select. Otherwise each URI is converted to
     * a path in list order and uploaded as one Observable. Any upload error is replaced by a
     * generic photo_upload_fail message, so the original Throwable is not passed on.
     */
    private static void uploadPhotoList(Context context, IInteractorView interactorView, ArrayList<Uri> selectedPhotoList, @NonNull VsCallback<List<String>> callback) {
        if (selectedPhotoList == null || selectedPhotoList.isEmpty()) {
            callback.onFail(new Exception(context.getString(R.string.photo_no_select)));
            return;
        }

        List<String> pathList = new ArrayList<>();
        for (Uri uri : selectedPhotoList) {
            String path = FileUtils.getPathFromUri(context, uri);
            pathList.add(path);
        }

        // 上传图片//
        Observable obs = ImageUploadUtil.uploadFeedbackImages(pathList);
        App.getInstance().getRxManager().subscribe(obs, new RxSubscriber<List<String>>(interactorView) {
            @Override
            public void onSuccess(List<String> urlList) {
                callback.onSuccess(urlList);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable e) {
                callback.onFail(new Exception(context.getString(R.string.photo_upload_fail)));
            }
        });
    }

    /**
     * On Android R and above, inserts a MediaStore image row that points at the file and returns
     * its content URI; insert can return null. Below R it returns a plain file URI.
     */
    private Uri getContentUriByFile(File theFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, theFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, theFile.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            return mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            return Uri.fromFile(theFile);
        }
    }

    private static String getQiniuPhotoKey(int index) {
        return String.valueOf(index);
    }
}
