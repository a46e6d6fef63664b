/*
 * Full-screen, swipeable image preview that animates out of and back into rectangles the caller
 * recorded on its own screen. startPreview packs each rectangle as a string into the launch intent
 * with the paths, index, fit and gravity. onCreate reads these back, builds the pager, page
 * transformer and banner indicator, and after the first pre-draw plus a short delay builds the
 * transition and plays the enter animation. Each animation step fades a shadow view, may pin tall
 * images to the top, and at the end of an exit deactivates the pager and finishes with no window
 * animation. Back presses and image taps start the exit animation, not an instant close.
 */
package com.bramerel.imagepreview.image_preview.container;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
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
import com.bramerel.imagepreview.widget.BezierBannerView;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends AppCompatActivity {
    public ViewPager viewPager;

    public PhotoPagerAdapter pagerAdapter;

    public BezierBannerView bannerView;

    /**
     * Page shown first, from the position extra; defaults to 0.
     */
    public int initialPosition;

    /**
     * Page now on screen; it is the id used to enter and the page whose image each animation step
     * adjusts.
     */
    public int currentPosition;

    public List<String> imagePaths;


    /**
     * Null until setupTransition runs after the first pre-draw; the tap and back handlers check
     * it.
     */
    public ViewsTransitionAnimator<Integer> transitionAnimator;

    public ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Start rectangles in launch order, so index i belongs to image i.
     */
    public ArrayList<ViewPosition> viewPositions = new ArrayList<>();

    public IPreview.Fit fit;

    /**
     * A Gravity constant handed to the adapter; defaults to Gravity.CENTER.
     */
    public int gravity;

    /**
     * Each ViewPosition is packed to a string so the list can travel in the intent, and initData
     * unpacks them in the same order. An imagePaths that is already an ArrayList is passed as it
     * is; other lists are copied first.
     */
    public static void startPreview(Activity activity, List<ViewPosition> images, int initialPosition, List<String> imagePaths, IPreview.Fit fit, int gravity) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        ArrayList<String> jsonPositions = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {

            jsonPositions.add(images.get(i).pack());
        }
        if (imagePaths instanceof ArrayList) {
            intent.putStringArrayListExtra("data", (ArrayList<String>) imagePaths);
        } else {
            ArrayList<String> datas = new ArrayList<>();
            datas.addAll(imagePaths);
            intent.putStringArrayListExtra("data", datas);
        }
        intent.putExtra("view_position", jsonPositions);
        intent.putExtra("position", initialPosition);
        // Read back with getSerializableExtra and cast to IPreview.Fit.
        intent.putExtra("fit", fit);
        intent.putExtra("gravity", gravity);
        activity.startActivity(intent);
        // Zero for both resources turns off the activity switch animation, so the gesture
        // transition is the only motion.
        activity.overridePendingTransition(0, 0);
    }


    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Color 0 is fully transparent, leaving the shadow view's alpha to supply the backdrop.
        getWindow().getDecorView().setBackgroundColor(0);
        setContentView(R.layout.b);
        // Order matters: initData fills fit, gravity and paths that initView gives the adapter,
        // and the enter animation needs the pager initView creates.
        initData();
        initView();
        startEnterAnimation();
    }

    private void initData() {
        initialPosition = getIntent().getIntExtra("position", 0);
        fit = (IPreview.Fit) getIntent().getSerializableExtra("fit");
        gravity = getIntent().getIntExtra("gravity", Gravity.CENTER);
        ArrayList<String> jsons = getIntent().getStringArrayListExtra("view_position");
        for (int i = 0; i < jsons.size(); i++) {

            viewPositions.add(ViewPosition.unpack(jsons.get(i)));
        }
        imagePaths = getIntent().getStringArrayListExtra("data");
        currentPosition = initialPosition;
    }

    private void initView() {
        viewPager = findViewById(R.id.f);
        pagerAdapter = new PhotoPagerAdapter(viewPager, fit, gravity, imagePaths);
        pagerAdapter.setActivated(true);
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page selected before its holder exists is built at once, so
                // getViewHolder(currentPosition) finds it during animation steps.
                if (pagerAdapter.getViewHolder(position) == null) {
                    pagerAdapter.instantiateItem(viewPager, position);
                }
                currentPosition = position;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // Runs before the transition is built, so the enter animation starts from initialPosition.
        viewPager.setCurrentItem(initialPosition);
        bannerView = (BezierBannerView) findViewById(R.id.a);
        bannerView.setVisibility(View.VISIBLE);
        bannerView.attachToViewPager(viewPager);
        pagerAdapter.setImageClickListener(new PhotoPagerAdapter.ImageClickListener() {
            @Override
            public void onImageClick() {
                // Ignored before the transition exists or once an exit is under way, so repeated
                // taps do not restart it.
                if (transitionAnimator != null && !transitionAnimator.isLeaving()) {
                    transitionAnimator.exit(true);
                }
            }
        });
    }


    /**
     * positionInWindow is the transition's progress and is used directly as the shadow's alpha, so
     * 0.5 gives a half-opaque shadow and 0 hides it.
     */
    public final void onPositionUpdated(float positionInWindow, boolean isLeaving) {
        findViewById(R.id.d).setVisibility(View.VISIBLE);
        View shadow = findViewById(R.id.e);
        shadow.setAlpha(positionInWindow);
        shadow.setVisibility(positionInWindow == 0f ? View.INVISIBLE : View.VISIBLE);
        GestureImageView view = PhotoPagerAdapter.getImage(pagerAdapter.getViewHolder(currentPosition));
        // The gravity check makes the gravity switch and the state update happen once, not on
        // every update.
        if (view.getDrawable() != null && view.getController().getSettings().getGravity() != Gravity.TOP) {
            // Height of the image at minimum zoom. For example, zoom 0.5 times an intrinsic height
            // of 4000 gives 2000; against a 1800 px viewport the gravity switches to TOP and the
            // state is recomputed, so the image's top edge is shown.
            float minScaleHeight = view.getController().getStateController().getMinZoom(view.getController().getState())
                    * view.getDrawable().getIntrinsicHeight();
            if (minScaleHeight > view.getController().getSettings().getViewportH()) {
                view.getController().getSettings().setGravity(Gravity.TOP);
                view.getController().updateState();
            }
        }
        // An exit ends when progress reaches 0 while leaving. The pager is deactivated and the
        // banner hidden at once, and finish is posted with postRunnable's delay instead of being
        // called inside the listener.
        if (isLeaving && positionInWindow == 0f) {

            pagerAdapter.setActivated(false);
            bannerView.setVisibility(View.INVISIBLE);
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(0, 0);
                }
            });
        }
    }


    public final void setupTransition() {

        // From side: stored rectangles looked up by index, with clamping.
        ViewPositionListener positionListener = new ViewPositionListener(viewPositions);

        ViewPositionFromListener fromListener = new ViewPositionFromListener(positionListener);

        // To side: the live image view of a pager page.
        SimpleTracker toListener = new SimpleTracker() {
            @Override
            public View getViewAt(int position) {
                RecyclePagerAdapter.ViewHolder holder = pagerAdapter.getViewHolder(position);
                // Null while the page has no holder yet.
                return holder == null ? null : PhotoPagerAdapter.getImage(holder);
            }
        };
        transitionAnimator = GestureTransitions.from(fromListener).into(viewPager, toListener);
        transitionAnimator.addPositionUpdateListener(new ViewPositionAnimator.PositionUpdateListener() {
            @Override
            public void onPositionUpdate(float positionInWindow, boolean isLeaving) {
                onPositionUpdated(positionInWindow, isLeaving);
            }


        });
        // Animates from the stored rectangle for currentPosition into that page's image.
        transitionAnimator.enter(currentPosition, true);
    }

    /**
     * 开始入场动画
     */
    public final void startEnterAnimation() {
        runAfterPreDraw(new Runnable() {
            @Override
            public void run() {
                setupTransition();
            }
        });
    }

    public final void runAfterPreDraw(final Runnable action) {
        viewPager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the action runs once. Returning false cancels this draw pass,
                // so no frame is drawn before the transition is built.
                viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                postRunnable(action);
                return false;
            }
        });
    }


    public final void postRunnable(Runnable action) {
        // Runs the action 17 ms later on the pager's UI thread queue.
        viewPager.postDelayed(action, 17);
    }


    @Override
    public void onBackPressed() {
        // A back press during the preview starts the exit animation, which finishes the activity
        // once progress reaches 0.
        if (transitionAnimator != null && !transitionAnimator.isLeaving()) {
            transitionAnimator.exit(true);
        } else {
            // Reached only when no transition exists or it is already leaving.
            super.onBackPressed();
        }
    }
}
