/*
 * Carries face records for the owner and for a list of customers, and each FaceData maps its
 * status code to a display color and a label for the screen.
 */
package com.aldemex.activity.module.property.model.response;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaceInfoResponse {
	
	public FaceData owner;
	public List<FaceData> customers;
	
	public static class FaceData {
		public static final int UNKNOW = 0; // 未上传
		public static final int SUCCESS = 1; // 认证成功
		public static final int FAILED = 2; // 认证失败
		public static final int REVIEWING = 3; // 人工审核
		
		@SerializedName("avatar")
		public String avatar; // 头像
		@SerializedName("nickname")
		public String nickname; // 昵称
		@SerializedName("mobile")
		public String mobile; // 手机号
		@SerializedName("identity")
		public int identity; // 人脸
		@SerializedName("status")
		public int status; // 人脸审核
		@SerializedName("id")
		public int id; // id
		
		/**
		 * Returns an ARGB int from Color.parseColor. UNKNOW and REVIEWING share the same grey, and
		 * any status outside 0 to 3 returns 0, which is fully transparent black.
		 */
		public int getStatusColor() {
			switch(status) {
				case UNKNOW: {
					return Color.parseColor("#C9C9C9");
				}
				case SUCCESS: {
					return Color.parseColor("#B3D3BE");
				}
				case FAILED: {
					return Color.parseColor("#FDCF8A");
				}
				case REVIEWING: {
					return Color.parseColor("#C9C9C9");
				}
			}
			
			return 0;
		}
		
		/**
		 * Returns an empty string for any status outside the four constants.
		 */
		public String getStatusInfo() {
			switch(status) {
				case UNKNOW: {
					return "请上传照片";
				}
				case SUCCESS: {
					return "已认证";
				}
				case FAILED: {
					return "认证失败请重新上传";
				}
				case REVIEWING: {
					return "等待审核";
				}
			}
			
			return "";
		}
	}
}
