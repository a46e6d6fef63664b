/*
 * Holds one house record as a Serializable value: region, project, building and house codes and
 * names, a full name, a unit, an unread message count, a validation code and a Bluetooth flag. The
 * constructor fills all twelve fields. Every field also has a getter and setter, so later changes
 * such as a new unread count are made in place. The fields are package-private, so classes in the
 * same package can read or write them without the accessors.
 */
package com.fenvotra.adapter.item;

import java.io.Serializable;

public class HouseInfoItem implements Serializable
{
    /**
     * Fixed so that serialized copies stay readable after recompiling, as long as the field set
     * stays compatible.
     */
    private static final long serialVersionUID = -2077983193107329120L;
	String region;  
    String projectCode;  
    String projectName;
    String buildingCode;
    String buildingName;  
    String houseCode;  
    String houseName; 
    String allHouseName;  
    String unit;
    int unReadMsgCount;//未读信息个数
    String validateCode;
    /**
     * Kept as a String, not a boolean; the values it takes are decided by whoever builds the item.
     */
    String openBluetooth;
    
    /**
     * The argument order differs from the field order: validateCode and openBluetooth come before
     * unit and unReadMsgCount. Swapping any of the String arguments still compiles, so match this
     * order exactly.
     */
    public HouseInfoItem(String region, String projectCode,  
            String projectName, String buildingCode, String buildingName,  
            String houseCode, String houseName, String allHouseName, String validateCode, String openBluetooth, String unit, int unReadMsgCount)  
    {  
        super();  
        this.region = region;  
        this.projectCode = projectCode;  
        this.projectName = projectName;
        this.buildingCode = buildingCode;
        this.buildingName = buildingName;  
        this.houseCode = houseCode;  
        this.houseName = houseName; 
        this.allHouseName = allHouseName; 
        this.validateCode = validateCode;
        this.openBluetooth = openBluetooth;
        this.unit = unit;
        this.unReadMsgCount = unReadMsgCount;
    }

	public int getUnReadMsgCount() {
		return unReadMsgCount;
	}

	/**
	 * Overwrites the count with no range check; a negative value is stored as given.
	 */
	public void setUnReadMsgCount(int unReadMsgCount) {
		this.unReadMsgCount = unReadMsgCount;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getBuildingCode() {
		return buildingCode;
	}

	public void setBuildingCode(String buildingCode) {
		this.buildingCode = buildingCode;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getHouseCode() {
		return houseCode;
	}

	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	public String getHouseName() {
		return houseName;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public String getAllHouseName() {
		return allHouseName;
	}

	public void setAllHouseName(String allHouseName) {
		this.allHouseName = allHouseName;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public String getOpenBluetooth() {
		return openBluetooth;
	}

	public void setOpenBluetooth(String openBluetooth) {
		this.openBluetooth = openBluetooth;
	}

}
