package com.aldemex.activity.common.utils;

import java.util.Comparator;
import java.util.List;

/**
 * 列表工具：逐项比较、按比较器查找位置
 */
public class ListUtil {

    /** 两个列表都为 null，或长度相同且逐项 equals 时相等 */
    public static boolean isEqual(List<?> a, List<?> b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            Object x = a.get(i);
            Object y = b.get(i);
            if (x == null ? y != null : !x.equals(y)) {
                return false;
            }
        }
        return true;
    }

    /** 第一个与 item 比较结果为 0 的位置，没有时为 -1 */
    public static <T> int indexOf(List<T> list, T item, Comparator<? super T> comparator) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (comparator.compare(list.get(i), item) == 0) {
                return i;
            }
        }
        return -1;
    }
}
