/*
 * Animates a preview between RecyclerView items and the pager, starting from a tracker over the
 * live RecyclerView rather than the base class's position snapshot. startTransition builds the
 * animator and forwards every progress update to onAnimationUpdate. onAnimationUpdate fades the
 * background and moves a tall image to the top once fully open. When an exit ends, it deactivates
 * the pager, hides the indicator and re-lays out the source item. The shared position field is
 * written by the pager tracker and read by onAnimationUpdate.
 */
package com.bramerel.imagepreview.image_preview.Adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.animation.ViewPosition;
import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.transition.GestureTransitions;
import com.alexvasilkov.gestures.transition.tracker.SimpleTracker;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bramerel.imagepreview.R;
import com.bramerel.imagepreview.image_preview.PhotoPagerAdapter;

import java.util.ArrayList;

public class RecyclerAnimatorAdapter extends ViewGroupAnimatorAdapter<RecyclerView> {
    public RecyclerAnimatorAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public void onAnimationUpdate(Activity activity, RecyclerView recyclerView, float position, boolean isLeaving) {
        // this.position is the page last resolved by the pager tracker, while the float parameter
        // is the animator's progress from 0 at the source item to 1 fully open.
        final RecyclePagerAdapter.ViewHolder holder = pagerAdapter.getViewHolder(this.position);
        if (holder == null  || recyclerView == null) {
            return;
        }

        // Fading in / out main background
        final View bg = container.findViewById(R.id.preview_background);
        // Background opacity follows progress directly, so at 0.5 it is half transparent.
        bg.setAlpha(position);
        bg.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        final GestureImageView image = ((PhotoPagerAdapter.ViewHolder) holder).image;
        // Trying to move image to top only if it will be really moved
        if (!isLeaving && position == 1 && image.getDrawable() != null
                && image.getController().getSettings().getGravity() != Gravity.TOP
                && image.getController().getStateController().getFitZoom(image.getController().getState())
                * image.getDrawable().getIntrinsicHeight() > image.getController().getSettings().getViewportH()) {
            // Move image to top
            image.getController().getSettings().setGravity(Gravity.TOP);
            // updateState applies the new gravity to the current state. The branch needs the
            // fitted height to exceed the viewport, e.g. fit zoom 2 × intrinsic height 800 = 1600
            // > viewport 1200, and it runs only once, since gravity is then TOP.
            image.getController().updateState();
        }

        // Progress 0 while leaving marks the end of the exit animation.
        if (isLeaving && position == 0) {
            pagerAdapter.setActivated(false);
            bannerView.setVisibility(View.INVISIBLE);
            // Animation is ended
            // Notifying RecyclerView about possible position changes
            RecyclerView.ViewHolder recHolder = recyclerView.findViewHolderForLayoutPosition(this.position);
            if (recHolder != null) {
                recHolder.itemView.requestLayout();
            }
        }
    }

    @Override
    public ArrayList<ViewPosition> collectPositions(RecyclerView recyclerView) {
        // Builds one entry per adapter item, so index i of the list matches adapter position i,
        // including items scrolled out of view.
        positions = new ArrayList<>();
        int count = recyclerView.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder holder;
            if (recyclerView.findViewHolderForAdapterPosition(i) == null) {
                // Off-screen items get a fresh holder of the item's view type; their itemView is never
                // attached or measured.
                holder = recyclerView.getAdapter().createViewHolder(recyclerView,
                        recyclerView.getAdapter().getItemViewType(i));
                recyclerView.getAdapter().bindViewHolder(holder, i);
            } else {
                holder = recyclerView.findViewHolderForAdapterPosition(i);
            }
            positions.add(ViewPosition.from(holder.itemView));
        }
        return positions;
    }

    @Override
    public void startTransition(final Activity activity, final RecyclerView recyclerView) {
        // Providing current snapshot of visible RecyclerView items to animator
        final SimpleTracker fromTracker = new SimpleTracker() {
            @Override
            public View getViewAt(int position) {
                // Only items currently laid out have a holder, so off-screen positions give null.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
                return holder == null ? null : holder.itemView;
            }
        };

        final SimpleTracker toTracker = new SimpleTracker() {
            @Override
            public View getViewAt(int position) {
                // Records the page being resolved, so onAnimationUpdate works on the same holder.
                RecyclerAnimatorAdapter.this.position = position;
                final RecyclePagerAdapter.ViewHolder holder = pagerAdapter.getViewHolder(position);
                return holder == null ? null : PhotoPagerAdapter.getImage(holder);
            }
        };

        // Defining animator instance that will animate view from RecyclerView to ViewPager
        transitionAnimator = GestureTransitions.from(recyclerView, fromTracker)
                .into(pager, toTracker);

        transitionAnimator.addPositionUpdateListener(new ViewPositionAnimator.PositionUpdateListener() {
            @Override
            public void onPositionUpdate(float position, boolean isLeaving) {
                onAnimationUpdate(activity, recyclerView, position, isLeaving);
            }
        });
    }
}
