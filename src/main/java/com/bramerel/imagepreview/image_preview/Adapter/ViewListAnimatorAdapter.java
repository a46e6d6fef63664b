/*
 * Animates a preview from an explicit list of views inside a group, falling back to the group's
 * children when the list is empty. collectPositions snapshots the list or the children.
 * startTransition builds the animator from that snapshot into the pager. onAnimationUpdate runs
 * the inherited handling, then re-lays out the current item on every progress update.
 */
package com.bramerel.imagepreview.image_preview.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alexvasilkov.gestures.animation.ViewPosition;
import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.transition.GestureTransitions;
import com.alexvasilkov.gestures.transition.tracker.SimpleTracker;
import com.bramerel.imagepreview.image_preview.PhotoPagerAdapter;
import com.bramerel.imagepreview.image_preview.animator.ViewPositionFromListener;
import com.bramerel.imagepreview.image_preview.animator.ViewPositionListener;

import java.util.ArrayList;
import java.util.List;

public class ViewListAnimatorAdapter extends ViewGroupAnimatorAdapter<ViewGroup> {

    /**
     * Index i is the source for page i; onAnimationUpdate calls isEmpty on it, so it must not be
     * null there.
     */
    public List<View> views;

    public ViewListAnimatorAdapter(ViewGroup viewGroup, List<View> views) {
        super(viewGroup);
        this.views = views;
    }

    @Override
    public void onAnimationUpdate(Activity activity, ViewGroup target, float position, boolean isLeaving) {
        // The inherited fade, gravity and end handling run first; the re-layout below runs on
        // every update, not only at the end.
        super.onAnimationUpdate(activity, target, position, isLeaving);

        // Clamping the current position into the bounds of the view list
        boolean useChildren = views.isEmpty();
        int size = useChildren ? target.getChildCount() : views.size();
        // With no views and no children, size is 0, so index is 0 or -1 and getChildAt returns
        // null, leaving nothing to lay out.
        int index = this.position <= 0 ? 0 : (this.position >= size ? size - 1 : this.position);
        // Clamping keeps the index valid when the page index exceeds the list; e.g. position 7
        // with 5 views uses index 4. An empty list falls back to the group's children.
        View itemView = useChildren ? target.getChildAt(index) : views.get(index);
        if (itemView != null) {
            itemView.requestLayout();
        }
    }
    @Override
    public ArrayList<ViewPosition> collectPositions(ViewGroup viewGroup) {
        positions = new ArrayList<>();
        // A null or empty list falls back to the group's children in child order.
        if (null != views && views.size() > 0) {
            for (int i = 0; i < views.size(); i++) {
                positions.add(ViewPosition.from(views.get(i)));
            }
        } else {
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                positions.add(ViewPosition.from(viewGroup.getChildAt(i)));
            }
        }
        return positions;
    }

    @Override
    public void startTransition(final Activity activity, final ViewGroup viewGroup) {
        // Tracker over the view list, not passed to the animator
        final SimpleTracker fromTracker = new SimpleTracker() {
            @Override
            public View getViewAt(int position) {
                return views.get(position);
            }
        };

        final SimpleTracker toTracker = new SimpleTracker() {
            @Override
            public View getViewAt(int position) {
                // Stores the page in the inherited position field, which onAnimationUpdate clamps.
                ViewListAnimatorAdapter.this.position = position;
                final RecyclePagerAdapter.ViewHolder holder = pagerAdapter.getViewHolder(position);
                return holder == null ? null : PhotoPagerAdapter.getImage(holder);
            }
        };

        // Defining animator instance that will animate view from the collected positions to ViewPager
        positions = this.collectPositions(viewGroup);
        // The animator starts from the snapshot just collected, so entries follow the list order
        // rather than live layout.
        ViewPositionListener listener = new ViewPositionListener(positions);
        ViewPositionFromListener positionProvider = new ViewPositionFromListener(listener);
        transitionAnimator = GestureTransitions.from(positionProvider)
                .into(pager, toTracker);

        // Updates go to the overridden onAnimationUpdate, with the group as target.
        transitionAnimator.addPositionUpdateListener(new ViewPositionAnimator.PositionUpdateListener() {
            @Override
            public void onPositionUpdate(float position, boolean isLeaving) {
                onAnimationUpdate(activity, viewGroup, position, isLeaving);
            }
        });
    }


}
