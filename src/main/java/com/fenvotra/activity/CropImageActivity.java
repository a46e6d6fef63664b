/*
 * Loads the image file named by the launching intent, scaled down to about screen size, into a
 * crop view, lets the user rotate it, and on save crops it to a local file and uploads that file
 * over a raw socket. The upload runs on a background thread. It sends a block of CRLF-separated
 * header lines, waits for one reply, streams the file bytes, then reads a second reply and takes
 * the line containing "path". UpLoadPicHandler receives the outcome on the main thread as message
 * 1, carrying that path or no object at all. If the path resolves inside the image save folder,
 * the cropped file is moved there and a broadcast is sent before the screen closes. mPath is
 * shared state: it holds the source image path at startup and the cropped file path after saving,
 * and that second value is the file the handler renames.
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
import android.util.Log;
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
import com.fenvotra.view.cropimage.CropImageUtil;
import com.fenvotra.view.cropimage.CropImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

@SuppressLint("HandlerLeak") 
public class CropImageActivity extends Activity implements View.OnClickListener {
    
	/**
	 * mHandler reacts only to REMOVE_PROGRESS, by dropping pending SHOW_PROGRESS messages and
	 * hiding the spinner; no case here acts on SHOW_PROGRESS itself.
	 */
	public static final int SHOW_PROGRESS = 2000;
    public static final int REMOVE_PROGRESS = 2001;
    private CropImageView mImageView;
    private Bitmap mBitmap;
    private CropImageUtil mCrop;
    private Button mSave, mCancel;
    private Button rotateLeft, rotateRight;
    private ProgressBar mProgressBar;
    private String mPath = "CropImageActivity";
    /**
     * Starting rotation from the "degree" extra, default 0, applied once in resetImageView after
     * the crop is set up.
     */
    private int degree;
    private String action;
    /**
     * Filled by getWindowWH and used by createBitmap as the largest size an image keeps before it
     * is sampled down.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    String TAG = "CropImageActivity";
    protected SharePreferenceUtil spInfo;
    /**
     * Passed to the upload thread and written into the header lines as unit, project and name.
     */
    private String deptId,projectId,userId;

    /**
     * Created in startThread; the upload handler only acts while it exists and is showing, so a
     * reply that arrives after it was dismissed is dropped.
     */
    private LoadingDialog dialog;
    private UpLoadPicHandler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        
        // Kept in a field because onRestoreInstanceState reads the temporary photo path and degree
        // from it.
        spInfo = new SharePreferenceUtil(getApplicationContext());
        
        action = getIntent().getStringExtra("action");
        deptId=getIntent().getStringExtra("deptId");
        projectId=getIntent().getStringExtra("projectId");
        userId=getIntent().getStringExtra("userId");
        
        // Must exist before any upload thread starts, since the thread posts its result here;
        // created on the main thread, so handleMessage runs on the UI thread.
        handler=new UpLoadPicHandler();
        // Must run before createBitmap below, which reads screenWidth and screenHeight as its
        // bounds.
        getWindowWH();
        mPath = getIntent().getStringExtra("path");
        degree = getIntent().getIntExtra("degree", 0);
        mImageView = (CropImageView) findViewById(R.id.gl_modify_avatar_image);
        mSave = (Button) findViewById(R.id.gl_modify_avatar_save);
        mCancel = (Button) findViewById(R.id.gl_modify_avatar_cancel);
        rotateLeft = (Button)findViewById(R.id.gl_modify_avatar_rotate_left);
        rotateRight = (Button)findViewById(R.id.gl_modify_avatar_rotate_right);
        mSave.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        rotateLeft.setOnClickListener(this);
        rotateRight.setOnClickListener(this);

        try {
            LogUtil.d("initPhoto mPath is: " + mPath );
            LogUtil.d("screenWidth: " + screenWidth);
            LogUtil.d("screenHeight: " + screenHeight);
        	// createBitmap returns null on failure instead of throwing, so both the null check and
        	// the catch end the screen with the same toast.
        	mBitmap =  createBitmap(mPath, screenWidth, screenHeight);		// 生成bitmap
        	if(mBitmap == null){
        		Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
				finish();
        	}
        	else{
        		resetImageView(mBitmap);
        	}
		} catch (Exception e) {
			Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
			finish();
		}
        // finish() does not return from onCreate, so the spinner is still added when the image
        // failed to load.
        addProgressbar();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	Log.v(TAG,"eeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
    }
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	Log.v(TAG,"oooooooooooooooooooooooooooooooooooooo");
    	mPath = spInfo.getPhotoTempPath();
    	Log.v(TAG,"path:::"+mPath);
    	degree = spInfo.getPhotoTempDegree();
    }

    @Override
    protected void onStop() {
    	super.onStop();
    	if(mBitmap != null){
    		mBitmap = null;
    	}
    }

	private void getWindowWH() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
    
    /**
     * Builds a new CropImageUtil on each call, wired to mHandler; onClick and startThread use this
     * instance, so they depend on a bitmap having loaded.
     */
    private void resetImageView(Bitmap b) {
        mImageView.clear();
        mImageView.setImageBitmap(b);
        mImageView.setImageBitmapResetBase(b, true);
        mCrop = new CropImageUtil(this, mImageView, mHandler);
        mCrop.crop(b);
        mCrop.startRotate(degree);
    }
    
    @Override
	public void onClick(View v) {
    	switch(v.getId()){
		case	R.id.gl_modify_avatar_rotate_left:
			mCrop.startRotate(270F);
			break;
		case	R.id.gl_modify_avatar_rotate_right:
			mCrop.startRotate(90F);
			break;
		case    R.id.gl_modify_avatar_cancel:
			finish();
			break;
		case    R.id.gl_modify_avatar_save:
			// Cropping and saving happen in startThread on the UI thread; only the network upload
			// runs in the background.
			startThread();
			break;
    	}
	}

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
    	
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case REMOVE_PROGRESS:
				mHandler.removeMessages(SHOW_PROGRESS);
				mProgressBar.setVisibility(View.INVISIBLE);
                break;
            }
        };
    };

    /**
     * addContentView layers the spinner over the layout from setContentView, centred; it stays
     * hidden until shown.
     */
    protected void addProgressbar() {
        mProgressBar = new ProgressBar(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addContentView(mProgressBar, params);
        mProgressBar.setVisibility(View.INVISIBLE);
    }
    
    /**
	 * @param filePath	文件的绝对路径
	 * @param viewWidth	图片最终的最大宽度
	 * @param viewHeight	图片最终的最大高度
	 * @return 生成的图片，失败时为null
	 */
	public Bitmap createBitmap(String filePath, int viewWidth, int viewHeight) {
        Bitmap bitmap = null;
		try {
	        BitmapFactory.Options opts = new BitmapFactory.Options();
	        opts.inJustDecodeBounds = true;		// 为true只加载图片尺寸等参数
	        BitmapFactory.decodeFile(filePath, opts);
	        
	        int srcWidth = opts.outWidth;		// 原始图片的分辨率
	        int srcHeight = opts.outHeight;
	        
	        int destWidth = 0;					// 处理后的图片分辨率
	        int destHeight = 0;
	        double ratio = 0.0;					//初始化缩放比例
	        // If both sides are already smaller than the screen, no scaling is done and ratio 0
	        // gives inSampleSize 1. Example: 4000x3000 on a 1080x1920 screen has ratio 4000/1080 ≈
	        // 3.7, so inSampleSize is 4 and the decoded size is 1000x750.
	        if (srcWidth < viewWidth && srcHeight < viewHeight) {
	            ratio = 0.0;
	            destWidth = srcWidth;
	            destHeight = srcHeight;
	        } else if (srcWidth > srcHeight) {
	            // Landscape images scale by width and all others, squares included, by height, and
	            // scaling applies once either side reaches the screen size. Example: 3000x4000 on
	            // a 1080x1920 screen gives ratio 4000/1920 ≈ 2.08, so inSampleSize is 3.
	            ratio = (double) srcWidth / viewWidth;
	            destWidth = viewWidth;
	            destHeight = (int) (srcHeight / ratio);
	        } else {
	            ratio = (double) srcHeight / viewHeight;
	            destHeight = viewHeight;
	            destWidth = (int) (srcWidth / ratio);
	        }

	        // If the file cannot be read, the bounds pass leaves outWidth and outHeight at -1, the
	        // first branch is taken, and this decode returns null.
	        BitmapFactory.Options newOpts = new BitmapFactory.Options();
	        // 缩放的比例，inSampleSize的值表明缩放的倍数
	        newOpts.inSampleSize = (int) ratio + 1;	
	        newOpts.inJustDecodeBounds = false;
	        newOpts.outHeight = destHeight;		//目标图片的分辨率
	        newOpts.outWidth = destWidth;
	        bitmap = BitmapFactory.decodeFile(filePath, newOpts);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return bitmap;
    }
	/**
	 * Resolves the save folder and the folder plus url to canonical paths and requires the result
	 * to sit below the folder with a separator boundary. Example: url "x/1.png" passes, "../y.png"
	 * resolves outside and fails, and a sibling folder whose name only starts with the folder's
	 * name also fails; an IOException counts as outside.
	 */
	private boolean isInImageFolder(String url) {
		try {
			String base = new File(String.valueOf(SystemConfig.FILE_IMG_SAVE_PATH)).getCanonicalPath();
			String dest = new File(SystemConfig.FILE_IMG_SAVE_PATH, url).getCanonicalPath();
			return dest.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The dialog is shown only after cropping and saving succeed, so a save exception leaves no
	 * dialog up, and mPath now names the cropped file that the handler later moves.
	 */
	private void startThread(){
		dialog = new LoadingDialog(this,R.style.LoadingDialog);
		dialog.setCanceledOnTouchOutside(false);
		 try {
			 mPath = mCrop.saveToLocal(mCrop.cropAndSave());
			 UpLoadImageThread uploadThread=new UpLoadImageThread(mPath, userId, projectId, 
					 deptId, "png", "DFRCSRT","DFRCSRT001");
			 dialog.show();
			 uploadThread.start();
			 
		} catch (Exception e) {
			LogUtil.e(e);
			Toast.makeText(CropImageActivity.this, "图片保存失败", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Carries the upload parameters to run(); the socket is a field so the finally block can close
	 * it.
	 */
	private class UpLoadImageThread extends Thread{
    	private String path;		//文件路径
    	private String userid;		//用户名
    	private String project;		//小区id
    	private String unit;		//楼宇id
    	private String type;		//文件格式
    	private String doctype;
    	private String docsubtype;
    	private Socket socket;
    	public UpLoadImageThread(String path,String userid,String project,String unit,
    			String type, String doctype, String docsubtype) {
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
				socket = new Socket("upload-server.example",8457);
				File file = new File(path);
    			// file.length() is 0 for a missing file, so the size header would then be 0.
    			long size = file.length();
    			OutputStream os = socket.getOutputStream();
    			StringBuffer request = new StringBuffer();
    			request.append("cmd:upload"+"\r\n");
    			request.append("session:"+"\r\n");
    			request.append("unit:"+unit+"\r\n");
    			request.append("project:"+project+"\r\n");
    			request.append("docType:"+doctype+"\r\n");
    			request.append("docSubType:"+docsubtype+"\r\n");
    			request.append("secretLevel:0"+"\r\n");
    			request.append("archLocation:"+"\r\n");
    			request.append("archDate:"+DateTimeUtil.getDate()+"\r\n");
    			request.append("pageNo:1"+"\r\n");
    			request.append("storageYears:0"+"\r\n");
    			request.append("code:"+"\r\n");
    			request.append("name:"+userid+"\r\n");
    			request.append("user:"+"\r\n");
    			request.append("system:3"+"\r\n");
    			request.append("type:"+type+"\r\n");
    			request.append("size:"+size+"\r\n");
    			// The header block ends with an extra line made of "\r\r\n".
    			request.append("\r"+"\r\n");
    			
    			// The header is encoded as GBK, so ids with non-ASCII characters are sent in that
    			// encoding.
    			os.write(request.toString().getBytes("GBK"));
    			LogUtil.d(request.toString());
    			
    			final InputStream is = socket.getInputStream();
    			final byte[] result = new byte[1024*10];
    			// The first reply is read up to 1024 bytes and its content ignored; this read
    			// blocks until the server answers before the file body is sent.
    			is.read(result,0,1024);
    			// Clears the first reply, so none of it remains after a shorter second reply.
    			Arrays.fill(result, (byte) 0);
    			
    			// Copies the file in chunks of up to 1,024,000 bytes straight after the header,
    			// with no framing beyond the size header.
    			byte[] data = new byte[1024000];
    			BufferedInputStream input = new BufferedInputStream(new FileInputStream(path));
    			try {
    				int n = 0;
    				while((n = input.read(data))!=-1){
    					os.write(data,0,n);
    				}
    			} finally {
    				input.close();
    			}
    			
    			is.read(result,0,1024);
    			// The whole 10 KB buffer is decoded with the platform charset, so the unused tail
    			// becomes NUL characters; trim() removes them because they are below a space.
    			String[] results = new String(result).split("\r\n");
    			String path = "";
    			// When several lines contain "path", the last one wins. Example:
    			// "path:img/u1/a.png\r\n" yields "img/u1/a.png".
    			for(String r : results){
    				if(r.contains("path")){
    					path = r.replace("path:", "").replaceAll("\\r", "").replaceAll("\\n", "").trim();
    				}
    			}
    			Message msg = new Message();
    			// The handler does not look at what, only at obj.
    			msg.what = 1;
    			msg.obj = path;
    			handler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				// An empty message has a null obj, which the handler treats as a failed upload.
				handler.sendEmptyMessage(1);
			} finally{
				try {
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
			if(dialog != null){
				if(dialog.isShowing()){
					dialog.dismiss();
					String url = (String)msg.obj;
					if(url!=null && url.length()>0 && isInImageFolder(url)){
						File cache = new File(mPath);
						int slash = url.lastIndexOf("/");
						// Takes the directory part before the last '/', or "" when there is none,
						// and joins it to the save path by plain string concatenation.
						String path = slash >= 0 ? url.substring(0, slash) : "";
						File photoPath = new File(SystemConfig.FILE_IMG_SAVE_PATH + path);
						if(!photoPath.exists()){
							photoPath.mkdirs();
						}
						// renameTo returns false when the move cannot be done, for example across
						// file systems; the screen then stays open with the dialog already
						// dismissed.
						if(!cache.renameTo(new File(SystemConfig.FILE_IMG_SAVE_PATH, url))){
							Toast.makeText(CropImageActivity.this, "图片保存失败", Toast.LENGTH_LONG).show();
							return;
						}
						Log.v("qc0612","1111111111111111111111111111");
		                Intent intent = new Intent();
						intent.setAction("android.intent.action.ACTION_LOAD_PIC");
		                intent.putExtra("url", url);				// 图片地址
		                intent.putExtra("action", action);			// 动作
		    			sendBroadcast(intent);
		                finish();
					}
					else{
						Toast.makeText(CropImageActivity.this, "图片保存失败", Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}
}
