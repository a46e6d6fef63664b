/*
 * Holds one report record: ids, content, house code, address, images, timestamps for appointment,
 * confirmation, acceptance, finishing and scoring, status, score and handler details. Values
 * arrive either all at once through the long constructor or one by one through setters, and
 * getters return exactly what was stored. All timestamps and the score are strings, so nothing
 * here orders or parses them.
 */
package com.fenvotra.model.common;

import java.util.List;

public class ReportBean implements java.io.Serializable {
	/**
	 * These seven fields, houseCode through param21, have no getters or setters; only the long
	 * constructor can fill them.
	 */
	private String houseCode;
	private String address;
	private String type;
	private String param18;
	private String param19;
	private String param20;
	private String param21;

	/**
	 * Leaves every field null, and a bean built this way then has no means to set the seven
	 * constructor-only fields.
	 */
	public ReportBean() {
	}

	/**
	 * Takes twenty-one arguments in a fixed order from reportId to param21. All of them except img
	 * are Strings, so swapping two arguments compiles without complaint. businessType,
	 * dealUserName, dealUserMobile, finishDesc, dealImg and list are not set here and stay null
	 * until their setters run.
	 */
	public ReportBean(String reportId, String orderId, String content, String houseCode, String address, String[] img, String createDate, String object, String type, String appointBeginTime, String appointEndTime, String status, String score, String scoreTime, String confirmTime, String acceptTime, String finishTime, String param18, String param19, String param20, String param21) {
		this.reportId = reportId;
		this.orderId = orderId;
		this.content = content;
		this.houseCode = houseCode;
		this.address = address;
		// The array reference is stored as given, not copied, so later writes into the caller's
		// array change this report's images.
		this.img = img;
		this.createDate = createDate;
		this.object = object;
		this.type = type;
		this.appointBeginTime = appointBeginTime;
		this.appointEndTime = appointEndTime;
		this.status = status;
		this.score = score;
		this.scoreTime = scoreTime;
		this.confirmTime = confirmTime;
		this.acceptTime = acceptTime;
		this.finishTime = finishTime;
		this.param18 = param18;
		this.param19 = param19;
		this.param20 = param20;
		this.param21 = param21;
	}

	private String score;

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	private String reportId;

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}
	/**
	 * May be null or empty; no accessor here checks either case.
	 */
	private String[] img;

	public String[] getImg() {
		return img;
	}

	public void setImg(String[] img) {
		this.img = img;
	}
	private String object;

	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	private String businessType;

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	private String createDate;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	private String acceptTime;

	public String getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}
	private String dealUserName;

	public String getDealUserName() {
		return dealUserName;
	}

	public void setDealUserName(String dealUserName) {
		this.dealUserName = dealUserName;
	}
	private String dealUserMobile;

	public String getDealUserMobile() {
		return dealUserMobile;
	}

	public void setDealUserMobile(String dealUserMobile) {
		this.dealUserMobile = dealUserMobile;
	}
	private String finishTime;

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}
	private String finishDesc;

	public String getFinishDesc() {
		return finishDesc;
	}

	public void setFinishDesc(String finishDesc) {
		this.finishDesc = finishDesc;
	}
	private String scoreTime;

	public String getScoreTime() {
		return scoreTime;
	}

	public void setScoreTime(String scoreTime) {
		this.scoreTime = scoreTime;
	}
	private String appointBeginTime;

	public String getAppointBeginTime() {
		return appointBeginTime;
	}

	public void setAppointBeginTime(String appointBeginTime) {
		this.appointBeginTime = appointBeginTime;
	}
	private String appointEndTime;

	public String getAppointEndTime() {
		return appointEndTime;
	}

	public void setAppointEndTime(String appointEndTime) {
		this.appointEndTime = appointEndTime;
	}
	private String confirmTime;

	public String getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}
	/**
	 * Like img, this array is stored and returned by reference, and only setDealImg fills it.
	 */
	private String[] dealImg;

	public String[] getDealImg() {
		return dealImg;
	}

	public void setDealImg(String[] dealImg) {
		this.dealImg = dealImg;
	}
	/**
	 * A single String field; any structure inside it is left to callers.
	 */
	private String list;

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}
}
