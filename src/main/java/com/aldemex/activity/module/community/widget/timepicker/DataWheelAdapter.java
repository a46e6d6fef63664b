/*
 * A WheelAdapter over K items, also tagged with a type T that its own body does not use.
 */
package com.aldemex.activity.module.community.widget.timepicker;

import com.contrarywind.adapter.WheelAdapter;

public interface DataWheelAdapter<T, K> extends WheelAdapter<K> {
}
