package com.fenvotra.swipeback;

/**
 * 代表支持滑动返回功能的Activity的基类的公共接口。
 */
public interface SwipeBackActivityBase
{
    /**
     * @return 用来设置手势滑动的View
     */
    public abstract SwipeBackLayout getSwipeBackLayout();
    
    /**
     * 设置是否可滑动
     */
    public abstract void setSwipeBackEnable(boolean enable);
    
    /**
     * 滑动关闭Activity
     */
    public abstract void scrollToFinishActivity();
}
