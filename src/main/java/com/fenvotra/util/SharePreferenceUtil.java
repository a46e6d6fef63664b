/*
 * Stores the signed-in user's profile, the chosen residence and the feature switches as separate
 * keys in one private preferences file. Each setter writes one key with apply(), and each getter
 * returns a fixed default for a key that was never written.
 */
package com.fenvotra.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's facts and the app's switches, kept in one SharedPreferences file.
 */
public class SharePreferenceUtil {

	/**
	 * The file name; changing it would leave every saved value behind in the old file.
	 */
	private static final String NAME = "fenvotra_info";
	/**
	 * Android keeps one in-memory copy per file name, so a value written through one instance is
	 * read at once by any other instance.
	 */
	private final SharedPreferences sp;

	public SharePreferenceUtil(Context context) {
		sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public void setIsStaffLikeSupport(boolean value) {
		// apply() updates memory immediately and writes to disk in the background, so a getter
		// called straight after already sees the new value.
		sp.edit().putBoolean("isStaffLikeSupport", value).apply();
	}

	public boolean getIsStaffLikeSupport() {
		// Feature switches default to false, so a feature stays off until something stores true.
		return sp.getBoolean("isStaffLikeSupport", false);
	}

	public void setIsOneCardSupport(boolean value) {
		// The setter and getter each spell the key on their own, so both must change together or
		// stored values are lost.
		sp.edit().putBoolean("isOneCardSupport", value).apply();
	}

	public boolean getIsOneCardSupport() {
		// SharedPreferences keeps each key's stored type; reading this boolean key through getInt
		// or getString would throw ClassCastException.
		return sp.getBoolean("isOneCardSupport", false);
	}

	public void setIsNewBusinessSupport(boolean value) {
		sp.edit().putBoolean("isNewBusinessSupport", value).apply();
	}

	public boolean getIsNewBusinessSupport() {
		return sp.getBoolean("isNewBusinessSupport", false);
	}

	public void setIsPropertyBillPaymentSupport(boolean value) {
		sp.edit().putBoolean("isPropertyBillPaymentSupport", value).apply();
	}

	public boolean getIsPropertyBillPaymentSupport() {
		return sp.getBoolean("isPropertyBillPaymentSupport", false);
	}

	public void setIsPrePaySupported(boolean value) {
		sp.edit().putBoolean("isPrePaySupported", value).apply();
	}

	public boolean getIsPrePaySupported() {
		return sp.getBoolean("isPrePaySupported", false);
	}

	public void setUserId(String value) {
		// Writing null removes the key, so the getter then returns the empty default.
		sp.edit().putString("userId", value).apply();
	}

	public String getUserId() {
		return sp.getString("userId", "");
	}

	public void setCustName(String value) {
		sp.edit().putString("custName", value).apply();
	}

	public String getCustName() {
		// String getters never return null: a key that is unset or removed gives the empty
		// default.
		return sp.getString("custName", "");
	}

	public void setIsFirstLogin(boolean value) {
		sp.edit().putBoolean("isFirstLogin", value).apply();
	}

	public boolean getIsFirstLogin() {
		// Defaults to true, so a fresh install counts as a first login until false is stored.
		return sp.getBoolean("isFirstLogin", true);
	}

	public void setNickName(String value) {
		sp.edit().putString("nickName", value).apply();
	}

	public String getNickName() {
		return sp.getString("nickName", "");
	}

	public void setImageUrl(String value) {
		sp.edit().putString("imageUrl", value).apply();
	}

	public String getImageUrl() {
		return sp.getString("imageUrl", "");
	}

	public void setCustCode(String value) {
		sp.edit().putString("custCode", value).apply();
	}

	public String getCustCode() {
		return sp.getString("custCode", "");
	}

	public void setRelation(String value) {
		sp.edit().putString("relation", value).apply();
	}

	public String getRelation() {
		return sp.getString("relation", "");
	}

	public void setUserName(String value) {
		sp.edit().putString("userName", value).apply();
	}

	public String getUserName() {
		return sp.getString("userName", "");
	}

	public void setIsNotifyOn(boolean value) {
		sp.edit().putBoolean("isNotifyOn", value).apply();
	}

	public boolean getIsNotifyOn() {
		// Notifications are on unless turned off, like the other true-by-default keys
		// isFirstLogin, isGuestCodeFirstClick and isTopicGuideShow.
		return sp.getBoolean("isNotifyOn", true);
	}

	public void setAccountNum(int value) {
		sp.edit().putInt("accountNum", value).apply();
	}

	public int getAccountNum() {
		// Counters default to 0 when they were never stored.
		return sp.getInt("accountNum", 0);
	}

	public void setIsGuestCodeFirstClick(boolean value) {
		sp.edit().putBoolean("isGuestCodeFirstClick", value).apply();
	}

	public boolean getIsGuestCodeFirstClick() {
		// Stays true until false is stored, so a first-click action can run just once.
		return sp.getBoolean("isGuestCodeFirstClick", true);
	}

	public void setIsPropertyBillSupport(boolean value) {
		sp.edit().putBoolean("isPropertyBillSupport", value).apply();
	}

	public boolean getIsPropertyBillSupport() {
		return sp.getBoolean("isPropertyBillSupport", false);
	}

	public void setIsTopicGuideShow(boolean value) {
		sp.edit().putBoolean("isTopicGuideShow", value).apply();
	}

	public boolean getIsTopicGuideShow() {
		// The guide shows by default; storing false hides it in later sessions as well.
		return sp.getBoolean("isTopicGuideShow", true);
	}

	public void setCommentNum(int value) {
		sp.edit().putInt("commentNum", value).apply();
	}

	public int getCommentNum() {
		return sp.getInt("commentNum", 0);
	}

	public void setResidentialId(String value) {
		sp.edit().putString("residentialId", value).apply();
	}

	public String getResidentialId() {
		// Residential, building and house ids are stored apart from their names, and each setter
		// updates only its own key, so an id and its name must be kept in step by the caller.
		return sp.getString("residentialId", "");
	}

	public void setTouristResidentialName(String value) {
		sp.edit().putString("touristResidentialName", value).apply();
	}

	public String getTouristResidentialName() {
		return sp.getString("touristResidentialName", "");
	}

	public void setResidentialName(String value) {
		sp.edit().putString("residentialName", value).apply();
	}

	public String getResidentialName() {
		return sp.getString("residentialName", "");
	}

	public void setTopicTags(String value) {
		sp.edit().putString("topicTags", value).apply();
	}

	public String getTopicTags() {
		return sp.getString("topicTags", "");
	}

	public void setMail(String value) {
		sp.edit().putString("mail", value).apply();
	}

	public String getMail() {
		return sp.getString("mail", "");
	}

	public void setBeforeTempAction(String value) {
		sp.edit().putString("beforeTempAction", value).apply();
	}

	public String getBeforeTempAction() {
		return sp.getString("beforeTempAction", "");
	}

	public void setMobile(String value) {
		sp.edit().putString("mobile", value).apply();
	}

	public String getMobile() {
		return sp.getString("mobile", "");
	}

	public void setSex(String value) {
		sp.edit().putString("sex", value).apply();
	}

	public String getSex() {
		return sp.getString("sex", "");
	}

	public void setLoginAccount(String value) {
		sp.edit().putString("loginAccount", value).apply();
	}

	public String getLoginAccount() {
		return sp.getString("loginAccount", "");
	}

	public void setValidateType(String value) {
		sp.edit().putString("validateType", value).apply();
	}

	public String getValidateType() {
		return sp.getString("validateType", "");
	}

	public void setIsBluetoothSupport(boolean value) {
		sp.edit().putBoolean("isBluetoothSupport", value).apply();
	}

	public boolean getIsBluetoothSupport() {
		return sp.getBoolean("isBluetoothSupport", false);
	}

	public void setCityId(String value) {
		// Like the residence keys, the city id and city name are separate keys written
		// independently.
		sp.edit().putString("cityId", value).apply();
	}

	public String getCityId() {
		return sp.getString("cityId", "");
	}

	public void setBuildName(String value) {
		sp.edit().putString("buildName", value).apply();
	}

	public String getBuildName() {
		return sp.getString("buildName", "");
	}

	public void setBuildId(String value) {
		sp.edit().putString("buildId", value).apply();
	}

	public String getBuildId() {
		return sp.getString("buildId", "");
	}

	public void setHouseName(String value) {
		sp.edit().putString("houseName", value).apply();
	}

	public String getHouseName() {
		return sp.getString("houseName", "");
	}

	public void setHouseId(String value) {
		sp.edit().putString("houseId", value).apply();
	}

	public String getHouseId() {
		return sp.getString("houseId", "");
	}

	public void setValidateCode(String value) {
		sp.edit().putString("validateCode", value).apply();
	}

	public String getValidateCode() {
		return sp.getString("validateCode", "");
	}

	public void setCityName(String value) {
		sp.edit().putString("cityName", value).apply();
	}

	public String getCityName() {
		return sp.getString("cityName", "");
	}

	public void setPhotoTempPath(String value) {
		sp.edit().putString("photoTempPath", value).apply();
	}

	public String getPhotoTempPath() {
		return sp.getString("photoTempPath", "");
	}

	public void setPhotoTempDegree(int value) {
		// Kept in its own int key beside photoTempPath; setting one leaves the other as it was.
		sp.edit().putInt("photoTempDegree", value).apply();
	}

	public int getPhotoTempDegree() {
		return sp.getInt("photoTempDegree", 0);
	}

	public void setExpressNum(int value) {
		sp.edit().putInt("expressNum", value).apply();
	}

	public int getExpressNum() {
		return sp.getInt("expressNum", 0);
	}

	public void setAnnoNum(int value) {
		sp.edit().putInt("annoNum", value).apply();
	}

	public int getAnnoNum() {
		return sp.getInt("annoNum", 0);
	}

	public void setBaiduUsrID(String value) {
		sp.edit().putString("baiduUsrID", value).apply();
	}

	public String getBaiduUsrID() {
		return sp.getString("baiduUsrID", "");
	}

	public void setPassword(String value) {
		sp.edit().putString("password", value).apply();
	}

	public String getPassword() {
		// Returns exactly the string last stored, or the empty default when none was stored.
		return sp.getString("password", "");
	}

	/** A card-support check under the name the user center reads; the same switch as getIsOneCardSupport. */
	public boolean getIsOneCardSupportSupport() {
		// Reads the same isOneCardSupport key, so setIsOneCardSupport controls both getters.
		return getIsOneCardSupport();
	}

	/** Whether a report still waits for the user's rating; kept per signed-in user. */
	public void setIsNeedRating(Context context, boolean value) {
		// The key ends with the stored user id, e.g. user "1024" gets "isNeedRating1024", so users
		// of one device keep separate flags; with no user id stored, the key has no suffix.
		sp.edit().putBoolean("isNeedRating" + new SharePreferenceUtil(context).getUserId(), value).apply();
	}

	public boolean getIsNeedRating(Context context) {
		// The user id is read through a fresh instance over the same file, so it matches getUserId
		// on this instance.
		return sp.getBoolean("isNeedRating" + new SharePreferenceUtil(context).getUserId(), false);
	}
}
