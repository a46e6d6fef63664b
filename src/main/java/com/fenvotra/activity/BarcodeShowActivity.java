/*
 * Shows the user's avatar and an image that BarcodeImage generates from the nickname and mobile,
 * and lets the user save that image to the device's photo album. init builds the bitmap once
 * during onCreate and keeps it in barcodeBitmap. The save dialog's positive button shows the
 * loading dialog and starts saveThread, which calls addBitmapToAlbum off the UI thread. The thread
 * posts 0 for saved or 1 for failed to myHandler, which closes the loading dialog and shows a
 * toast.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.util.BarcodeImage;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;

@SuppressLint("HandlerLeak")
public class BarcodeShowActivity extends BaseActivity
{
	private ImageView userHeadIV, barcodeIV;
	private Bitmap barcodeBitmap;
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode_show);
		
		init();
	}
	
	public void onBackClick(View v)
	{
		finish();
	}
	
	/**
	 * 初始化UI
	 */
	public void init()
	{
		barcodeIV = (ImageView) findViewById(R.id.iv_barcode);
		userHeadIV = (ImageView) findViewById(R.id.iv_user_head);
		// getImageUrl copies a blank in-memory URL from preferences into the user info, so the
		// getUserInfo().getImageUrl() read below sees the same non-blank value.
		if (!StringUtil.isBlank(getImageUrl()))
		{
			ImageFile img = new ImageFile("http://app.example/pub/"
					+ FenvotraApp.Instance().getUserInfo().getImageUrl());
		
			imageLoader.displayImage(img.getPath(), userHeadIV);
		}
		
		// Encodes the text "我是：<nickname> 联系方式：<mobile>" into a 200 by 200 bitmap; it is kept in a
		// field because saveThread reads it later.
		barcodeBitmap = BarcodeImage.generateBarcodeImage(
				"我是：" + getNickName() + " 联系方式：" + getMobile(), 200, 200);
		barcodeIV.setImageBitmap(barcodeBitmap);
	}
	
	/**
	 * 保存二维码到相册
	 */
    private boolean addBitmapToAlbum(Context context, Bitmap bm) 
    {
    	boolean isSaved = false;
    	// insertImage returns the new row's content URI as a string, or null when the insert
    	// fails; title and description are left empty.
    	String uriStr = MediaStore.Images.Media.insertImage(context.getContentResolver(), bm, "", "");
    	if(uriStr != null) {
    		// Resolves the inserted URI to its file path, then inserts a second row whose DATA
    		// column points at that same file, with PNG MIME type and orientation 0.
    		String filePath = getFilePathByContentResolver(this, Uri.parse(uriStr));
    		if(filePath != null) {
    			ContentResolver cr = context.getContentResolver();
    			ContentValues values = new ContentValues(4);
    			values.put(Images.Media.DATE_TAKEN, System.currentTimeMillis());
    			values.put(Images.Media.MIME_TYPE, "image/png");
    			values.put(Images.ImageColumns.ORIENTATION, 0);
    			values.put(Images.ImageColumns.DATA, filePath);
    			cr.insert(Images.Media.EXTERNAL_CONTENT_URI, values);
    			isSaved = true;
    		}
    	}
    	
    	// True only when the first insert returned a URI and that URI resolved to a path;
    	// otherwise false.
    	return isSaved;
    }
	
	/**
	 * 显示是否保存到相册
	 */
	public void onMoreClick(View v)
	{
		simpleDialog.setMessage(getResources().getString(R.string.save_barcode));
		simpleDialog.setOnPositiveListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				simpleDialog.dismiss();
				
				// The loading dialog is shown before the thread starts; run always posts a
				// message, so myHandler closes the dialog on success, failure or exception.
				loadingDialog.showDialog();
				Thread t = new saveThread();
				t.start();
			}
		});
		
		simpleDialog.setOnNegativeListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				simpleDialog.dismiss();
			}
		});
		
		simpleDialog.show();
	}
	
	private class saveThread extends Thread
	{
		@Override
		public void run()
		{
			// 0 means saved and 1 means failed; any exception, including the
			// IllegalArgumentException from a null cursor, becomes 1.
			int result = 0;
			
			try
			{
				boolean isSaved = addBitmapToAlbum(BarcodeShowActivity.this,barcodeBitmap);
				if(!isSaved)
				{
					result = 1;
				}
			} catch (Exception e)
			{
				result = 1;
			}
			
			// The handler was created on the UI thread when the activity was built, so the dialog
			// and toast work in handleMessage runs there, not on this worker thread.
			myHandler.sendEmptyMessage(result);
		}
	}
	
	/** 
	 * 根据内容提供者，将URI转换为文件路径 
	 * */  
	private String getFilePathByContentResolver(Context context, Uri uri) 
	{
		String filePath = null;
		// A null uri gives null, a null cursor throws, and a path is returned only when the query
		// yields exactly one row.
		if (null == uri) {
			return filePath;
		}
		Cursor c = context.getContentResolver().query(uri, null, null, null, null);
		if (c == null) {
			throw new IllegalArgumentException(
					"Query on " + uri + " returns null result.");
		}
		try {
			if ((c.getCount() != 1) || !c.moveToFirst()) {
			} else {
				filePath = c.getString(c.getColumnIndexOrThrow(Images.Media.DATA));
			}
		} finally {
			// Closed in finally so the cursor is released even when getColumnIndexOrThrow throws.
			c.close();
		}
		return filePath;
	}
	
	@SuppressLint("HandlerLeak") 
	private Handler myHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			loadingDialog.closeDialog();
			
			switch (msg.what)
			{
				case 0:
					Toast.makeText(BarcodeShowActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
					break;
				case 1:
					Toast.makeText(BarcodeShowActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
					break;

				default:
					break;
			}
		}
	};
}
