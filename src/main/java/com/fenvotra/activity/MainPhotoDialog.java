/*
 * Lets the user take a photo with the camera or pick one from the gallery, stores the image in one
 * cache file, then opens a tag dialog. Depending on the tag it returns, the activity passes the
 * cached path and the image's EXIF rotation on to a complaint screen or a mutual-help posting
 * screen. onActivityResult routes everything by request code: 0 is the camera, 1 is the gallery
 * and 2 is the tag dialog. mCachePath is shared state: the camera writes to it, gallery images are
 * copied into it, and later screens receive it. bm holds a bitmap decoded from a Uri and is
 * recycled in onDestroy.
 */
package com.fenvotra.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.util.ImageUtil;
import com.fenvotra.util.LogUtil;

import java.io.File;

/**
 * 随手拍服务图片选择
 * 
 */
public class MainPhotoDialog extends Activity  {
	/**
	 * One cache file serves every photo, so each new capture or pick overwrites the previous
	 * image.
	 */
	private String mCachePath = SystemConfig.FILE_IMG_SAVE_PATH + "temp.cache";
	/**
	 * Extras of the launching intent; the gallery branches add "path" to this bundle and forward
	 * the whole bundle to the tag dialog.
	 */
	private Bundle dataBundle;
	
    /**
     * @see android.app.Activity#onCreate(Bundle)
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_photo);
        dataBundle = getIntent().getExtras();
    }
	 
    /**
     * 拍照
     * @param view
     */
    public void onPhotographClick(View view){
    	// The camera writes its output to external storage, so without a mounted volume only a
    	// toast is shown and nothing is launched.
    	if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
    		Toast.makeText(this, R.string.str_not_exist_sdcard, Toast.LENGTH_LONG).show();
    		return ;
    	} else {
    		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    		// With EXTRA_OUTPUT the camera writes the full image to mCachePath, so the result for
    		// request 0 needs no data from the returned intent.
    		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCachePath)));
    		startActivityForResult(intent,0);
    	}
    }
    
    /**
     * 从本地取
     * @param view
     */
    public void onLocalClick(View view){
    	Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		/*取得相片后返回本画面*/
		startActivityForResult(intent,1);
    }

    /**
     * Holds a bitmap decoded straight from a content Uri when no file path can be resolved; it is
     * a field so onDestroy can release it.
     */
    Bitmap bm = null;
    
    public void onDestroy() {
    	super.onDestroy();
    	// The isRecycled check keeps a bitmap from being recycled twice.
    	if (bm != null && !bm.isRecycled())  {
    		bm.recycle(); 
    		bm = null;
    	}
	}

	/**
	 * A touch that no view consumes, such as a tap outside the dialog's buttons, closes the
	 * dialog.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
    
	/**
	 * Maps the EXIF orientation tag to clockwise degrees, for example ORIENTATION_ROTATE_270 gives
	 * 270. Normal, flipped or transposed values give 0, and any error reading the file is logged
	 * and also gives 0.
	 */
	private int readPictureDegree(String path) {
		int degree  = 0;
		
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
			switch (orientation)
	        {
	            case ExifInterface.ORIENTATION_ROTATE_90:
	                degree = 90;
	                break;
	            case ExifInterface.ORIENTATION_ROTATE_180:
	                degree = 180;
	                break;
	            case ExifInterface.ORIENTATION_ROTATE_270:
	                degree = 270;
	                break;
	        }
			LogUtil.e("degree:"+String.valueOf(degree));
		} catch (Exception e) {
			LogUtil.e(e);
		}
	
		return degree;
	}
    
	/**
     * @see android.app.Activity#onActivityResult(int, int,
     *      android.content.Intent)
     */
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent;
        // Request 2 is the result of RandomPictureTagDialog, which carries the chosen tag as
        // "type".
        if (2 == requestCode) {
        	//接收标签，跳转新页面
        	if(resultCode == RESULT_OK){
        		// A missing "type" defaults to 0, which falls into the mutual-help branch.
        		int type = data.getIntExtra("type", 0);
        		// 投诉标签
        		if (type == 3) {
        			intent = new Intent(this, ComplainActivity.class);
    				intent.putExtra("entrance", "RandomPicture");
    				intent.putExtra("type",type);
    				intent.putExtra("url","");
    				intent.putExtra("path",mCachePath);
    				intent.putExtra("isfirst", true);
    				intent.putExtra("degree", readPictureDegree(mCachePath));
    				startActivity(intent);
    				finish();
        		} else {
    				// finish only schedules teardown, so the lines after it still build and start
    				// the next activity.
    				finish();
        			//互帮互助发帖
        			intent = new Intent(this,MutualHelpCreateActivity.class);
					intent.putExtra("entrance", "RandomPicture");
					intent.putExtra("type",type);
					intent.putExtra("url","");
					intent.putExtra("path",mCachePath);
					intent.putExtra("degree", readPictureDegree(mCachePath));
    				startActivity(intent);
        		} 
        	}
        } else{
        	// The captured image is already in mCachePath, so only the tag dialog is opened. A
        	// cancelled capture does nothing and leaves this dialog open.
        	if (requestCode == 0) {
        		if(resultCode==RESULT_OK){
        			//拍照
        			intent = new Intent(this,RandomPictureTagDialog.class);
        			startActivityForResult(intent, 2);
        		}
        	} else if (1 == requestCode) {
        		if (resultCode == RESULT_OK && null != data) {
        			Uri uri = data.getData();
        			// A Uri with an authority is resolved through MediaStore's DATA column. A Uri
        			// without one, such as a file Uri, uses its own path.
        			if (!TextUtils.isEmpty(uri.getAuthority())) {

        				Cursor cursor = getContentResolver().query(uri,new String[] { MediaStore.Images.Media.DATA }, null, null,null);
        				if (null == cursor) {
        					Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
        					return;
        				}
        				// Once the cursor is opened, it is closed on every exit path before
        				// returning.
        				if (!cursor.moveToFirst()) {
        					cursor.close();
        					Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
        					return;
        				}
        				int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        				// A provider without a DATA column gives index -1, which is treated like
        				// an unknown path.
        				String path = dataIndex < 0 ? null : cursor.getString(dataIndex);
        				cursor.close();
        				
        				// A null path is still accepted because the image is then read from the
        				// Uri; a known path must pass ImageUtil.isImage.
        				if (null == path || isImg(path)) {
        					//本地
	        				intent = new Intent(this,RandomPictureTagDialog.class);
		        			if(null != path){
		        				LogUtil.d("保存相册图片:"+path);
		        				// The file is re-encoded into the cache instead of being
		        				// referenced in place.
		        				saveToCache(path);
		        			} else {
		        				// 查不到文件路径时，直接从Uri读取图片
		        				LogUtil.d("保存Nexus相册图片:"+path);
		        				try {
									// A decode failure is treated the same as a null bitmap.
									bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
								} catch (Exception e) {
									LogUtil.e(e);
									bm = null;
								}
		        				if (null == bm) {
		        					Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
		        					return;
		        				}
		        				// If the write fails, the flow stops without a toast.
		        				if (!saveBitmap()) {
		        					return;
		        				}
		        			}
			    			// The tag dialog receives the caller's extras plus the cache path, and
			    			// request code 2 routes its tag back to the first branch.
			    			dataBundle.putString("path", mCachePath);
			    			intent.putExtras(dataBundle);
		        			startActivityForResult(intent, 2);
        				} else {
        					Toast.makeText(this, "请选择正确的图片格式", Toast.LENGTH_SHORT).show();
        				}
        			} else {
        				if (isImg(uri.getPath())) {
            				intent = new Intent(this,RandomPictureTagDialog.class);
            				LogUtil.d("保存相册图片2:"+uri.getPath());
    	        			saveToCache(uri.getPath());
    	        			dataBundle.putString("path", mCachePath);
    	        			intent.putExtras(dataBundle);
    	        			startActivityForResult(intent, 2);
        				} else {
        					Toast.makeText(this, "请选择正确的图片格式", Toast.LENGTH_SHORT).show();
        				}
        			}
        		}
        	}
        }
    }
    
    private boolean isImg(String path) {
    	return ImageUtil.isImage(path);
	}

    /**
     * Writes bm to mCachePath; any exception is printed and reported as false.
     */
    private boolean saveBitmap() {
		LogUtil.d("保存Nexus相册图片---:"+mCachePath);

		try {
			ImageUtil.savePicture(bm, mCachePath, "");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    }
    
    /**
     * Passes the display's pixel size to ImageUtil.saveAsJPEG together with the source and cache
     * path, for example 1080 and 1920 on a 1080×1920 screen.
     */
    private void saveToCache(String src) {
    	DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	int screenWidth = dm.widthPixels;
    	int screenHeight = dm.heightPixels;
    	
    	ImageUtil.saveAsJPEG(src, mCachePath, screenWidth, screenHeight);;
    }

	
}
