/*
 * Uploads local images through the shared OssManager and rebuilds stored paths as URLs on its CDN
 * host. A single upload passes straight through. uploadImages starts one upload per image and
 * joins them with combineLatestDelayError, whose combiner keeps only String values.
 */
package com.aldemex.activity.common.utils.component;

import android.net.Uri;

import com.aldemex.activity.common.oss.OssManager;
import com.aldemex.libvanke.data.RxSchedule;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片辅助类
 */

public class ImageUploadUtil {

    /**
     * Only the path of the input is kept; its scheme, host and query are dropped, while the base's
     * scheme, host and any query remain.
     */
    public static String buildUrl(String path) {
        Uri uri = Uri.parse(getBaseUrl())
                .buildUpon()
                // the upload hands back the full URL (OssManager.uploadImage); its path is kept on the CDN host
                .path(Uri.parse(path).getPath())
                .build();
        return uri.toString();
    }

    public static List<String> buildUrls(List<String> paths) {
        List<String> urls = new ArrayList<>();
        for (String path : paths) {
            urls.add(buildUrl(path));
        }
        return urls;
    }

    public static String getBaseUrl() {
        return OssManager.getInstance().getCdnHost();
    }

    public static Observable<String> uploadFeedbackImage(String image) {
        return uploadImage(image, ImageUploadEnum.FEEDBACK);
    }

    public static Observable<String> uploadImage(String image, ImageUploadEnum type) {
        return OssManager.getInstance().uploadImage(image, type);
    }

    public static Observable<List<String>> uploadFeedbackImages(List<String> images) {
        return uploadImages(images, ImageUploadEnum.FEEDBACK);
    }

    public static Observable<List<String>> uploadImages(List<String> images, ImageUploadEnum type) {
        // An empty combineLatest would complete without emitting, so a null or empty input returns
        // one empty list instead.
        if (images == null || images.isEmpty()) {
            return RxSchedule.just(new ArrayList<String>());
        }

        List<Observable<String>> list = new ArrayList<>();
        for (String image : images) {
            list.add(OssManager.getInstance().uploadImage(image, type));
        }
        // A combined list is emitted only once every upload has emitted, in the order of images.
        // An error from one upload is held back until the others finish.
        return Observable.combineLatestDelayError(list, ImageUploadUtil::collectStrings);
    }

    /**
     * Non-String items are skipped, so the list can be shorter than the input.
     */
    public static List collectStrings(Object[] objects) throws Exception {
        List<String> urls = new ArrayList<>();
        for (Object object : objects) {
            if (object instanceof String) {
                urls.add((String) object);
            }
        }
        return urls;
    }
}
