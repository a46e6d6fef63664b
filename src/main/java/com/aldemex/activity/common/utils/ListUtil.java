/*
 * Null-tolerant list checks: equality by List.equals, and a linear search that matches by a
 * comparator instead of equals.
 */
package com.aldemex.activity.common.utils;

import java.util.Comparator;
import java.util.List;

/**
 * 列表工具
 */
public class ListUtil {

    /**
     * 两个列表是否相等：都为 null，或长度相同且同一位置的元素都相等
     */
    public static boolean isEqual(List<?> first, List<?> second) {
        // The same reference, including two nulls, is equal without looking at the elements.
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return first.equals(second);
    }

    /** 第一个与 item 比较结果为 0 的位置，没有时为 -1 */
    public static <T> int indexOf(List<T> list, T item, Comparator<? super T> comparator) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            // The comparator must be non-null unless the list is null or empty.
            if (comparator.compare(list.get(i), item) == 0) {
                return i;
            }
        }
        return -1;
    }
}
