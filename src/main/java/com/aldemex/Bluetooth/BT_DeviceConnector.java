/*
 * Connects to one BluetoothDevice on a background thread under a 5000 ms timeout and broadcasts
 * the outcome as an Intent through MyRoot.sendIntet. The connect thread obtains a client socket
 * and tries to connect. Then, holding the object's lock, it stops the timer; if the timeout has
 * not fired, it broadcasts success or failure, and on success hands the socket to a BT_CmdSender.
 * If the timer wakes first, the synchronized onTimeOut marks the attempt timed out, stops both
 * threads, closes the socket and broadcasts failure. The lock and the flags it guards keep these
 * two paths from both reporting after the socket is obtained.
 */
package com.aldemex.Bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;

import com.aldemex.utility.MyRoot;

public class BT_DeviceConnector {
	private static final String TAG = BT_DeviceConnector.class.getCanonicalName();
	/**
	 * Milliseconds the connect attempt may take before onTimeOut reports failure.
	 */
	private static final Long TIMEOUT = 5000L;
	
	private BluetoothDevice m_Device = null;
	
	private BT_Socket m_btSocket = null;

	private ConnectTimeout_Thread m_timeout_Thread = null;
	private Boolean m_timeoutThreadFlag = false;
	private DeviceConnect_Thread m_devConnectThread = null;
	private Boolean m_devConnectThreadFlag = false;
	
	private Boolean m_Connected = false;
	private Boolean m_TimeOuted = false;
	
	public static final int CONNECT_SUCCESS = 0;
	public static final int CONNECT_FAILED = 1;
	
	/*
	 *  BT_DeviceConnector的构造函数,需要传入一个有效的BluteoothDevice参数
	 */
	public BT_DeviceConnector(BluetoothDevice device) {
		// The connector owns one BT_Socket bound to this device and reuses it for every attempt.
		m_Device = device;
		m_btSocket = new BT_Socket();
		m_btSocket.setDev(m_Device);
	}
	
	/*
	 * 开始连接的函数,一般程序直接调用这个函数
	 */
    public void startConnect() {
    	// Any attempt still running is stopped first, so each call starts from one fresh timer
    	// thread and one fresh connect thread.
    	stopConnect();
		Log.e(TAG, "BT_DeviceConnector.startConnect");
    	m_Connected = false;
    	m_TimeOuted = false;
    	
        // The timer starts first, so the 5000 ms window opens when startConnect is called;
        // startConnectThread then sleeps 50 ms before starting.
    	startTimerThread();
        startConnectThread();
    }
    
    /*
     * 结束连接的函数
     */
    public void stopConnect() {
    	stopTimerThread();
        stopConnectThread();
    }
    
    /*
     * 超时处理函数
     */
    public synchronized void onTimeOut() {
    	Log.e(TAG, "蓝牙连接超时处理...");
    	// stopTimerThread clears this flag, including when doConnectDevice has already finished
    	// under the lock, so a late call returns here without closing the socket or broadcasting.
    	// The log line above it is written either way.
    	if (!m_timeoutThreadFlag) return;
    	
    	m_TimeOuted = true;
    	
    	stopConnect();
    	m_btSocket.CloseSocket();
    	
    	sendNotify_ConnectResult(CONNECT_FAILED);
    }

    /*
     * 实现连接的动作,包括连接和连接成功后发送开锁请求
     */
    public Boolean doConnectDevice() {
        Boolean ret = false;
    	// If no client socket can be obtained, the method returns false without stopping the timer
    	// or broadcasting, so the failure is reported by onTimeOut after the timeout.
    	ret = m_btSocket.getClientSocket(m_Device);
    	if (ret) {
    		ret = m_btSocket.TryConnectSocket();
    		// Pairs with the synchronized onTimeOut, so stopping the timer and checking
    		// m_TimeOuted cannot interleave with the timeout path.
    		synchronized (this) {
    		m_Connected = ret;
        	stopTimerThread();
        	
        	int nResult = CONNECT_FAILED;    	
        	if ( ret ) {
        		nResult = CONNECT_SUCCESS;
        	}
        	
	    	if (! m_TimeOuted ) {
	    		Log.e(TAG, "发送连接结果通知:" + nResult);
	    		sendNotify_ConnectResult(nResult);
	        	
	    		if (ret) {
	    			//连接成功,发送请求
	    			BT_CmdSender cmdSender = new BT_CmdSender(m_btSocket);
	        		cmdSender.startSend();
	    		}
	    	} else
	    	{
	    		// The timeout already broadcast failure, so a socket that connected late is closed
	    		// instead of being reported.
	    		m_btSocket.CloseSocket();
	    	}
    		}
    	}
    	return ret;
    }

    
    /*
     * 以下几个函数主要是启动一些线程,有定时的,也有用来连接的
     */
    public void startTimerThread() {        
        stopTimerThread();
        if (m_timeout_Thread == null) {
        	Log.d(TAG,"开始定时处理线程");
        	
        	m_timeout_Thread = new ConnectTimeout_Thread(this);
            m_timeoutThreadFlag = true;
            m_timeout_Thread.start();
        }        
    }

    public void stopTimerThread() {
        m_timeoutThreadFlag = false;
        if (m_timeout_Thread != null) {
        	Log.d(TAG,"结束定时处理线程");
            m_timeout_Thread.interrupt();
            m_timeout_Thread = null;
        }
    }

    public void startConnectThread() {
        stopConnectThread();

        try {
			// Runs on the caller's thread before the connect thread is started; an interrupt only
			// cuts the pause short.
			Thread.sleep(50);
		} catch (InterruptedException e) {
		}
        if (m_devConnectThread == null) {
        	Log.d(TAG,"开始蓝牙设备连接线程");

        	m_devConnectThread = new DeviceConnect_Thread(this);
        	m_devConnectThreadFlag = true;
        	m_devConnectThread.start();
        }
    }

    public void stopConnectThread() {
        m_devConnectThreadFlag = false;
        if (m_devConnectThread != null) {
        	Log.d(TAG,"结束蓝牙设备连接线程");

        	m_devConnectThread.interrupt();
        	m_devConnectThread = null;
        }
    }
    
    public void sendNotify_ConnectResult( int result ) {
        Intent intent = new Intent();

        String strAction = "com.aldemex.openDoor.ConnectBT_Failed";
        // Any result other than CONNECT_SUCCESS selects the failure action. The numeric result and
        // the device are added as extras "Result" and "Device".
        if ( result == CONNECT_SUCCESS ) strAction = "com.aldemex.openDoor.ConnectBT_Success";
        
        intent.setAction( strAction );
        intent.putExtra("Result", result);
        intent.putExtra("Device", m_Device );
        
        MyRoot.sendIntet(intent);        
    }
    
    /**
     * Sleeps for TIMEOUT and then calls onTimeOut. An interrupt from stopTimerThread during the
     * sleep ends the thread silently.
     */
    class ConnectTimeout_Thread extends Thread {
    	private BT_DeviceConnector m_connector;
    	
		public ConnectTimeout_Thread( BT_DeviceConnector connector ) {
			m_connector = connector;
		}
		
        @Override
        public void run()
        {
            try
            {
            	Thread.sleep(TIMEOUT);
            	m_connector.onTimeOut();
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    /**
     * Runs doConnectDevice once and swallows any exception. The result is reported only through
     * the broadcast Intents.
     */
    class DeviceConnect_Thread extends Thread {
    	private BT_DeviceConnector m_connector;
    	
		public DeviceConnect_Thread( BT_DeviceConnector connector ) {
			m_connector = connector;
		}
		
        @Override
        public void run()
        {
            try
            {
            	m_connector.doConnectDevice();
            }
            catch (Exception e)
            {
            }
        }
    }
}
