/*
 * Standalone popup model with a String payload that repeats BasePopModel's fields but does not
 * implement IPopModel. Its scoring and counting depend on mType: type 3 also needs the keeper
 * dialog manager's approval, types 0 and 1 bypass PopupManager's canPop gate, and types 2 and 3
 * are counted.
 */
package com.aldemex.activity.common.PopupManager.PopupModel;

import android.text.TextUtils;

import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.module.property.EvaluationDialogManager;

public class PopModel {
    public String mId;
    public int mPriority;
    public int mTimes = 0;
    public int mType = 0;
    public int mUiType = 0;
    public int mKind = 0;
    public long mStartTime = 0;
    public long mEndTime = 0;
    public String mResponse;
    public String mHouseCode;

    public PopModel() {
    }

    public PopModel(String id, int priority, int times, int type, int uiType, int kind, long startTime, long endTime, String response) {
        mResponse = response;
        mStartTime = startTime;
        mEndTime = endTime;
        mTimes = times;
        mId = id;
        mPriority = priority;
        mType = type;
        mUiType = uiType;
        mKind = kind;
    }

    public String getData() {
        return mResponse;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public int getFactor(String houseCode, long currentTime) {
        // -2 means finished: a type 3 model that the keeper dialog manager does not approve, a
        // currentTime past mEndTime, or no times left.
        if ((mType == 3 && !EvaluationDialogManager.shouldKeeperDialogShow())
                || currentTime > mEndTime
                || mTimes <= 0 ) {
            return -2;
        }
        // A house mismatch gives -1 only when both codes are non-empty and different. The start
        // time is checked separately below.
        if (!TextUtils.isEmpty(houseCode) && !TextUtils.isEmpty(mHouseCode)
                && !houseCode.equals(mHouseCode)){
            return -1;
        }
        // Once started, types 0 and 1 return their priority even while canPop is false, and other
        // types also need canPop. For example, a started type 2 model with priority 5 gives -1
        // when canPop is false and 5 when it is true.
        if ((mType == 0 || mType == 1 || PopupManager.getInstance().canPop() ) && mStartTime <= currentTime)
            return mPriority;
        return -1;
    }

    public String getHouseCode() {
        return mHouseCode;
    }


    public String getId() {
        if (!TextUtils.isEmpty(mId))
            return mId;
        // Falls back to this class's name when the id is null or empty, the same fallback
        // BasePopModel uses.
        return PopModel.class.getName();
    }

    public int getKind() {
        return mKind;
    }

    public int getPriority() {
        return mPriority;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public int getTimes() {
        return mTimes;
    }

    public int getType() {
        return mType;
    }

    public int getUiType() {
        return mUiType;
    }


    public boolean isCounted() {
        // Only types 2 and 3 are counted, whereas in the BasePopModel family each subclass decides
        // this.
        return mType == 2 || mType == 3;
    }


    public void setData(String data) {
        mResponse = data;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public void setHouseCode(String houseCode) {
        mHouseCode = houseCode;
    }


    public void setId(String id) {
        mId = id;
    }

    public void setKind(int kind) {
        mKind = kind;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setTimes(int times) {
        mTimes = times;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setUiType(int UIType) {
        mUiType = UIType;
    }


}
