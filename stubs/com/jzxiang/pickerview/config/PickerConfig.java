// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview; jcenter only, not on Maven Central): the
// picker's look and its result listener.
package com.jzxiang.pickerview.config;

import android.graphics.Color;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class PickerConfig {
    public Type mType = Type.YEAR_MONTH_DAY_HOUR;
    public int mThemeColor = Color.parseColor("#e60012");
    public String mCancelString = "取消";
    public String mSureString = "确定";
    public String mTitleString = "";
    public int mWheelTVNormalColor = Color.parseColor("#999999");
    public int mWheelTVSelectorColor = Color.parseColor("#404040");
    public int mWheelTVSize = 12;
    public OnDateSetListener mCallBack;
}
