/*
 * Re-encodes an image file in place and uploads it over a raw socket, reporting the outcome
 * through the caller's handler. upload() runs saveImageToFile on a worker thread. That method
 * compresses large files, applies the rotation, rewrites the file at mPath and records the final
 * size in imgW and imgH. A positive width makes myHandler start UpLoadImageThread; otherwise the
 * caller gets what 2. The upload thread sends a text header, waits for a reply, streams the file
 * and reads a path line from the answer, which saveUrlImgToCache uses to copy the file into the
 * cache before sending what 1 with that path.
 */
package com.fenvotra.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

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
 * 
	   	메인리소스 업로드 
	 *  1.리사이즈
	 *  2.소켓작업
 *
 */
@SuppressLint("HandlerLeak")
public class UploadImgBySocket {

	/**
	 * Caller's handler: receives what 1 with the returned path as obj on success, and what 2 on
	 * any failure.
	 */
	private Handler handler;
	/**
	 * The file that is read, overwritten with the re-encoded image, uploaded and then copied to
	 * the cache.
	 */
	private String mPath;
	private int degree;
	/**
	 * Set from the final bitmap; stays 0 when decoding or rotation throws, which upload() treats
	 * as failure.
	 */
	private int imgW=0;
	private int imgH=0;
	//图片处理完成后启动上传线程
	private Handler myHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Made with the no-argument constructor, so it runs on the looper of the thread that
			// built this object; what 0 is the only code handled.
			switch (msg.what) {
			case 0:
				startUploadThread();
				break;
			}
		}
	};
	/**
	 * Only stores the arguments; no work starts until upload() is called.
	 */
	public UploadImgBySocket(Handler handler,String path,int degree){
		this.handler=handler;
		mPath=path;
		this.degree=degree;
	}
	
	public void upload(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				LogUtil.e("上传图片："+mPath);
				saveImageToFile();
				// saveImageToFile has finished by this point, so imgW reflects its outcome.
				if(imgW>0){
					myHandler.sendEmptyMessage(0);
				}else{
					handler.sendEmptyMessage(2);
				}
			}
		}).start();
	}
	
	
	
	
	//压缩、旋转后保存回原路径
	private void saveImageToFile(){
		// A bounds-only decode first reads the MIME type without allocating pixels; that type
		// later picks the output format in saveBitmap.
		Bitmap mBitmap=null;
		try {
			BitmapFactory.Options opt = new BitmapFactory.Options();
	        opt.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(mPath,opt);
	        String type=opt.outMimeType;
	        File f=new File(mPath);
	        LogUtil.e("Main照片大小:"+f.length()/1024+"kb");
	        //大于100Kb才资源压缩
	        if( (f.length()/1024)>100){	        		
	        	// Integer division sets the threshold: 102,500 bytes gives 100 and is not
	        	// compressed, while 103,424 bytes gives 101 and is.
	        	CompressImage com = new CompressImage(mPath);
	        	mBitmap=com.getBitmap(null);
	        }
	        // Full decode when the file was small or CompressImage gave no bitmap; the same
	        // options object is reused with bounds-only turned off.
	        if(mBitmap==null){
	        	opt.inJustDecodeBounds = false;
		        mBitmap=BitmapFactory.decodeFile(mPath, opt);
	        }
	        if(degree!=0){
				Matrix m = new Matrix();
				m.postRotate(degree);
				// Produces a rotated copy, so a 90 or 270 degree turn swaps the sides, e.g.
				// 4000x3000 becomes 3000x4000, and that is what imgW and imgH record.
				mBitmap= Bitmap.createBitmap(mBitmap, 0, 0, 
						mBitmap.getWidth(), mBitmap.getHeight(), m, true);
			}
	        imgW=mBitmap.getWidth();
	        imgH=mBitmap.getHeight();
	        // Writes over the source path, so the original file is replaced by the processed one.
	        saveBitmap(mPath,mBitmap,type);
		} catch (Exception e) {
			LogUtil.e(e);
		}
		finally{
			// Frees the pixel memory on both the success and the exception path.
			if(mBitmap!=null&&!mBitmap.isRecycled()){
				mBitmap.recycle();
			}
		}
	}
	
	/**
	 * Only a type equal to "png" selects PNG; every other value is written as JPEG at quality 70.
	 * A null type throws inside the try and is logged.
	 */
	private static void saveBitmap(String path,Bitmap result,String type){
		File file = new File(path);
		try {
			FileOutputStream out = new FileOutputStream(file);
			if(type.equals("png")){
				if (result.compress(Bitmap.CompressFormat.PNG, 70, out)) {
					out.flush();
					out.close();
				}
			}else{//jpeg
				if (result.compress(Bitmap.CompressFormat.JPEG, 70, out)) {
					out.flush();
					out.close();
				}
			}
		} catch (Exception e) {
			LogUtil.e(e);
		}
	}
	
	/**
	 * Runs on myHandler's thread and hands the recorded dimensions to a new upload thread.
	 */
	private void startUploadThread(){		
		File f = new File(mPath);
		LogUtil.e("压缩图片:"+f.length()/1024+"kb");
		try {
			UpLoadImageThread imageThread = new UpLoadImageThread(mPath,imgW,imgH);
			imageThread.start();
		} catch (Exception e) {
			LogUtil.e(e);
		}
	}
	//缓存到相应目录
	private void saveUrlImgToCache(String uri){
		// Called from the upload thread; copies the local file to the cache file that ImageFile
		// maps for the URL formed from the returned path, then sends what 1, or what 2 on an
		// IOException.
		LogUtil.e("上传返回url："+uri);
		ImageFile cacheManager = new ImageFile("http://files.example/pub/"+uri);
		FileInputStream localStream = null;
		FileOutputStream cacheStream = null;
		try {
			
			localStream = new FileInputStream(mPath);
			cacheStream = new FileOutputStream(cacheManager.getSdCachPath());
			
	        // Copies one byte per read() until it returns -1 at end of file.
	        int ax = localStream.read();
	        while (-1 != ax) {
	        	cacheStream.write(ax);
	        	ax = localStream.read();
	        }
	        localStream.close();
	        cacheStream.close();
	        Message msg=new Message();
	        msg.what=1;
	        msg.obj=uri;
	        handler.sendMessage(msg);
		} catch (IOException e) {
			handler.sendEmptyMessage(2);
		} finally {
			try { if(localStream!=null) localStream.close(); } catch (IOException ignored) {}
			try { if(cacheStream!=null) cacheStream.close(); } catch (IOException ignored) {}
		}
	}
	
	private class UpLoadImageThread extends Thread {
		private String path;
		private int imgWidth;
		private int imgHeight;
		/**
		 * Fixed metadata values written into every upload header as they stand.
		 */
		private String project="001";
		private String unit="0025"; 
		private String type="jpg";	
		private String doctype="DFRCSRT";
		private String docsubtype="DFRCSRT001";
		private Socket socket;

		public UpLoadImageThread(String path,int imgW,int imgH){
			this.path=path;
			this.imgWidth=imgW;
			this.imgHeight=imgH;
		}

		@Override
		public void run() {
			try{
				// Kept in a field so the finally block can close it on every path.
				socket = new Socket("files.example", 8457);
				File file = new File(path);
				// Read after re-encoding, so the size sent matches the bytes streamed below.
				long fileTotalSize = file.length();
				StringBuffer uploadData = new StringBuffer();
				 //发送数据
	            OutputStream os = socket.getOutputStream();
	            // Header is one key:value line per field, each ended by CRLF; name carries the
	            // dimensions, e.g. "3000_4000".
	            uploadData.append("cmd:upload"+"\r\n");
	    		uploadData.append("session:"+"\r\n");
	    		uploadData.append("unit:"+unit+"\r\n");
	    		uploadData.append("project:"+project+"\r\n");
	    		uploadData.append("docType:"+doctype+"\r\n");
	    		uploadData.append("docSubType:"+docsubtype+"\r\n");
	    		uploadData.append("secretLevel:0"+"\r\n");
	    		uploadData.append("archLocation:"+"\r\n");
	    		uploadData.append("archDate:2013-10-30"+"\r\n");
	    		uploadData.append("pageNo:1"+"\r\n");
	    		uploadData.append("storageYears:0"+"\r\n");
	    		uploadData.append("code:"+"\r\n");
	    		uploadData.append("name:"+imgWidth+"_"+imgHeight+"\r\n");
	    		uploadData.append("user:"+"\r\n");
	    		uploadData.append("system:3"+"\r\n");
	    		uploadData.append("type:"+type+"\r\n");
	    		uploadData.append("size:"+fileTotalSize+"\r\n");
	    		// The extra "\r" before the final CRLF ends the header block.
	    		uploadData.append("\r"+"\r\n");

	    		os.write(uploadData.toString().getBytes("GBK"));
				LogUtil.d(uploadData.toString());
				//读取应答后，读文件写到socket
				int iLength=0;
				InputStream  inputStream = socket.getInputStream();
				byte[] buffer = new byte[10*1024];
				// Blocks until the server answers the header; the reply, up to 1024 bytes, is not
				// inspected before the file is streamed.
				inputStream.read(buffer,0,1024);
				Log.e("socket_center",socket.toString());
				byte[] data = new byte[10*1024];            
				BufferedInputStream in = new BufferedInputStream(new FileInputStream(path));
				try {
					while ((iLength = in.read(data)) != -1) {
						os.write(data, 0, iLength);
					}
				} finally {
					in.close();
				}
				// Half-closes the socket so the server sees the end of the body while the reply
				// can still be read.
				socket.shutdownOutput();
				Log.e("socket_after",socket.toString());
				// Zeroes the buffer so bytes from the first reply cannot mix into the second.
				Arrays.fill(buffer, (byte) 0);
				inputStream.read(buffer,0,1024);
				
				String uri="";
				// Unused buffer bytes decode as NUL characters, which trim() removes from the last
				// line.
				String[] lines = new String(buffer).split("\r\n");
				for(String s:lines){
					// Any line containing "path" matches and the last match wins, e.g.
					// "path:ab/c.jpg" gives "ab/c.jpg"; with no match uri stays empty and is still
					// used for caching.
					if(s.contains("path")){
						uri=s.replace("path:", "");
						uri= uri.replaceAll("\\r", "");
						uri=uri.replaceAll("\\n", "").trim();
					}
				}
				saveUrlImgToCache(uri);
			}catch(Exception e){
				// Any exception during connect, send or read reports what 2 with an empty obj.
				Message msg=new Message();
				msg.what=2;
				msg.obj="";
				handler.sendMessage(msg);
				LogUtil.e(e);
			}
			finally{
				try {
					if(socket!=null){
						socket.close();
					}			
				} catch (IOException e) {
					e.printStackTrace();
				}
				LogUtil.e("上传socket：done");
			}			
		}
	}

}
