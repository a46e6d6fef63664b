package com.aldemex.d;

import android.content.Context;

import com.aldemex.Bluetooth.BT_Helper;
import com.aldemex.Wifi.Wifi_Helper;
import com.aldemex.utility.BuildCfg;
import com.aldemex.utility.MyRoot;
import com.aldemex.utility.ShakeListener;

/**
 * The door prototype's application object: one instance holding the Bluetooth and Wi-Fi helpers and
 * the shake sensor of a MyRoot, which it creates when none is there yet.
 */
public class AppManager {
	private static AppManager instance = null;

	private MyRoot root;
	public BT_Helper bluetooth;
	public Wifi_Helper wifi;
	public ShakeListener shakeSensor;

	public AppManager(Context context) {
		root = MyRoot.getIns();
		if (root == null) {
			root = new MyRoot(context);
		}
		bluetooth = root.m_btHelper;
		wifi = root.m_WifiHelper;
		shakeSensor = root.shakeListener;
		instance = this;
	}

	public static AppManager getInstance() {
		return instance;
	}

	/**
	 * 开门: 蓝牙, 或 BuildCfg.Wifi_OPENDOOR 时用wifi.
	 */
	public void openDoor() {
		if (BuildCfg.Wifi_OPENDOOR) {
			root.openDoorWifi(0);
		} else {
			root.startBTOpenDoor();
		}
	}

	/**
	 * 与配置中的门禁设备握手(只连接, 不发开门命令).
	 */
	public void sendHandshake() {
		bluetooth.setDoorID(root.config.getDoorID());
		bluetooth.setTargetDevName(root.config.getDoorDevName());
		bluetooth.setTargetDevPwd(root.config.getDoorDevPwd());
		bluetooth.setTargetDevMAC(root.config.getDoorDevMAC());
		bluetooth.shakeHands();
	}

	public void release() {
		shakeSensor.stop();
		instance = null;
	}
}
