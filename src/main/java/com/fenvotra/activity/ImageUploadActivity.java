/*
 * Re-encodes a picture file given by path, uploads it over a raw socket, and files the uploaded
 * copy under the local image folder at the path the server returns. onCreate only reads the intent
 * extras and immediately calls onClickBtnOK. On the main thread that compresses, rotates and
 * rewrites the file, then sends message 0 so myHandler starts UpLoadImageThread. That thread sends
 * a text header, streams the file and parses a path line from the reply; saveUrlImgToCache then
 * copies the file to its cache location. Each outcome the thread reaches ends as a message to
 * UpLoadPicHandler, whose obj is the server path on success or empty on failure.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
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

public class ImageUploadActivity extends BaseActivity {
	
	private ImageView mImageView;
	private String mPath;
	/**
	 * Working bitmap: decoded or compressed, then possibly rotated; its size goes into the upload
	 * header and onDestroy recycles it.
	 */
	private Bitmap mBitmap;
	public int screenWidth = 0;
	public int screenHeight = 0;
	/**
	 * Rotation in degrees from the intent, applied before the bitmap is written back over the
	 * source file.
	 */
	private int degree;
	
	private String action;
	private String deptId;
	private String projectId;
	private String userId;
	
	/**
	 * MIME type found by saveImageToFile, used to choose PNG or JPEG when re-encoding.
	 */
	private String type = "";
	/**
	 * Receives every final upload outcome; separate from myHandler, which only starts the upload.
	 */
	private UpLoadPicHandler handler;
	
	private boolean isImageModified = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initData();
	}

	private void initView(){
		getWindowWH();
		mImageView = (ImageView) findViewById(R.id.iv_photo);
	}
	
	private void initData(){
		action = getIntent().getStringExtra("action");
		
		deptId = getIntent().getStringExtra("deptId");
		projectId = getIntent().getStringExtra("projectId");
		userId = getIntent().getStringExtra("userId");
		mPath = getIntent().getStringExtra("path");
		degree = getIntent().getIntExtra("degree", 0); 
		
		handler = new UpLoadPicHandler();
		
		onClickBtnOK(null);
	}
	
	private void initPhoto() {
		try {
			CompressImage compress = new CompressImage(mPath);
			LogUtil.d("initPhoto mPath is: "+mPath);
			LogUtil.d("screenWidth: "+screenWidth);
			LogUtil.d("screenHeight: "+screenHeight);
			
			mBitmap = compress.getBitmap(mBitmap);
			if (mBitmap == null) {
				Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				if (degree != 0) {
					rotate(degree);
				} else {
					setImage(mBitmap);
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
	
	
	private void setImage(Bitmap image) {
	}

	private void getWindowWH() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
	
	private void rotate(float degrees) {
		try {
			Matrix m = new Matrix();
			// Builds a rotated copy of the whole bitmap; at 90 or 270 degrees width and height
			// swap, so 800x600 becomes 600x800, which changes the size later sent in the upload
			// header.
			m.setRotate(degrees);
			mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
					mBitmap.getHeight(), m, false);
			setImage(mBitmap);
			isImageModified = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void recycleMemory() {
		Log.e("销毁", "图片");

		if (mBitmap != null) {
			// Recycles only once, then clears the field so later code sees null.
			if (!mBitmap.isRecycled()) {
				mBitmap.recycle();
			}
			mBitmap = null;
		}
	}
	
	public void onClickBtnCancel(View view){
		finish();
	}
	
	public void onClickBtnOK(View view){
		
		// Posted rather than run directly, so the work starts after onCreate returns, still on the
		// main thread; message 0 is handled only after the file has been rewritten.
		myHandler.post(new Runnable(){

			@Override
			public void run() {
				LogUtil.e("上传图片："+mPath);
				
				saveImageToFile();
				myHandler.sendEmptyMessage(0);
			}
			
		});
	}
	
	public void onClickBtnRotateLeft(View view){
		rotate(270);
	}
	
	public void onClickBtnRotateRight(View view){
		rotate(90);
	}
	
	private void saveImageToFile() {
		try {
			// First pass reads only the header to learn the MIME type without allocating pixels.
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(mPath, opts);
			type = opts.outMimeType;
			
			File file = new File(mPath); 
			//大于100k压缩
			if(file.length()/1024 > 100){
				CompressImage compress = new CompressImage(mPath);
				mBitmap = compress.getBitmap(mBitmap);
			}
			
			// Small files, or a null from the compressor, fall back to a full decode that reuses
			// the options with bounds-only decoding switched off.
			if (mBitmap == null) {
				opts.inJustDecodeBounds = false;
				FileInputStream in = new FileInputStream(mPath);
				try {
					mBitmap = BitmapFactory.decodeStream(in, null, opts);
				} finally {
					in.close();
				}
			}
			
			// Rotating before saving means the uploaded file already has the final orientation.
			if (degree != 0) {
				rotate(degree);
			}
			
			// 保存图片到文件
			saveBitmap(mPath, mBitmap, type);
		} catch (Exception e) {
			Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
	
	/**
	 * Overwrites the file at path at quality 70: PNG when type is image/png, JPEG for any other or
	 * null type. PNG is lossless, so the quality value only affects JPEG.
	 */
	private static void saveBitmap(String path, Bitmap mBitmap, String type) {
		File file = new File(path);
		try {
			FileOutputStream out = new FileOutputStream(file);
			// type 是 BitmapFactory 给出的 MIME 类型
			if ("image/png".equals(type)) {
				if (mBitmap.compress(Bitmap.CompressFormat.PNG, 70, out)) {
					out.flush();
					out.close();
				}
			} else {
				if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)) {
					out.flush();
					out.close();
				}
			}
		} catch (Exception e) {
			LogUtil.e(e);
		}
	}
	
	private Handler myHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch (msg.what) {
			case 0:
				// Runs after saveImageToFile has replaced the file, so the uploaded bytes and the
				// header size describe the re-encoded image.
				startUploadThread();
				break;
			}
		}
		
	};
	
	/**
	 * Runs the upload off the main thread: a GBK-encoded header of key:value lines, a first reply,
	 * the raw file bytes, then a second reply naming the stored path.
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

		public UpLoadImageThread(String path,String userid,String project,String unit,String type,String doctype,String docsubtype,int imgWidth,int imgHeight){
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

		@Override
		public void run() {
			
			try {
				
				socket = new Socket("images.example", 8457);
				
				File file = new File(path);
				// Taken after the rewrite and sent in the header so the server knows how many
				// bytes follow.
				long size = file.length();
				
				OutputStream os = socket.getOutputStream();
								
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
				// The name field carries the bitmap size, e.g. 800_600 for an 800x600 image.
				request.append("name:" + imgWidth + "_" + imgHeight + "\r\n");
				request.append("user:\r\n");
				request.append("system:3\r\n");
				request.append("type:" + type + "\r\n");
				request.append("size:" + size + "\r\n");
				request.append("\r\r\n"); 
				
				os.write(request.toString().getBytes("GBK"));
				LogUtil.d(request.toString());
				
				Log.d("socketr", socket.toString());
				InputStream is = socket.getInputStream();
				byte[] result = new byte[10240];
				// Waits for the server's answer to the header before sending data; at most 1024
				// bytes are read and the content is not inspected.
				is.read(result, 0, 1024);
				
				Log.e("socket_center", socket.toString());
				
				// 缓冲区  
				byte[] data = new byte[10240]; 
		        // 获取文件  
		        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(path));  
		        
		        // 写出文件  
		        int len = 0;  
		        try {
		            while ((len = bis.read(data)) != -1) {  
		                os.write(data, 0, len);  
		            }  
		        } finally {
		            bis.close();
		        }
		        
				// Half-closing the output marks the end of the file while keeping the input open
				// for the result.
				socket.shutdownOutput();
				
		        Log.e("socket_after", socket.toString());
				
				// Clears the buffer first, so no bytes of the first reply remain after a shorter
				// second reply.
				Arrays.fill(result, (byte) 0);
				is.read(result, 0, 1024);
				Log.d("socket_result", new String(result));
				String[] message = new String(result).split("\r\n");
				
				String url = "";
				for(String r : message){
					if(r.contains("path")){
						// Any line containing path counts and the last one wins; path:img/a.jpg
						// yields img/a.jpg, and trim also strips the NUL characters left over from
						// the zero-filled buffer.
						url = r.replace("path:", "").replaceAll("\\r", "").replaceAll("\\n", "").trim();
					}
				}
				
				LogUtil.d(url);

				// An empty url, when no path line arrived, is still passed on and ends as a
				// failure toast in the handler.
				saveUrlImgToCache(url);
				
				bis.close();
			} catch (Exception e) {
				e.printStackTrace();
				
				// An empty obj is what UpLoadPicHandler treats as a failed upload.
				Message msg = new Message();
				msg.what = 1;
				msg.obj = "";
				handler.sendMessage(msg);
				
				LogUtil.e(e);
			} finally{
		        
				try {
					// socket stays null if the constructor threw.
					if(socket != null){
						socket.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		
	}
	
	private void startUploadThread(){
		try {
			// Type and document codes are fixed; width and height come from the current bitmap,
			// and a null bitmap throws into the catch, which reports failure.
			UpLoadImageThread uploadImageThread = new UpLoadImageThread(mPath,userId,projectId,deptId,"jpg","DFRCSRT","DFRCSRT001",mBitmap.getWidth(),mBitmap.getHeight());
			uploadImageThread.start();
		} catch (Exception e) {
			LogUtil.e(e);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "";
			handler.sendMessage(msg);
		}
		
	}
	
	/**
	 * Rejects null and any url with a .. segment split on /, so the derived file paths stay under
	 * the image folder; a/../b fails while img/a.jpg passes.
	 */
	private static boolean staysInImageFolder(String url) {
		if (url == null) {
			return false;
		}
		for (String part : url.split("/")) {
			if (part.equals("..")) {
				return false;
			}
		}
		return true;
	}
	
	private void saveUrlImgToCache(String url) {

		if (!staysInImageFolder(url)) {
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "";
			handler.sendMessage(msg);
			return;
		}

		ImageFile img = new ImageFile("http://images.example/pub/"+url);
		
		try {
			// Copies the rewritten source file byte by byte to the cache path ImageFile gives for
			// the server URL.
			FileInputStream input = new FileInputStream(mPath);
			FileOutputStream output = new FileOutputStream(img.getSdCachPath());

			int in = input.read();  
			while (in != -1)  
			{  
				output.write(in);  
				in = input.read();  
			}  
			input.close();  
			output.close();  

		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// what is 1 here, but UpLoadPicHandler ignores what and decides by obj alone.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = url;
		handler.sendMessage(msg);

	}
	
	@SuppressLint("HandlerLeak")
	private class UpLoadPicHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			
			String url = (String) msg.obj;
			
			// Checked again because failure paths also reach this handler with an empty obj.
			if(url!=null && url.length()>0 && staysInImageFolder(url)){
				
				File cache = new File(mPath);
				// A url without "/" maps directly into the image folder.
				String path = url.substring(0, Math.max(0, url.lastIndexOf("/")));
				
				File dir = new File(SystemConfig.FILE_IMG_SAVE_PATH + path);
		            
				if(!dir.exists()){
		            dir.mkdirs();
		        }
				
				// Moves the source file itself, not the cache copy, to its server-named place
				// under the image folder.
				cache.renameTo(new File(SystemConfig.FILE_IMG_SAVE_PATH, url));
				
				Intent intent = new Intent();
				// Listeners receive the stored url and the action given when this screen was
				// opened.
				intent.setAction("android.intent.action.ACTION_LOAD_PIC");
				intent.putExtra("url", url);
				intent.putExtra("action", action);
				sendBroadcast(intent);
				
				finish();
			}else{
				Toast.makeText(ImageUploadActivity.this, "图片保存失败，请检查网络",Toast.LENGTH_LONG).show();
			}
			
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Recycles the working bitmap once the activity is destroyed.
		recycleMemory();
	}
}
