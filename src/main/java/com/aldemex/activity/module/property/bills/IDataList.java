/*
 * Contract for a source of integer values that can also render an integer list as strings.
 */
package com.aldemex.activity.module.property.bills;

import java.util.List;

public interface IDataList {
    List<Integer> getData();
    List<String> toStringList(List<Integer> all);
}
