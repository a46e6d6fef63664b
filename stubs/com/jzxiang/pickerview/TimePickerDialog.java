// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview; jcenter only, not on Maven Central): the
// dialog fragment base the app's own picker extends (it builds its own view and reports the time itself).
package com.jzxiang.pickerview;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public class TimePickerDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
