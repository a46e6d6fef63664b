/*
 * Turns user labels into drawable resource ids. The two instance lookups search a label list for
 * the first label of the requested type and pass its code to the small or big code-to-icon
 * mapping. A result of 0 means no icon. That happens for a null or empty list, for no label of
 * that type, and for a code the mapping does not know.
 */
package com.fenvotra.util;

import com.aldemex.activity.R;
import com.fenvotra.model.common.UserLabel;

import java.util.Iterator;
import java.util.List;

/**
 * 根据后台定义的标签编号，来对应显示标签
 *
 * @note 标签
 */
public class TagUtil {

    /**
     * 根据标签类型找到第一个匹配的标签，按其编号返回小图标，没有则返回0
     * @param labelType
     * @param labels
     * @return
     */
    public  int getSmallTagImg(int labelType,List<UserLabel> labels){

        // This check returns 0 before the loop, so callers may pass null or an empty list.
        if (labels==null||labels.size()<1) {
            return 0;
        }

        // Only the first label whose type matches is used. For labels (type 1, "LV2") then (type
        // 1, "LV5") and labelType 1, the result is icon_lv_2_small.
        for (UserLabel userLabel : labels) {
            if(userLabel.getLabelType()==labelType){
                return getImgByType(userLabel.getLabelCode());
            }
        }
        return 0;

    }

  /**
   * This does the same search as getSmallTagImg but maps the code to the big icon set.
   */
  public  int getBigTagImg(int labelType,List<UserLabel> labels){

        if (labels==null||labels.size()<1) {
            return 0;
        }

        for (UserLabel userLabel : labels) {
            if(userLabel.getLabelType()==labelType){
                return getBigImgByType(userLabel.getLabelCode());
            }
        }
        return 0;
    }

    /**
     * Comparison is exact and case-sensitive, so "lv1" returns 0. equals is called on code, so a
     * null code throws NullPointerException.
     */
    public static int getImgByType(String code) {

        if (code.equals("LV1")) {
            return R.drawable.icon_lv_1_small;
        }else if (code.equals("LV2")) {
            return R.drawable.icon_lv_2_small;
        }else if (code.equals("LV3")) {
            return R.drawable.icon_lv_3_small;
        }else if (code.equals("LV4")) {
            return R.drawable.icon_lv_4_small;
        }else if (code.equals("LV5")) {
            return R.drawable.icon_lv_5_small;
        }else if (code.equals("LV6")) {
            return R.drawable.icon_lv_6_small;
        }else if (code.equals("WYD")) {
            return R.drawable.icon_supervise_small;
        }else if (code.equals("WYR")) {
            return R.drawable.icon_warm_hearted_small;
        }

        return 0;
    }

    /**
     * This mirrors getImgByType with the big icons, but it is private, so it is reached only
     * through getBigTagImg.
     */
    private  int getBigImgByType(String code) {
        if (code.equals("LV1")) {
            return R.drawable.icon_lv_1_big;
        }else if (code.equals("LV2")) {
            return R.drawable.icon_lv_2_big;
        }else if (code.equals("LV3")) {
            return R.drawable.icon_lv_3_big;
        }else if (code.equals("LV4")) {
            return R.drawable.icon_lv_4_big;
        }else if (code.equals("LV5")) {
            return R.drawable.icon_lv_5_big;
        }else if (code.equals("LV6")) {
            return R.drawable.icon_lv_6_big;
        }else if (code.equals("WYD")) {
            return R.drawable.icon_supervise_large;
        }else if (code.equals("WYR")) {
            return R.drawable.icon_warm_hearted_big;
        }

        return 0;
    }


}
