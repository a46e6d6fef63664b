/*
 * Binds the home banner module as an auto-looping carousel. It holds one Glide-loaded image for
 * each normal entry. Tapping slide n opens entry n's activity detail, or routes its URL, and logs
 * an analytics event.
 */
package com.aldemex.activity.module.home.module;

import android.content.Intent;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.widget.view.GlideImageLoader;
import com.aldemex.activity.model.response.BannerResponse;
import com.aldemex.activity.module.community.ComuActionDetailAct;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerBinder extends BaseBinder<BannerModule, BannerResponse> {

    @Override
    protected int getLayoutId() {
        return R.layout.module_banner_layout;
    }

    @Override
    protected int getPreferredHeight() {
        return 146;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, BannerResponse item) {
        bindBanner(holder, item);
    }

    protected void bindBanner(BaseViewHolder holder, final BannerResponse response) {
        // With no normal entries the banner is left unconfigured.
        if (response.normal == null || response.normal.isEmpty()) {
            return;
        }
        final Banner banner = holder.getView(R.id.banner);
        // The image list follows the order of response.normal, so a click position indexes
        // straight back into that list.
        List<String> images = extractImages(response);
        banner.setAdapter(new BannerImageAdapter<String>(images) {
            @Override
            public void onBindView(BannerImageHolder imageHolder, String image, int position, int size) {
                new GlideImageLoader().displayImage(imageHolder.imageView.getContext(), image, imageHolder.imageView);
            }
        });
        banner.setIndicator(new CircleIndicator(banner.getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.isAutoLoop(true);
        // Each slide stays on screen for 5000 ms.
        banner.setLoopTime(5000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object image, int position) {
                BannerResponse.BannerData bannerData = response.normal.get(position);
                // An attached activity opens its detail screen; otherwise a non-null URL is routed.
                if (bannerData.activity != null) {
                    Intent intent = new Intent(banner.getContext(), ComuActionDetailAct.class);
                    intent.putExtra("id", bannerData.activity.id);
                    banner.getContext().startActivity(intent);
                    UmengManager.onEvent(banner.getContext(), "recommend", Collections.singletonMap("activity", String.valueOf(bannerData.activity.id)));
                } else if (bannerData.url != null) {
                    // The URL is trimmed before routing, but the event records it untrimmed.
                    RouteDispatch.getInstance().dispatch(banner.getContext(), bannerData.url.trim());
                    UmengManager.onEvent(banner.getContext(), "recommend", Collections.singletonMap("url", bannerData.url));
                }
            }
        });
        // Started only after the adapter, indicator, loop settings and listener are all set.
        banner.start();
    }

    private List<String> extractImages(BannerResponse response) {
        List<String> images = new ArrayList<>();
        for (BannerResponse.BannerData data : response.normal) {
            images.add(data.image);
        }
        return images;
    }
}
