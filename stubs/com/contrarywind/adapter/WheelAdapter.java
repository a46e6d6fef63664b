// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind; jcenter only): the items of one
// wheel.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
