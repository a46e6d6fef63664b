/*
 * Opens a full-screen black Dialog holding a ViewPager over a copy of the pictures. Its inline
 * adapter builds one GestureImageView per page on demand, sets its fit (mapped by name) and its
 * gravity, and loads it with Glide. Each view is removed when the pager destroys its page, and the
 * pager starts at the clamped position.
 */
package com.bramerel.imagepreview.image_preview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the pictures; each one can be zoomed, a tap closes the preview.
 */
public class Preview implements IPreview {
    private final STATUS status;
    private final Fit fit;
    private final int gravity;

    Preview(STATUS status, Fit fit, int gravity) {
        this.status = status;
        this.fit = fit;
        this.gravity = gravity;
    }

    @Override
    public void show(Activity activity, List<String> images, int position) {
        // Returns without building a dialog for a null or empty list, or when the activity is
        // already finishing.
        if (images == null || images.isEmpty() || activity.isFinishing()) {
            return;
        }
        // Copied so that later changes to the caller's list cannot change the page count behind
        // the pager.
        final List<String> pictures = new ArrayList<>(images);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its view itself, as instantiateItem returns it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                GestureImageView image = new GestureImageView(container.getContext());
                image.getController().getSettings()
                        .setFitMethod(Settings.Fit.valueOf(fit.name()))
                        .setGravity(gravity);
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(image).load(pictures.get(index)).into(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Clamps into 0..size-1 without animation, e.g. position 5 with 3 pictures opens page 2,
        // and -1 opens page 0.
        pager.setCurrentItem(Math.max(0, Math.min(position, pictures.size() - 1)), false);
        dialog.setContentView(pager);
        dialog.show();
    }
}
