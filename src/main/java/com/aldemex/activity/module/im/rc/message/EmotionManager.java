/*
 * Keeps one process-wide list of emotion packages. The enum constructor restores the list from
 * shared preferences as JSON, and loadEmotionPackageList fetches a fresh list from the server.
 * updateEmotionPackageList replaces the list, starts an image load for every package icon and
 * every emotion, then writes the list back under the same preference key. Callers read the current
 * list through getEmotionPackageList.
 */
package com.aldemex.activity.module.im.rc.message;

import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.IMApiService;
import com.aldemex.activity.common.http.response.EmotionResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.utils.VkSPUtils;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-constant enum, so the JVM creates instance once, when the class is first initialized,
 * and every caller shares its list.
 */
public enum  EmotionManager {

    instance;

    private static final String KEY_EMOTION_PACKAGE_LIST = EmotionManager.class.getSimpleName()+"emotion_package_list";

    private final static String TAG = EmotionManager.class.getSimpleName();

    public static EmotionManager getInstance() {
        return instance;
    }

    EmotionManager() {
        //读取本地缓存
        initForTest();
        // The key is rebuilt inline because an enum constructor may not read a non-constant static
        // field such as KEY_EMOTION_PACKAGE_LIST. The resulting string equals that field, so this
        // read matches the write in updateEmotionPackageList.
        mEmotionPackageList = JsonUtil.fromJson(VkSPUtils.getInstance().getString(EmotionManager.class.getSimpleName()+"emotion_package_list"), new TypeToken<List<EmotionResponse.EmotionPackage>>() {
        }.getType());

    }

    private List<EmotionResponse.EmotionPackage> mEmotionPackageList;

    public List<EmotionResponse.EmotionPackage> getEmotionPackageList() {
        return mEmotionPackageList;
    }

    /**
     * A null argument, for example a response with no data, becomes an empty list, so the preload
     * loop and the stored JSON always work on a list.
     */
    public void updateEmotionPackageList(List<EmotionResponse.EmotionPackage> mEmotionPackageList) {
        this.mEmotionPackageList = mEmotionPackageList;
        if (this.mEmotionPackageList == null) {
            this.mEmotionPackageList = new ArrayList<>();
        }
        initForTest();
        for (EmotionResponse.EmotionPackage ep : this.mEmotionPackageList) {
            ImageLoaderProxy.getInstance().load(ep.packageUrl);
            for (EmotionResponse.Emotion emotion : ep.emotionList) {
                ImageLoaderProxy.getInstance().load(emotion.emotionUrl);
            }
        }
        // The list is saved only after it has been replaced and its images requested, so the next
        // process start restores this list in the constructor.
        VkSPUtils.getInstance().putString(KEY_EMOTION_PACKAGE_LIST, JsonUtil.toJson(this.mEmotionPackageList));
    }

    public String getUri(EmotionResponse.Emotion emotion) {
        return emotion.emotionUrl;
    }

    private void initForTest() {
    }

    public void loadEmotionPackageList() {
        IMApiService service = HttpManager.getInstance().create(IMApiService.class);
        App.getInstance().getRxManager().add(service.getEmotionPackageList(), new RxSubscriber<HttpResultNew<List<EmotionResponse.EmotionPackage>>>() {
            @Override
            protected void onSuccess(HttpResultNew<List<EmotionResponse.EmotionPackage>> httpResult) {
                // A null result skips the update and keeps whatever list is already held.
                if (httpResult != null) {
                    updateEmotionPackageList(httpResult.getData());
                }
            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            // Failures are ignored here, so after a failed request the list from the cache or from
            // the last successful load stays in place.
            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

}
