/*
 * Callback that carries no arguments and is invoked when selected data changes.
 */
package com.aldemex.activity.module.property.bills;

public interface OnSelDataChangeListener {
    void onSelDataChanged();
}
