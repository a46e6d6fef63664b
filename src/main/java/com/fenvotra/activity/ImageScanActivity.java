/*
 * Shows a swipeable full-screen gallery of images whose relative paths arrive in the launching
 * intent, and saves the page on screen to the device's media store. onCreate reads the paths and
 * start index and builds the loader options. It then wires a ViewPager whose adapter loads each
 * page through Universal Image Loader and records the loaded bitmap by position. Page changes
 * update mPosition and the dot indicator. Saving runs on a worker thread and reports back through
 * a Handler, which closes the loading dialog and shows a result toast.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;
import android.util.SparseArray;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.aldemex.activity.R;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.LogUtil;
import com.fenvotra.view.HackyViewPager;
import com.fenvotra.view.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**   
 * @Description: 图片预览
 */
@SuppressLint("HandlerLeak")
public class ImageScanActivity extends BaseActivity {
	
	/**
	 * Bitmap chosen for the pending save; set on the UI thread in onSaveAlbum and read by
	 * saveThread.
	 */
	private Bitmap mBitmap;
	/**
	 * Loaded bitmaps keyed by page index, filled by the load listener and pruned in destroyItem,
	 * so it holds only pages the pager still keeps.
	 */
	private SparseArray<Bitmap> mLoadedBitmaps = new SparseArray<Bitmap>();
	
	private static final String STATE_POSITION = "STATE_POSITION";
	private List<String> mImageList;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	HackyViewPager pager;
	/**
	 * Index of the page on screen; drives both the indicator highlight and which image is saved.
	 */
	private int mPosition;
	private LinearLayout point_area;
	/**
	 * One dot per image, or null when there is only one image, because initPointView is then
	 * skipped.
	 */
	private ImageView[] tips;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagescan);
		Intent intent = getIntent();
		mImageList = new ArrayList<String>();
		mPosition = intent.getIntExtra("index", 0);
		String[] picList = intent.getStringArrayExtra("picList");
		
		for(String path : picList){
			mImageList.add(path);
		}
		
		// A saved state overrides the intent extra, so recreating the activity keeps the page the
		// user had reached instead of the start index.
		mPosition = intent.getIntExtra("index", 0);
        if(savedInstanceState != null) {
        	mPosition = savedInstanceState.getInt(STATE_POSITION);
        }
		
		// Pages are cached in memory and on disk, decoded as ARGB_8888, scaled exactly to the view
		// and faded in over 300 ms; resetViewBeforeLoading clears a reused view so no old image
		// shows while the new one loads.
		options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new FadeInBitmapDisplayer(300)) // 淡入显示
				.build(); // 创建配置过得DisplayImageOption对象
		
		initView();
		initData();
	}
	
	protected void initView() {
        pager = (HackyViewPager) findViewById(R.id.viewPager);
        point_area = (LinearLayout) findViewById(R.id.point_area);
        
        // Keeps mPosition in step with the visible page, which onSaveAlbum relies on to pick the
        // bitmap.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				LogUtil.e("onPageSelected:"+position);
				mPosition = position;
				updateShowInfo();
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});
        pager.setAdapter(new ImagePagerAdapter());
        // mPosition already holds this index, so the dots built next highlight the same page.
        pager.setCurrentItem(mPosition);
        
        if(mImageList.size() > 1)
        	initPointView();
    }
	
	
	protected void initData() {
		 updateShowInfo();
	}
	
	 private void initPointView(){
		 
		 //添加小点
		 tips = new ImageView[mImageList.size()];
		 for(int i=0; i < mImageList.size(); i++){
		    ImageView imageView = new ImageView(this);
		    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		    // Margins are in pixels, giving an 8 px gap between neighbouring dots.
		    lp.leftMargin = 4;
		    lp.rightMargin = 4;
		    imageView.setLayoutParams(lp);
		    tips[i] = imageView;
				
		    if(i == mPosition){
		    	tips[i].setBackgroundResource(R.drawable.page_indicator_focused);
		    }else{
		    	tips[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
		    }
		    
		    point_area.addView(imageView);
		 }
	  }
		 
	/** 
	 * 取得界面所展示的图片之后，更新显示信息 
	 */   
	private void updateShowInfo(){
		
		// Example with three images and mPosition 1: dot 1 gets the focused drawable, dots 0 and 2
		// the unfocused one.
		if(tips != null){
			//展示点亮.其他都不亮.类似于Gallery 
			for(int i=0 ; i < tips.length; i++){
				if(i == mPosition){
		           tips[i].setBackgroundResource(R.drawable.page_indicator_focused);
				}else{
				   tips[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
				}
			}
		}
	}
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the pager rather than mPosition so the stored index matches what is shown;
        // onCreate restores it.
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }
	 
	/**
	 * Page objects are the inflated layouts themselves, which is why isViewFromObject compares the
	 * view with the object directly.
	 */
	private class ImagePagerAdapter extends PagerAdapter {
		private LayoutInflater inflater = null;
		
		ImagePagerAdapter() {
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
			// Drops the page's bitmap so a save can only pick a page the pager still holds.
			mLoadedBitmaps.remove(position);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return mImageList.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view,
					false);
			
			PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
			final int pos = position;
			
			// Each path is appended to a fixed server prefix; addBitmapToAlbum rebuilds the same
			// URL for the current page.
			String imgUrl = "http://images.example/pub/"+mImageList.get(position);
			
			imageLoader.displayImage(imgUrl, imageView, options, new ImageLoadingListener() {
				
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							spinner.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							String message = "加载异常";
							// Every failure type maps to the same load-error text shown in the
							// toast.
							switch (failReason.getType()) {
							case IO_ERROR:
								message = "加载异常";
								break;
							case DECODING_ERROR:
								message = "加载异常";
								break;
							case NETWORK_DENIED:
								message = "加载异常";
								break;
							case OUT_OF_MEMORY:
								message = "加载异常";
								break;
							case UNKNOWN:
								message = "加载异常";
								break;
							}
							
							Toast.makeText(ImageScanActivity.this, message, Toast.LENGTH_SHORT).show();
							
							spinner.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {
							spinner.setVisibility(View.GONE);
							// Kept per page, because neighbouring pages are loaded ahead too; the
							// one on screen is picked when saving.
							mLoadedBitmaps.put(pos, loadedImage);
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
						}
				});

			((ViewPager) view).addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}
	
	/**
	 * Bound to the save button; the looked-up bitmap is null when the current page has not
	 * finished loading or was removed by destroyItem.
	 */
	public void onSaveAlbum(View view){
		loadingDialog.showDialog();
		mBitmap = mLoadedBitmaps.get(mPosition);
		saveThread t = new saveThread();
		t.start();
	}
	
	private class saveThread extends Thread{

		@Override
		public void run() {
			// Message code 0 means saved and 1 means failed; an exception is folded into failure
			// so the handler still closes the dialog.
			int result = 0;
			try{
				result = addBitmapToAlbum(ImageScanActivity.this, mBitmap) ? 0 : 1;
			}catch(Exception e){
				result = 1;
			}
			
			myHandler.sendEmptyMessage(result);
		}
		
	}
	
	/**
	 * Created on the main thread, so its dialog and toast calls run there; it is the only link
	 * from saveThread back to the UI.
	 */
	private Handler myHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			loadingDialog.closeDialog();
			switch(msg.what){
			case 0 : Toast.makeText(ImageScanActivity.this, "保存成功",Toast.LENGTH_SHORT).show();break;
			case 1 : Toast.makeText(ImageScanActivity.this, "保存失败",Toast.LENGTH_SHORT).show();break;
			}

		};
	
	};
	
	/**
	 * Two inserts: insertImage writes the bitmap into the media store and returns null on failure,
	 * then a second row points the store at the path ImageFile reports for the current page's URL.
	 * Returns false if either that insert or the path lookup yields null.
	 */
	private boolean addBitmapToAlbum(Context context, Bitmap bitmap) {
		String uriStr = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", "");
		if(uriStr == null)
			return false;
		else{
			
			ImageFile img = new ImageFile("http://images.example/pub/"+mImageList.get(mPosition));
			String picPath = img.getSdCachPath();
			if(picPath == null)
				return false;
			else{
				ContentResolver contentResolver = context.getContentResolver();

				ContentValues values = new ContentValues(4);
			    // The extra row is tagged as PNG with orientation 0 and stamped with the current
			    // time.
			    values.put(Media.DATE_TAKEN, System.currentTimeMillis());
			    values.put(Media.MIME_TYPE, "image/png");
			    values.put(ImageColumns.ORIENTATION, 0);
			    values.put(Media.DATA, picPath);
				contentResolver.insert(Media.EXTERNAL_CONTENT_URI, values);
			}
		}
		
		
		return true;
	}
	
	public void onBack(View view){
		// Drops the save bitmap reference before leaving, as the back key does.
		releaseBimMap();
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean result = false;
		
		// Back is handled here and not passed on; other keys take the default path.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			releaseBimMap();
			finish();
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}
		   
		return result;
	}
	
	private void releaseBimMap() {
		// Only clears the field; the bitmap itself is not recycled.
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap = null;
		}
	}
}
