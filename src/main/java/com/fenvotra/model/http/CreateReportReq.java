/*
 * Builds a createReport request from fifteen caller values: the constructor sets the head's
 * function id and copies every argument, in order, into a fresh Parameter, with times, coordinates
 * and flags all passed as strings.
 */
package com.fenvotra.model.http;

import java.util.List;

public class CreateReportReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	/** reportType: "1" repair, "2" complaint, "3" praise; isShare "1" lets neighbours see it. */
	public CreateReportReq(String userId, String userType, String region, String title, String reportType, String houseCode, String address, String content, String appointBeginTime, String appointEndTime, String remark, String longtitude, String latitude, String[] img, String isShare) {
		head = new HeadReq();
		head.setFunctionid("createReport");
		parameter = new Parameter();
		parameter.userId = userId;
		parameter.userType = userType;
		parameter.region = region;
		parameter.title = title;
		parameter.reportType = reportType;
		parameter.houseCode = houseCode;
		parameter.address = address;
		parameter.content = content;
		// Both appointment times are plain strings, and no check here keeps the begin time before
		// the end time.
		parameter.appointBeginTime = appointBeginTime;
		parameter.appointEndTime = appointEndTime;
		parameter.remark = remark;
		// Since field names are the keys, renaming longtitude or latitude would change the keys
		// the request carries.
		parameter.longtitude = longtitude;
		parameter.latitude = latitude;
		// The img array is stored by reference, so a later change to the caller's array also
		// changes parameter.img.
		parameter.img = img;
		parameter.isShare = isShare;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String userId;
		String userType;
		String region;
		String title;
		String reportType;
		String houseCode;
		String address;
		String content;
		String appointBeginTime;
		String appointEndTime;
		String remark;
		String longtitude;
		String latitude;
		String[] img;
		String isShare;
	}

}
