// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind; jcenter only): an item that
// names its own text in a picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
