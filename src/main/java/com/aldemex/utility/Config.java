/*
 * Keeps door-device and residence settings in memory, backed by a private SharedPreferences file.
 * The constructor loads every value at once, and the getters return the cached fields. Each setter
 * updates its field and commits that single key right away through one shared editor. The
 * residence setters turn null or empty input into "" before storing, so a set never leaves those
 * fields null.
 */
package com.aldemex.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class Config {
	private String m_DoorDevName;
	private String m_DoorDevPwd;
	private String m_DoorDevMAC;
	private int m_DoorID;
	
	private String m_Wifi_SSID;
	
	private String m_StayHere_ProjID;
	private String m_StayHere_BuildingID;
	private String m_StayHere_BuildingName;
	private String m_StayHere_RoomID;
	private String m_StayHere_RoomName;
	private String m_StayHere_PhoneNum;
	
	private SharedPreferences m_SharedData;
	private SharedPreferences.Editor m_Editor;
	
	public Config(Context context)
	{		
		m_SharedData = context.getSharedPreferences("com.aldemex.opendoor.configuration_file",
				Context.MODE_PRIVATE);
		// One editor is created here and reused by every setter; because each setter calls commit
		// right after its put, no change is left pending between calls.
		m_Editor = m_SharedData.edit();
		// Loading in the constructor means the getters return stored values, or the fallbacks in
		// LoadAll, as soon as the object exists.
		LoadAll();
	}
	
	/**
	 * Reads each key with a fallback used when the key has never been written; calling it again
	 * rereads the file and overwrites the in-memory values.
	 */
	public void LoadAll()
	{
		m_DoorDevName = m_SharedData.getString("DoorDevName", "ALDEMEX-DOOR-000");
		m_DoorDevPwd = m_SharedData.getString("DoorDevPwd", "0");
		m_DoorDevMAC = m_SharedData.getString("DoorDevMAC", "00:1B:35:80:58:76");
		m_DoorID = m_SharedData.getInt("DoorID", 1);
		
		m_Wifi_SSID = m_SharedData.getString("Wifi_SSID", "RT5350_AP");
		
		m_StayHere_ProjID = m_SharedData.getString("StayHere_ProjID", "44190003"); 
		m_StayHere_BuildingID = m_SharedData.getString("StayHere_BuildingID", "");
		m_StayHere_RoomID = m_SharedData.getString("StayHere_RoomID", "");
		m_StayHere_PhoneNum = m_SharedData.getString("StayHere_PhoneNum", "test");
		
		m_StayHere_BuildingName = m_SharedData.getString("StayHere_BuildingName", "");
		m_StayHere_RoomName =  m_SharedData.getString("StayHere_RoomName", "");
		
	}
	
	/**
	 * Builds the name from the project ID rather than a stored name. With the fallback project ID
	 * "44190003" the result is "VD244190003", and an empty or null project ID gives "VD2000".
	 */
	public String getDoorDevName()
	{
		String Ret;
		if (m_StayHere_ProjID == null || m_StayHere_ProjID.equals(""))
		{
			Ret = "VD2000";
		}
		else {
			Ret = "VD2" + m_StayHere_ProjID;
		}
		return Ret;
	}
	
	public String getDoorDevPwd()
	{
		return m_DoorDevPwd;
	}
	
	public String getDoorDevMAC()
	{
		return m_DoorDevMAC;
	}
	
	public int getDoorID()
	{
		return m_DoorID; 
	}
	
	/**
	 * Stores the value as given, with no range check, and commits it synchronously.
	 */
	public void setDoorID(int doorID)
	{
		m_DoorID = doorID;
		m_Editor.putInt("DoorID", m_DoorID);
		m_Editor.commit();
	}

	public String getWifi_SSID() {
		return m_Wifi_SSID;
	}

	public void setWifi_SSID(String value) {
		m_Wifi_SSID = value;
		m_Editor.putString("Wifi_SSID", value);
		m_Editor.commit();
	}
	
	public String getStayHere_ProjID()
	{
		return m_StayHere_ProjID;
	}
	
	/**
	 * Null and empty input both end up as "", which getDoorDevName then maps to "VD2000".
	 */
	public void setStayHere_ProjID(String value)
	{
		if (value == null || value.isEmpty())
		{
			m_StayHere_ProjID = "";
		}
		else {
			m_StayHere_ProjID = value;
		}
		
		m_Editor.putString("StayHere_ProjID", m_StayHere_ProjID);
		m_Editor.commit();
	}
	
	public String getStayHere_BuildingID()
	{
		return m_StayHere_BuildingID;
	}
	
	public String getStayHere_BuildingName()
	{
		return m_StayHere_BuildingName;
	}
	
	public void setStayHere_BuildingID(String value)
	{
		if (value == null || value.isEmpty())
		{
			m_StayHere_BuildingID = "";
		}
		else {
			m_StayHere_BuildingID = value;		
		}
		m_Editor.putString("StayHere_BuildingID", m_StayHere_BuildingID);
		m_Editor.commit();
	}
	
	public String getStayHere_RoomID()
	{
		return m_StayHere_RoomID;
	}
	
	public String getStayHere_RoomName()
	{
		return m_StayHere_RoomName;
	}
	
	public void setStayHere_RoomID(String value)
	{
		if(value == null || value.isEmpty())
		{
			m_StayHere_RoomID = "";
		}
		else {
			m_StayHere_RoomID = value;
		}
		
		m_Editor.putString("StayHere_RoomID", m_StayHere_RoomID);
		m_Editor.commit();
	}
	
	public String getStayHere_PhoneNum()
	{
		return m_StayHere_PhoneNum;
	}
	
	public void setStayHere_PhoneNum(String value)
	{
		if (value == null || value.isEmpty())
		{
			m_StayHere_PhoneNum = "";
		}
		else {
			m_StayHere_PhoneNum = value;
		}
		
		m_Editor.putString("StayHere_PhoneNum", m_StayHere_PhoneNum);
		m_Editor.commit();
	}
	
	public void setStayHere_BuildingName(String value)
	{
		if (value == null || value.isEmpty())
		{
			m_StayHere_BuildingName = "";
		}
		else {
			m_StayHere_BuildingName = value;
		}
		
		m_Editor.putString("StayHere_BuildingName", m_StayHere_BuildingName);
		m_Editor.commit();
	}
	
	public void setStayHere_RoomName(String value)
	{
		if (value == null || value.isEmpty())
		{
			m_StayHere_RoomName = "";
		}
		else {
			m_StayHere_RoomName = value;
		}
		
		m_Editor.putString("StayHere_RoomName", m_StayHere_RoomName);
		m_Editor.commit();
	}
}
