/*
 * Binds the home advert module. Each ad is drawn into a view slot chosen by its type, using the
 * first image URL, and gets a click handler. The click routes to the ad's redirect URL and logs an
 * analytics event with that URL.
 */
package com.aldemex.activity.module.home.module;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.model.response.AdResponse;

import java.util.Collections;
import java.util.List;

public class AdBinder extends BaseBinder<AdModule, AdResponse> {

    @Override
    public int getLayoutId() {
        return R.layout.module_ad;
    }

    @Override
    protected boolean hasModuleSpace() {
        // Returning false means the base binder builds this module without the Lottie loading
        // overlay.
        return false;
    }

    @Override
    public void bindItem(BaseViewHolder holder, AdResponse item) {
        bindAds(holder, item);
    }

    public void bindAds(BaseViewHolder holder, AdResponse adResponse) {
        List<AdResponse.AdData> adDataList = adResponse.data;
        // A null list returns early and leaves the recycled views as they were.
        if (adDataList == null) {
            return;
        }
        ImageView leftIv = holder.getView(R.id.first_img);
        ImageView rightTopIv = holder.getView(R.id.second_img);
        // Both slots are made visible first because type 3 hides the right one and the holder may
        // be reused.
        leftIv.setVisibility(View.VISIBLE);
        rightTopIv.setVisibility(View.VISIBLE);
        for (final AdResponse.AdData ad : adDataList) {
            // An ad with no images passes an empty URL to the loader.
            String imgUrl = "";
            if (ad.images != null && !ad.images.isEmpty()) {
                imgUrl = ad.images.get(0);
            }
            // Type 1 goes to the left image and type 2 to the right-top image. Type 3 fills the
            // left image with no placeholder and hides the right one. Other types are skipped, and
            // a later ad of the same type overwrites an earlier one.
            switch (ad.type) {
                case 1:
                    loadImageDefault(imgUrl, leftIv);
                    setAdClick(leftIv, ad);
                    break;
                case 2:
                    loadImageDefault(imgUrl, rightTopIv);
                    setAdClick(rightTopIv, ad);
                    break;
                case 3:
                    rightTopIv.setVisibility(View.GONE);
                    ImageLoaderProxy.getInstance().loadImageNoPlaceholder(imgUrl, leftIv);
                    setAdClick(leftIv, ad);
                    break;
            }
        }
    }

    private void setAdClick(ImageView imageView, final AdResponse.AdData ad) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteDispatch.getInstance().dispatch(v.getContext(), ad.redirect_url);
                UmengManager.onEvent(v.getContext(), "advertisement", Collections.singletonMap("url", ad.redirect_url));
            }
        });
    }

    @Override
    protected int getPreferredHeight() {
        // This preferred height becomes the item height, so the spacer is 138dp tall.
        return 138;
    }
}
