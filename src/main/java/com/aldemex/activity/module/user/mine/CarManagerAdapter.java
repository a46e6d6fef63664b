/*
 * Renders CarGroupData rows of three kinds chosen by each item's getType: 0 is a label, 1 a car
 * and 2 a carport, each with its own layout. The public editMode flag decides whether the delete
 * buttons and the car arrow appear when convert binds a row, and formatCarNumber inserts the dot
 * string into plates.
 */
package com.aldemex.activity.module.user.mine;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.model.response.CarResponse.CarGroupData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CarManagerAdapter extends BaseDelegateMultiAdapter<CarGroupData, BaseViewHolder> {

    /**
     * Read only when rows are bound, so whoever changes it must refresh the adapter before the
     * rows change.
     */
    public boolean editMode = false;

    public CarManagerAdapter() {
        super();
        setMultiTypeDelegate(new BaseMultiTypeDelegate<CarGroupData>() {

            @Override
            public int getItemType(@NotNull List<? extends CarGroupData> data, int position) {
                // The item's own type number selects the layout registered below; a type with no
                // registered layout has no row to bind.
                return data.get(position).getType();
            }
        });

        getMultiTypeDelegate()
                .addItemType(1, R.layout.adp_item_car_manage)
                .addItemType(0, R.layout.recycler_label_item_layout)
                .addItemType(2, R.layout.adp_item_carport_manager);
        addChildClickViewIds(R.id.delete_btn, R.id.delete_btn);
    }


    @Override
    public void convert(BaseViewHolder helper, CarGroupData item) {
        // The view type here is the value getItemType returned, so the cases follow the same 0, 1
        // and 2 numbering.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.label_tv, item.label);
                break;
            case 1:
                helper.setText(R.id.car_number_tv, formatCarNumber(item.car.getNumber()));
                helper.setText(R.id.status_tv, item.car.getStatus_name());
                // setGone hides the view when its argument is true, so the delete button shows
                // in edit mode and the arrow shows outside it. Carports likewise show delete only
                // in edit mode.
                helper.setGone(R.id.delete_btn, !editMode);
                helper.setGone(R.id.arrow_img, editMode);
                break;
            case 2:
                helper.setText(R.id.name_tv, item.carport.parking_name);
                // setVisible switches between visible and invisible, so the carport's delete
                // button keeps its space, while the car row uses setGone and frees it.
                helper.setVisible(R.id.delete_btn, editMode);
        }
    }


    /**
     * Same rule as the activity's formatter, but resources come from the App instance because an
     * adapter has no activity of its own.
     */
    public final String formatCarNumber(String number) {
        int size = number.length();
        if (size > 2) {
            String city = number.substring(0, 2);
            String plateNum = number.substring(2, size);
            number = city + App.getInstance().getString(R.string.dot) + plateNum;
        }
        return number;
    }

}
