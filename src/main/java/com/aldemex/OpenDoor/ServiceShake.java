/*
 * Background service that calls start on the AppManager's shakeSensor in onStartCommand and stop
 * in onDestroy. It also exposes public helpers: two broadcasts carrying only an action, one UDP
 * datagram holding a fixed text to a configured host and port, a 500 ms vibration, and playback of
 * a bundled mp3 asset. onCreate must obtain the AppManager first, since both start and stop go
 * through it.
 */
package com.aldemex.OpenDoor;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import com.aldemex.d.AppManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class ServiceShake extends Service {
	private static final String TAG = ServiceShake.class.getCanonicalName();
	private SensorEventListener sel = null;
	private Sensor sensor = null;
	private SensorManager sensorMgr;
	
	private int tempI = 0;
	private int tempJ = 0;
	private long bTime = 0;
	private float bx = 0, by = 0, bz = 0;
	private String dstIp = "192.168.1.106"; //设置接收方的ip地址
	/**
	 * Kept as text and turned into a number by Integer.parseInt on every call to UDPMessageSend.
	 */
	private String dstPort = "3333";       //设置接收方的端口号
	private boolean doorFlag = true;
	
	private AppManager myApp = null;
	
	//屏幕抖动效果
	public void broadcastAnim(){
		// The intent has no extras, so receivers can learn only that this action fired.
		Intent it = new Intent();
		it.setAction("com.aldemex.openDoor.shaked_anim");
		sendBroadcast(it);
	}
	//打开门禁消息广播
	public void broadcastMessage(){
		Intent it = new Intent();
		it.setAction("com.aldemex.openDoor.act_OnShaked");
		sendBroadcast(it);
	}
	
	/**
	 * Each call opens a new DatagramSocket on a port the system picks, resolves the destination,
	 * and sends the string's bytes in the platform default charset as one packet. The socket is
	 * then closed, so no socket is kept between calls.
	 */
	public void UDPMessageSend(){
		InetAddress dstAddr = null;
		DatagramPacket dp;
		DatagramSocket udpSocket = null;
		
		try{
			udpSocket = new DatagramSocket();				//创建一个DatagramSocket对象
			Log.e(TAG, "onSensorChanged------>new DatagramSocket()");
			}catch(SocketException e){
			Log.e(TAG, "onSensorChanged------>SocketException");
			e.printStackTrace();
		}
		String str = "OPENDOOROPENDOOROPENDOOROPENDOOROPENDOOROPENDOOROPENDOOROPENDOOROPENDOOR";
		str.replace(" ", "");
		byte[] msg = str.getBytes();
		try{
			dstAddr = InetAddress.getByName(dstIp);        //获得接收方IP地址
			}catch(UnknownHostException e){Log.e(TAG, "onSensorChanged------>UnknowHostException");
		e.printStackTrace();}
		// For example, the port text "3333" becomes port 3333, and the packet length equals the
		// byte count of msg.
		dp = new DatagramPacket(msg, msg.length, dstAddr, Integer.parseInt(dstPort));
		try{
			udpSocket.send(dp);									//发送DatagramPacket对象
			Log.e(TAG, "onSensorChanged------>the message is send!");
			}catch(Exception e){
			Log.e(TAG, "onSensorChanged------>IOException");
			e.printStackTrace(); 			//捕捉异常
			}
			udpSocket.close();
	}

	//调用系统马达
	public void shake() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // The argument is in milliseconds, so the motor runs for half a second.
        vibrator.vibrate(500);
    }
	
	/**
	 * The player is prepared synchronously and then started. It releases itself in the completion
	 * callback; on an IOException it is released at once instead. The finally block closes the
	 * asset descriptor on both paths, because after setDataSource the player no longer needs it.
	 */
	public void shakevoice(){
		AssetFileDescriptor fd = null;
		AssetManager am = getAssets();
		MediaPlayer mp = new MediaPlayer();
		try {
			fd = am.openFd("shake_sound_male.mp3");
		
	
		mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()); 
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		mp.prepare();  
		mp.start(); 
		} catch (IOException e) {
		Log.e(TAG, "shakevoiceIOException");
		mp.release();
		} finally {
			if (fd != null) {
				try {
					fd.close();
				} catch (IOException e) {
					Log.e(TAG, "shakevoiceIOException");
				}
			}
		}
		} 
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients can start this service but cannot bind to it.
		return null;
	}
	
	@Override
	public void onCreate() {
		myApp = AppManager.getInstance();
		if(myApp==null){
			myApp = new AppManager(getApplicationContext());
		}
		super.onCreate();
	}
	@Override
	public void onDestroy() {
		Log.e(TAG, "onDestroy------>in");
		myApp.shakeSensor.stop();
		super.onDestroy();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Every start command calls start again, so repeated startService calls each reach
		// shakeSensor.start.
		myApp.shakeSensor.start();
		return super.onStartCommand(intent, flags, startId);
	}
}
