/*
 * Builds the door-open request frame sent over Bluetooth and parses the text reply frame. A caller
 * sets the device type, command number and resident info, then calls getByteData, which stamps the
 * current second into the frame and uses it to shift each data character. The static parsers read
 * a reply string whose characters each hold one byte, taking the length field, the status and the
 * machine ID.
 */
package com.aldemex.Bluetooth;

import java.nio.charset.Charset;
import java.util.Calendar;

/**
 * 蓝牙门禁命令.
 *
 * 请求 (与com.aldemex.rxbluetooth.RxBlueTooth的开门数据同一规则):
 *   [0] 设备类型 (手机为128)  [1] 当前秒数  [2] 命令号 (1 = 开门)  [3] 数据长度
 *   之后是数据: 住户信息以','连接 (项目,楼栋,楼栋名,房间,房间名,手机号), 第i个字符加上i和秒数.
 *
 * 应答 (BT_Socket按ISO-8859-1逐字节读成字符串), 帧头7字节:
 *   [0] 设备类型  [1] 秒数  [2] 命令号
 *   [3-5] 长度, 三位十进制ASCII, 从字节6数到帧尾
 *   [6] 状态: '0'为开门成功, 其他为失败
 *   之后是门禁机ID, 如 "楼栋编码,接口编码,设备编码".
 */
public class BT_CmdObj {
	public static final int HEAD_LEN = 7;
	public static final char STATUS_OK = '0';

	private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
	private static final Charset UTF8 = Charset.forName("UTF-8");

	private int m_DevType = 0;
	private int m_CmdID = 0;
	private String m_Data = "";

	public void setDevType(int devType) {
		m_DevType = devType;
	}

	public void setCmdID(int cmdID) {
		m_CmdID = cmdID;
	}

	public void setStayHereInfo(String projID, String buildingID, String buildingName, String roomID,
			String roomName, String phoneNum) {
		m_Data = projID + "," + buildingID + "," + buildingName + "," + roomID + "," + roomName + "," + phoneNum;
	}

	public byte[] getByteData() {
		int second = Calendar.getInstance().get(Calendar.SECOND);
		// Four header bytes, then one byte per data char: a 12-char string gives 16 bytes.
		byte[] frame = new byte[m_Data.length() + 4];
		frame[0] = (byte) m_DevType;
		frame[1] = (byte) second;
		frame[2] = (byte) m_CmdID;
		frame[3] = (byte) m_Data.length();
		for (int i = 0; i < m_Data.length(); i++) {
			// Each char is shifted by its index and the second, keeping the low 8 bits: 'A' (65)
			// at index 2 in second 10 becomes 77.
			frame[4 + i] = (byte) (m_Data.charAt(i) + i + second);
		}
		return frame;
	}

	/**
	 * 应答帧头中的长度(从字节6数到帧尾); 帧头不完整或格式错时为1(只有状态字节).
	 */
	public static int GetDataLen(String frame) {
		if (frame == null || frame.length() < HEAD_LEN) {
			return 1;
		}
		try {
			// Characters 3 to 5 hold the length, so "012" gives 12.
			return Integer.parseInt(frame.substring(3, 6));
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	public static boolean isSuccessResult(String frame) {
		return frame != null && frame.length() >= HEAD_LEN && frame.charAt(6) == STATUS_OK;
	}

	/**
	 * 应答中的门禁机ID, 没有时为"".
	 */
	public static String getMachineID(String frame) {
		if (frame == null || frame.length() <= HEAD_LEN) {
			return "";
		}
		// The length counts from byte 6, so "005" gives end 11 and ID chars 7 to 10. A bad or
		// short header gives 1, so end is 7 and no ID is returned.
		int end = Math.min(frame.length(), HEAD_LEN - 1 + GetDataLen(frame));
		if (end <= HEAD_LEN) {
			return "";
		}
		// Latin-1 turns each char back into its raw byte, and those bytes are then read as UTF-8.
		return new String(frame.substring(HEAD_LEN, end).getBytes(LATIN1), UTF8);
	}
}
