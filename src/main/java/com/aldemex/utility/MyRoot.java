/*
 * Joins configuration, Bluetooth door opening, shake detection and broadcast handling behind one
 * object that stores itself in a static field. A detected shake becomes an ACTION_ON_SHAKED
 * broadcast. The inner receiver handles it by stopping shake detection, vibrating and checking a
 * per-day counter, then copies the stored door settings into the Bluetooth helper to start
 * opening. Failures come back to the same receiver as ACTION_ON_DOOR_OPEN_FAILED, are retried a
 * limited number of times, and are then forwarded as ACTION_ON_DOOR_OPEN_FAILED_INDED. The
 * constructor must run before getIns or sendIntet are used.
 */
package com.aldemex.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.format.Time;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.aldemex.Bluetooth.BT_Helper;
import com.aldemex.OpenDoor.ServiceShake;
import com.aldemex.Wifi.Wifi_Helper;

import java.io.IOException;

public class MyRoot
{
    public static final String TAG = MyRoot.class.getCanonicalName();
    public Config config;
    public BT_Helper m_btHelper;
    public ShakeListener shakeListener;
    public Wifi_Helper m_WifiHelper;

    private AppReceiver appReceiver;

    public static final long RECOVER_TIMEOUT = 2000;

    public boolean m_bIsLibMode  = true; // 标记为类库部分.
    
    /**
     * Extra attempts allowed after the first failure; with Cur_Try_Time it permits one initial
     * attempt plus two retries per startBTOpenDoor call.
     */
    private int MAX_RETRY_TIMES = 2;		//最大重试次数
    /**
     * Reset only by startBTOpenDoor and raised by the receiver on each retried failure.
     */
    private int Cur_Try_Time = 0;		//当前尝试次数

    public static final String ACTION_ON_SHAKED = "com.aldemex.openDoor.act_OnShaked";
    public static final String ACTION_SHAKED_ANIM = "com.aldemex.openDoor.shaked_anim";
    public static final String ACTION_ON_DOOR_OPEN_SUCCESS = "com.aldemex.openDoor.act_OnDoorOpenSuccess";
    public static final String ACTION_ON_DOOR_OPEN_FAILED = "com.aldemex.openDoor.act_OnDoorOpenFailed";
    public static final String ACTION_ON_DOOR_OPEN_FAILED_INDED = "com.aldemex.openDoor_vBTDev.act_OnDoorOpenFailed_Inded";
    public static final String ACTION_RESULT_SUCCESSED = "com.aldemex.openDoor.result_successed";
    public static final String ACTION_RESULT_FAILED = "com.aldemex.openDoor.result_failed";
    public static final String ACTION_RECOVER = "com.aldemex.openDoor.shaked_recover";
    public static final String ACTION_ON_FOUND_DOOR_DEV = "com.aldemex.openDoor.Act_OnFoundDoorDevice";

    public static final String ACTION_CONNECT_BT_SUCCESS = "com.aldemex.openDoor.ConnectBT_Success";
    public static final String ACTION_CONNECT_BT_FAILED = "com.aldemex.openDoor.ConnectBT_Failed";
    public static final String ACTION_CALL_OPENDOOR = "com.aldemex.openDoor.call_OpenDoor";    //用Receiver方式调用开门程序

    public static final String ACTION_ShowRunCount = "com.aldemex.openDoor_vBTDev.ShowRunCount"; // 显示运行次数.

    public static final String OVER_LIMITED = "com.aldemex.openDoor.over_limited";

    /**
     * Static so that getIns and sendIntet can reach the last constructed object from anywhere;
     * each new MyRoot replaces both fields.
     */
    private static Context m_Context = null;
    private static MyRoot instance = null;

    public MyRoot(Context context)
    {
        m_Context = context;
        // Must be assigned before InitVars, because the ShakeListener built there is handed
        // getIns(), which would otherwise return null or an older instance.
        instance = this;
        InitVars();
    }

    public static MyRoot getIns()
    {
        return instance;
    }

    public Context getContext()
    {
        return m_Context;
    }


    private void InitVars()
    {
        if (config == null)
        {
            config = new Config(m_Context);
        }

        if (m_btHelper == null)
        {
            m_btHelper = new BT_Helper();
        }

        if (shakeListener == null)
        {
            // Constructing the listener also starts it, so shake detection is active as soon as
            // MyRoot exists.
            shakeListener = new ShakeListener(getContext(), getIns());
        }

        // 初始化接收器.
        if (appReceiver == null)
        {
            appReceiver = new AppReceiver();
        }

        // 初始化wifi工具
        if (m_WifiHelper == null)
        {
            m_WifiHelper = Wifi_Helper.getIns();
        }
        // 关联接收器.
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(ACTION_ON_SHAKED);
        iFilter.addAction(ACTION_SHAKED_ANIM);
        iFilter.addAction(ACTION_ON_DOOR_OPEN_SUCCESS);
        iFilter.addAction(ACTION_ON_DOOR_OPEN_FAILED);
        iFilter.addAction(ACTION_CALL_OPENDOOR);
        // Registered as not exported, so other apps' broadcasts of these actions are not
        // delivered; the failure action in this filter is what drives the retry logic in
        // AppReceiver.
        ContextCompat.registerReceiver(getContext(), appReceiver, iFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void startShakeService()
    {
        Intent intent = new Intent();
        intent.setClass(getContext(), ServiceShake.class);
        getContext().startService(intent);
        Log.e(TAG, "startShakeService");
    }

    public void stopShakeService()
    {
        Intent intent = new Intent();
        intent.setClass(getContext(), ServiceShake.class);
        getContext().stopService(intent);
        Log.e(TAG, "stopShakeService");
    }

    /**
     * 开始开门.
     */
    public void startBTOpenDoor()
    {
        // Door ID, name, password and MAC are read from config on every call, so values saved
        // through Config apply to the next open; the counter is reset first so a new attempt gets
        // the full retry allowance.
        Log.d(TAG, "开始开门处理");
        Cur_Try_Time = 0;	//开始尝试，重置当前尝试次数为0
        int nDoorID = config.getDoorID(); // 门编号.
        String stDoorDevName = config.getDoorDevName();
        String stDoorDevPwd = config.getDoorDevPwd();
        String stDoorDevMAC = config.getDoorDevMAC();
        m_btHelper.setDoorID(nDoorID);
        m_btHelper.setTargetDevName(stDoorDevName);
        m_btHelper.setTargetDevPwd(stDoorDevPwd);
        m_btHelper.setTargetDevMAC(stDoorDevMAC);

        m_btHelper.m_bIsShaked = true;
        m_btHelper.startOpenDoor();
    }

    public void openBT()
    {
        m_btHelper.openBT();
    }

    public void closeBT()
    {
        m_btHelper.closeBT();
    }

    /**
     * 广播开门成功消息.
     */
    public void sendOpenDoorResult_Success()
    {	
        // Helper state is cleared before the result is announced; every result method here does
        // the same.
        m_btHelper.clear();
        // 记录已完成首次连接.
        SharedPreferences sp = m_Context.getSharedPreferences("door_record", Context.MODE_PRIVATE);
        // Writes only while the flag still holds its default true, so after the first success the
        // key stays false and no further write happens.
        if (sp.getBoolean("isFirstConnect", true))
        {
            sp.edit().putBoolean("isFirstConnect", false).commit();
        }

        Intent OpenResult_Success_Intent = new Intent();
        OpenResult_Success_Intent.setAction(ACTION_ON_DOOR_OPEN_SUCCESS);
        // The app's own AppReceiver also gets this action but takes no step on it.
        getContext().sendBroadcast(OpenResult_Success_Intent);
        Log.e("debug", "广播发送开门成功消息");
    }

    /**
     * 广播开门失败消息.
     */
    public void sendOpenDoorResult_Failed()
    {
        m_btHelper.clear();
        Intent OpenResult_Failed_Intent = new Intent();
        OpenResult_Failed_Intent.setAction(ACTION_ON_DOOR_OPEN_FAILED);
        // The "type" extra separates a general failure from the "NODOOR" case below; both go
        // through the receiver's retry logic, which passes the type on.
        OpenResult_Failed_Intent.putExtra("type", "FAILED");
        getContext().sendBroadcast(OpenResult_Failed_Intent);
    }
    /**
     * 开门失败:未找到门.
     */
    public void sendOpenDoorResult_Failed_NoDoor()
    {
        
        m_btHelper.clear();
        Intent OpenResult_Failed_Intent = new Intent();
        OpenResult_Failed_Intent.setAction(ACTION_ON_DOOR_OPEN_FAILED);
        OpenResult_Failed_Intent.putExtra("type", "NODOOR");
        getContext().sendBroadcast(OpenResult_Failed_Intent);
    }
    
    public void sendOpenDoorResult_Failed_Inded(Intent intent)
    {
        m_btHelper.clear();
        Intent OpenResult_Failed_Intent = new Intent();
        OpenResult_Failed_Intent.setAction(ACTION_ON_DOOR_OPEN_FAILED_INDED);
        // Copies the failure type from the broadcast that ended retrying; this action is not in
        // the receiver's filter, so AppReceiver does not handle it and it does not loop back.
        OpenResult_Failed_Intent.putExtra("type", intent.getStringExtra("type"));
        getContext().sendBroadcast(OpenResult_Failed_Intent);
    }

    /**
     * 发送摇一摇消息.
     */
    public void send_OnShakedMessage()
    {
        Intent serviceIntent = new Intent();
        serviceIntent.setAction(ACTION_ON_SHAKED);
        getContext().sendBroadcast(serviceIntent);
    }

    public void doShakeEffect()
    {
        // Stopping the sensor keeps further shakes from firing more ACTION_ON_SHAKED broadcasts
        // while this one is handled.
        shakeListener.stop(); // 停止监测摇晃.

        shake(); // 手机震动一下.
    }

    public void doButtonEffect()
    {
        shakeListener.stop(); // 停止监测摇晃.
    }

    public void shake()
    {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }

    public void shakevoice()
    {
        AssetManager assetManager = getContext().getAssets();
        MediaPlayer player = new MediaPlayer();
        AssetFileDescriptor fileDescriptor = null;
        try
        {
            // Plays an mp3 bundled in the app's assets; the player releases itself in the
            // completion callback, and on an IOException it is released at once.
            fileDescriptor = assetManager.openFd("shake_sound_male.mp3");
            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    mp.release();
                }
            });
            player.prepare();
            player.start();
        }
        catch (IOException e)
        {
            Log.e(TAG, "shakevoiceIOException");
            player.release();
        }
        finally
        {
            // The asset descriptor is closed on every path, after prepare and start when they
            // succeed.
            if (fileDescriptor != null)
            {
                try
                {
                    fileDescriptor.close();
                }
                catch (IOException e)
                {
                    Log.e(TAG, "shakevoiceIOException");
                }
            }
        }
    }

    public void broadcastAnim()
    {
        Intent intent = new Intent();
        intent.setAction(MyRoot.ACTION_SHAKED_ANIM);
        getContext().sendBroadcast(intent);
    }

    /**
     * 广播接收器
     */
    private class AppReceiver extends BroadcastReceiver
    {
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (ACTION_ON_SHAKED.equals(action))
            {
                Log.e(TAG, "检测到摇一摇了,开始开门处理...");
                // While the Bluetooth helper reports an open in progress, the shake is only
                // answered with a log and a toast, and no new attempt starts.
                if (!getIns().m_btHelper.m_bIsOpening) // 判断是否是正在开门中的状态
                {									//是-不做更新，	否-做更新
                    doShakeEffect(); // 摇动手机反馈

                    Time t = new Time();
                    t.setToNow();
                    Log.e(TAG, "yearDay..." + t.yearDay);
                    Log.e(TAG, "monthDay..." + t.monthDay);

                    SharedPreferences sp = getIns().getContext().getSharedPreferences("door_record", Context.MODE_PRIVATE);
                    // The daily counter is keyed by "door" followed by the year and the day of the
                    // year, with no separator; it reads 0 when absent.
                    int openTime = sp.getInt("door" + t.year + t.yearDay, 0);
                    // Counts of 49 or more block opening, while 48 still proceeds. When blocked,
                    // OVER_LIMITED is broadcast and shake detection, stopped by doShakeEffect, is
                    // restarted.
                    if (openTime > 48)
                    {
                        Intent timeIntent = new Intent();
                        timeIntent.setAction(OVER_LIMITED);
                        sendIntet(timeIntent);
                        shakeListener.start();
                    } else
                    {
                        startBTOpenDoor();
                    }
                } else
                {
                    Log.e(TAG, "正在开门中...");
                    Toast.makeText(getIns().getContext(), "正在开门中...", Toast.LENGTH_SHORT).show();
                }
            } else if (ACTION_SHAKED_ANIM.equals(action))
            {
                // 无需处理
            } else if (ACTION_ON_DOOR_OPEN_SUCCESS.equals(action))
            {
                // 无需处理
            } else if (ACTION_ON_DOOR_OPEN_FAILED.equals(action))
            {
                if(BuildCfg.RETRY_OPENDOOR)
                {
                	// With MAX_RETRY_TIMES 2, the first failure passes 0 < 2 and retries with the
                	// counter at 1. The second passes 1 < 2 and retries at 2. The third fails 2 <
                	// 2 and is forwarded. The retry calls the helper directly instead of
                	// startBTOpenDoor, so the counter is not reset.
                	if(Cur_Try_Time < MAX_RETRY_TIMES)
                    {
                    	Cur_Try_Time++;
                    	m_btHelper.m_bIsShaked = true;
                    	Log.e(TAG, "<----------------------------------------------------->");
                    	Log.e(TAG, "开门发生错误,开始重试...");
	                    m_btHelper.startOpenDoor();		//重试开门
                    }
                    else
                    {
                    	 sendOpenDoorResult_Failed_Inded(intent);
                    }
                    
                }
                else
                {
                	// With retrying turned off in BuildCfg, the first failure is forwarded
                	// straight away.
                	sendOpenDoorResult_Failed_Inded(intent);
                }
            }
        }
    }

    /**
     * 开门.
     */
    public void openDoorWifi(int ConStyle)
    {
        Wifi_Helper.getIns().startOpenDoor();
    }

    /**
     * Each setter commits separately, in this order; null or empty arguments are stored as "".
     */
    public void setStayHereParam(String projID, String buildingID, String BuildingName, String roomID, String RoomName, String phoneNum)
    {
        config.setStayHere_ProjID(projID);
        config.setStayHere_BuildingID(buildingID);
        config.setStayHere_BuildingName(BuildingName);
        config.setStayHere_RoomID(roomID);
        config.setStayHere_RoomName(RoomName);
        config.setStayHere_PhoneNum(phoneNum);
    }
    
    public static void sendIntet(Intent intent)
    {
    	// Depends on a MyRoot having been constructed, since getIns returns null before that.
    	MyRoot.getIns().getContext().sendBroadcast(intent);
    }

}
