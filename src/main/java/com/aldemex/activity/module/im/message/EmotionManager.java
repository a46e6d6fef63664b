/*
 * Holds the app's emotion package list as an enum singleton, backed by a JSON copy in VkSPUtils
 * preferences. The constructor reads that copy when the enum is first used. loadEmotionPackageList
 * fetches a fresh list from IMApiService through the app's Rx manager and, on success, hands it to
 * updateEmotionPackageList. That method replaces the list, preloads every package and emotion
 * image through ImageLoaderProxy, and writes the list back. Fetch failures are ignored, so the
 * previous list stays.
 */
package com.aldemex.activity.module.im.message;

import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.IMApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.model.oldResponse.EmotionResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.VkSPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情管理模块
 */
public enum EmotionManager {
    instance;

    private final static String TAG = "EmotionManager";
    /**
     * The key is TAG followed directly by the suffix, with no separator; changing either string
     * leaves the stored list unreachable.
     */
    private final static String KEY_EMOTION_PACKAGE_LIST = TAG + "emotion_package_list";

    private List<EmotionResponse.EmotionPackage> mEmotionPackageList;

    public static EmotionManager getInstance() {
        return instance;
    }

    EmotionManager() {
        // Unlike updateEmotionPackageList, this assignment does not replace a missing value with
        // an empty list. Before the first successful update, the getter returns whatever
        // fromJsonType gives for an absent entry.
        mEmotionPackageList = JsonUtil.fromJsonType(VkSPUtils.getInstance()
                        .getString(KEY_EMOTION_PACKAGE_LIST),
                new TypeToken<List<EmotionResponse.EmotionPackage>>() {
                }.getType());
    }

    public List<EmotionResponse.EmotionPackage> getEmotionPackageList() {
        return mEmotionPackageList;
    }

    public void updateEmotionPackageList(List<EmotionResponse.EmotionPackage> emotionPackageList) {
        mEmotionPackageList = emotionPackageList;
        // A null list becomes empty, so an empty list is saved and later getters see a list.
        if (mEmotionPackageList == null) {
            mEmotionPackageList = new ArrayList<>();
        }

        for (EmotionResponse.EmotionPackage emotionPackage : mEmotionPackageList) {
            ImageLoaderProxy.getInstance().preload(emotionPackage.packageUrl);
            for (EmotionResponse.Emotion emotion : emotionPackage.emotionList) {
                ImageLoaderProxy.getInstance().preload(emotion.emotionUrl);
            }
        }

        VkSPUtils.getInstance().put(KEY_EMOTION_PACKAGE_LIST, JsonUtil.toJson(mEmotionPackageList));
    }

    public String getUri(EmotionResponse.Emotion emotion) {
        return emotion.emotionUrl;
    }

    /**
     * 获取表情列表
     */
    public void loadEmotionPackageList() {
        IMApiService apiService = HttpManager.getInstance().create(IMApiService.class);
        App.getInstance().getRxManager()
                .subscribe(apiService.getEmotionPackageList(), new RxSubscriber<HttpResultNew<List<EmotionResponse.EmotionPackage>>>() {

                    @Override
                    protected void onSuccess(HttpResultNew<List<EmotionResponse.EmotionPackage>> listHttpResult) {
                        // A null response is skipped and the current list kept; a response whose
                        // data is null still goes through the update and becomes an empty list.
                        if (listHttpResult != null) {
                            List<EmotionResponse.EmotionPackage> list = listHttpResult.getData();
                            updateEmotionPackageList(list);
                        }
                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }

                    @Override
                    public boolean isHandleError(Throwable throwable) {
                        return false;
                    }
                });
    }
}
