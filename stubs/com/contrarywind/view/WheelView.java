// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind; jcenter only): one wheel
// of a picker layout, inflated from XML; the platform NumberPicker does the scrolling.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
