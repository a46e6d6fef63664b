package com.aldemex.activity.common.utils;

import java.util.List;

/**
 * 列表工具
 */
public class ListUtil {

    /**
     * 两个列表是否相等：都为 null，或长度相同且同一位置的元素都相等
     */
    public static boolean isEqual(List<?> first, List<?> second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return first.equals(second);
    }
}
