// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind; jcenter only): a dialog with
// one wheel per level (the next level's items follow the chosen item above it); OK reports the
// chosen indexes to the listener, Cancel reports nothing.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    /** 3.x place of the listener. */
    public interface OnOptionsSelectListener extends com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    }

    private final OptionsPickerBuilder builder;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private AlertDialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? Collections.emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    private static String text(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) texts.add(text(item));
        if (texts.isEmpty()) texts.add("");
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.size() - 1);
        wheel.setDisplayedValues(texts.toArray(new String[0]));
        wheel.setValue(Math.min(wheel.getValue(), texts.size() - 1));
    }

    private void refill() {
        int a = wheels[0].getValue();
        if (wheels[1] != null) fill(wheels[1], a < options2.size() ? options2.get(a) : Collections.emptyList());
        if (wheels[2] != null) {
            int b = wheels[1].getValue();
            List<List<T>> level = a < options3.size() ? options3.get(a) : Collections.emptyList();
            fill(wheels[2], b < level.size() ? level.get(b) : Collections.emptyList());
        }
    }

    public void show() {
        LinearLayout row = new LinearLayout(builder.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int levels = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < levels; i++) {
            wheels[i] = new NumberPicker(builder.context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(wheels[0], options1);
        wheels[0].setValue(Math.min(builder.selectOption, wheels[0].getMaxValue()));
        refill();
        wheels[0].setOnValueChangedListener((p, o, n) -> refill());
        if (wheels[1] != null) wheels[1].setOnValueChangedListener((p, o, n) -> refill());
        // A plain AlertDialog of NumberPickers stands in here; the library draws its own wheel
        // views, by default in a panel added to the activity's window.
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(row)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, (d, w) -> {
                    if (options1.isEmpty() || builder.listener == null) return;
                    // The row of wheels is passed as the view, where the library passes the
                    // clicked submit button.
                    builder.listener.onOptionsSelect(wheels[0].getValue(),
                            wheels[1] != null ? wheels[1].getValue() : 0,
                            wheels[2] != null ? wheels[2].getValue() : 0, row);
                })
                .create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
