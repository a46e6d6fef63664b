/*
 * Handles taps in the two-item add sheet opened from CarActivity. Position 0 opens the car-add
 * page with the activity's current related cars, position 1 opens the carport-add page, and the
 * sheet is dismissed on any tap.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.aldemex.baseui.helper.VkBottomSheetHelper;

class AddCarSheetItemClick implements VkBottomSheetHelper.BottomSheetItemClick {

  public com.aldemex.activity.module.user.mine.CarActivity activity;

  @Override
  public void onItemClick(DialogFragment dialog, View child, int position, String text) {
    if (position == 0) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("car_list_data", activity.cars);
      CarActivity.startPageWithBundle(activity, CarAddActivity.class, bundle);
    } else if (position == 1) {
      CarActivity.startPage(activity, CarportAddActivity.class);
    }
    dialog.dismiss();
  }
}
