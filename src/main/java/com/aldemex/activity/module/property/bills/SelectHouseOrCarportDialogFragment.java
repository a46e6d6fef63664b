/*
 * Bottom dialog that lists the user's houses followed by their carports in one list and reports
 * the tapped entry to the host. showDialog replaces any instance under the same tag. Once the
 * views are set up, loadData waits for car data, reads houses and carports from the user and car
 * singletons, builds display names and fills the adapter. selectItem maps a list position back to
 * a house or carport using the house count, so the names, houses and carports must keep the same
 * order. An RxManager is taken from the pool at construction and disposed of in onDestroy.
 */
package com.aldemex.activity.module.property.bills;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.module.user.CarModel;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.base.BaseDialogFragment;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxManagerPool;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择房屋或车位
 */
public class SelectHouseOrCarportDialogFragment extends BaseDialogFragment {
    /**
     * Set only when the host context implements OnSelectListener; while it is null, taps are
     * ignored and the dialog stays open.
     */
    public OnSelectListener listener;

    public ImageView closeImg;
    public TextView titleTv;
    public RecyclerView recyclerView;

    public RxManager rxManager;
    public QuickAdapter<String> adapter;
    /**
     * Starts empty so the adapter can be built before any data arrives; loadData replaces it with
     * the built name list.
     */
    public List<String> items = new ArrayList<>();
    public List<UserHouse> houses;
    public List<CarResponse.CarportData> carports;


    public SelectHouseOrCarportDialogFragment() {
        rxManager = RxManagerPool.getInstance().obtainManager();
    }

    private void loadData() {
        CarModel.getInstance().loadCarData(rxManager, this, new CarModel.Callback() {
            @Override
            public void onDone() {
                // Houses and carports are read only after loadCarData reports done, and items is
                // rebuilt from those same lists so adapter positions line up with them.
                houses = UserModel.getInstance().getIdentityHouses();
                carports = CarModel.getInstance().getCarports();
                items = buildItemNames(houses, carports);
                adapter.setNewData(items);
            }
        });
    }


    public static void showDialog(FragmentManager fm, int action) {
        // An instance already registered under the class-name tag is removed in the same
        // transaction as the new add, so only one copy is shown.
        SelectHouseOrCarportDialogFragment fragment = (SelectHouseOrCarportDialogFragment) fm.findFragmentByTag(SelectHouseOrCarportDialogFragment.class.getSimpleName());
        FragmentTransaction ft = fm.beginTransaction();
        if (fragment != null) {
            ft.remove(fragment);
        }
        fragment = new SelectHouseOrCarportDialogFragment();
        final Bundle bundle = new Bundle();
        // The action is stored under "extra"; initViewsAndEvents only checks that arguments exist
        // and does not read this value.
        bundle.putInt("extra", action);
        fragment.setArguments(bundle);
        ft.add(fragment, SelectHouseOrCarportDialogFragment.class.getSimpleName());
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, though the transaction may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.dialog_select_house_carport;
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSelectListener) {
            listener = (OnSelectListener) context;
        }
    }

    @Override
    public void initViewsAndEvents() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }

        closeImg = rootView.findViewById(R.id.close_img);
        titleTv = rootView.findViewById(R.id.title_tv);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        Bundle extras = getArguments();
        // Without arguments the adapter is never created and loadData never runs, so the dialog
        // stays empty.
        if (extras == null) {
            return;
        }

        // The adapter is built on the current items list, which is still empty at this point.
        adapter = new QuickAdapter<String>(R.layout.string_arrow_layout, items) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.name_tv, item);
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(ItemDecorationUtil.createItemDecoration(getContext(), 20));

        adapter.attachRecyclerView(recyclerView);

        //关闭
        closeImg.setOnClickListener(view -> dismissAllowingStateLoss());

        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectItem(adapter, view, position);
        });

        loadData();
    }

    public final void selectItem(BaseQuickAdapter adapter, View view, int position) {
        //选择了
        String item = this.adapter.getItem(position);
        // getItem yields null for a position outside the list, and such a tap is ignored.
        if (listener == null || item == null) {
            return;
        }
        // 1: carport, 0: house
        int selectType = position >= houses.size() ? 1 : 0;
        if (selectType == 1) {
            CarResponse.CarportData carport = carports.get(position - houses.size());
            listener.onSelect(selectType, carport);
        } else {
            UserHouse house = houses.get(position);
            listener.onSelect(selectType, house);
        }


        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rxManager.dispose();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            // The back key dismisses the dialog, but taps outside it do not.
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height uses items as they are when onStart runs: more than 5 entries fixes it at
            // 440dp so the list scrolls inside, otherwise the dialog wraps its content.
            if (items != null && items.size() > 5) {
                params.height = DisplayUtil.dp2px(440);
            } else {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            params.dimAmount = 0.5f;
            params.gravity = Gravity.BOTTOM;

            window.setAttributes(params);
        }
    }

    /**
     * Houses are added before carports; selectItem's position arithmetic relies on this order.
     */
    public final ArrayList<String> buildItemNames(List<UserHouse> houses, List<CarResponse.CarportData> carports) {
        ArrayList<String> items = new ArrayList<>();
        for (UserHouse item : houses) {
            items.add(item.getReadableHouseName());
        }
        for (CarResponse.CarportData carport : carports) {
            items.add(carport.parking_name);
        }
        return items;
    }

    /**
     * type is 0 with a UserHouse as data, or 1 with a CarResponse.CarportData, as sent by
     * selectItem.
     */
    public interface OnSelectListener {

        /**
         * 选中
         */
        void onSelect(int type, Object data);
    }
}
