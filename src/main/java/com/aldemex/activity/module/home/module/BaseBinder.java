/*
 * Base for every home-screen module binder. A subclass gives a layout and a bindItem for module
 * type T and data type K. The constructor wraps them in a MultiType ItemViewBinder that binds the
 * shared title and "more" bars around the module content on every bind. register adds that binder
 * to a MultiTypeAdapter under the class from TUtil.getGenericType. When getItemHeight is positive,
 * a second binder without the loading overlay is also built, and each model's getViewBinderIndex
 * picks between the two. getItemHeight and hasModuleSpace are called from the constructor, so
 * overrides must not rely on subclass fields.
 */
package com.aldemex.activity.module.home.module;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.TUtil;

import java.util.List;

import me.drakeet.multitype.Linker;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 首页数据适配器基类
 */
public abstract class BaseBinder<T extends BaseModule<K>, K> {

    /**
     * The main binder, used for every model unless the linker selects the other one.
     */
    private BaseItemViewBinder<T> itemBinder;
    /**
     * Stays null unless getItemHeight returned a positive value during construction.
     */
    private BaseItemViewBinder<T> simpleItemBinder;

    public BaseBinder() {
        // Read once here and captured by the optional binder below.
        final int height = getItemHeight();
        // hasModuleSpace is passed on as the flag that adds the Lottie loading overlay.
        itemBinder = new BaseItemViewBinder<T>(hasModuleSpace()) {
            @Override
            protected int getLayoutId() {
                return BaseBinder.this.getLayoutId();
            }

            @Override
            protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull T model) {
                bindTitle(holder, model.getTitle(), model.getDescription(), model.getTitleClickListener());
                bindMore(holder, model.getMoreText(), model.getMoreClickListener());
                // Until there is data or history, the loading animation keeps running and no
                // content is bound.
                if (model.getData() == null && model.getHistory().isEmpty()) {
                    return;
                }
                // Data has arrived, so the loading animation is stopped and hidden before the
                // content is drawn.
                hideLottie(holder);
                // Modules that keep history are drawn from the full list; others are drawn from
                // the latest single value.
                if (!model.keepHistory()) {
                    bindItem(holder, model.getData());
                } else {
                    bindList(holder, model.getHistory());
                }
            }

            @Override
            protected int getItemHeight() {
                // A positive preferred height replaces the default of 206. For example, AdBinder's
                // 138 makes the spacer 138dp.
                int height = BaseBinder.this.getPreferredHeight();
                if (height > 0) {
                    return height;
                }
                return super.getItemHeight();
            }

            private void hideLottie(BaseViewHolder helper) {
                LottieAnimationView lottieView = helper.getView(R.id.lottie_animation_view);
                if (lottieView != null) {
                    lottieView.cancelAnimation();
                    lottieView.setVisibility(View.GONE);
                }
            }
        };

        if (height > 0) {
            // Built with false, so this binder has no loading overlay; it draws the title and more
            // bars plus bindExtra.
            simpleItemBinder = new BaseItemViewBinder<T>(false) {
                @Override
                protected int getLayoutId() {
                    return height;
                }

                @Override
                protected void onBindViewHolder(@NonNull BaseViewHolder helper, @NonNull T model) {
                    bindTitle(helper, model.getTitle(), model.getDescription(), model.getTitleClickListener());
                    bindMore(helper, model.getMoreText(), model.getMoreClickListener());
                    // bindExtra runs only when data exists; history is not used here.
                    if (model.getData() != null) {
                        bindExtra(helper, model.getData());
                    }
                }
            };
        }
    }

    protected abstract int getLayoutId();

    protected abstract void bindItem(BaseViewHolder holder, K item);

    /**
     * Default no-op, for modules that never keep history.
     */
    protected void bindList(BaseViewHolder holder, List<K> items) {

    }

    protected void bindExtra(BaseViewHolder helper, K item) {

    }

    protected int getPreferredHeight() {
        return 0;
    }

    protected int getItemHeight() {
        return 0;
    }

    protected boolean hasModuleSpace() {
        return true;
    }

    protected void bindTitle(BaseViewHolder holder, String title, String subTitle, View.OnClickListener listener) {
        // The title bar is shown only for a non-empty title, and then the content gets 64dp of top
        // padding so that it sits below the bar.
        holder.setGone(R.id.title_layout, !TextUtils.isEmpty(title));
        RelativeLayout contentLayout = holder.getView(R.id.module_content_layout);
        contentLayout.setPadding(0, !TextUtils.isEmpty(title) ? DisplayUtil.dip2px(contentLayout.getContext(), 64) : 0, 0, 0);
        holder.setText(R.id.title_tv, title);
        // An empty subtitle clears whatever text the recycled view held before.
        if (!TextUtils.isEmpty(subTitle)) {
            holder.setText(R.id.sub_title_tv, " · " + subTitle);
        } else {
            holder.setText(R.id.sub_title_tv, "");
        }
        // The listener may be null; each bind replaces the one left on the recycled view.
        holder.getView(R.id.title_layout).setOnClickListener(listener);
    }

    private void bindMore(BaseViewHolder holder, String moreText, View.OnClickListener listener) {
        // The more bar is shown only when the more text is non-empty, and its listener is replaced
        // on each bind.
        holder.setGone(R.id.more_layout, !TextUtils.isEmpty(moreText));
        holder.setText(R.id.more_name_tv, moreText);
        holder.getView(R.id.more_layout).setOnClickListener(listener);
    }

    protected void loadImage(String url, ImageView imageView, int placeholder) {
        ImageLoaderProxy.getInstance().loadImage(url, imageView, placeholder);
    }

    protected void loadImageDefault(String url, ImageView imageView) {
        ImageLoaderProxy.getInstance().loadImage(url, imageView, R.drawable.bg_place_holder);
    }

    private Class<T> getModelClass() {
        return (Class<T>) TUtil.getGenericType(this);
    }

    /**
     * getItemHeight is read again here; a positive value registers both binders under one class,
     * and any other value registers only the main binder.
     */
    public void register(MultiTypeAdapter adapter) {
        int height = getItemHeight();
        Class<T> modelClass = getModelClass();
        if (height > 0) {
            adapter.register(modelClass)
                    .to(itemBinder, simpleItemBinder)
                    .withLinker(new Linker<T>() {
                        @Override
                        public int index(int index, @NonNull T model) {
                            return model.getViewBinderIndex();
                        }
                    });
        } else {
            adapter.register(modelClass, itemBinder);
        }
    }
}
