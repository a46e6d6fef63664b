// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e; vendor AAR only): one loaded native ad (never produced here).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData {
    interface NegativeFeedbackListener {
        void onComplainSuccess();
    }

    /** Publisher details of an app-download ad. */
    interface AppMiitInfo {
        String getAppName();
        String getAuthorName();
        long getPackageSizeBytes();
        String getPermissionsUrl();
        String getPrivacyAgreement();
        String getVersionName();
        String getDescriptionUrl();
        String getIcpNumber();
        String getSuitableAge();
        String getIcpInfoUrl();
    }

    String getTitle();
    String getDesc();
    String getIconUrl();
    int getAdPatternType();
    int getPictureWidth();
    int getPictureHeight();
    String getButtonText();
    String getCTAText();
    Map<String, Object> getExtraInfo();
    String getECPMLevel();
    int getECPM();
    int getVideoDuration();
    AppMiitInfo getAppMiitInfo();
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews, List<View> customClickViews);
    void bindImageViews(List<ImageView> views, int defaultImage);
    void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener);
    void bindCTAViews(List<View> views);
    void setNativeAdEventListener(NativeADEventListener listener);
    void setNegativeFeedbackListener(NegativeFeedbackListener listener);
    void resume();
    void destroy();
}
