/*
 * Process-wide static switches read directly by other classes; Release and LoopTest each overwrite
 * the same six of them.
 */
package com.aldemex.utility;

public class BuildCfg {
	static public boolean DEBUG_DIAL = false;
	static public boolean SCAN_Mode_FixMAC = true; // 是否是修正地址的扫描.
	static public boolean TEST_FIXTime = false; // 测试修正时间
	static public boolean AUTOBOUND = false;
	static public boolean CHECK_BOUNDED_DEV = false; // 检查已经绑定的门.
	static public boolean TEST_LOOP = false;		//测试循环
	static public boolean RETRY_OPENDOOR = true;		//失败后重试开门
	static public boolean Wifi_OPENDOOR = false;		//wifi开门
	
	static public void Release()
	{
		SCAN_Mode_FixMAC = true;
		TEST_FIXTime = false;
		AUTOBOUND = false;
		CHECK_BOUNDED_DEV = false;
		TEST_LOOP = false;
		RETRY_OPENDOOR = true;
	}
	
	/**
	 * Same values as Release except that TEST_LOOP is turned on; DEBUG_DIAL and Wifi_OPENDOOR keep
	 * whatever they held.
	 */
	static public void LoopTest()
	{
		TEST_FIXTime = false;
		AUTOBOUND = false;
		CHECK_BOUNDED_DEV = false;
		SCAN_Mode_FixMAC = true ;
		TEST_LOOP = true;
		RETRY_OPENDOOR = true;
	}
}
