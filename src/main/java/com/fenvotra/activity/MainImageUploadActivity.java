/*
 * Takes a photo path from the launching intent, re-encodes the image in place, uploads it over a
 * raw socket, and then sends the user on to a follow-up screen with the path the server returns.
 * Startup calls onClickBtnOK directly, which on the main looper shrinks and rotates the bitmap,
 * overwrites the file at mPath, and sends message 0 to start UpLoadImageThread. That thread sends
 * a text header and the file bytes, parses a path from the reply, copies the file into a cache,
 * and posts the result to UpLoadPicHandler. The handler moves the file under the image directory
 * and opens either the tag dialog or the help-creation screen; onActivityResult acts on the tag
 * dialog's choice.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.util.CompressImage;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

/**
 * 	 上传图片，旋转
 */
public class MainImageUploadActivity extends BaseActivity {
	private String action;
	private String deptId;
	private String projectId;
	private String userId;
	/**
	 * mPath is both the source and the destination: saveImageToFile overwrites this file, and the
	 * upload thread then sends its bytes.
	 */
	private String mPath;				//图片路径
	private UpLoadPicHandler handler;	
	private ImageView mImageView;
	private Bitmap mBitmap;
	/**
	 * Taken from the "degree" extra, default 0; a non-zero value makes saveImageToFile rotate the
	 * bitmap before saving.
	 */
	private int degree;					//开始旋转角度
	public int screenWidth = 0;
	public int screenHeight = 0;
	private boolean isImageModified = false;
	/**
	 * Chooses the onClickBtnOK branch; only UpLoadPicHandler sets it to true, and rotate resets it
	 * to false.
	 */
	private boolean isImageUploaded = false;
	/**
	 * Set from the handler message and forwarded as the "url" extra by both the handler and
	 * onActivityResult.
	 */
	private String url;//上传到服务器的图片路径。
	/** 定义图片的类型 */
	private String type = "";
	
	/**
	 * Built in a field initializer, so it runs on the looper of the thread that creates the
	 * activity; only what 0 is acted on, and it starts the upload.
	 */
	private Handler myHandler = new Handler(){   
		@Override
	    public void handleMessage(Message msg) {     
	        super.handleMessage(msg);     
	        switch (msg.what) {   
		        case 0: 
		        	startUploadThread();
		        	break;
		        default:  
		            break;     
	        }     
	    }     
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog stays up through the save and upload, and UpLoadPicHandler closes it on
		// success or failure.
		loadingDialog.showDialog();
		loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
			public void onCancel(DialogInterface dialog) {
			}
		});
		initData();
	}
	
	private void initView(){
		getWindowWH();
		mImageView = (ImageView)findViewById(R.id.iv_photo);
	}
	
	private void initData(){
		action = getIntent().getStringExtra("action");
		deptId = getIntent().getStringExtra("deptId");
		projectId = getIntent().getStringExtra("projectId");
		userId = getIntent().getStringExtra("userId");
		mPath = getIntent().getStringExtra("path");
		degree = getIntent().getIntExtra("degree", 0);
		// The result handler must exist before onClickBtnOK runs, because upload results and
		// failures are posted to it.
		handler = new UpLoadPicHandler();
		// A null view starts saving and uploading with no tap; isImageUploaded is still false
		// here, so the else branch is taken.
		onClickBtnOK(null);
	}
	
	private void initPhoto(){
		try {
			CompressImage compress = new CompressImage(mPath);/// 创建图片压缩匹配像素
			LogUtil.d("initPhoto mPath is: " + mPath);
			LogUtil.d("screenWidth: " + screenWidth);
			LogUtil.d("screenHeight: " + screenHeight);
			mBitmap = compress.getBitmap(mBitmap);
			if(mBitmap == null){
				Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
				finish();
			}else{
				if(degree != 0){
					rotate(degree);				//传递过来的图片需要旋转的度数
				}else{
					setImage(mBitmap);
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
	
	private void setImage(Bitmap b){
	}
	
	private void getWindowWH() {
		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm);
	    screenWidth = dm.widthPixels;
	    screenHeight = dm.heightPixels;
	}
	
	/**
	 * 旋转图片
	 * @param d: 旋转角度(正值表示顺时针旋转, 负值为逆时针)
	 */
	private void rotate(final float d){
		// Any rotation marks the image as not uploaded, so the next OK tap uploads again instead
		// of opening the tag dialog.
		isImageUploaded = false;
		try {
            Matrix m = new Matrix();
            m.setRotate(d);               // 顺时针旋转
            // Rotating by 90 or 270 swaps the dimensions: a 400x300 bitmap becomes 300x400.
            Bitmap tb = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), m, false);   
            mBitmap = tb;
            setImage(mBitmap);
            isImageModified = true;
        } catch (Exception e) {
        	e.printStackTrace();
        }
	}
	
	public void onClickBtnCancel(View v){
		loadingDialog.closeDialog();
		finish();
	}
	
	public void onClickBtnOK(View v){

		// After a successful upload from the RandomPicture entrance, OK reopens the tag dialog
		// with request code 1, and onActivityResult handles it.
		if (isRandomPicture() && isImageUploaded) {
			// 随手拍且已上传时，打开图片标签选择页
			Intent intent = new Intent(this, RandomPictureTagDialog.class);
			startActivityForResult(intent, 1);
		} else {
			// The save finishes inside this runnable before message 0 is queued, so the upload
			// thread always reads the file that was just written.
			myHandler.post(new Runnable() {   
				@Override
				public void run() {
					LogUtil.e("上传图片："+mPath);

					saveImageToFile();
					myHandler.sendEmptyMessage(0);
				}
			});
		}
	}
	
	public void onClickBtnRotateLeft(View v){
		// Setting a clockwise rotation of 270 degrees turns the image 90 degrees to the left.
		rotate(270);
	}
	
	public void onClickBtnRotateRight(View v){
		rotate(90);
	}
	
	@SuppressWarnings({ "deprecation", "resource" })
	private void saveImageToFile(){
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			/**
			 *	只解析图片的尺寸和类型，不加载像素。
			 */
			BitmapFactory.decodeFile(mPath, opts);
			// outMimeType is filled even by a bounds-only decode, and it later picks the output
			// format in saveBitmap.
			type = opts.outMimeType;
			File file = new File(mPath);
			java.io.FileInputStream fis = null;
			//图片大于100kb
			Log.e("Main照片大小",file.length()/1024+"kb");
			// Integer division by 1024 truncates: 150000 bytes gives 146 and is compressed, while
			// 102400 bytes gives exactly 100 and is not.
			if (file.length()/1024 >100) {
				CompressImage compress = new CompressImage(mPath);
				mBitmap = compress.getBitmap(mBitmap);
			}
			// A full decode is the fallback when the file was small or the compressed bitmap came
			// back null.
			if( mBitmap == null ){
				opts.inJustDecodeBounds = false;
				fis = new java.io.FileInputStream(mPath);
				mBitmap = BitmapFactory.decodeStream(fis, null, opts);
				fis.close();
			}
			
			if(degree != 0){
				rotate(degree);				//传递过来的图片需要旋转的度数
			}
			// Writes the result back over the original file at mPath.
			saveBitmap(mPath, mBitmap,type);

		} catch (Exception e) {
			Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
			LogUtil.e(e);
		}
	}
	
	/**
	 *  保存图片	(png ,jpg, jpeg)
	 * @param path
	 * 		图片保存路径
	 * @param result  需要保存的图片
	 * @param type  图片的类型
	 */
	private	static void saveBitmap(String path,Bitmap result,String type){
		File file = new File(path);
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Only a type string exactly equal to "png" selects PNG; every other value writes
				// JPEG at quality 70, and a null type throws, which is caught and logged.
				if (type.equals("png")) {
					if ( result.compress(Bitmap.CompressFormat.PNG, 70, out)) {
						out.flush();
						out.close();
					} 
				} else {
					if ( result.compress(Bitmap.CompressFormat.JPEG, 70, out)) {
						out.flush();
						out.close();
					}
				}
			} finally {
				// The finally close also runs when compress returns false; closing an already
				// closed FileOutputStream has no further effect.
				out.close();
			}
		} catch (Exception e) {
			LogUtil.e(e);
		}
	}


	private void startUploadThread(){
		try {
			// The bitmap size is read after saving, so a null mBitmap throws here and is reported
			// as a failure.
			UpLoadImageThread thread = new UpLoadImageThread(
					mPath, userId, projectId,
					deptId, "jpg", "DFRCSRT", "DFRCSRT001", 
					mBitmap.getWidth(), mBitmap.getHeight());
			thread.start();
		} catch (Exception e) {
			LogUtil.e(e);
			// An empty string object makes UpLoadPicHandler show the failure toast.
			handler.obtainMessage(1, "").sendToTarget();
		}
	}
	
	/**
	 * 	上传图片
	 *
	 */
	private class UpLoadImageThread extends Thread{
		private Socket socket;
		private String path;
		private String userid;
		private String project;
		private String unit;
		private String type;
		private String doctype;
		private String docsubtype;
		private int imgWidth;
		private int imgHeight;
		
		public UpLoadImageThread(String path, String userid, String project,
				String unit, String type, String doctype, String docsubtype,
				int imgWidth, int imgHeight) {
			this.path = path;
			this.userid = userid;
			this.project = project;
			this.unit = unit;
			this.type = type;
			this.doctype = doctype;
			this.docsubtype = docsubtype;
			this.imgWidth = imgWidth;
			this.imgHeight = imgHeight;
		}

		public void run() {
			try {

				String address = "files.example";
				socket = new Socket(address,8457);
				// The size header is the byte length of the file saved on disk, taken before any
				// bytes are sent.
				long size = new File(path).length();
				OutputStream os = socket.getOutputStream();
				
				// The header is a series of "key:value" lines, each ending in CRLF, encoded as
				// GBK.
				StringBuffer request = new StringBuffer();
				request.append("cmd:upload\r\n"); 
				request.append("session:\r\n");
				request.append("unit:" + unit + "\r\n");
				request.append("project:" + project + "\r\n");
				request.append("docType:" + doctype + "\r\n");
				request.append("docSubType:" + docsubtype + "\r\n");
				request.append("secretLevel:0\r\n");
				request.append("archLocation:\r\n");
				request.append("archDate:2013-10-30\r\n");
				request.append("pageNo:1\r\n");
				request.append("storageYears:0\r\n");
				request.append("code:\r\n"); 
				// The name field carries the bitmap dimensions, for example 1200_900 for a
				// 1200x900 image.
				request.append("name:" + imgWidth + "_" + imgHeight + "\r\n");
				request.append("user:\r\n");
				request.append("system:3\r\n");
				request.append("type:" + type + "\r\n");
				request.append("size:" + size + "\r\n");
				// This line ends the header block before the raw file bytes are sent.
				request.append("\r\r\n");
				
				os.write(request.toString().getBytes("GBK"));
				LogUtil.d(request.toString());
				InputStream is = socket.getInputStream();
				
				byte[] result = new byte[1024 * 10];
				// Reads up to 1024 bytes of the server's first reply; its contents are not parsed,
				// and the read only waits for the server before the file is streamed.
				is.read(result,0,1024);
                Log.e("socket_center", socket.toString());

				byte[] data =  new byte[1024 * 10];
				BufferedInputStream input = new BufferedInputStream(new FileInputStream(path));
				try {
					while (true) {
						// Copies the file in chunks of at most 10 KB until read returns -1 at end
						// of file.
						int c = input.read(data);
						if (c == -1)
							break;
						else
							os.write(data, 0, c);
					}
				} finally {
					input.close();
				}
				// Half-closes the socket to signal the end of the file bytes while keeping the
				// input side open for the final reply.
				socket.shutdownOutput();
                Log.e("socket_after", socket.toString());
				// Zeroing the buffer keeps leftover bytes from the first reply out of the one that
				// is parsed.
				Arrays.fill(result, (byte) 0);
				is.read(result,0,1024);
				
				// 从服务器响应中取出图片路径
				String[] response = new String(result).split("\r\n");
				String path = "";
				for (String r : response) {
					if (r.contains("path")) {
						path = r.replace("path:", "").replaceAll("\\r", "").replaceAll("\\n", "").trim();
					}
				}
				saveUrlImgToCache(path);

				input.close();

			} catch (Exception e) {
				e.printStackTrace();
				// Any failure in the exchange sends what 1 with an empty string, which the handler
				// shows as a failure toast.
				Message msg = new Message();
				msg.what = 1;
				msg.obj = "";
				handler.sendMessage(msg);
				LogUtil.e(e);
			}finally{
				try {
					// socket is still null if connecting threw, so only a socket that was opened
					// is closed.
					if(socket != null){
						socket.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 *  将本地图片复制到缓存，并通知上传结果
	 * @param httpUrl
	 * 		服务器返回的图片路径
	 */
	private void saveUrlImgToCache(String httpUrl){
		// Called on the upload thread; the ImageFile is built from a fixed prefix plus the path
		// the server returned.
		ImageFile img = new ImageFile("http://files.example/pub/"+httpUrl);
		try{
			FileInputStream input = new FileInputStream(mPath);
			FileOutputStream output = null;
			try {
				output = new FileOutputStream(img.getSdCachPath());

				// Copies one byte at a time from mPath into the cache file that ImageFile reports.
				int in=input.read(); 

					while(in!=-1) 
				{ 
					output.write(in); 
					in=input.read();
				} 
			} finally {
				input.close(); 
				if (output != null) {
					output.close(); 
				}
			}
		}
		catch(IOException e)
		{ 
			e.printStackTrace();
		} 

		// The result is posted even when the copy failed, because the IOException above is only
		// printed.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = httpUrl;
		handler.sendMessage(msg);
	}
	
	@SuppressLint("HandlerLeak")
	private class UpLoadPicHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			// UpLoadPicHandler ignores msg.what; success and failure are told apart only by
			// whether obj is a non-empty path.
			loadingDialog.closeDialog();
			url = (String)msg.obj;
			// The path is rejected unless it resolves inside the image directory, so a value such
			// as "../x" counts as a failure.
			if( url != null && url.length() > 0
					&& isInsideImageDir(new File(SystemConfig.FILE_IMG_SAVE_PATH, url))){
				File cache = new File(mPath);
				// Takes the directory part of the path, so "docs/a.jpg" gives "docs"; a path with
				// no slash gives an empty string because lastIndexOf returns -1.
				String path = url.substring(0, Math.max(0, url.lastIndexOf("/")));
				File dir = new File(SystemConfig.FILE_IMG_SAVE_PATH + path);
				if(!dir.exists()){
					dir.mkdirs();
				}
				// Moves the saved local file to the same relative path under the image directory.
				cache.renameTo(new File(SystemConfig.FILE_IMG_SAVE_PATH, url));	//移动到SD卡的服务器img目录，重命名
				isImageUploaded = true;
				if (isRandomPicture()) {
					// 随手拍时，打开图片标签选择页
					Intent intent = new Intent(MainImageUploadActivity.this, RandomPictureTagDialog.class);
					startActivityForResult(intent, 1);
				} else {
					Intent intent = new Intent(MainImageUploadActivity.this, MutualHelpCreateActivity.class);
					intent.putExtra("type", 5);
					intent.putExtra("url", url);
					startActivity(intent);
					finish();
				}


				
			}else{
				Toast.makeText(MainImageUploadActivity.this, "图片保存失败，请检查网络", Toast.LENGTH_LONG).show();
			}
		}
	}

	private static boolean isInsideImageDir(File target) {
		try {
			// A trailing separator is added so that a sibling directory such as ".../img2" does
			// not match a base of ".../img".
			String base = new File(SystemConfig.FILE_IMG_SAVE_PATH).getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return target.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		recycleMemory();
	}
	private void recycleMemory(){
		Log.e("销毁","图片");
		if( mBitmap != null ){
			if( !mBitmap.isRecycled() ){
				mBitmap.recycle();
			}
			mBitmap=null;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// result filter
		int type = 1;
		// Only the tag dialog's result with data is handled, and its "type" extra defaults to 1; a
		// result with null data does nothing.
		if( requestCode==1 && data!=null ){
			type = data.getIntExtra("type", type);
			// choose complain category
			if( type == 3 ){
				// Type 3 goes to the complaint screen, and every other type goes to the
				// help-creation screen.
				Intent intent = new Intent(this, ComplainActivity.class);
				intent.putExtra("entrance", "RandomPicture");
				intent.putExtra("type", type);
				intent.putExtra("url", url);
				startActivity(intent);
				finish();
			}else{
				Intent intent = new Intent(this, MutualHelpCreateActivity.class);
				intent.putExtra("entrance", "RandomPicture");
				intent.putExtra("type", type);
				intent.putExtra("url", url);
				startActivity(intent);
				finish();
			}
		}
	}
	
	private boolean isRandomPicture(){
		// True only when the launching intent's "entrance" extra equals "RandomPicture".
		String entrance = getIntent().getStringExtra("entrance");
		if( entrance != null){
			if( entrance.equals( "RandomPicture" ) ){
				return true;
			}
		}
		return false;
	}
}
