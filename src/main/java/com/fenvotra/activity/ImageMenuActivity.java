/*
 * Lets the user get an image either by taking a photo or by choosing one through a content picker,
 * then hands it on to a crop or rotate screen. Both sources end in one cache file, mCachePath. The
 * camera writes there directly, while a picked file is resolved to a filesystem path, checked to
 * be an image and saved there as JPEG within the screen size. The launching intent's extras are
 * kept in dataBundle and forwarded with the cache path added. A "crop" extra of "yes" selects
 * CropImageActivity instead of RotateImageActivity. The menu closes after a hand-off, on cancel,
 * or on a touch it receives.
 */
package com.fenvotra.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.util.ImageUtil;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;

import java.io.File;

/**
 * 照片上传
 */
public class ImageMenuActivity extends Activity {

	// 选项按钮
	private Button photographBtn, localBtn, cancelBtn;

	/**
	 * Receives the cache path, its EXIF rotation and this screen's name whenever state is saved.
	 */
	protected SharePreferenceUtil spInfo;

	/**
	 * Raw "crop" extra; only the exact string "yes" turns cropping on.
	 */
	private String crop;

	/**
	 * Extras of the launching intent, reused as the next screen's extras with "path" added, plus
	 * "degree" for photos taken here.
	 */
	private Bundle dataBundle;

	// 生成图片缓存
	String mCachePath = SystemConfig.FILE_IMG_SAVE_PATH + "cache";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_menu);
		dataBundle = getIntent().getExtras();
		initData();
		photographBtn = (Button) findViewById(R.id.btn_photograph);
		localBtn = (Button) findViewById(R.id.btn_local);
		cancelBtn = (Button) findViewById(R.id.btn_cancel);

		spInfo = new SharePreferenceUtil(this.getApplicationContext());

		// 取消
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// 拍照
		photographBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 用于保存调用相机拍照后所生成的文件
				if (!Environment.getExternalStorageState().equals(
						android.os.Environment.MEDIA_MOUNTED)) {
					Toast.makeText(ImageMenuActivity.this,
							R.string.str_not_exist_sdcard, Toast.LENGTH_LONG)
							.show();
				} else {
					// Same path as mCachePath; the camera app is asked to write the photo there,
					// which is where request 0 in onActivityResult reads it.
					String path = SystemConfig.FILE_IMG_SAVE_PATH + "cache";
					Intent imageCaptureIntent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(new File(path)));
					startActivityForResult(imageCaptureIntent, 0);
				}
			}
		});

		// 从本地
		localBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				
				// Request code 1 routes the picked content to the picker branch of
				// onActivityResult.
				startActivityForResult(intent, 1);
			}
		});

	}

	// 读取是否需要裁剪
	private void initData() {
		crop = getIntent().getStringExtra("crop");
	}

	private boolean isNeedCrop() {
		return crop != null && crop.equals("yes");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// 关闭该页面
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.finish();
		return true;
	}

	/**
	 * Maps the EXIF orientation tag to degrees; normal, mirrored or absent orientation, and any
	 * failure to read the file, all give 0.
	 */
	private int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			// 读取图片中相机方向信息
			int ori = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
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
			LogUtil.e("degree:" + degree);
		} catch (Exception e) {
			LogUtil.e(e);
		}
		return degree;
	}

	@Override
	protected void onActivityResult(int id, int resIntentCode, Intent data) {
		super.onActivityResult(id, resIntentCode, data);
		Log.v("qc0609", "id:         " + id);
		// Request 0 is the camera: the photo is already at mCachePath, so only its rotation is
		// read and forwarded. A cancelled capture does nothing and leaves the menu open.
		if (id == 0) {
			if (resIntentCode == Activity.RESULT_OK) {
				Log.v("qc0609",
						"RESULT_OKRESULT_OK   RESULT_OKRESULT_OKRESULT_OK=0");

				Intent intent = null;
				if (isNeedCrop()) {
					Log.v("qc0609", "ImageUploadActivity   nnnnnnone");
					intent = new Intent(this, CropImageActivity.class);
				} else {
					Log.v("qc0609", "ImageUploadActivity   in");
					intent = new Intent(this, RotateImageActivity.class);
				}
				dataBundle.putString("path", mCachePath);
				dataBundle.putInt("degree", readPictureDegree(mCachePath));
				intent.putExtras(dataBundle);

				startActivity(intent);
				this.finish();
			}
		} else if (1 == id) {
			Log.v("qc0609",
					"RESULT_OKRESULT_OK   RESULT_OKRESULT_OKRESULT_OK=1");
			if (resIntentCode == Activity.RESULT_OK && data != null) {
				 
				Uri uri = data.getData();
				// URIs with an authority are resolved to a file path through the media DATA
				// column, while URIs without one are used by their path directly.
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					Log.v("qc0609", "!TextUtils.isEmpty(uri.getAuthority()");
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(uri,
							filePathColumn, null, null, null);
					// Returning early here and on the later checks skips finish, so the menu stays
					// for another pick.
					if (null == cursor) {
						Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT)
								.show();
						return;
					}
					// An empty cursor or a missing data column is reported as not found.
					int columnIndex = cursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					if (columnIndex < 0 || !cursor.moveToFirst()) {
						cursor.close();
						Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT)
								.show();
						return;
					}
					String srcPath = cursor.getString(columnIndex);
					cursor.close();
					// 不是图片直接返回
					if (!isImg(srcPath)) {
						Toast.makeText(this, "请选择正确的图片格式", Toast.LENGTH_SHORT)
								.show();
						return;
					}

					Intent intent = null;
					if (isNeedCrop()) {
						intent = new Intent(this, CropImageActivity.class);
					} else {
						intent = new Intent(this, RotateImageActivity.class);
					}
					// Copies the picked image into the cache as JPEG before the next screen
					// starts; unlike the camera branch, no "degree" is added here.
					saveToCache(srcPath);
					dataBundle.putString("path", mCachePath);
					intent.putExtras(dataBundle);
					startActivity(intent);
				} else {
					Log.v("qc0609", "!TextUtils.isEmpty(uri.getAuthority()");
					 // 不是图片直接返回
						if (!isImg(uri.getPath())) {
							Toast.makeText(this, "请选择正确的图片格式", Toast.LENGTH_SHORT)
									.show();
							return;
						}

						Intent intent = null;
						if (isNeedCrop()) {
							intent = new Intent(this, CropImageActivity.class);
						} else {
							intent = new Intent(this, RotateImageActivity.class);
						}
						saveToCache(uri.getPath());
						dataBundle.putString("path", mCachePath);
						intent.putExtras(dataBundle);
						startActivity(intent);
				}

				// Reached only after one of the two branches has started the next screen.
				this.finish();
			}
		}
	}

	// 保存信息供恢复使用
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Besides the framework bundle, the cache path, its rotation and this screen's name are
		// written to preferences.
		super.onSaveInstanceState(outState);

		// 更新图片地址
		if (!mCachePath.equals("")) {
			spInfo.setPhotoTempPath(mCachePath);
			spInfo.setPhotoTempDegree(readPictureDegree(mCachePath));
			spInfo.setBeforeTempAction("ImageMenuActivity");
		}
	}

	// 恢复保存的View
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

	private boolean isImg(String srcPath) {
		return ImageUtil.isImage(srcPath);
	}

	// 按屏幕尺寸保存到缓存中
	private void saveToCache(String srcPath) {
		// The screen's pixel width and height are passed as the maximum size to
		// ImageUtil.saveAsJPEG, which writes to mCachePath.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int maxImgW = dm.widthPixels;
		int maxImgH = dm.heightPixels;
		ImageUtil.saveAsJPEG(srcPath, mCachePath, maxImgW, maxImgH);
	}
}
