package com.aldemex.activity.common.widget.view.gif;

/**
 * One replayed drag for GestureTouchUtils: from (mStartX, mStartY) to (mEndX, mEndY) in
 * mTotalSteps moves of (mStepX, mStepY), mStepDelay ms apart; mCurrentStep counts the moves made.
 */
public class GestureBean {
    public float mStartX;
    public float mStartY;
    public float mEndX;
    public float mEndY;
    public float mStepX;
    public float mStepY;
    public int mTotalSteps;
    public int mCurrentStep;
    public long mStepDelay;
}
