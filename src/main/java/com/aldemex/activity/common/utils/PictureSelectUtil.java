/*
 * Picks a single image through the PictureSelector library, from the camera or the gallery, crops
 * it to a square with UCrop, and returns the resulting sandbox paths. showPhotoSourceDialog routes
 * a bottom-sheet choice to selectFromCamera or selectFromGallery. Each of these checks a
 * permission, opens PictureSelector with ImageFileCropEngine, and passes the collected paths to
 * the VsCallback. uploadImages is the separate second step that uploads such paths. Every member
 * is static and keeps no state between calls. A cancel or a denied permission never calls the
 * callback.
 */
package com.aldemex.activity.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.component.ImageUploadEnum;
import com.aldemex.activity.common.utils.component.ImageUploadUtil;
import com.aldemex.baseui.helper.VkBottomSheetHelper;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选取工具
 */
public class PictureSelectUtil {

    /**
     * 拍照
     *
     * @param activity 调用的Activity
     */
    public static void selectFromCamera(Activity activity, VsCallback callback) {
        captureFromCamera(activity, callback);
    }

    /**
     * 从相册选取图片
     *
     * @param activity 调用的Activity
     */
    public static void selectFromGallery(Activity activity, VsCallback callback) {
        pickFromGallery(activity, callback);
    }

    /**
     * 拍照并裁剪
     */
    public static void captureFromCamera(Activity activity, VsCallback<List<String>> callback) {
        // Only CAMERA is requested. If it is denied, a toast is shown and the callback is never
        // called.
        AppUtils.checkPermissions(activity, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void onResult(boolean isGranted, String permission) {
                if (isGranted) {
                    // Opens the system-style camera for images only. After each capture,
                    // PictureSelector hands the file to ImageFileCropEngine for a square crop.
                    PictureSelector.create(activity)
                            .openCamera(SelectMimeType.ofImage())
                            .setCropEngine(new ImageFileCropEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    LogUtils.i(GsonUtils.toJson(result));
                                    List<String> imageList = new ArrayList<>();
                                    for (LocalMedia item : result) {
                                        // The sandbox path of each result is collected in result
                                        // order.
                                        imageList.add(item.getSandboxPath());
                                    }
                                    callback.onSuccess(imageList);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    ToastUtils.getInstance().showToastRes(R.string.permission_tips_camera);
                }
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * 从相册选择图片并裁剪
     */
    public static void pickFromGallery(Activity activity, VsCallback<List<String>> callback) {
        AppUtils.checkPermissions(activity, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void onResult(boolean isGranted, String permission) {
                if (isGranted) {
                    // Only one image can be selected, and thumbnails are loaded through
                    // GlideEngine. The pick is cropped by the same engine as the camera path.
                    PictureSelector.create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.getInstance())
                            .setMaxSelectNum(1)
                            .setCropEngine(new ImageFileCropEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    LogUtils.i(GsonUtils.toJson(result));
                                    List<String> imageList = new ArrayList<>();
                                    for (LocalMedia item : result) {
                                        imageList.add(item.getSandboxPath());
                                    }
                                    callback.onSuccess(imageList);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                } else {
                    ToastUtils.getInstance().showToastRes(R.string.permission_tips_camera);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * The sheet is dismissed after any tap. Positions other than 0 and 1 only close it.
     */
    public static void showPhotoSourceDialog(Activity activity, VsCallback<List<String>> callback) {
        VkBottomSheetHelper.showTwoItemSheet(activity, "拍照", 0,
                "选取照片", 0, new VkBottomSheetHelper.BottomSheetItemClick() {
                    @Override
                    public void onItemClick(DialogFragment fragment, View v, int position, String text) {
                        switch (position) {
                            case 0:
                                PictureSelectUtil.selectFromCamera(activity, callback);//Camera
                                break;
                            case 1:
                                PictureSelectUtil.selectFromGallery(activity, callback);//相册

                                break;
                            default:
                                break;
                        }
                        fragment.dismiss();
                    }
                });

    }

    /**
     * 上传图片
     */
    public static void uploadImages(IInteractorView interactorView, List<String> files, ImageUploadEnum userEnum, @NonNull VsCallback<List<String>> callback) {
        // A null or empty list fails right away without starting an upload.
        if (files == null || files.isEmpty()) {
            callback.onFail(new Exception("没有选择图片"));
            return;
        }
        // 上传图片
        Observable obs = ImageUploadUtil.uploadImages(files, userEnum);
        // userEnum is passed through to ImageUploadUtil. Any upload error reaches the caller only
        // as the generic failure message, without the original Throwable.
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
                callback.onFail(new Exception("图片上传失败"));
            }
        });
    }

    /**
     * PictureSelector calls onStartCrop for each image that needs cropping. The crop must return
     * to the given fragment under the given requestCode, because the library waits for that result
     * there.
     */
    public static class ImageFileCropEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = new UCrop.Options();
            // 配置UCrop：1:1 裁剪
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.withAspectRatio(1, 1);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Thumbnails are loaded at a fixed 180 by 180 pixels.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    // The full image is decoded as a bitmap bounded by maxWidth and maxHeight and
                    // handed to UCrop's callback. If the load is cleared, the callback gets null
                    // instead.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });

                }
            });
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the crop starts.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }
}
