/*
 * Plain data holder for one region: a code, a name, an EN-suffixed name and an iSpread value, all
 * kept as strings with matching getters and setters.
 */
package com.fenvotra.model.common;

public class CityBean {
    String regionCode;
    String regionName;
    String regionNameEN;    //拼音
    String iSpread;

    /**
     * Leaves every field null, so fill them through the setters before reading any of them.
     */
    public CityBean() {
    }

    public CityBean(String regionCode, String regionName, String regionNameEN, String iSpread) {
        this.regionCode = regionCode;
        this.regionName = regionName;
        this.regionNameEN = regionNameEN;
        this.iSpread = iSpread;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionNameEN() {
        return regionNameEN;
    }

    public void setRegionNameEN(String regionNameEN) {
        this.regionNameEN = regionNameEN;
    }

    /**
     * The accessor names keep the field's lowercase i, as getiSpread and setiSpread.
     */
    public String getiSpread() {
        return iSpread;
    }

    public void setiSpread(String iSpread) {
        this.iSpread = iSpread;
    }
}
