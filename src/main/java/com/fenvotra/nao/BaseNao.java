/*
 * Shared HTTP and JSON helpers for the nao classes: getUrl and postUrl call CommonHttp, then Gson
 * turns the reply into the requested BaseRspModel subtype. The postUrl that takes a JSON body also
 * reads the reply head, and a code of "555" resets the session through restData before decoding.
 */
package com.fenvotra.nao;

import android.content.Intent;

import com.baidu.android.pushservice.PushManager;
import com.google.gson.Gson;
import com.fenvotra.activity.HouseFragment;
import com.fenvotra.activity.LoginActivitySingleSO;
import com.fenvotra.activity.RelationshipFragment;
import com.fenvotra.activity.FenvotraApp;
import com.fenvotra.comm.http.CommonHttp;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseNao {

	/**
	 * One static Gson serves every call; Gson instances are thread-safe, so concurrent requests
	 * can share it.
	 */
	protected static Gson gson = new Gson();

	/**
	 * Returns null if the GET or the decoding throws; the exception is printed and logged, not
	 * rethrown.
	 */
	protected static <T extends BaseRspModel> T getUrl(String url, Map<String, String> params, Class<T> clzss) {
		T result = null;
		try {
			String json = CommonHttp.doGet(url, params);
			result = gson.fromJson(json, clzss);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("json解析失败，请检查参数类型");
		}
		return result;
	}
	
	protected static <T extends BaseRspModel> T postUrl(String url, String jsonString, Class<T> clzss) {
		T result = null;
		try {
			String json = CommonHttp.doPost(url, jsonString);
			// The reply is parsed twice: first as BaseRspModel just to read head.code, then as
			// clzss for the result.
			BaseRspModel base = gson.fromJson(json, BaseRspModel.class);
			// A reply without head or code throws here and is caught, so the method returns null.
			// With "555", restData runs first and the response is still decoded and returned.
			if(base.getHead().getCode().equals("555")){
				restData();
			}
			result = gson.fromJson(json, clzss);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("json解析失败，请检查参数类型");
		}
		return result;
	}
	
	/**
	 * Variant with no body: it has no try/catch and no "555" check, so failures reach the caller
	 * as exceptions.
	 */
	protected static <T extends BaseRspModel> T postUrl(String url, Class<T> clzss) {
		String json = CommonHttp.doPost(url, null);
		return gson.fromJson(json, clzss);
	}
	
	// Clears the stored login state and sends the user back to the login screen.
	private static void restData(){
		SystemConfig.first = true;
		SystemConfig.second = true;
		SystemConfig.third = true;
		SystemConfig.fourth = true;
		SystemConfig.userCenterRefresh = true;
		SystemConfig.userSetRefresh = true;
		HouseFragment.isNeedRefresh = true;
		RelationshipFragment.isNeedRefresh = true;
		
		FenvotraApp.Instance().setUserInfo(null);
		FenvotraApp.Instance().setUserId("");
		FenvotraApp.Instance().setSessionId("");
		
		SharePreferenceUtil spInfo = new SharePreferenceUtil(SystemConfig.activity);
		spInfo.setIsStaffLikeSupport(false);
		spInfo.setIsOneCardSupport(false);
		spInfo.setIsNewBusinessSupport(false);
		spInfo.setIsPropertyBillPaymentSupport(false);
		spInfo.setUserId("");
		spInfo.setCustName("");
		spInfo.setIsFirstLogin(true);
		spInfo.setNickName("");
		spInfo.setImageUrl("");
		spInfo.setCustCode("");
		spInfo.setRelation("");
		spInfo.setUserName("");
		
		List<String> tags = new ArrayList<String>();
		// City and residential ids are not cleared above, so they can still be read to name the
		// push tags being deleted.
		tags.add(spInfo.getCityId());
		tags.add(spInfo.getResidentialId());
		PushManager.delTags(SystemConfig.activity.getApplicationContext(), tags);
		
		FenvotraApp.Instance().exit();
		
		Intent loginIntent = new Intent(SystemConfig.activity,
				LoginActivitySingleSO.class);
		SystemConfig.activity.startActivity(loginIntent);
	}
}
