/*
 * Shows an activity's pictures as a swipeable full-screen gallery and lets the user save the
 * current picture to the device's media store or like it. onCreate builds the image-loader
 * options, initView wires the pager, and initData sends one list query whose answer comes back to
 * myHandler as code 2 and is appended by initImgData. ImagePagerAdapter loads each page's image
 * asynchronously and keeps its bitmap in mBitmaps under the page position, which onSaveAlbum reads
 * before a background thread writes it and posts code 0 or 1. Like requests return as code 3, and
 * a SharedPreferences flag keyed by picture id and user id remembers locally which pictures this
 * user has liked.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.SparseArray;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.aldemex.activity.R;
import com.fenvotra.comm.threads.ActivityPictureLaudSource;
import com.fenvotra.comm.threads.ActivityPictureListQuerySource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.ActivityPictureLaudReq;
import com.fenvotra.model.http.ActivityPictureLaudRsp;
import com.fenvotra.model.http.ActivityPictureListReq;
import com.fenvotra.model.http.ActivityPictureListRsp;
import com.fenvotra.util.ImageFile;
import com.fenvotra.view.HackyViewPager;
import com.fenvotra.view.PhotoView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class FunctionImgScanActivity extends BaseActivity {

    /**
     * Bundle key under which onSaveInstanceState stores the current page index.
     */
    private static final String STATE_POSITION = "STATE_POSITION_2";
    /**
     * Gap between pages, in dp; initView converts it to pixels, rounding to the nearest pixel.
     */
    private static final int PAGER_MARGIN_DP = 40;

    private HackyViewPager mViewPager;
    private TextView page_info;
    private TextView nick_name;
    private TextView tv_up;
    private ImageView img_up;

    /**
     * Items in page order; initImgData only ever appends, so a page index stays valid once it is
     * loaded.
     */
    private List<ActivityPictureListRsp.ActivityPictureListItem> mImageList;
    private ImagePagerAdapter mPagerAdapter;
    DisplayImageOptions options;
    /**
     * Holds the last bitmap handed over by the image loader's completion callback, until
     * onSaveAlbum sets it to the bitmap of the current page, which is then written.
     */
    private Bitmap bitmap;
    /**
     * Loaded bitmaps by page position, filled in onLoadingComplete and removed in destroyItem, so
     * only pages the pager currently holds and that have finished loading have an entry.
     */
    private SparseArray<Bitmap> mBitmaps = new SparseArray<Bitmap>();
    /**
     * Current page index, read by updateShowInfo, onSaveAlbum, onUpClick, writeUp and checkisUp to
     * pick the item in mImageList.
     */
    private int mPosition;
    /**
     * total comes from the intent and only feeds the page label; currentPageIndex and pageSize are
     * sent with the single list query.
     */
    private int total, currentPageIndex = 0,pageSize = 20;
    private String activityID,lastID = "0";
    /**
     * Mirrors whether the current picture is already liked; onUpClick sends nothing while it is
     * true.
     */
    private boolean isUp = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_imagescan);
        options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new FadeInBitmapDisplayer(300)).build();
        if (savedInstanceState != null) {
            mPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        initView();
        initData();
    }

    private void initView() {
        mViewPager = (HackyViewPager) findViewById(R.id.viewPager);
        page_info = (TextView) findViewById(R.id.page_info);
        nick_name = (TextView) findViewById(R.id.nick_name);
        tv_up = (TextView) findViewById(R.id.tv_up);
        img_up = (ImageView) findViewById(R.id.img_up);
        float d = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.0, 40 * 2 + 0.5
        // = 80.5 gives 80 px.
        int margin = (int) (PAGER_MARGIN_DP * d + 0.5f);
        mViewPager.setPageMargin(margin);
        mViewPager.setPageMarginDrawable(new ColorDrawable(Color.BLACK));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // mPosition must be updated before updateShowInfo, which reads the item at that
                // index.
                mPosition = position;
                updateShowInfo();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void initData() {
        mImageList = new ArrayList<ActivityPictureListRsp.ActivityPictureListItem>();
        mPagerAdapter = new ImagePagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        Intent intent = getIntent();
        activityID = intent.getStringExtra("activityid");
        mPosition = intent.getIntExtra("index",0);
        total = intent.getIntExtra("total", 0);
        // The dialog is closed by myHandler, which closes it for every message it receives.
        loadingDialog.showDialog();
        ActivityPictureListReq req = new ActivityPictureListReq(activityID, lastID,
                String.valueOf(currentPageIndex), String.valueOf(pageSize));   
        // The 2 is the code myHandler's switch routes to initImgData.
        FenvotraApp.Instance().dispatch(new ActivityPictureListQuerySource(myHandler, 2, req));
    }

    private void initImgData(ActivityPictureListRsp rsp) {
        // A null or empty response adds nothing and leaves the pager and labels as they were.
        if (null != rsp && null != rsp.getData() && null != rsp.getData().getList()
                && rsp.getData().getList().size() > 0) {
            List<ActivityPictureListRsp.ActivityPictureListItem> userNames = rsp.getData().getList();
            for (ActivityPictureListRsp.ActivityPictureListItem itm : userNames) {
                mImageList.add(itm);
            }
            mPagerAdapter.notifyDataSetChanged();
            // Jumps to the requested page without animation, kept within the loaded list.
            mPosition = Math.min(mPosition, mImageList.size() - 1);
            // For example, with an intent index of 25 and 20 items loaded, the pager opens at
            // position 19.
            mViewPager.setCurrentItem(mPosition, false);
            loadingDialog.closeDialog();
            // Called directly because the pager fires no selection callback when the target page
            // is the one already shown, such as page 0.
            updateShowInfo();
        }
    }

    private void updateShowInfo() {
        // The label uses the intent's total rather than the list size: page 0 of 35 shows "1/35".
        page_info.setText((mPosition + 1) + "/" + total);
        nick_name.setText(mImageList.get(mPosition).getUserName());
        tv_up.setText(mImageList.get(mPosition).getLaudCount() + "赞");
        // The stored like flag, not the server count, decides the icon and isUp.
        if (checkisUp()) {
            isUp = true;
            img_up.setBackgroundResource(R.drawable.up_pressed);
        } else {
            isUp = false;
            img_up.setBackgroundResource(R.drawable.up_normal);
        }
    }

    public void onSaveAlbum(View v) {
        loadingDialog.showDialog();
        // Uses the current page's entry; if that page has not finished loading there is no entry
        // and bitmap becomes null.
        bitmap = mBitmaps.get(mPosition);
        Thread t = new saveThread();
        t.start();
    }

    /**
     * Runs the media-store write off the main thread and reports back through myHandler: 0 when
     * addBitmapToAlbum returns true, 1 when it returns false or throws.
     */
    private class saveThread extends Thread {
        @Override
        public void run() {
            int success = 0;
            try {
                boolean flag = addBitmapToAlbum(FunctionImgScanActivity.this, bitmap);
                if (!flag) {
                    success = 1;
                }
            } catch (Exception e) {
                success = 1;
            }
            myHandler.sendEmptyMessage(success);
        }
    };

    /**
     * Works in two steps: insertImage stores the bitmap and returns a URI string or null; only
     * when a URI comes back does it build the same image URL the pager loads, ask ImageFile for
     * that URL's cache path, and insert a second media row pointing at that path. Returns true
     * only when both the URI and the path are non-null.
     */
    private boolean addBitmapToAlbum(Context context, Bitmap bm) {
        String uriStr = null;
        boolean success = false;
        try {
            uriStr = MediaStore.Images.Media.insertImage(context.getContentResolver(), bm, "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uriStr != null) {
            String saveUrl = "http://media-server.example/pub/"+String.valueOf(mImageList.get(mPosition).getImageUrl());
            ImageFile img = new ImageFile(saveUrl);
            String picPath = img.getSdCachPath();
            if (picPath != null) {
                ContentResolver cr = context.getContentResolver();
                ContentValues cv = new ContentValues(4);
                cv.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                cv.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                cv.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                // Points the row at the cached file's path rather than at the bitmap written
                // above.
                cv.put(MediaStore.Images.ImageColumns.DATA, picPath);
                cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                success = true;
            }
        }
        return success;
    }

    /**
     * Drops the bitmap reference before finishing.
     */
    public void onBack(View v) {
        releaseBimMap();
        this.finish();
    }

    public void onUpClick(View v) {
        if (!isUp) {
            loadingDialog.showDialog();
            // The response arrives in myHandler as code 3 and is handled by initImgUp.
            ActivityPictureLaudReq req = new ActivityPictureLaudReq(mImageList.get(mPosition)
                    .getPictureId(), SystemConfig.getUserID(FunctionImgScanActivity.this));
            FenvotraApp.Instance().dispatch(new ActivityPictureLaudSource(myHandler, 3, req));
        }
    }

    /**
     * Success means head code "000": the icon, the local count (raised by one) and the stored flag
     * are all updated, and isUp is set. Any other code shows the server's description; a null
     * response only closes the dialog.
     */
    private void initImgUp(ActivityPictureLaudRsp rsp) {
        loadingDialog.closeDialog();
        if (null != rsp && rsp.getHead().getCode().equals("000")) {
            Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
            ImageView img_up = (ImageView) findViewById(R.id.img_up);
            img_up.setBackgroundResource(R.drawable.up_pressed);
            mImageList.get(mPosition).setLaudCount(mImageList.get(mPosition).getLaudCount() + 1);
            tv_up.setText(mImageList.get(mPosition).getLaudCount() + "赞");
            writeUp();
            isUp = true;
        } else if (null != rsp) {
            Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Key is the picture id, a dash and the user id, so picture 88 liked by user 5 is stored as
     * "88-5" with value "1"; commit writes synchronously.
     */
    private void writeUp() {
        SharedPreferences sp = this.getSharedPreferences("FUNCTION_IMG_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(mImageList.get(mPosition).getPictureId() + "-" + getUserID(), "1");
        edit.commit();
    }

    /**
     * A missing key reads as "0", meaning not liked; any other stored value counts as liked.
     */
    private boolean checkisUp() {
        SharedPreferences sp = this.getSharedPreferences("FUNCTION_IMG_INFO", Context.MODE_PRIVATE);
        String val = sp.getString(mImageList.get(mPosition).getPictureId() + "-" + getUserID(),
                "0");
        return !val.equals("0");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle = false;
        // Back drops the bitmap reference and finishes here, returning false; every other key goes
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            releaseBimMap();
            FunctionImgScanActivity.this.finish();
        } else {
            handle = super.onKeyDown(keyCode, event);
        }
        return handle;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pager's own current item under STATE_POSITION.
        outState.putInt(STATE_POSITION, mViewPager.getCurrentItem());
    }

    /**
     * One page per item in mImageList; each page's view is also its key object.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater = getLayoutInflater();

        ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching, because the view is added to the pager explicitly after
            // the load is started.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            final PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
            String no = mImageList.get(position).getImageUrl();
            String imgUrl = "http://media-server.example/pub/" + no;
            // Final copy of the position so the load callback stores the bitmap under this page's
            // index.
            final int pos = position;
            imageLoader.displayImage(imgUrl, imageView, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    String message = "加载异常";
                    Toast.makeText(FunctionImgScanActivity.this, message, Toast.LENGTH_SHORT).show();
                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    spinner.setVisibility(View.GONE);
                    bitmap = loadedImage;
                    // Keyed by page, so onSaveAlbum gets the current page's bitmap even when
                    // neighbouring pages the pager preloads finish later.
                    mBitmaps.put(pos, loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
            ((ViewPager) view).addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
            // Once a page leaves the pager its bitmap can no longer be saved until the page is
            // rebuilt and reloaded.
            mBitmaps.remove(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page view itself as the key object.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved or restored across pager state changes.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

    /**
     * Clears only the bitmap field, and only when it is set and not yet recycled; mBitmaps is left
     * as it is.
     */
    private void releaseBimMap() {
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap = null;
        }
    }

    /**
     * Every message first closes the loading dialog, then is routed by code: 0 and 1 are save
     * results from saveThread, 2 is the list response, 3 is the like response.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.closeDialog();
            switch (msg.what) {
            case 0:
                Toast.makeText(FunctionImgScanActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(FunctionImgScanActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                initImgData((ActivityPictureListRsp) msg.obj);
                break;
            case 3:
                initImgUp((ActivityPictureLaudRsp) msg.obj);
                break;
            default:
                break;
            }
        }
    };

}
