/*
 * Generic popup model that holds scheduling data (id, priority, remaining times, type, kind, time
 * window and house code) together with a typed payload. getFactor turns these into a score: -2 for
 * a popup that is over, -1 for one that does not apply yet or here, and otherwise its priority.
 * Subclasses supply getClazz and may override getFactor or isCounted. All fields are public and
 * mutable.
 */
package com.aldemex.activity.common.PopupManager.PopupModel;

import android.text.TextUtils;

import java.io.Serializable;

public abstract class BasePopModel<T> implements IPopModel<T>, Serializable {
    public String mId;
    public int mPriority;
    public int mTimes = 0;
    public int mType = 0;
    public int mUiType = 0;
    public int mKind = 0;
    public long mStartTime = 0;
    public long mEndTime = 0;
    public T mResponse;
    /**
     * Neither constructor sets this field. It stays null until setHouseCode is called, and while
     * it is empty getFactor skips the house check.
     */
    public String mHouseCode;

    public BasePopModel() {
    }

    public BasePopModel(String id, int priority, int times, int type, int uiType, int kind, long startTime, long endTime, T response) {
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

    @Override
    public T getData() {
        return mResponse;
    }

    @Override
    public long getEndTime() {
        return mEndTime;
    }

    @Override
    public int getFactor(String houseCode, long currentTime) {
        // An expired or used-up popup returns -2. With mEndTime 1000, a currentTime of 1200 gives
        // -2, and mTimes 0 gives -2 at any time. A model built with the no-argument constructor
        // keeps mEndTime 0, so any positive currentTime returns -2.
        if (currentTime > mEndTime || mTimes <= 0) {
            return -2;
        }

        // && binds tighter than ||, so this reads as (both codes non-empty and different) or (not
        // started yet). House codes A and B give -1. If either code is empty, the house is ignored
        // and only the start time matters.
        if (!TextUtils.isEmpty(houseCode) && !TextUtils.isEmpty(mHouseCode)
                && !houseCode.equals(mHouseCode) || mStartTime > currentTime) {
            return -1;
        }

        return mPriority;
    }

    @Override
    public String getId() {
        // A null or empty id falls back to PopModel's class name, so every such model shares one
        // id.
        if (!TextUtils.isEmpty(mId))
            return mId;
        return PopModel.class.getName();
    }

    @Override
    public int getKind() {
        return mKind;
    }

    @Override
    public abstract Class<? extends IPopModel> getClazz();

    @Override
    public int getPriority() {
        return mPriority;
    }

    @Override
    public long getStartTime() {
        return mStartTime;
    }

    @Override
    public int getTimes() {
        return mTimes;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public int getUiType() {
        return mUiType;
    }

    @Override
    public boolean isCounted() {
        // Models are not counted by default; CommonPopModel and EvaluationPopModel override this
        // to return true.
        return false;
    }

    @Override
    public void setData(T data) {
        mResponse = data;
    }

    @Override
    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    @Override
    public void setHouseCode(String houseCode) {
        mHouseCode = houseCode;
    }

    @Override
    public String getHouseCode() {
        return mHouseCode;
    }

    @Override
    public void setId(String id) {
        mId = id;
    }

    @Override
    public void setKind(int kind) {
        mKind = kind;
    }

    @Override
    public void setPriority(int priority) {
        mPriority = priority;
    }

    @Override
    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    @Override
    public void setTimes(int times) {
        mTimes = times;
    }

    @Override
    public void setType(int type) {
        mType = type;
    }

    @Override
    public void setUiType(int UIType) {
        mUiType = UIType;
    }
}
