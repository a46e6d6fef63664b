/*
 * A full-screen, swipeable viewer for a list of image URIs passed in the launching intent, opening
 * at a chosen index. The pager adapter builds a zoomable view for each page and starts an
 * asynchronous load through the image loader. The load callbacks record completion per position in
 * loadedFlags, and they touch the shared progress bar only when their position is the page on
 * screen. onPageSelected reads those flags to decide whether to show a reset progress bar, and
 * destroyItem clears a position's flag so a rebuilt page counts as not loaded. loadedFlags is
 * filled to the photo count before the adapter is set, because the callbacks index into it by
 * position.
 */
package com.aldemex.activity.act.community;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.library.PhotoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.aldemex.activity.R;
import com.aldemex.activity.commonview.numberprogressbar.NumberProgressBar;
import com.aldemex.activity.utils.ImageUtils;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewImageActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    private String TAG = ViewImageActivity.class.getSimpleName();

    /**
     * Replaced in onCreate by the intent's list; its size sets the page count and the length of
     * loadedFlags.
     */
    private List<String> photos = new ArrayList<>();
    private int currentItem;
    private ViewPager viewPager;
    private TextView indexTips;
    private NumberProgressBar progressBar;
    /**
     * Zero until onCreate reads the display metrics; while either dimension is zero, scaleBitmap
     * returns its input unchanged.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    /**
     * One entry per photo: true once that page's load has completed or failed, and false again
     * when the page is destroyed.
     */
    private List<Boolean> loadedFlags = new ArrayList<>();

    /**
     * Decodes with integer subsampling in RGB_565, caches both in memory and on disk, and fades
     * images in over 200 ms.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .displayer(new FadeInBitmapDisplayer(200, false, false, false))
            .build();

    /**
     * 将超小图片拉伸的在屏幕中能满铺
     */
    private Bitmap scaleBitmap(Bitmap oldBitmap) {
        if (screenHeight == 0 || screenWidth == 0) {
            return oldBitmap;
        }
        int oldWidth = oldBitmap.getWidth();
        int oldHeight = oldBitmap.getHeight();

        // Only images smaller than the screen in at least one dimension are enlarged, fitting the
        // width first. On a 1080x1920 screen, a 540x600 image gives 600*1080/540 = 1200 ≤ 1920, so
        // it becomes 1080x1200. A 300x900 image gives 3240 > 1920, so the height is fitted
        // instead: 300*1920/900 = 640, giving 640x1920.
        if (oldWidth < screenWidth
                || oldHeight < screenHeight
                ) {

            float scaleWidth;
            float scaleHeight;
            float newWidth = (float) screenWidth;
            float newHeight = (float) oldHeight * newWidth / oldWidth;
            if (newHeight < screenHeight || newHeight == screenHeight) {
                scaleHeight = newHeight;
                scaleWidth = newWidth;
            } else {
                scaleHeight = (float) screenHeight;
                scaleWidth = (float) oldWidth * scaleHeight / oldHeight;
                if (!(scaleWidth < screenWidth || scaleWidth == screenWidth)) {
                    return oldBitmap;
                }
            }

            // The casts truncate any fractional pixels.
            return ImageUtils.resizeBitmap(oldBitmap, (int) scaleWidth, (int) scaleHeight);
        }
        return oldBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        indexTips = (TextView) findViewById(R.id.index_tips);
        progressBar = (NumberProgressBar) findViewById(R.id.tips_progress);
        viewPager = (ViewPager) findViewById(R.id.pager);

        // A 12 dp gap between pages, converted to pixels; at density 3 it is 36 px.
        int pageMargin = (int) (getResources().getDisplayMetrics().density * 12);
        viewPager.setPageMargin(pageMargin);
        viewPager.setOnPageChangeListener(this);

        // Defaults to the first photo; the "photos" extra must be present, because its size drives
        // the loop below.
        currentItem = getIntent().getIntExtra("current_item", 0);
        photos = getIntent().getStringArrayListExtra("photos");
        for (int i = 0; i < photos.size(); i++) {
            loadedFlags.add(i, false);
        }
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Logs the starting URI; currentItem must be within the list.
        Log.e(TAG, photos.get(currentItem));

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object obj) {
                // Pages are keyed by their own view, which instantiateItem returns.
                return view == obj;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final PhotoView photoView = new PhotoView(ViewImageActivity.this);
                photoView.enable();
                // Tapping an image closes the viewer.
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                ImageLoader.getInstance().displayImage(photos.get(position), photoView, displayOptions, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        Log.e(TAG, failReason.toString());
                        // A failure also counts as finished, so returning to this page does not
                        // show the progress bar again.
                        loadedFlags.set(position, true);
                        // Only the visible page hides the shared bar and shows the failure toast;
                        // an off-screen page fails silently.
                        if (position == viewPager.getCurrentItem()) {
                            progressBar.setVisibility(View.INVISIBLE);
                            Toast.makeText(ViewImageActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The bitmap passes through scaleBitmap, so a small image is set enlarged
                        // to fill the screen.
                        photoView.setImageBitmap(scaleBitmap(loadedImage));
                        loadedFlags.set(position, true);
                        if (position == viewPager.getCurrentItem()) {
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                }, new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        if (position == viewPager.getCurrentItem()) {
                            // Reports the load as a percentage: 300 of 1200 bytes gives 25.
                            progressBar.setProgress(current * 100 / total);
                        }
                    }
                });
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                Log.e(TAG, "-------------------destroyItem" + position);
                // The page's view is gone, so a later selection before it is rebuilt shows the
                // progress bar again.
                loadedFlags.set(position, false);
            }
        });
        viewPager.setCurrentItem(currentItem);
        // The label is 1-based: index 2 of 5 photos shows "3/5".
        indexTips.setText((currentItem + 1) + "/" + photos.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The bar is hidden first, then shown from zero only when the newly selected page has not
        // finished; a page not yet instantiated still has a false flag.
        progressBar.setVisibility(View.INVISIBLE);
        indexTips.setText((position + 1) + "/" + photos.size());
        if (!loadedFlags.get(position)) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
        }
        LogUtils.log(TAG, "-------------------onPageSelected" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
