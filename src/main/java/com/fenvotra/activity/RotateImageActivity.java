/*
 * Loads the image named by the "path" extra, decoded at roughly screen size, and shows it in a
 * rotatable view turned to the starting "degree". The left and right buttons rotate it further,
 * and save writes the result locally and uploads it on a background thread over a plain socket.
 * The thread sends a text header and then the file bytes, reads a "path" line from the reply, and
 * posts it to UpLoadPicHandler on the main thread. The handler moves the local file under the
 * image save directory at that relative path, broadcasts the result and finishes; the loading
 * dialog links these steps.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.view.LoadingDialog;
import com.fenvotra.view.cropimage.RotateImageUtil;
import com.fenvotra.view.cropimage.RotateImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

@SuppressLint("HandlerLeak")
public class RotateImageActivity extends Activity implements View.OnClickListener {

	/**
	 * Message codes for mHandler; only REMOVE_PROGRESS is acted on, and handling it also drops any
	 * SHOW_PROGRESS still queued.
	 */
	public static final int SHOW_PROGRESS = 2000;
	public static final int REMOVE_PROGRESS = 2001;

	private RotateImageView mImageView;

	private Button mSave;

	private Button mCancel;
	
	private Button rotateLeft;

	private Button rotateRight;
	
	private ProgressBar mProgressBar;

	private Bitmap mBitmap;

	private RotateImageUtil mCrop;
	
	private String projectId;
	private String deptId;
	private String userId;
	/**
	 * The initial value is replaced in onCreate by the "path" extra, and again in startThread by
	 * the locally saved file, which UpLoadPicHandler later renames.
	 */
	private String mPath = "CropImageActivity";
	public int screenWidth = 0;
	public int screenHeight = 0;
	String TAG = "CropImageActivity";
	private LoadingDialog dialog;
	private UpLoadPicHandler handler;
	protected SharePreferenceUtil spInfo;
	/**
	 * Initial rotation applied in resetImageView and returned unchanged in the result broadcast.
	 */
	private int degree;
	private String action;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rotate_image);
		spInfo = new SharePreferenceUtil(getApplicationContext());
		action = getIntent().getStringExtra("action");
		deptId = getIntent().getStringExtra("deptId");
		projectId = getIntent().getStringExtra("projectId");
		userId = getIntent().getStringExtra("userId");
		handler = new UpLoadPicHandler();
		// Must run before the decode below, because createBitmap is given the screen size it fills
		// in; both would otherwise stay 0.
		getWindowWH();
		mPath = getIntent().getStringExtra("path");
		degree = getIntent().getIntExtra("degree",0);
		mImageView = (RotateImageView) findViewById(R.id.gl_modify_rotate_image);
		mSave = (Button) findViewById(R.id.gl_modify_avatar_save);
		mCancel = (Button) findViewById(R.id.gl_modify_avatar_cancel);
		rotateLeft= (Button) findViewById(R.id.gl_modify_avatar_rotate_left);
		rotateRight= (Button) findViewById(R.id.gl_modify_avatar_rotate_right);
		mSave.setOnClickListener(this);
		mCancel.setOnClickListener(this);
		rotateLeft.setOnClickListener(this);
		rotateRight.setOnClickListener(this);
		
		try {
			LogUtil.d("initPhoto mPath is: " + mPath);
			LogUtil.d("screenWidth: " + screenWidth);
			LogUtil.d("screenHeight: " + screenHeight);
			mBitmap = createBitmap(mPath, screenWidth, screenHeight);
			if (mBitmap == null) {
				Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
				// finish() does not end onCreate, so addProgressbar below still runs when the
				// image can't be loaded.
				finish();
			} else {
				resetImageView(mBitmap);
			}
		} catch (Exception e) {
			Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
			finish();
		}
		addProgressbar();
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate, so these preference values replace the intent's path and degree;
		// the bitmap is already decoded by then from the intent's path.
		mPath = spInfo.getPhotoTempPath();
		degree = spInfo.getPhotoTempDegree();
		
	}


	@Override
	protected void onStop() {
		super.onStop();
		// Drops only the activity's own reference; the image view keeps the bitmap it was given.
		if (mBitmap != null) {
			mBitmap = null;
		}
	}

	private void getWindowWH() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	private void resetImageView(Bitmap bitmap) {
		mImageView.clear();
		mImageView.setImageBitmap(bitmap);
		mImageView.setImageBitmapResetBase(bitmap, true);
		// mCrop is assigned only here, so the rotate and save buttons depend on a successful
		// decode; the helper reports progress through mHandler.
		mCrop = new RotateImageUtil(RotateImageActivity.this, mImageView, mHandler);
		mCrop.crop(bitmap);
		mCrop.startRotate(degree);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.gl_modify_avatar_rotate_left:
			// Left passes 270 and right 90 to startRotate.
			mCrop.startRotate(270.0F);
			break;
		case R.id.gl_modify_avatar_rotate_right:
			
			mCrop.startRotate(90.0F);
			break;
		case R.id.gl_modify_avatar_cancel:
			finish();
			break;
		case R.id.gl_modify_avatar_save:
			startThread();
			break;
		}
	}


	protected void addProgressbar() {
		mProgressBar = new ProgressBar(RotateImageActivity.this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;

		// Overlays the bar, centred, on top of the inflated layout; it stays hidden until made
		// visible.
		addContentView(mProgressBar, params);
		mProgressBar.setVisibility(View.INVISIBLE);
	}

	private  Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case REMOVE_PROGRESS:
				mHandler.removeMessages(SHOW_PROGRESS);
				mProgressBar.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Reads only the bounds first, then picks a sample size from the longer side. Example: a
	 * 4000x3000 image on a 1080x1920 screen gives sSize 4000/1080 ≈ 3.70 and inSampleSize 4, so
	 * about 1000x750 is decoded. If either side is smaller than the screen, sSize stays 0. Returns
	 * null when decoding fails or throws.
	 */
	public Bitmap createBitmap(String imagePath, int screenWidth, int screenHeight) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			int width = options.outWidth;
			int height = options.outHeight;
			double sSize = 0.0;
			// 计算实际显示的宽高以及缩放比
			if ((width >= screenWidth) && (height >= screenHeight)) {
				if (width > height) {
					sSize = (double) width / (double) screenWidth;
					width = screenWidth;
					height = (int) (height / sSize);
				} else if (height >= width) {
					sSize = (double) height / (double) screenHeight;
					height = screenHeight;
					width = (int) (width / sSize);
				}
			}
			// 重新获取图片
			options = new BitmapFactory.Options();
			// Truncating and adding 1 never yields less than 1; the 0 case gives 1, a full-size
			// decode.
			options.inSampleSize = ((int) sSize) + 1;
			options.inJustDecodeBounds = false;
			options.outWidth = width;
			options.outHeight = height;
			bitmap = BitmapFactory.decodeFile(imagePath, options);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	private void startThread() {
		dialog = new LoadingDialog(this,R.style.LoadingDialog); 
		dialog.setCanceledOnTouchOutside(false);
		try {
			// The returned local path replaces mPath so UpLoadPicHandler can later move that file.
			mPath = mCrop.saveToLocal(mCrop.cropAndSave());
			// Argument order maps deptId into the thread's unit field, which is sent as the "unit"
			// header line.
			UpLoadImageThread thread = new UpLoadImageThread(mPath,userId,projectId,deptId,"png","DFRCSRT","DFRCSRT001");
			// The dialog is shown only after the local save succeeds; UpLoadPicHandler acts only
			// while it is showing.
			dialog.show();
			thread.start();
		} catch (Exception e) {
			LogUtil.e(e);
			Toast.makeText(this, "图片保存失败", Toast.LENGTH_LONG).show();
		}
	}
	private class UpLoadImageThread extends Thread{
		private String path;
		private String userid;
		private String project;
		private String unit;
		private String type;
		private String doctype;
		private String docsubtype;    
		private Socket socket;

		public UpLoadImageThread(String path ,String userid,String project,String unit,String type,String doctype,String docsubtype){
			this.path = path;
			this.userid = userid;
			this.project = project;
			this.unit = unit;
			this.type = type;
			this.doctype = doctype;
			this.docsubtype = docsubtype;
		}
		@Override
		public void run() {
			try {
				socket = new Socket("portal.example",8457);
				File file = new File(path);
				long size = file.length();
				OutputStream os = socket.getOutputStream();
				// Each header line is "key:value" ended by CRLF; size is the file length in bytes,
				// so the server knows how many body bytes follow.
				StringBuffer request = new StringBuffer();
				request.append("cmd:upload\r\n");
				request.append("session:\r\n");
				request.append("unit:"+unit+"\r\n");
				request.append("project:"+project+"\r\n");
				request.append("docType:"+doctype+"\r\n");
				request.append("docSubType:"+docsubtype+"\r\n");
				request.append("secretLevel:0\r\n");
				request.append("archLocation:\r\n");
				request.append("archDate:"+DateTimeUtil.getDate()+"\r\n");
				request.append("pageNo:1\r\n");
				request.append("storageYears:0\r\n");
				request.append("code:\r\n");
				request.append("name:"+userid+"\r\n");
				request.append("user:\r\n");
				request.append("system:3\r\n");
				request.append("type:"+type+"\r\n");
				request.append("size:" + size + "\r\n");
				// A CR followed by CRLF ends the header block.
				request.append("\r\r\n");
				String head = request.toString();
				// The header is encoded as GBK both for the bytes and for their length, so the two
				// agree.
				os.write(head.getBytes("GBK"), 0, head.getBytes("GBK").length);
				LogUtil.d(head);
				InputStream is = socket.getInputStream();
				byte[] b = new byte[1024*10];
				// Blocks until the server answers the header, reading at most 1024 bytes; the
				// content of this first reply is not used.
				is.read(b, 0, 1024);
				// Clears the first reply, so none of it remains after a shorter second reply.
				Arrays.fill(b, (byte) 0);
				// The file is streamed in chunks of up to 1,024,000 bytes, each write using only
				// the bytes actually read.
				byte[] data = new byte[1024*1000];
				BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(path));
				
				int length=-1;
				try {
					while((length=bufferedInputStream.read(data))!=-1){
						os.write(data,0,length);
					}
				} finally {
					bufferedInputStream.close();
				}
				
				// The second reply is read into the zeroed buffer; new String keeps the trailing
				// zero bytes, and only the path value is trimmed of them.
				is.read(b, 0, 1024);
				String json = new String(b);
				String[] strs = json.split("\r\n");
				String url = "";
				// If several lines contain "path", the last one wins; if none does, url stays
				// empty and the handler reports failure.
				for (String str : strs) {
					if(str.contains("path")){
						url = str.replace("path:", "").replaceAll("\\r", "").replaceAll("\\n","").trim();
					}
				}
				Message msg = new Message();
				msg.what = 1;
				msg.obj = url;
				handler.sendMessage(msg);
				
			} catch (Exception e) {
				e.printStackTrace();
				// With no obj attached, the handler finds url null and shows the failure toast.
				handler.sendEmptyMessage(1);
			} finally{
				try {
					// Closing the socket also closes its input and output streams.
					if (socket != null) {
						socket.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	private class UpLoadPicHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive after the dialog is gone are ignored.
			if(dialog != null && dialog.isShowing()){
				dialog.dismiss();
				String url = (String) msg.obj;
				// The url must be non-empty and resolve inside the save directory before any file
				// is moved.
				if(url != null && url.length()>0 && isInsideSaveDir(url)){
					File file = new File(mPath);
					// Example: url "img/a.png" gives dirPath "img", created under the save path
					// before the rename; a url with no slash uses the save path itself.
					int slash = url.lastIndexOf("/");
					String dirPath = slash >= 0 ? url.substring(0,slash) : "";
					File dir = new File(SystemConfig.FILE_IMG_SAVE_PATH + dirPath);
					if(!dir.exists()){
						dir.mkdirs();
					}
					// If the move fails, the toast is shown and the activity stays open, so the
					// user can retry.
					if(!file.renameTo(new File(SystemConfig.FILE_IMG_SAVE_PATH,url))){
						Toast.makeText(RotateImageActivity.this, "图片保存失败", Toast.LENGTH_LONG).show();
						return;
					}
					Intent intent  = new Intent();
					intent.setAction("android.intent.action.ACTION_LOAD_PIC");
					intent.putExtra("url", url);
					// mPath still holds the path from before the move.
					intent.putExtra("path", mPath);
					intent.putExtra("degree", degree);
					intent.putExtra("action", action);
					sendBroadcast(intent);
					finish();
				}else{
					Toast.makeText(RotateImageActivity.this, "图片保存失败", Toast.LENGTH_LONG).show();
				}
			}
		};

		/**
		 * Canonical paths resolve "." and ".." parts and symlinks, so a url such as "../x.png"
		 * lands outside the base and is rejected. The separator is appended so a sibling folder
		 * whose name starts with the base name doesn't pass the prefix test. Any IOException
		 * counts as outside.
		 */
		private boolean isInsideSaveDir(String url) {
			try {
				String base = new File(String.valueOf(SystemConfig.FILE_IMG_SAVE_PATH)).getCanonicalPath();
				String target = new File(SystemConfig.FILE_IMG_SAVE_PATH, url).getCanonicalPath();
				String prefix = base.endsWith(File.separator) ? base : base + File.separator;
				return target.startsWith(prefix);
			} catch (IOException e) {
				return false;
			}
		}
	}
}
