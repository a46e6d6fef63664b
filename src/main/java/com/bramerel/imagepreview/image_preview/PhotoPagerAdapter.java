/*
 * Recycled pages are GestureImageView holders. onCreateViewHolder sets up zoom, gravity, pager
 * scrolling and the tap hook once per view, onBindViewHolder loads the picture for a position with
 * Glide, and onRecycleViewHolder clears it for reuse. The activated flag drives getCount, so
 * flipping it through setActivated empties or refills the pager.
 */
package com.bramerel.imagepreview.image_preview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The preview's pages: one zoomable picture each, loaded from its url or path, fitted and placed
 * as the preview asks. Gestures work only while the adapter is activated (not during the
 * enter/exit transition); a tap on a picture goes to the click listener.
 */
public class PhotoPagerAdapter extends RecyclePagerAdapter<PhotoPagerAdapter.ViewHolder> {

    public interface ImageClickListener {
        void onImageClick();
    }

    private final ViewPager viewPager;
    private final IPreview.Fit fit;
    private final int gravity;
    private final List<String> images;
    /**
     * While false, the adapter reports no pages at all, whatever images holds.
     */
    private boolean activated;
    private ImageClickListener imageClickListener;

    public PhotoPagerAdapter(ViewPager viewPager, IPreview.Fit fit, int gravity, List<String> images) {
        this.viewPager = viewPager;
        this.fit = fit;
        this.gravity = gravity;
        this.images = images;
    }

    public void setActivated(boolean activated) {
        // Repeated values are ignored, so notifyDataSetChanged runs only on a real change.
        if (this.activated != activated) {
            this.activated = activated;
            notifyDataSetChanged();
        }
    }

    public void setImageClickListener(ImageClickListener listener) {
        imageClickListener = listener;
    }

    @Override
    public int getCount() {
        return !activated || images == null ? 0 : images.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup container) {
        final ViewHolder holder = new ViewHolder(container);
        holder.image.getController().getSettings().setMaxZoom(3f).setDoubleTapZoom(2f)
                .setGravity(gravity == 0 ? Gravity.CENTER : gravity);
        // Couples the image's gestures with the pager so that swipes can still move between pages.
        holder.image.getController().enableScrollInViewPager(viewPager);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after the page was created still receives
                // taps.
                if (imageClickListener != null) {
                    imageClickListener.onImageClick();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loading into the view replaces any earlier request on this recycled view.
        Glide.with(holder.image).load(images.get(position)).into(holder.image);
    }

    @Override
    public void onRecycleViewHolder(ViewHolder holder) {
        super.onRecycleViewHolder(holder);
        // Drops the old picture so a reused holder does not flash it before the next load.
        holder.image.setImageDrawable(null);
    }

    /**
     * The holder must come from this adapter; any other ViewHolder subclass fails the cast.
     */
    public static GestureImageView getImage(RecyclePagerAdapter.ViewHolder holder) {
        return ((ViewHolder) holder).image;
    }

    public static class ViewHolder extends RecyclePagerAdapter.ViewHolder {
        public final GestureImageView image;

        ViewHolder(ViewGroup container) {
            super(new GestureImageView(container.getContext()));
            image = (GestureImageView) itemView;
        }
    }
}
