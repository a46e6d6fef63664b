// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (com.scwang.smartrefresh, jcenter only): how a
// header or footer moves while pulled; each names the 2.x style the served kernel uses.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate);
    public static final SpinnerStyle Scale = new SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind);
    public static final SpinnerStyle FixedFront = new SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront);
    public static final SpinnerStyle MatchLayout = new SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.MatchLayout);

    public final com.scwang.smart.refresh.layout.constant.SpinnerStyle style;

    protected SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle style) {
        this.style = style;
    }
}
