/*
 * Wraps the system WifiManager to switch Wi-Fi on and off, read the current connection, and join
 * or leave a network by SSID. Saved configurations are matched by the SSID wrapped in double
 * quotes, which is the form the system stores. Connecting removes any saved entry for that SSID
 * and adds a fresh one. Disconnecting disables the saved entry before it drops the link. The
 * connection info is read at construction and again only by get_WifiInfo, so getSSID reports that
 * snapshot.
 */
package com.aldemex.Wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.List;

/**
 * Wifi管理: 开关wifi, 断开/连接指定SSID, 读取当前连接信息.
 */
public class WifiAdmin {
	private static final String TAG = WifiAdmin.class.getCanonicalName();

	/** connect_SSID的类型: 无密码. 其他类型按WPA密码连接. */
	public static final int TYPE_NOPASS = 1;

	private WifiManager m_WifiManager;
	private WifiInfo m_WifiInfo;

	public WifiAdmin(Context context) {
		m_WifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		m_WifiInfo = m_WifiManager.getConnectionInfo();
	}

	public boolean isWifiEnabled() {
		return m_WifiManager.isWifiEnabled();
	}

	/* 打开Wifi */
	public void openWifi() {
		if (!m_WifiManager.isWifiEnabled()) {
			m_WifiManager.setWifiEnabled(true);
		}
	}

	/* 关闭Wifi */
	public void closeWifi() {
		if (m_WifiManager.isWifiEnabled()) {
			m_WifiManager.setWifiEnabled(false);
		}
	}

	/* 刷新当前连接信息 */
	public void get_WifiInfo() {
		m_WifiInfo = m_WifiManager.getConnectionInfo();
	}

	/* 当前连接的SSID(可能带引号) */
	public String getSSID() {
		// An SSID is never null here: with no info or no SSID it returns an empty string.
		return (m_WifiInfo == null || m_WifiInfo.getSSID() == null) ? "" : m_WifiInfo.getSSID();
	}

	/**
	 * 断开当前wifi连接, 并停用已保存的该SSID配置.
	 */
	public void disconnectWifi_SSID(String ssid) {
		WifiConfiguration config = findConfig(ssid);
		if (config != null) {
			m_WifiManager.disableNetwork(config.networkId);
		}
		// The link is dropped even when no saved entry matches.
		m_WifiManager.disconnect();
	}

	/**
	 * 连接指定SSID. type为TYPE_NOPASS时不用密码, 否则以pwd作WPA密码. 返回是否已提交连接.
	 */
	public boolean connect_SSID(String ssid, String pwd, int type) {
		WifiConfiguration old = findConfig(ssid);
		if (old != null) {
			// The old entry is removed first, so only the new key type and password stay saved for
			// this SSID.
			m_WifiManager.removeNetwork(old.networkId);
		}

		WifiConfiguration config = new WifiConfiguration();
		// The system wants the SSID and the WPA key in double quotes. findConfig matches on the
		// same quoted form.
		config.SSID = "\"" + ssid + "\"";
		if (type == TYPE_NOPASS) {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		} else {
			config.preSharedKey = "\"" + pwd + "\"";
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		}

		int netId = m_WifiManager.addNetwork(config);
		Log.e(TAG, "connect_SSID " + ssid + " netId=" + netId);
		// addNetwork gives -1 on failure, and then enableNetwork is skipped. Passing true to
		// enableNetwork disables other networks, so this one is tried.
		return netId != -1 && m_WifiManager.enableNetwork(netId, true);
	}

	private WifiConfiguration findConfig(String ssid) {
		List<WifiConfiguration> configs = m_WifiManager.getConfiguredNetworks();
		// A null list from the system counts as no match.
		if (configs != null) {
			String quoted = "\"" + ssid + "\"";
			for (WifiConfiguration c : configs) {
				if (quoted.equals(c.SSID)) {
					return c;
				}
			}
		}
		return null;
	}
}
