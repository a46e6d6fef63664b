/*
 * Drives a Wi-Fi connection attempt through broadcasts. startOpenDoor turns Wi-Fi on, or off and
 * on again. When the receiver sees Wi-Fi enabled during an attempt, it calls doConnectWifi, which
 * joins the configured SSID only when the configured door ID is 4. The next connected event then
 * runs checkWifiSSID, which compares the current SSID and resets the state through
 * notifySendResult. The flags m_bIsOpening and m_bStartConnect are shared between the public
 * methods and the receiver and gate each step.
 */
package com.aldemex.Wifi;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.aldemex.Bluetooth.BT_Socket;
import com.aldemex.utility.MyRoot;

public class Wifi_Helper {

	private static final String TAG = Wifi_Helper.class.getCanonicalName();
	/**
	 * Lazily created shared instance; the first getIns call builds it and registers the receiver.
	 */
	private static Wifi_Helper instance = null;
	private boolean m_isOpen_OK = false;
	private MyRoot myApp = null;

	private int m_DoorID = 1;

	/**
	 * True from startOpenDoor until clear, so the receiver reacts to Wi-Fi becoming enabled only
	 * during an attempt.
	 */
	private boolean m_bIsOpening;
	private boolean m_bIsWaittingBTOpen = false;
	public WifiAdmin m_WifiAdmin;

	// Wifi状态广播接收器
	private WifiStateReceiver m_wifiReceiver = null;
	private IntentFilter m_wifi_filter = null;

	private String m_SSID = "";

	private String m_TargetDevName;
	private String m_TargetDevPwd;
	private String m_TargetDevMAC;
	
	private long m_LastOpenTick;
	/**
	 * Set just before connecting to the target SSID and cleared after one SSID check, so only the
	 * first connected event after doConnectWifi is judged.
	 */
	private boolean m_bStartConnect = false;

	/**
	 * MyRoot must already hold a context. The receiver is registered on it for signal, network
	 * state, Wi-Fi state and connectivity broadcasts.
	 */
	public Wifi_Helper() {
		m_DoorID = 1;
		m_bIsOpening = false;
		myApp = MyRoot.getIns();

		if (m_WifiAdmin == null) {
			// 取得WifiManager对象
			m_WifiAdmin = new WifiAdmin(myApp.getContext());
		}

		m_wifi_filter = new IntentFilter();
		m_wifi_filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		m_wifi_filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		m_wifi_filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		m_wifi_filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// 注册Wifi监听广播
		m_wifiReceiver = new WifiStateReceiver(myApp.getContext());
		myApp.getContext().registerReceiver(m_wifiReceiver, m_wifi_filter);
	}

	public static Wifi_Helper getIns() {
		if (instance == null) {
			instance = new Wifi_Helper();
		}
		return instance;
	}

	public void setDoorID(int DoorID) {
		m_DoorID = DoorID;
	}

	/*	
	 *  获取目标设备的名字
	 */
	public String getTargetDevName() {
		return m_TargetDevName;
	}
	/*
	 * 设置目标设备的名字
	 */
	public void setTargetDevName(String value) {
		m_TargetDevName = value;
	}
	/*
	 * 获取 目标设备的密码
	 */
	public String getTargetDevPwd() {
		return m_TargetDevPwd;
	}
	/*
	 * 设置目标设备的密码
	 */
	public void setTargetDevPwd(String value) {
		m_TargetDevPwd = value;
	}
	
	/*
	 * 获取目标设备的MAC地址
	 */
	public String getTargetDevMAC() {
		return m_TargetDevMAC;
	}
	/*
	 * 设置目标设备的MAC地址
	 */
	public void setTargetDevMAC(String value) {
		m_TargetDevMAC = value;
	}

	/* Wifi开启 */
	public boolean isOpened() {
		return false;
	}

	/* 关闭Wifi */
	public boolean closeWifi() {
		return false;
	}

	/* 打开Wifi */
	public boolean openWifi() {
		boolean ret = false;
		if (isOpened()) {
			ret = true;
		}

		return ret;
	}

	/*
	 * 判断蓝牙设备 返回：比较结果
	 */
	public boolean doOnFoundTargetDev(BluetoothDevice device) {
		// Only logs the device name and address and returns false. The device must be non-null,
		// because getAddress is called on it.
		boolean ret = false;
		String address = device.getAddress();

		Log.d(TAG, "发现目标蓝牙设备 : " + device.getName() + "|" + address);
		return ret;
	}

	/* 开始开门流程 */
	public void startOpenDoor() {
		
		// 获取目标wifi ssid
		m_SSID = myApp.config.getWifi_SSID();
		m_bIsOpening = true;
		// Toggling Wi-Fi off and on when it is already enabled produces a fresh enabled-state
		// broadcast, which is what makes the receiver call doConnectWifi.
		boolean bWifiOpened = m_WifiAdmin.isWifiEnabled();
		if (!bWifiOpened) {
			Log.e(TAG, "无线网络关闭,先打开wifi");
			m_WifiAdmin.openWifi();
		} else {
			m_WifiAdmin.closeWifi();
			m_WifiAdmin.openWifi();
		}
	}

	/**
	 * 开始连接目标wifi
	 */
	public void doConnectWifi() {
		// Only door ID 4 uses this path. For any other ID nothing happens and m_bStartConnect
		// stays false, so checkWifiSSID ignores later connect events.
		if (myApp.config.getDoorID() == 4) {
			// 先取消连接所有wifi,再连接指定SSID
			m_WifiAdmin.disconnectWifi_SSID(m_SSID);
			m_bStartConnect = true;
			m_WifiAdmin.connect_SSID(m_SSID, "", 1);
		}
	}

	public void clear() {
		m_bIsOpening = false;
		m_bStartConnect = false;
	}

	/**
	 * 结束开门流程, 重置状态
	 */
	private void notifySendResult(int result) {
		// Success and failure both only reset the flags; the result value is not used here.
		clear();
	}

	/**
	 * wifi状态接收广播
	 */
	class WifiStateReceiver extends BroadcastReceiver {

		Context context;

		public WifiStateReceiver(Context context) {
			this.context = context;
			// The strength value computed here is discarded.
			getStrength(context);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION)) {
				// 忽略信号强度变化
			} else if (intent.getAction().equals(
					WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
				try {
					Parcelable parcelableExtra = intent
							.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
					if (null != parcelableExtra) {
						// 获取联网状态的NetWorkInfo对象
						NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
						// 获取的State对象则代表着连接成功与否等状态
						NetworkInfo.State state = networkInfo.getState();
						// 判断网络是否已经连接
						boolean isConnected = state == NetworkInfo.State.CONNECTED;
						Log.e(TAG, "NETWORK_STATE_CHANGED_ACTION : "
								+ isConnected);

						if (isConnected) {
							checkWifiSSID();
						}

					}
				} catch (Exception e) {
				}
			} else if (intent.getAction().equals(
					WifiManager.WIFI_STATE_CHANGED_ACTION)) {
				// 获取Wifi连接状态
				int wifiState = intent.getIntExtra(
						WifiManager.EXTRA_WIFI_STATE, 0);

				// Only the enabled state matters, and only while m_bIsOpening is set.
				switch (wifiState) {
				case WifiManager.WIFI_STATE_ENABLED:
					if (m_bIsOpening) {
						doConnectWifi();
					}
					break;
				default:
					break;
				}

			} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent
					.getAction())) {
				ConnectivityManager mConnectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo mWifi = mConnectivityManager
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// The Wi-Fi connected state is only logged; the decision below uses the intent's
				// own NetworkInfo.
				Log.i(TAG, "网络状态改变  :" + mWifi.isConnected());
				NetworkInfo info = (NetworkInfo) intent
						.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
				if (info != null) {
					if (NetworkInfo.State.CONNECTED == info.getState()) {
						// 判断当前连接的wifi是否为指定的wifi
						checkWifiSSID();
					} else if (info.getType() == ConnectivityManager.TYPE_WIFI
							&& NetworkInfo.State.DISCONNECTING == info
									.getState()) {
						Log.e(TAG, "CONNECTIVITY_ACTION: wifi已经断开");
					}
				}
			}
		}

		/**
		 * Suffix comparison: a configured "Door" matches a current "FrontDoor". Either outcome
		 * clears m_bStartConnect, so later connect events are ignored until doConnectWifi runs
		 * again.
		 */
		public boolean checkWifiSSID() {
			boolean ret = false;
			if (myApp.config.getDoorID() == 4 && m_bStartConnect) {
				m_WifiAdmin.get_WifiInfo();

				String ssid = myApp.config.getWifi_SSID();
				String curSSID = m_WifiAdmin.getSSID();
				Log.e(TAG, "CONNECTIVITY_ACTION: wifi已经连接, 当前SSID ="
						+ curSSID);

				if (curSSID.endsWith(ssid)) {
					ret = true;
					notifySendResult(BT_Socket.RESULT_SUCCESS);
				} else {
					notifySendResult(BT_Socket.RESULT_FAILED);
				}
				m_bStartConnect = false;
			}
			return ret;
		}

		/**
		 * Maps the current RSSI to a level from 0 to 4 via calculateSignalLevel with 5 levels, and
		 * gives 0 when there is no BSSID, that is, when not associated.
		 */
		public int getStrength(Context context) {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int strength = 0;

			if (wifiInfo.getBSSID() != null) {
				strength = WifiManager.calculateSignalLevel(
						wifiInfo.getRssi(), 5);
			}

			return strength;
		}
	}

}
