/*
 * Holds one house trade record as 26 String fields. They cover trade id, type, date and price;
 * project, estate, period, building, unit and house; floor values; countF, countT, countW and
 * countY; property attributes; the certificate period; and a creation date. The constructor sets
 * all of them at once, and each getter and setter stores and returns its value unchanged. Because
 * every value is text, numbers such as price, floor and square are neither parsed nor checked
 * here, so readers must convert them. Serializable lets the whole record travel as one object.
 */
package com.fenvotra.adapter.item;

import java.io.Serializable;

public class  HouseTradeItem implements Serializable{
	
	/**
	 * Pinned so that a serialized record stays readable after recompiling, as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = -8397966845377971371L;
	private String tradeId;
	private String tradeType;
	private String tradeDate;
	private String price;
	private String projectCode;
	private String estateName;
	private String periodName;
	private String buildingName;
	private String unitNo;
	private String houseId;
	private String floor;
	private String floorAll;
	private String countF;
	private String countT;
	private String countW;
	private String countY;
	private String propertyUsage;
	private String propertyDirection;
	private String square;
	private String propertyDecoration;
	private String propertyFurniture;
	private String propertyOccupy;
	private String certPeriod;
	private String propertyOwn;
	private String propertyElectric;
	private String createDate;
	
	/**
	 * Each of the 26 arguments is stored in the field of the same name with no checks, so nulls
	 * and empty strings are kept. All parameters share one type, so two arguments passed in the
	 * wrong order still compile; follow the field order above. There is no no-argument
	 * constructor, and Java serialization does not need one because the nearest non-serializable
	 * superclass is Object.
	 */
	public HouseTradeItem(String tradeId,String tradeType,String tradeDate,String price,
			String projectCode,String estateName,String periodName,String buildingName,
			String unitNo,String houseId,String floor,String floorAll,String countF,
			String countT,String countW,String countY,String propertyUsage,
			String propertyDirection,String square,String propertyDecoration,String propertyFurniture,
			String propertyOccupy,String certPeriod,String propertyOwn,String propertyElectric,
			String createDate){
		
		this.tradeId = tradeId;
		this.tradeType = tradeType;
		this.tradeDate = tradeDate;
		this.price = price;
		this.projectCode = projectCode;
		this.estateName = estateName;
		this.periodName = periodName;
		this.buildingName = buildingName;
		this.unitNo = unitNo;
		
		this.houseId = houseId;
		this.floor = floor;
		this.floorAll = floorAll;
		this.countF = countF;
		this.countT = countT;
		this.countW = countW;
		this.countY = countY;
		this.propertyUsage = propertyUsage;
		this.propertyDirection = propertyDirection;
		
		this.square = square;
		this.propertyDecoration = propertyDecoration;
		this.propertyFurniture = propertyFurniture;
		this.propertyOccupy = propertyOccupy;
		this.certPeriod = certPeriod;
		this.propertyOwn = propertyOwn;
		this.propertyElectric = propertyElectric;
		this.createDate = createDate;
		
	};

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getTradeDate() {
		return tradeDate;
	}

	public void setTradeDate(String tradeDate) {
		this.tradeDate = tradeDate;
	}

	/**
	 * Returned exactly as passed in; no currency or number format is applied.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getEstateName() {
		return estateName;
	}

	public void setEstateName(String estateName) {
		this.estateName = estateName;
	}

	public String getPeriodName() {
		return periodName;
	}

	public void setPeriodName(String periodName) {
		this.periodName = periodName;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getUnitNo() {
		return unitNo;
	}

	public void setUnitNo(String unitNo) {
		this.unitNo = unitNo;
	}

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	/**
	 * floor and floorAll are separate text values, and nothing here relates one to the other.
	 */
	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getFloorAll() {
		return floorAll;
	}

	public void setFloorAll(String floorAll) {
		this.floorAll = floorAll;
	}

	/**
	 * countF, countT, countW and countY are independent strings. The countW pair sits after
	 * createDate below instead of in field order.
	 */
	public String getCountF() {
		return countF;
	}

	public void setCountF(String countF) {
		this.countF = countF;
	}

	public String getCountT() {
		return countT;
	}

	public void setCountT(String countT) {
		this.countT = countT;
	}

	public String getCountY() {
		return countY;
	}

	public void setCountY(String countY) {
		this.countY = countY;
	}

	public String getPropertyUsage() {
		return propertyUsage;
	}

	public void setPropertyUsage(String propertyUsage) {
		this.propertyUsage = propertyUsage;
	}

	public String getPropertyDirection() {
		return propertyDirection;
	}

	public void setPropertyDirection(String propertyDirection) {
		this.propertyDirection = propertyDirection;
	}

	/**
	 * square is text like the rest, so an empty or non-numeric value is stored and returned as is.
	 */
	public String getSquare() {
		return square;
	}

	public void setSquare(String square) {
		this.square = square;
	}

	public String getPropertyDecoration() {
		return propertyDecoration;
	}

	public void setPropertyDecoration(String propertyDecoration) {
		this.propertyDecoration = propertyDecoration;
	}

	public String getPropertyFurniture() {
		return propertyFurniture;
	}

	public void setPropertyFurniture(String propertyFurniture) {
		this.propertyFurniture = propertyFurniture;
	}

	public String getPropertyOccupy() {
		return propertyOccupy;
	}

	public void setPropertyOccupy(String propertyOccupy) {
		this.propertyOccupy = propertyOccupy;
	}

	public String getCertPeriod() {
		return certPeriod;
	}

	public void setCertPeriod(String certPeriod) {
		this.certPeriod = certPeriod;
	}

	public String getPropertyOwn() {
		return propertyOwn;
	}

	public void setPropertyOwn(String propertyOwn) {
		this.propertyOwn = propertyOwn;
	}

	public String getPropertyElectric() {
		return propertyElectric;
	}

	public void setPropertyElectric(String propertyElectric) {
		this.propertyElectric = propertyElectric;
	}

	/**
	 * createDate is kept apart from tradeDate; both are plain strings with no format check.
	 */
	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCountW() {
		return countW;
	}

	/**
	 * Like every setter here, it replaces the value without validation.
	 */
	public void setCountW(String countW) {
		this.countW = countW;
	}
	
}
