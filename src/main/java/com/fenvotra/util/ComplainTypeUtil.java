/*
 * Reads the complaint-type definitions from the complain_type.json asset into a JSONArray.
 * sortTypeList then picks out the entries whose PID equals a given root value. Each match becomes
 * a map under the ID, PID and CONTENT keys defined here, in the array's order.
 */
package com.fenvotra.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComplainTypeUtil
{
	public static final String ID = "ID";
	public static final String PID = "PID";
	public static final String CONTENT = "CONTENT";
	
	public static List<Map<String, String>> sortTypeList(String root, JSONArray jsonArray)
	{
		List<Map<String, String>> complainTypeList = new ArrayList<Map<String, String>>();
		JSONObject jsonObject;
		String pid = "";
		// jsonArray must not be null, because length() is called outside the try block;
		// getJsonArray returns null when it fails.
		int len = jsonArray.length();
		for (int i = 0; i < len; i++)
		{
			// The try sits inside the loop, so an element that is not an object or lacks a key is
			// logged and skipped, and later elements are still read.
			try
			{
				jsonObject = jsonArray.getJSONObject(i);
				pid = jsonObject.getString(PID);
				if (root.equals(pid))
				{
					Map<String, String> typeMap = new HashMap<String, String>();
					typeMap.put(ID, jsonObject.getString(ID));
					typeMap.put(PID, jsonObject.getString(PID));
					typeMap.put(CONTENT, jsonObject.getString(CONTENT));
					complainTypeList.add(typeMap);
				}
			}
			catch(Exception e)
			{
				LogUtil.e(e);
			}
		}
		return complainTypeList;
	}
	
	public static JSONArray getJsonArray(Context context)
	{
		try
		{
			// The whole asset is copied into memory in 1024-byte chunks before parsing.
			// out.toString() decodes the bytes with the platform default charset.
			InputStream inputStream = context.getAssets().open("complain_type.json");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte buffer[] = new byte[1024];
			int len;
			while((len = inputStream.read(buffer)) != -1)
			{
				out.write(buffer, 0, len);
			}
			out.close();
			inputStream.close();
			JSONArray datas = new JSONArray(out.toString());
			return datas;
		}
		catch(Exception e)
		{
			LogUtil.e(e);
		}
		// Any failure, such as a missing asset or malformed JSON, is logged and gives null.
		return null;
	}
}
