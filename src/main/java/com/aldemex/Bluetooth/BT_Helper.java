/*
 * Drives one Bluetooth door-opening attempt: it switches the adapter on, finds the target device
 * from a fixed MAC, the bonded list or a discovery scan, then pairs or connects to it and reports
 * the result to the app. startOpenDoor starts the flow. Enabling, discovery, bonding and connect
 * results all arrive asynchronously, so the registered broadcast receiver carries the flow on by
 * calling doOnBTOpened, doOnFoundTargetDev or BT_DeviceConnector.startConnect as each event comes
 * in. Shared flags record how far the attempt has got, and a ScanTimeout_Thread limits each scan.
 * The failure paths here end in notifySendResult, which resets those flags and stops the timer.
 */
package com.aldemex.Bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.aldemex.utility.BuildCfg;
import com.aldemex.utility.MyRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BT_Helper
{
	/**
	 * Lazily created by getIns with no locking, so the first call should come from a single
	 * thread.
	 */
	private static BT_Helper instance=null;
    private static final String TAG = BT_Helper.class.getCanonicalName();
    final String ACTION_PAIRING_REQUEST = "android.bluetooth.device.action.PAIRING_REQUEST";
	private BluetoothAdapter m_btAdapt = null; // 蓝牙适配器
	private BT_ClsUtils m_btUtils;
	private BT_Socket m_btSocket;
    private boolean m_isOpen_OK = false; //是否打开蓝牙
    
    private long m_LastOpenTick;
    private MyRoot myApp = MyRoot.getIns();
    /**
     * Holds "name|address" strings for devices seen in the current scan; startDiscovery clears it,
     * so duplicates are only suppressed within one scan.
     */
    List<String> lstDevices=null;
    private String m_TargetDevName;
    private String m_TargetDevPwd;
    private String m_TargetDevMAC;
    private int m_DoorID=1;
    public boolean m_bIsOpening;
    private boolean m_bIsWaittingBTOpen=false;
    private boolean m_bFoundDevice = false;
    private boolean m_bStartDisc;
    public boolean m_bIsShaked = false;
    
    /**
     * The timeout thread counts this 5000 ms from the DISCOVERY_STARTED broadcast, not from the
     * startDiscovery call.
     */
    private static long MAX_SCANTIME =  5*1000; // 最大扫描时间(单位:毫秒)
    private static final long MAX_SCANTIME_10 =  10*1000; // 最大扫描时间(单位:毫秒)
    
    // 扫描超时检测线程
 	private boolean m_ScanTimeOutFlag;
 	/**
 	 * Only startScanTimerThread and stopScanTimerThread replace or clear this field, and both are
 	 * synchronized on the helper.
 	 */
 	private ScanTimeout_Thread m_ScanTimeOutThread;
	
	/**
	 * Records whether Bluetooth was already on when the helper was built, before any openBT call.
	 */
	private Boolean m_bOrgBTOpen;
	
	public BT_Helper()
    {
        m_btAdapt = BluetoothAdapter.getDefaultAdapter();
        
        m_btUtils = new BT_ClsUtils();
        m_btSocket = new BT_Socket();
        
        //INIT
        lstDevices = new ArrayList<String>();
       
        m_TargetDevMAC = "";
        m_TargetDevName = "";
        m_TargetDevPwd="";
        m_DoorID = 1;
        m_bIsOpening = false;
        m_bStartDisc = false;
        
        IntentFilter intent = new IntentFilter();  
        intent.addAction(BluetoothDevice.ACTION_FOUND);// 用BroadcastReceiver来取得搜索结果  
        intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intent.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED); 
        intent.addAction(ACTION_PAIRING_REQUEST);
        
        intent.addAction("com.aldemex.openDoor.ConnectBT_Failed");
        intent.addAction("com.aldemex.openDoor.ConnectBT_Success");
        
        
        // The receiver is registered on the application context for the helper's whole life, and
        // nothing here unregisters it.
        myApp.getContext().registerReceiver(BT_BroadcastReceiver, intent);
        m_bOrgBTOpen = isOpened();
    }
	
	public static BT_Helper getIns() {
        if (instance == null) {
        	instance = new BT_Helper();
        }
        return instance;
    }
	
	
	public void setDoorID(int DoorID)
	{
		m_DoorID = DoorID;
	}
	
	public String getTargetDevName()
	{
		return m_TargetDevName;
	}
	
	public void setTargetDevName(String value)
	{
	    m_TargetDevName= value;
	}

	public String getTargetDevPwd()
	{
		return m_TargetDevPwd;
	}
	
	public void setTargetDevPwd(String value)
	{
	    m_TargetDevPwd= value;
	}
	
	public String getTargetDevMAC()
	{
		return m_TargetDevMAC;
	}
	
	public void setTargetDevMAC(String value)
	{
	    m_TargetDevMAC= value;
	}
	
	/**
	 * Returns false when the device has no Bluetooth adapter, and also while the adapter is
	 * turning on or off, because only STATE_ON counts.
	 */
	public boolean isOpened()
	{
		boolean ret=false;
		if(m_btAdapt!=null)
		{
			if(m_btAdapt.getState() == BluetoothAdapter.STATE_ON)
			    ret = true;
			else
				ret = false;
		}
		
		return ret;
	}
	
	public boolean closeBT()
	{
		boolean ret=false;
		if(m_btAdapt!=null)
		{
			try
			{
				Log.d(TAG,"关闭蓝牙");
				ret = m_btAdapt.disable();
			} 
			catch (Exception e)
			{
				e.printStackTrace();
				Log.e(TAG, e.getMessage());
			}
			
		}
		
		return ret;
	}

	/**
	 * enable() only starts switching the adapter on, so true means the request was accepted. The
	 * actual on state is reported later by an ACTION_STATE_CHANGED broadcast.
	 */
	public boolean openBT()
	{
		boolean ret=false;
		if(!isOpened())
		{
			if(m_btAdapt!=null)
			{
				try
				{
					Log.d(TAG,"开启蓝牙");
					ret = m_btAdapt.enable();
				} catch (Exception e)
				{
					Log.e(TAG, e.getMessage());
				}
			
			}
		}else
			ret = true;
		
		return ret;
	}
	
	public boolean startDiscovery()
	{
		boolean ret=false;
		m_bFoundDevice = false;
		if(m_btAdapt!=null)
		{
			try
			{
				// Cancelling first stops any old timeout thread and clears m_bStartDisc, so a
				// DISCOVERY_FINISHED from the previous scan is not reported as "no door".
				cancelDiscovery();
				
				lstDevices.clear();
				ret = m_btAdapt.startDiscovery();
			} catch (Exception e)
			{
				Log.e(TAG, e.getMessage());
			}
		
		}
		
		return ret;
	}
	
	public boolean cancelDiscovery()
	{
		boolean ret=false;
		if(m_btAdapt!=null)
		{
			try
			{
				stopScanTimerThread();
				m_bStartDisc = false;
				ret = m_btAdapt.cancelDiscovery();
			} catch (Exception e)
			{
				Log.e(TAG, e.getMessage());
			}
		
		}
		
		return ret;
	}

	public String getAddress()
	{
		String ret = "";
		if(m_btAdapt!=null)
		{
			try
			{
				ret = m_btAdapt.getAddress();
			} 
			catch (Exception e)
			{
				e.printStackTrace();
				Log.e(TAG, e.getMessage());
			}
			
		}
		
		return ret;
	}
	
	public void makeCanDiscovery(int time)
	{
		Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
		
		int nWaitTime = time;
		// Clamps the discoverable duration to at least 300 seconds: 120 becomes 300, while 600
		// stays 600.
		if(nWaitTime<300)
			nWaitTime = 300;
		
		intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, nWaitTime);
		myApp.getContext().startActivity(intent);
	}
	
	public boolean doOnFoundTargetDev(BluetoothDevice device)
	{
		boolean ret=false;
		m_bFoundDevice = true;
		// Cancelling here clears m_bStartDisc, so the DISCOVERY_FINISHED broadcast that follows
		// skips the no-device report, and the scan timer is stopped as well.
		cancelDiscovery();
		String ddress = device.getAddress();
		
		Log.d(TAG, "发现目标蓝牙设备 : "+device.getName()+"|"+ddress);

		ret = doPairDev(device);
		
		return ret;
	}
	/**
	 * Treats any device whose address contains this fixed fragment as a door, whatever its name.
	 */
	private boolean IsDoorDevice(BluetoothDevice device)
	{
		Boolean ret = false;
		if (device.getAddress().contains("00:1B:35"))
		{
			ret = true;
		}
		return ret;
	}
	/**
	 * Runs on the timeout thread. The stop call below interrupts that same thread, which is
	 * harmless because it returns straight after this method.
	 */
	public void doOnScanTimeout()
	{
		Log.e(TAG, "搜索蓝牙设备超时");

		stopScanTimerThread();
		cancelDiscovery();

		// 未发现蓝牙设备
		notifySendResult(BT_Socket.RESULT_NODOOR);
	}
	
	public boolean doPairDev(BluetoothDevice device)
	{
		boolean ret=false;
		
		if(BuildCfg.AUTOBOUND)
		{
			// For an unbonded device, only bonding is started here. The connection is made later,
			// when the receiver sees BOND_STATE_CHANGED reach BOND_BONDED.
			if (device.getBondState() != BluetoothDevice.BOND_BONDED)
			{
				Log.d(TAG, "doPairDev - 设备未配对,进行配对处理...");
			
                getTargetDevPwd();
                BT_ClsUtils.createBond(device.getClass(), device);
                ret = true;
			}
			else
			{
				Log.d(TAG, "doPairDev - 设备已经配对,开始连接...");
				//Connect 
				BT_DeviceConnector m_connector = new BT_DeviceConnector(device);
				m_connector.startConnect();
				ret = true;
			}
		}
		else
		{
			Log.d(TAG, "doPairDev - 跳过配对,开始连接...");
			//Connect 
			BT_DeviceConnector m_connector = new BT_DeviceConnector(device);
			m_connector.startConnect();
			
			ret = true;
		}
		return ret;
	}

	
	public void startOpenDoor()
	{
		m_bIsOpening = true;
		
		if(isOpened())
		{
			doOnBTOpened();
		}else
			m_bIsWaittingBTOpen = true;
		
		// Called in both branches. When the adapter is already on it just returns true; otherwise
		// the STATE_ON broadcast later resumes the flow through m_bIsWaittingBTOpen.
		openBT();
	}
	
	
	/**
	 * Does nothing if the adapter is not on yet. If no known device is found, it falls back to a
	 * scan, except in fixed-MAC mode, where it reports no door at once.
	 */
	public void doOnBTOpened()
	{
		if (isOpened())
		{
			m_bIsWaittingBTOpen = false;
			//Get Door Dev 
			BluetoothDevice device = getTargetDoor();
			if(null!=device)
			{
				//连接设备..
				BT_DeviceConnector m_connector = new BT_DeviceConnector(device);
				m_connector.startConnect();
			}else
			{
				//正在搜索蓝牙
				if(!BuildCfg.SCAN_Mode_FixMAC)
					startDiscovery();
				else
					notifySendResult(BT_Socket.RESULT_NODOOR);
			}
		}
	}
	
	/**
	 * Returns null when fixed-MAC mode has an empty or unparseable MAC (the getRemoteDevice
	 * exception is swallowed), when bonded lookup is disabled, or when no bonded device matches.
	 */
	public BluetoothDevice getTargetDoor()
	{
		BluetoothDevice ret=null;
		
	    if(BuildCfg.SCAN_Mode_FixMAC)
	    {
	    	if(!m_TargetDevMAC.equals(""))
	    	{
	    		try
	    		{
	    			ret = m_btAdapt.getRemoteDevice(m_TargetDevMAC);
	    			
				} catch (Exception e)
				{
				}
	    	}
	    	
	    }else
	    {
	    	//查找已经配对的蓝牙
	    	if(BuildCfg.CHECK_BOUNDED_DEV)
	    	{
	    		Log.d(TAG, "查找已经配对的目标设备");
	    		
	    		Set<BluetoothDevice> devices = m_btAdapt.getBondedDevices();
		    	if (devices.size() > 0)
		    	{
		    		for (BluetoothDevice bt : devices)
		    		{
		    			if(bt!=null)
						if (bt.getName() != null && bt.getName().equals(m_TargetDevName))
						{
							ret = bt;
							break;
						}
		    		}
		    	   		    		
		    	}
	    	}
	    }
		return ret;
	}
		
	/**
	 * 握手: 连接目标门禁设备后即关闭, 不发开门请求. 结果以ConnectBT_Success/ConnectBT_Failed广播.
	 */
	public void shakeHands()
	{
		// The device is looked up on the calling thread; only the socket connect runs on the new
		// thread.
		final BluetoothDevice device = getTargetDoor();
		new Thread()
		{
			@Override
			public void run()
			{
				boolean ok = false;
				if (device != null)
				{
					BT_Socket socket = new BT_Socket();
					socket.setDev(device);
					// TryConnectSocket runs only if getClientSocket succeeded. The socket is
					// closed either way, and a failure broadcast is sent even when no device was
					// found.
					ok = socket.getClientSocket(device) && socket.TryConnectSocket();
					socket.CloseSocket();
				}
				Intent intent = new Intent(ok ? MyRoot.ACTION_CONNECT_BT_SUCCESS : MyRoot.ACTION_CONNECT_BT_FAILED);
				intent.putExtra("Device", device);
				MyRoot.sendIntet(intent);
			}
		}.start();
	}

	public void clear()
	{
		m_bIsOpening=false;
	}
	
	/**
	 * Clears every progress flag before reporting. A result code other than the three listed only
	 * resets the state and sends nothing.
	 */
	public void notifySendResult(int result)
	{
		m_bFoundDevice = false;
		m_bStartDisc = false;
		m_bIsOpening = false;
		m_bIsShaked = false;
		
		stopScanTimerThread();
		if(result == BT_Socket.RESULT_SUCCESS)
		{
			myApp.sendOpenDoorResult_Success();
		}
		else if(result == BT_Socket.RESULT_NODOOR)
		{
			myApp.sendOpenDoorResult_Failed_NoDoor();
		}
		else if(result == BT_Socket.RESULT_FAILED)
		{
			myApp.sendOpenDoorResult_Failed();
		}
	}
		
	 private BroadcastReceiver BT_BroadcastReceiver = new BroadcastReceiver() { //广播接收
	       @Override  
	        public void onReceive(Context context, Intent intent)
	       {
	         BluetoothDevice device = null;
	         String action = intent.getAction();  
	         
	         // Every broadcast is dropped until m_bIsShaked is true. notifySendResult sets it back
	         // to false, so events after a reported result are ignored until it is set again.
	         if(!m_bIsShaked)
	         {
	        	 return;
	         }
	         
	        if (BluetoothDevice.ACTION_FOUND.equals(action))// 寻找到设备               
	        {  
	        	try
	        	{
					device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);  
					
					if (device != null)
					{
						String strLog = device.getName()+"|"+device.getAddress();
						
						if (lstDevices.indexOf(strLog) == -1)// 防止重复添加
						{
							lstDevices.add(strLog); // 获取设备名称和mac地址
							Log.d(TAG, strLog);
							
				            // A device counts as the target if its name matches m_TargetDevName
				            // ignoring case, or if its address passes IsDoorDevice.
				            if ((device.getName() != null && device.getName().equalsIgnoreCase(m_TargetDevName))||(IsDoorDevice(device)))
							{
								doOnFoundTargetDev(device);
							}
						}
					}
	        	} catch (Exception e)
				{
	        		e.printStackTrace();
				}
				
			}else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action))
            {
				Log.e(TAG, "BluetoothAdapter.ACTION_DISCOVERY_STARTED");
				startScanTimerThread();
				m_bStartDisc = true;
			}else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action))
            {
				Log.e(TAG, "BluetoothAdapter.ACTION_DISCOVERY_FINISHED");
				// m_bStartDisc is false when the scan was cancelled through cancelDiscovery, so
				// only a scan that ran to its end without a match reports no door.
				if(m_bStartDisc)
				{
					//未发现蓝牙设备
					if(!m_bFoundDevice)
					{
					  Log.e(TAG, "蓝牙搜索完成,且未发现蓝牙设备!!!");
					  notifySendResult(BT_Socket.RESULT_NODOOR);
					}
					 
					m_bStartDisc = false;
				}
			} else if(BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action))
		    {
		    	device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		    	if(device!=null)
		    	{
		    		int state = device.getBondState();
		    		
		    		switch(state)
		    		{
		    		case BluetoothDevice.BOND_BONDING:
		    			Log.d(TAG, device.toString()+" - 正在配对......");
		    			break;
		    		// Bonding completion is where an unbonded target from doPairDev goes on to
		    		// connect.
		    		case BluetoothDevice.BOND_BONDED:
		    			Log.e(TAG, device.toString()+" - 完成配对");
		    			
		    			try
						{
		    				BT_DeviceConnector m_connector = new BT_DeviceConnector(device);
			    			m_connector.startConnect();
			    			
						} catch (Exception e)
						{
							e.printStackTrace();
						} 
		            	
		    			break;
		    		
		    		}
		    	}
		    }else if (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action))
			{
			} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action))
			{
				Log.d(TAG, "ACTION_STATE_CHANGED");  
				int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
				
				switch (blueState)
				{
					case BluetoothAdapter.STATE_ON:
						// Acts only if startOpenDoor was waiting for the adapter, so Bluetooth
						// being switched on by other means does not start an attempt.
						if(m_bIsWaittingBTOpen && isOpened())
			    		{
			    			m_bIsWaittingBTOpen = false;
			    			doOnBTOpened();
			    		}
					break;
				}
			}else if(ACTION_PAIRING_REQUEST.equals(action))
				{
					//有配对发生
					device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
	               
					// Supplies a fixed PIN and then cancels the user prompt so pairing completes
					// without user input; any reflection error shows a toast instead.
					if(device.getBondState()!=BluetoothDevice.BOND_BONDED)
					{
						 try 
					     {  
				              Log.d(TAG, "进入ACTION_PAIRING_REQUEST 处理过程");
				              BT_ClsUtils.setPin(device.getClass(), device,"1234");
				              BT_ClsUtils.cancelPairingUserInput(device.getClass(), device);
				              
					     } 
					     catch (Exception e) 
					     {
					         Toast.makeText(context, "请求配对错误...", 1000).show(); 
					     } 
					      
					}
					 
					 
				}else if("com.aldemex.openDoor.ConnectBT_Failed".equals(action))
				{
					//连接蓝牙失败
					Log.e(TAG, "连接蓝牙设备失败");
					
					// Worked cases: a first connect to a bonded device fails with no scan running
					// and nothing found, so a rescan starts outside fixed-MAC mode. If the failure
					// follows a device found by scanning, m_bFoundDevice is true and no door is
					// reported, so only one rescan happens per attempt.
					if (!m_bStartDisc)
					{
						if (!m_bFoundDevice)
						{
							if (BuildCfg.SCAN_Mode_FixMAC)
							{
								notifySendResult(BT_Socket.RESULT_NODOOR);
							} else
							{
								Log.e(TAG, "未发现蓝牙设备,开始重新扫描蓝牙设备");
								startDiscovery();
							}
						} else
						{
							notifySendResult(BT_Socket.RESULT_NODOOR);
						}
					} else
					{
						notifySendResult(BT_Socket.RESULT_NODOOR);
					}
					
				}else if("com.aldemex.openDoor.ConnectBT_Success".equals(action))
				{
					//连接蓝牙设备成功! 开始发送开门请求
					Log.e(TAG, "连接蓝牙设备成功,开始发送开门请求");
				}
		}  
	 };
	 
	/**
	 * Stopping first means at most one timeout thread exists, and a restarted scan gets a fresh
	 * full timeout.
	 */
	public synchronized void startScanTimerThread() 
	{
		stopScanTimerThread();
		
		if (m_ScanTimeOutThread == null)
		{
			Log.e(TAG, "开始蓝牙搜索超时检测线程");
			m_ScanTimeOutThread = new ScanTimeout_Thread(this);
			m_ScanTimeOutFlag = true;
			m_ScanTimeOutThread.start();
		}
	}

	/**
	 * Interrupting wakes the thread from its sleep with InterruptedException, so it exits without
	 * calling doOnScanTimeout.
	 */
	public synchronized void stopScanTimerThread() 
	{
		m_ScanTimeOutFlag = false;

		if (m_ScanTimeOutThread != null) 
		{
			Log.e(TAG, "结束蓝牙搜索超时检测线程");
			m_ScanTimeOutThread.interrupt();
			m_ScanTimeOutThread = null;
		}
	}

	class ScanTimeout_Thread extends Thread 
	{
		private BT_Helper m_Helper;

		public ScanTimeout_Thread(BT_Helper value) 
		{
			m_Helper = value;
		}

		@Override
		public void run() 
		{
			// If the sleep ends normally, the timeout is reported through the helper. An interrupt
			// means the scan was stopped or restarted, so it is ignored.
			try
			{
				sleep(MAX_SCANTIME);
				m_Helper.doOnScanTimeout();
			} 
			catch (InterruptedException e) 
			{
			}
		}
	}
}
