package com.aldemex.Bluetooth;

import java.nio.charset.Charset;

/**
 * 蓝牙门禁命令帧.
 *
 * 帧头7字节:
 *   [0]   STX (0x02)
 *   [1]   设备类型 (手机为128)
 *   [2]   命令号 (1 = 开门)
 *   [3-5] 长度, 三位十进制ASCII, 从字节6数到帧尾
 *   [6]   状态: 请求为'0'; 应答中'0'表示成功, 其他为失败
 * 之后是数据: 以','分隔的文本字段 (UTF-8). 开门请求的数据为住户信息
 * (项目,楼栋,楼栋名,房间,房间名,手机号); 应答的数据为门禁机ID (如 "楼栋编码,接口编码,设备编码").
 * 应答在BT_Socket中按ISO-8859-1逐字节读成字符串.
 */
public class BT_CmdObj {
	public static final char STX = 0x02;
	public static final int HEAD_LEN = 7;
	public static final char STATUS_OK = '0';

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

	private int m_DevType = 0;
	private int m_CmdID = 0;
	private String m_Data = "";

	public void setDevType(int devType) {
		m_DevType = devType;
	}

	public void setCmdID(int cmdID) {
		m_CmdID = cmdID;
	}

	/**
	 * 住户信息作为数据, 空值写作空字段.
	 */
	public void setStayHereInfo(String projID, String buildingID, String buildingName, String roomID,
			String roomName, String phoneNum) {
		String[] fields = { projID, buildingID, buildingName, roomID, roomName, phoneNum };
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) sb.append(',');
			if (fields[i] != null) sb.append(fields[i].replace(",", ""));
		}
		m_Data = sb.toString();
	}

	public byte[] getByteData() {
		byte[] data = m_Data.getBytes(UTF8);
		int len = data.length + 1;
		if (len > 999) {
			throw new IllegalStateException("数据过长: " + data.length);
		}
		byte[] head = { (byte) STX, (byte) m_DevType, (byte) m_CmdID, (byte) ('0' + len / 100),
				(byte) ('0' + len / 10 % 10), (byte) ('0' + len % 10), (byte) STATUS_OK };
		byte[] frame = new byte[head.length + data.length];
		System.arraycopy(head, 0, frame, 0, head.length);
		System.arraycopy(data, 0, frame, head.length, data.length);
		return frame;
	}

	/**
	 * 帧头中的长度(从字节6数到帧尾), 帧头不完整或格式错时为1(只有状态字节).
	 */
	public static int GetDataLen(String frame) {
		if (frame == null || frame.length() < HEAD_LEN || frame.charAt(0) != STX) {
			return 1;
		}
		try {
			return Integer.parseInt(frame.substring(3, 6));
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	public static boolean isSuccessResult(String frame) {
		return frame != null && frame.length() >= HEAD_LEN && frame.charAt(0) == STX
				&& frame.charAt(6) == STATUS_OK;
	}

	/**
	 * 应答数据中的门禁机ID, 没有时为"".
	 */
	public static String getMachineID(String frame) {
		if (frame == null || frame.length() <= HEAD_LEN || frame.charAt(0) != STX) {
			return "";
		}
		int end = Math.min(frame.length(), HEAD_LEN - 1 + GetDataLen(frame));
		if (end <= HEAD_LEN) {
			return "";
		}
		return new String(frame.substring(HEAD_LEN, end).getBytes(LATIN1), UTF8);
	}
}
