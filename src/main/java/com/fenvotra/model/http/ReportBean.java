package com.fenvotra.model.http;

import java.util.List;

public class ReportBean {
	private String reportId;
	private String orderId;
	private String content;
	private String houseCode;
	private String address;
	private String[] img;
	private String object;
	private String type;
	private String appointBeginTime;
	private String appointEndTime;
	private String confirmTime;
	private String param18;
	private String param19;
	private String param20;
	private String param21;

	public ReportBean() {
	}

	public ReportBean(String reportId, String orderId, String content, String houseCode, String address, String[] img, String createDate, String object, String type, String appointBeginTime, String appointEndTime, String status, String score, String scoreTime, String confirmTime, String acceptTime, String finishTime, String param18, String param19, String param20, String param21) {
		this.reportId = reportId;
		this.orderId = orderId;
		this.content = content;
		this.houseCode = houseCode;
		this.address = address;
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

	private String createDate;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	private String dealImg;

	public String getDealImg() {
		return dealImg;
	}

	public void setDealImg(String dealImg) {
		this.dealImg = dealImg;
	}
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	private String acceptTime;

	public String getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}
	private String finishTime;

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}
	private String scoreTime;

	public String getScoreTime() {
		return scoreTime;
	}

	public void setScoreTime(String scoreTime) {
		this.scoreTime = scoreTime;
	}
	private String score;

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
