/*
 * Dialog offering camera or album as the image source; clicks go to onAddImageListener, and
 * dealImg later places the chosen picture at mCachePath. For the camera request it only checks
 * RESULT_OK. For the album it resolves the Uri to a file path through MediaStore, checks the
 * extension and re-encodes it as JPEG. When no path is found it loads a Bitmap through MediaStore
 * and saves that, and Uris without an authority are treated as plain paths. setListener must be
 * called before either option is clicked.
 */
package com.fenvotra.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.util.ImageUtil;
import com.fenvotra.util.LogUtil;

import java.io.File;

/**
 * 添加图片时弹出的dialog
 */
public class AddImageDialog extends Dialog {

	private TextView tv_photograph,tv_local;
	/**
	 * Destination of every picture this dialog produces, and the path handed to the listener for
	 * camera output.
	 */
	private String mCachePath;
	private Context context;
	private onAddImageListener listener;
	public AddImageDialog(Context context,String cachePath) {
		super(context, R.style.SelectDialogStyleCenter);
		this.context=context;
		this.mCachePath=cachePath;
		clearFile();
		setCustomView();
	}
	//删除照片
		public void clearFile(){
			File f=new File(mCachePath);
			// deleteOnExit only schedules deletion for when the VM terminates; the file is not
			// removed here.
			f.deleteOnExit();
		}
	public void setCustomView(){
		View mView = LayoutInflater.from(context).inflate(R.layout.dialog_main_photo, null);
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = mView.getWidth(); 
		lp.height = mView.getHeight();
		dialogWindow.setAttributes(lp);
		tv_photograph=(TextView) mView.findViewById(R.id.tv_photograph);
		tv_local=(TextView) mView.findViewById(R.id.tv_local);
		tv_local.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				onLocalClick();				
			}
		});
		tv_photograph.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				onPhotographClick();				
			}
		});
		super.setContentView(mView);
	}
	//重写setTitle方法
	@Override
	public void setTitle(int titleId) {
	}
	
	public void onPhotographClick(){
		// The camera option proceeds only when external storage is mounted.
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			Toast.makeText(context, R.string.str_not_exist_sdcard, Toast.LENGTH_LONG).show();
		}else{
			listener.onPhotographClick(mCachePath);
		}
	}
	public void onLocalClick(){
		// Clicks call the listener directly, so a listener that was never set throws a
		// NullPointerException.
		clearFile();
		listener.onLocalClick();
	}
	/**
	 * 从相册或者照相机获取图片，提取成功后保存到指定缓存
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public boolean dealImg(int requestCode, int resultCode, Intent data){
		boolean isok=false;
		// Nothing is read from data for the camera; RESULT_OK alone counts as success.
		if(requestCode==0){//照相机
			if(resultCode == Activity.RESULT_OK){
				isok=true;
			}
		}else if(1==requestCode){//本地相册
			if(resultCode == Activity.RESULT_OK && data!=null){
				Uri uri = data.getData();
				
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					//查询选择图片
					Cursor cursor = context.getContentResolver().query(
										uri, new String[] { MediaStore.Images.Media.DATA },null, null, null);
								
			        //返回 没找到选择图片
					if (null == cursor) {
						Toast.makeText(context, "图片没找到", Toast.LENGTH_SHORT).show();
						return false;
					}
					//picturePath是照片本地路径，用来生成bitmap png,jpeg,照相机
					if (!cursor.moveToFirst()) {
						cursor.close();
						Toast.makeText(context, "图片没找到", Toast.LENGTH_SHORT).show();
						return false;
					}
					int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					// A missing DATA column gives a null path, which leads to the bitmap route
					// below.
					String	picturePath = dataIndex < 0 ? null : cursor.getString(dataIndex);  
					cursor.close();
					// A null path passes this check so the bitmap route can run; a path with a
					// non-image extension is rejected.
					if (null == picturePath || isImg(picturePath)) {						
					}else {
						Toast.makeText(context, "请选择正确的图片格式", Toast.LENGTH_SHORT).show();
						return false;
					}
					
					if(null!=picturePath){
						LogUtil.d("保存相册图片:"+picturePath);
						// Re-encodes the source as JPEG sized against the screen dimensions from
						// SystemConfig.
						saveToCache(picturePath);
						isok = true;
					}else {
						LogUtil.d("保存Nexus相册图片:"+picturePath);
						try {//nexus相册，直接可以读取
							// On failure the picture is reported as not found.
							bm = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
						} catch (Exception e) {
							LogUtil.e(e);
							bm = null;
						}
						if (null == bm) {
							Toast.makeText(context, "图片没找到", Toast.LENGTH_SHORT).show();
							return false;
						}
						// False when ImageUtil.savePicture throws.
						isok = saveBitmap();
					}				
				} else {//小米等非常规手机
					// Uris without an authority are checked by extension, then copied to the cache.
					if (isImg(uri.getPath())) {
						saveToCache(uri.getPath());
						isok = true;
					}else {
						Toast.makeText(context, "请选择正确的图片格式", Toast.LENGTH_SHORT).show();
					}
				}
				
			}
		}
		// Request codes other than 0 and 1 return false.
		return isok;
	}

	private boolean isImg(String path){
		return ImageUtil.isImage(path);
	}
	/**
	 * Holds the album bitmap between dealImg and saveBitmap.
	 */
	Bitmap bm = null;
	private boolean saveBitmap(){
		LogUtil.d("保存Nexus相册图片---:"+mCachePath);
		try {// converter png,jpeg
			ImageUtil.savePicture(bm, mCachePath, "");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	private void saveToCache(String src){
		ImageUtil.saveAsJPEG(src, mCachePath,SystemConfig.screenWidth,SystemConfig.screenHeight);
	}
	
	public void setListener(onAddImageListener listener){
		this.listener=listener;
	}
	
	public interface onAddImageListener{
		public void onPhotographClick(String cachePath);
		public void onLocalClick();
	}
}
