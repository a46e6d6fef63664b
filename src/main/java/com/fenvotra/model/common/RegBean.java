/*
 * Collects registration form data for either a household owner or a household member, plus the
 * account password and verification code. Each of the two type methods sets householdType and
 * fills the personal fields in one call, and setAccountInfo adds the credentials afterwards; the
 * single setters can also be used alone. All values are stored as given, with no validation.
 */
package com.fenvotra.model.common;

public class RegBean {
    /**
     * The field defaults to 0 when never set, which is the same value setOwnerTypeInfo writes.
     */
    private int householdType;
    //0 户主
    //1 家属
    private String name; //用户姓名
    private String idCard;//身份证号
    private String phoneNum;//手机号码
    private String email;
    private String ownerName; //户主姓名
    private String ownerIDCard;//户主证号
    private String ownerPhoneNum;//户主电话
    private String relationship; //关系
    private String password;//密码
    private String verificationCode;    //验证码

    public void setHouseholdType(int householdType) {
        this.householdType = householdType;
    }

    public int getHouseholdType() {
        return householdType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIDCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIDCard() {
        return idCard;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerIDCard(String ownerIDCard) {
        this.ownerIDCard = ownerIDCard;
    }

    public String getOwnerIDCard() {
        return ownerIDCard;
    }

    public void setOwnerPhoneNum(String ownerPhoneNum) {
        this.ownerPhoneNum = ownerPhoneNum;
    }

    public String getOwnerPhoneNum() {
        return ownerPhoneNum;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getVerificationCode() {
        return verificationCode;
    }


    /**
     * Sets householdType to 0 and fills the user's own details. ownerName, ownerIDCard,
     * ownerPhoneNum and relationship are left as they were, so a bean reused after
     * setNotOwnerTypeInfo still holds those values.
     */
    public void setOwnerTypeInfo(String name, String idCard, String phoneNum, String email, String verificationCode) {
        householdType = 0;
        this.name = name;
        this.idCard = idCard;
        this.phoneNum = phoneNum;
        this.email = email;
        this.verificationCode = verificationCode;
    }

    /**
     * Sets householdType to 1 and fills both the member's and the owner's details. The argument
     * order puts verificationCode before email, unlike setOwnerTypeInfo, so check positions when
     * calling.
     */
    public void setNotOwnerTypeInfo(String name, String idCard, String phoneNum, String verificationCode, String email, String ownerName, String ownerIDCard, String ownerPhoneNum, String relationship) {
        householdType = 1;
        this.name = name;
        this.idCard = idCard;
        this.phoneNum = phoneNum;
        this.verificationCode = verificationCode;
        this.email = email;
        this.ownerName = ownerName;
        this.ownerIDCard = ownerIDCard;
        this.ownerPhoneNum = ownerPhoneNum;
        this.relationship = relationship;
    }


    /**
     * This also overwrites verificationCode, so whichever of this method and the type methods runs
     * last decides the stored code.
     */
    public void setAccountInfo(String password, String verificationCode) {
        this.password = password;
        this.verificationCode = verificationCode;
    }
}
