/*
 * Sends one open-door request over an already connected BT_Socket on a worker thread, racing it
 * against a 3000 ms timer thread. startSend clears the result flags, then starts the timer before
 * the sender thread. doSendCmd calls sendOpenDoorReq and then stops the timer. If the timer wakes
 * first, onTimeOut stops both threads and closes the socket.
 */
package com.aldemex.Bluetooth;

import android.util.Log;

public class BT_CmdSender {
	private static final String TAG = BT_CmdSender.class.getCanonicalName();
	/**
	 * Time in milliseconds that the timer thread sleeps before onTimeOut closes the socket.
	 */
	private static final Long TIMEOUT = 3000L;
	
	private BT_Socket m_btSocket = null;

	private Timeout_Thread m_timeout_Thread = null;
	private Boolean m_timeoutThreadFlag = false;
	private CmdSender_Thread m_CmdSenderThread = null;
	private Boolean m_CmdSenderThreadFlag = false;
	
	/**
	 * Set only by doSendCmd, true when sendOpenDoorReq returned RESULT_SUCCESS; startSend resets
	 * it and m_TimeOuted.
	 */
	private Boolean m_Sented = false;
	private Boolean m_TimeOuted = false;
	
	public static final int SEND_SUCCESS = 0;
	public static final int SEND_FAILED = 1;
	
	/*
	 *  构造函数,这里应传入一个连接成功的Socket
	 */
	public BT_CmdSender(BT_Socket bt_Socket) {
		m_btSocket = bt_Socket;
	}
	
	/*
	 *  开始发送命令
	 */
    public void startSend() {
    	m_Sented = false;
    	m_TimeOuted = false;
    	
    	startTimerThread();
        startCmdSendThread();
    }
    
    /*
     * 结束发送操作
     */
    public void stopSend() {
    	stopTimerThread();
    	stopCmdSenderThread();
    }
    
    /*
     * 超时处理函数
     */
    public void onTimeOut() {
    	Log.e(TAG, "发送命令超时处理...");
    	  	
    	m_TimeOuted = true;
    	
    	stopTimerThread();
    	stopCmdSenderThread();
    	m_btSocket.CloseSocket();
    }

    /*
     * 具体的发送动作
     */
    public int doSendCmd() {
        // ret stays 0 when there is no socket.
        int ret = 0;
    	if (m_btSocket != null) {
    		ret = m_btSocket.sendOpenDoorReq();
    		m_Sented = (ret == BT_Socket.RESULT_SUCCESS);
    	}
    	
    	// The timer is stopped whether or not the send succeeded, so a finished send is not
    	// followed by onTimeOut unless the timer had already woken.
    	stopTimerThread();

    	return ret;
    }
     
    public void startTimerThread() {        
        // Any earlier timer is stopped first, so this object references at most one timer thread
        // at a time.
        stopTimerThread();
        if (m_timeout_Thread == null) {
        	Log.d(TAG,"开始发送命令定时处理线程");

        	m_timeout_Thread = new Timeout_Thread(this);
            m_timeoutThreadFlag = true;
            m_timeout_Thread.start();
        }        
    }

    public void stopTimerThread() {
        m_timeoutThreadFlag = false;
        if (m_timeout_Thread != null) {
        	Log.d(TAG,"结束发送命令定时处理线程");

            m_timeout_Thread.interrupt();
            m_timeout_Thread = null;
        }
    }

    public void startCmdSendThread() {
        stopCmdSenderThread();

        if (m_CmdSenderThread == null) {
        	Log.d(TAG,"开始发送命令线程");

        	m_CmdSenderThread = new CmdSender_Thread(this);
        	m_CmdSenderThreadFlag = true;
        	m_CmdSenderThread.start();
        }
    }

    public void stopCmdSenderThread() {
        m_CmdSenderThreadFlag = false;
        if (m_CmdSenderThread != null) {
        	Log.d(TAG,"结束发送命令线程");

        	m_CmdSenderThread.interrupt();
        	m_CmdSenderThread = null;
        }
    }
    
    /**
     * Sleeps for TIMEOUT and then calls onTimeOut. An interrupt from stopTimerThread during the
     * sleep ends the thread without calling it.
     */
    class Timeout_Thread extends Thread {
    	private BT_CmdSender m_Sender;
    	
    	public Timeout_Thread(BT_CmdSender sender) {
    		m_Sender = sender;
    	}
    	
        @Override
        public void run()
        {
            try
            {
            	Thread.sleep(TIMEOUT);
            	m_Sender.onTimeOut();
            }
            catch (InterruptedException e)
            {
            }
        }
    }
    
    /**
     * Runs doSendCmd once. Its return value is discarded and any exception is swallowed, so the
     * outcome is only recorded in m_Sented.
     */
    class CmdSender_Thread extends Thread {
    	private BT_CmdSender m_Sender;
    	
    	public CmdSender_Thread(BT_CmdSender sender) {
    		m_Sender = sender;
    	}
    	
        @Override
        public void run()
        {
            try
            {
            	m_Sender.doSendCmd();
            }
            catch (Exception e)
            {
            }
        }
    }
}
