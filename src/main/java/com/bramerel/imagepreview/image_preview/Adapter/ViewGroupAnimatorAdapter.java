/*
 * Shows an image preview for the children of a ViewGroup in one of two modes, chosen by status. In
 * VIEW mode, open reveals the activity's preview container and builds a transition animator from a
 * snapshot of the children's positions into the pager. It then prepares the pager and indicator,
 * hooks the back key and enters the animation at the chosen page. Any other status collects
 * positions and hands them to PreviewActivity. The pager tracker stores the page it resolves in
 * the shared position field, which onAnimationUpdate reads on each progress update.
 */
package com.bramerel.imagepreview.image_preview.Adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.animation.ViewPosition;
import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.transition.GestureTransitions;
import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator;
import com.alexvasilkov.gestures.transition.tracker.SimpleTracker;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bramerel.imagepreview.R;
import com.bramerel.imagepreview.image_preview.DepthPageTransformer;
import com.bramerel.imagepreview.image_preview.IPreview;
import com.bramerel.imagepreview.image_preview.PhotoPagerAdapter;
import com.bramerel.imagepreview.image_preview.animator.ViewPositionFromListener;
import com.bramerel.imagepreview.image_preview.animator.ViewPositionListener;
import com.bramerel.imagepreview.image_preview.callback.WindowProxyCallBack;
import com.bramerel.imagepreview.image_preview.container.PreviewActivity;
import com.bramerel.imagepreview.widget.BezierBannerView;

import java.util.ArrayList;
import java.util.List;

public class ViewGroupAnimatorAdapter<T extends ViewGroup> implements IAnimatorAdapter<T> {
    /**
     * 容器
     */
    public View container;
    /**
     * Found in the activity by open; the pager tracker and setupPager both use it.
     */
    public ViewPager pager;
    public IPreview.Fit fit;
    public int style;
    /**
     * VIEW previews inside the current activity; any other value opens PreviewActivity.
     */
    public IPreview.STATUS status = IPreview.STATUS.VIEW;
    // ******** Preview Animation ********
    public ViewsTransitionAnimator<Integer> transitionAnimator;
    /**
     * Created by setupPager, which runs after startTransition; the trackers read it only when the
     * animation asks for views.
     */
    public PhotoPagerAdapter pagerAdapter;

    public ViewPager.OnPageChangeListener pageChangeListener;
    public WindowProxyCallBack windowCallback;
    public BezierBannerView bannerView;
    public ArrayList<ViewPosition> positions;
    /**
     * Index of the page last resolved by the pager tracker; onAnimationUpdate uses it for both the
     * pager holder and the source child.
     */
    public int position = 0;
    public T target;

    public ViewGroupAnimatorAdapter(T target) {
        this.target = target;

    }

    /**
     * @param activity {@link PreviewActivity} 或当前界面
     * @param index
     */
    @Override
    public void open( Activity activity, List<String> imgUrls, int index) {

        if (status == IPreview.STATUS.VIEW) {
            // The container is looked up again here, replacing any view given to setContainer.
            container = activity.findViewById(R.id.preview_container);
            container.setVisibility(View.VISIBLE);
            pager = activity.findViewById(R.id.preview_pager);
            // Preparing and starting transition
            startTransition(activity, target);
            // Preparing pager
            setupPager( activity, imgUrls);

            // Setting pager to match current position
            pager.setCurrentItem(index);

            // Adding custom window callback to close the preview on key events
            setupWindowCallback(activity);

            if (null == transitionAnimator) {
                return;
            }
            // Runs only after setupPager, so the pager tracker can find the page holder when the
            // animation starts.
            transitionAnimator.enter(index, true);
        } else {
            // Positions are taken from the children's current layout and passed with the images,
            // fit and style to the separate activity.
            positions = this.collectPositions(this.target);
            PreviewActivity.startPreview(activity, positions, index, imgUrls, fit, style);
        }
    }

    /**
     * Each setter stores its value and returns this so calls can be chained; fit and style are
     * read when open runs, so they must be set before it.
     */
    @Override
    public IAnimatorAdapter setFit(IPreview.Fit fit) {
       this.fit=fit;
        return this;
    }
    @Override
    public IAnimatorAdapter setStyle(int style) {
        this.style=style;
        return this;
    }

    @Override
    public IAnimatorAdapter setStatus(IPreview.STATUS status) {
        this.status=status;
        return this;
    }
    @Override
    public IAnimatorAdapter setContainer(View view) {
        this.container=view;
        return this;
    }

    public void onAnimationUpdate(final Activity activity, T target, float position, boolean isLeaving) {
        // No holder means the page is not created yet, so the whole update, background included,
        // is skipped.
        if (pagerAdapter.getViewHolder(this.position) == null) {
            return;
        }
        // Fading in / out main background
        final View bg = container.findViewById(R.id.preview_background);
        bg.setAlpha(position);
        bg.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        final GestureImageView image = ((PhotoPagerAdapter.ViewHolder) pagerAdapter.getViewHolder(this.position)).image;
        // Trying to move image to top only if it will be really moved
        if (!isLeaving && position == 1 && image.getDrawable() != null
                && image.getController().getSettings().getGravity() != Gravity.TOP
                && image.getController().getStateController().getFitZoom(image.getController().getState())
                * image.getDrawable().getIntrinsicHeight() > image.getController().getSettings().getViewportH()) {
            // Move image to top
            image.getController().getSettings().setGravity(Gravity.TOP);
            // Recomputes the image state with top gravity; this happens only when fully open and
            // when the fitted image is taller than the viewport.
            image.getController().updateState();
        }

        // The exit has finished: the pager stops being active and the page indicator is hidden.
        if (isLeaving && position == 0) {
            pagerAdapter.setActivated(false);
            bannerView.setVisibility(View.INVISIBLE);
            // Animation is ended, re-layout the source child
            if (target == null) return;
            // The page index doubles as the child index; getChildAt returns null when it is out of
            // range, e.g. page 5 in a group of 3 children.
            View itemView = target.getChildAt(this.position);
            if (itemView != null) {
                itemView.requestLayout();
            }
        }
    }

    /**
     * 关闭相关界面
     */
    public void close() {
        // Skipped while an exit is already running, so repeated taps or back presses start only
        // one exit and clear the key callback once.
        if (transitionAnimator != null && !transitionAnimator.isLeaving()) {
            transitionAnimator.exit(true);
            if (windowCallback != null) windowCallback.clearKeyDispatchCallback();
        }
    }

    /**
     * 收集所需动画属性
     */
    public  ArrayList<ViewPosition> collectPositions(T target){
        // One entry per child in child order, so page i maps to child i; a group with no children
        // yields an empty list.
        positions = new ArrayList<>();
        int count = target.getChildCount();

        for (int i = 0; i < count; i++) {
            positions.add(ViewPosition.from(target.getChildAt(i)));

        }
        return positions;
    }

    /**
     * 初始化动画所需的参数
     */
    public void startTransition(final Activity activity, final T target) {
        // Tracker over the group's children, not passed to the animator
        final SimpleTracker fromTracker = new SimpleTracker() {
            @Override
            public View getViewAt(int position) {
                return target.getChildAt(position);
            }
        };

        final SimpleTracker toTracker = new SimpleTracker() {
            @Override
            public View getViewAt(int position) {
                // Side effect: records the page so later progress updates target the same holder.
                ViewGroupAnimatorAdapter.this.position = position;
                final RecyclePagerAdapter.ViewHolder holder = pagerAdapter.getViewHolder(position);
                return holder == null ? null : PhotoPagerAdapter.getImage(holder);
            }
        };

        // Defining animator instance that will animate view from the collected positions to ViewPager
        positions=this.collectPositions(target);
        // The start positions are fixed at this call, so later layout changes of the children are
        // not reflected in the animation.
        ViewPositionListener listener = new ViewPositionListener(positions);
        ViewPositionFromListener positionProvider = new ViewPositionFromListener(listener);
        transitionAnimator = GestureTransitions.from(positionProvider).into(pager, toTracker);

        transitionAnimator.addPositionUpdateListener(new ViewPositionAnimator.PositionUpdateListener() {
            @Override
            public void onPositionUpdate(float position, boolean isLeaving) {
                onAnimationUpdate(activity, target, position, isLeaving);
            }
        });
    }


    /**
     * 初始化ViewPager 以及界面切换的回调
     */

    public final void setupPager( Activity activity, List<String> images) {
        // Uses fit and style from the setters, so they must be set before open for the in-place
        // preview to use them.
        pagerAdapter = new PhotoPagerAdapter(pager, fit, style, images);
        pagerAdapter.setActivated(true);

        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PhotoPagerAdapter.ViewHolder holder = (PhotoPagerAdapter.ViewHolder) pagerAdapter.getViewHolder(position);
                // A selected page without a holder is instantiated on the spot.
                if (holder == null) {
                    pagerAdapter.instantiateItem(pager, position);
                }
            }
        };

        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(pageChangeListener);
        // true asks ViewPager to draw pages in reverse order while the depth transformer runs.
        pager.setPageTransformer(true,new DepthPageTransformer());

        bannerView = activity.findViewById(R.id.preview_indicator);
        bannerView.setVisibility(View.VISIBLE);
        bannerView.attachToViewPager(pager);

        pagerAdapter.setImageClickListener(new PhotoPagerAdapter.ImageClickListener() {
            @Override
            public void onImageClick() {
                // A tap during an exit, or before an animator exists, is ignored.
                if (transitionAnimator == null || transitionAnimator.isLeaving()) return;
                close();
            }
        });
    }

    /**
     * 自定义Activity对应窗口的处理,用户自定义事件的分发处理
     */
    public final void setupWindowCallback( Activity activity) {
        // An existing proxy is reused rather than wrapped again, so repeated opens keep a single
        // proxy around the original callback.
        Window.Callback callback = activity.getWindow().getCallback();
        if (callback instanceof WindowProxyCallBack) {
            windowCallback = (WindowProxyCallBack) callback;
        } else {
            windowCallback = new WindowProxyCallBack(callback);
            activity.getWindow().setCallback(windowCallback);
        }
        if (null != windowCallback) {
            // The back key always calls close; close itself ignores the press while an exit is
            // already running.
            windowCallback.setKeyDispatchCallback(new WindowProxyCallBack.KeyDispatchCallback() {
                @Override
                public boolean onKeyBack() {
                    close();
                    return true;
                }
            });
        }
    }


};
