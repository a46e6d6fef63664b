// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind; jcenter only): the chosen
// indexes of each level.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
