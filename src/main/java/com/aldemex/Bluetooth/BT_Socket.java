/*
 * Opens a Bluetooth RFCOMM client socket to one device, sends a single request built from stored
 * stay-here settings, reads a length-prefixed reply, broadcasts the outcome and closes the socket
 * again. Callers must set the device with setDev, create the socket with getClientSocket or
 * getClientSocket_Rfcomm, connect with TryConnectSocket and then call sendOpenDoorReq. The
 * m_Socket field carries the connection between these calls. Creating and closing the socket is
 * serialized on a lock shared by all instances. After a send, the result goes both to a broadcast
 * intent and to the app-wide helper through notifySendResult.
 */
package com.aldemex.Bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.util.Log;

import com.aldemex.utility.MyRoot;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

public class BT_Socket {
	private static final String TAG = BT_Socket.class.getCanonicalName();

	/**
	 * Status codes returned by ReadResult and sendOpenDoorReq and passed on to the helper through
	 * notifySendResult.
	 */
	public static int RESULT_SUCCESS = 1;
	public static int RESULT_FAILED = -1;
	public static int RESULT_NODOOR = -2;

	/**
	 * Static lock shared by every instance, so socket creation in getClientSocket and CloseSocket
	 * cannot interleave even across instances; getClientSocket_Rfcomm and TryConnectSocket do not
	 * take it.
	 */
	static Object locker = new Object();

	private MyRoot myApp = MyRoot.getIns();

	/**
	 * Current client socket, null when none is open. Either getClientSocket variant sets it, and
	 * CloseSocket clears it after a failed connect and after every send.
	 */
	private BluetoothSocket m_Socket = null;
	// 门禁机ID
	private int m_DoorID = 1;
	/**
	 * Device the socket is actually created from, so it must be set with setDev before either
	 * getClientSocket variant; both use this field, and their argument is only checked for null.
	 */
	private BluetoothDevice m_btDev = null;

	public void setDev(BluetoothDevice value) {
		m_btDev = value;
	}

	public void setDoorID(int DoorID) {
		m_DoorID = DoorID;
	}

	public void notifySendResult(int result) {
		myApp.m_btHelper.notifySendResult(result);
	}

	/**
	 * Replaces any existing socket with a new insecure RFCOMM socket for a fixed service UUID.
	 * Returns true once a socket object exists, which does not mean it is connected; creation
	 * errors are logged and yield false.
	 */
	public Boolean getClientSocket(BluetoothDevice dev) {
		Boolean ret = false;

		if (m_Socket != null) {
			CloseSocket();
		}

		if (dev != null) {
			synchronized (locker) {
				try {
					// CloseSocket has just cleared m_Socket, so this check only matters if another
					// thread created a socket in between.
					if (m_Socket == null) {
						try {
							Log.e(TAG, "使用SPP_UUID 创建非安全连接");
							UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
							// 使用SPP_UUID创建socket
							m_Socket = m_btDev.createInsecureRfcommSocketToServiceRecord(uuid);
							Log.e(TAG, "使用SPP_UUID 创建非安全连接_成功!");
						} catch (Exception e) {
							Log.e(TAG, "使用SPP_UUID 创建非安全连接_失败!　Exception :" + e.getMessage());
							e.printStackTrace();
						}
					}

					ret = m_Socket != null ? true : false;
				} catch (IllegalArgumentException e) {
					Log.e(TAG, "getClientSocket 失败　:　IllegalArgumentException :" + e.getMessage());
					e.printStackTrace();
				} catch (Exception e) {
					Log.e(TAG, "getClientSocket 失败　:　Exception :" + e.getMessage());
					e.printStackTrace();
				}
			}
		}

		return ret;
	}

	/**
	 * Close errors are ignored and the field is nulled regardless, so a second call, or a call
	 * with no socket, does nothing.
	 */
	public void CloseSocket() {
		synchronized (locker) {
			if (m_Socket != null) {
				try {
					Log.e(TAG, "关闭蓝牙Socket...");
					m_Socket.close();
				} catch (IOException e) {
				} catch (Exception e) {
				}
				m_Socket = null;
			}
		}
	}

	/**
	 * Alternative creation path that reflectively calls createRfcommSocket(int) with argument 1
	 * instead of looking up a service UUID. Returns true only when the invoke succeeded.
	 */
	public Boolean getClientSocket_Rfcomm(BluetoothDevice dev) {
		Boolean ret = false;

		if (m_Socket != null) {
			CloseSocket();
		}

		if (dev != null) {
			Method m = null;
			try {
				m = dev.getClass().getMethod("createRfcommSocket", new Class[] { int.class });
				m_Socket = (BluetoothSocket) m.invoke(m_btDev, Integer.valueOf(1));
				ret = true;
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				Log.e(TAG, "getClientSocket 失败　:　NoSuchMethodException :" + e.getMessage());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				Log.e(TAG, "getClientSocket 失败　:　IllegalArgumentException :" + e.getMessage());
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				Log.e(TAG, "getClientSocket 失败　:　IllegalAccessException :" + e.getMessage());
			} catch (InvocationTargetException e) {
				e.printStackTrace();
				Log.e(TAG, "getClientSocket 失败　:　InvocationTargetException :" + e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "getClientSocket 失败　:　Exception :" + e.getMessage());
			}
		}

		return ret;
	}

	/**
	 * Blocking connect on the current socket; with no socket it returns false at once. On any
	 * failure the socket is closed, so a retry needs a fresh getClientSocket call first.
	 */
	public boolean TryConnectSocket() {
		boolean ret = false;

		if (m_Socket != null) {
			try {
				Log.d(TAG, "开始连接蓝牙Socket...");
				m_Socket.connect();
				Log.e(TAG, "连接蓝牙Socket成功.");
				ret = true;
			} catch (IOException e) {
				Log.e(TAG, "连接蓝牙Socket失败 : " + e.getMessage());
				ret = false;
			} catch (Exception e) {
				Log.e(TAG, "连接蓝牙Socket失败 : " + e.getMessage());
				ret = false;
			}

			if (!ret) {
				CloseSocket();
			}
		}

		return ret;
	}

	/**
	 * Serializes, through BT_CmdObj, a request made of fixed device type and command values plus
	 * six stay-here strings read from config; returns null if any step throws.
	 */
	private byte[] getSendData() {
		byte[] data = null;
		try {

			BT_CmdObj cmd = new BT_CmdObj();
			cmd.setDevType(128);
			cmd.setCmdID(1);
			
			
			String projID = myApp.config.getStayHere_ProjID();
			String buildingID = myApp.config.getStayHere_BuildingID();
			String buildingName = myApp.config.getStayHere_BuildingName();
			String roomID = myApp.config.getStayHere_RoomID();
			String roomName = myApp.config.getStayHere_RoomName();
			String phoneNum = myApp.config.getStayHere_PhoneNum();
			
			cmd.setStayHereInfo(projID, buildingID, buildingName, roomID, roomName, phoneNum);
			
			data = cmd.getByteData();

		} catch (Exception e) {
			Log.e(TAG, "getSendData 失败　:　Exception :" + e.getMessage());
			e.printStackTrace();
		}

		return data;
	}

	/*
	 * 读取发送结果 返回: 　如果成功, 则返回RESULT_SUCCESS, 否则返回RESULT_FAILED
	 */
	private int ReadResult() {
		// Reads the reply in two phases, first until the 7-byte header is in, then until the
		// length given by the header is reached, in reads of up to 100 bytes.
		int ret = RESULT_FAILED;

		byte[] resultBytes = new byte[100];
		String strResult = "";
		int nResultLen = 0;
		int nReadCount = 0;
		// Expected length before the header is parsed; it is replaced once at least 7 bytes have
		// arrived.
		int totalLen = 7;
		String strTmp="";
		long startTime = System.currentTimeMillis();

		InputStream in;
		try {
			in = m_Socket.getInputStream();
		} catch (IOException e) {
			Log.e(TAG, "sendOpenDoorCmd 失败　：IOException:" + e.getMessage());
			return ret;
		}

		// 读取头
		while (nResultLen != -1) {
			try {
				nResultLen = in.read(resultBytes);
				if (nResultLen > 0) {
					nReadCount += nResultLen;
				}
				// ISO-8859-1 maps each byte to exactly one char, so strResult's length tracks the
				// byte count and binary bytes survive for BT_CmdObj to parse.
				strTmp = new String(resultBytes, 0, nResultLen, "ISO-8859-1");
				strResult += strTmp;

				if (nReadCount >= 7) {
					// Worked example: GetDataLen returning 10 gives 10 + 7 - 1 = 16, so the next
					// loop reads until 16 bytes in all have arrived.
					totalLen = BT_CmdObj.GetDataLen(strResult) + 7 - 1;
					break;
				}
			} catch (Exception e2) {
				nResultLen = -1;
				Log.e(TAG, "读取结果头错误..." + e2.getMessage());
				break;
			}
		}

		// 读数据
		while (nResultLen != -1 && nReadCount < totalLen) {
			try {
				nResultLen = in.read(resultBytes);
				if (nResultLen > 0) {
					nReadCount += nResultLen;
				}

				strTmp = new String(resultBytes, 0, nResultLen, "ISO-8859-1");
				strResult += strTmp;
				
				if (nReadCount >= totalLen) {
					break;
				}
			} catch (Exception e2) {
				nResultLen = -1;
				Log.e(TAG, "读取结果剩余内容错误..." + e2.getMessage());
				break;
			}
		}

		long timeDiff = System.currentTimeMillis() - startTime;
		Log.e(TAG, "用时: [" + timeDiff + "ms]");

		Log.e(TAG, "服务器返回结果: [" + strResult + "]");

		// Both branches broadcast an intent carrying the machine ID parsed from the reply as a
		// string extra named doorID, so listeners hear failures too.
		Boolean bSuccess = BT_CmdObj.isSuccessResult(strResult);
		String doorMachineID = BT_CmdObj.getMachineID(strResult);

		if (bSuccess) {
			ret = RESULT_SUCCESS;

			// 收到返回的信息
			Intent intent = new Intent();

			// Give the Intent a name to help identify the type.
			intent.setAction("com.aldemex.openDoor.result_successed");
			intent.putExtra("doorID", doorMachineID + "");
			MyRoot.getIns().getContext().sendBroadcast(intent);
			
			Log.d(TAG, "服务器返回:成功.设备ID=" + doorMachineID);
		} else {
			// 收到返回的信息
			Intent intent = new Intent();

			// Give the Intent a name to help identify the type.
			intent.setAction("com.aldemex.openDoor.result_failed");
			intent.putExtra("doorID", doorMachineID + "");
			MyRoot.getIns().getContext().sendBroadcast(intent);
			
			ret = RESULT_FAILED;
			Log.d(TAG, "服务器返回:失败.设备ID=" + doorMachineID);
		}

		return ret;
	}

	/*
	 * 发送开门命令(蓝牙) 返回: RESULT_SUCCESS 成功, RESULT_FAILED 失败
	 */
	public int sendOpenDoorReq() {
		// Without a socket this returns RESULT_FAILED and notifies nobody. Otherwise the socket is
		// always closed afterwards and the helper gets the result, so each connection serves
		// exactly one request.
		int ret = RESULT_FAILED;

		Boolean bSendSucc = false;
		if (m_Socket != null) {
			byte[] data = getSendData();
			OutputStream out;
			try {
				out = m_Socket.getOutputStream();
				// If getSendData returned null, this write throws and is caught below, leaving
				// bSendSucc false so no reply is read.
				out.write(data);
				bSendSucc = true;
				Log.d(TAG, "发送蓝牙开门请求成功.");
			} catch (IOException e) {
				Log.e(TAG, "sendOpenDoorCmd 失败　：IOException:" + e.getMessage());
			} catch (Exception e) {
				Log.d(TAG, "发送蓝牙开门请求失败...");
				e.printStackTrace();
			}

			if (bSendSucc) {
				ret = ReadResult();
			}

			// Runs whether or not the send and the read succeeded.
			CloseSocket();

			// 发消息
			notifySendResult(ret);
		}

		return ret;
	}
}
